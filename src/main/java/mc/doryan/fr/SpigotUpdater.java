package mc.doryan.fr;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

public class SpigotUpdater {

    private final boolean updater;

    // Compare la version du plugin avec la dernière version, que l'adresse donne en texte
    public SpigotUpdater(Core plugin, String url) throws IOException {
        try (Scanner scanner = new Scanner(new URL(url).openStream())) {
            updater = plugin.getDescription().getVersion().equals(scanner.nextLine());
        }
    }

    // Vrai si le plugin est à jour
    public boolean isUpdater() {
        return updater;
    }

}
