package mc.doryan.fr;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

public class SpigotUpdater {

    private final boolean upToDate;

    // Compare la version du plugin avec celle que donne l'adresse
    public SpigotUpdater(Core plugin, String url) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        // Five seconds each, so a dead host cannot hold up enabling for long.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (Scanner scanner = new Scanner(connection.getInputStream())) {
            // Only the first line counts, matched exactly; an empty reply throws
            // NoSuchElementException.
            upToDate = plugin.getDescription().getVersion().equals(scanner.nextLine());
        }
    }

    // Vrai si le plugin est à jour
    public boolean isUpToDate() {
        return upToDate;
    }

}
