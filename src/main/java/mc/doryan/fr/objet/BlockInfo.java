/*
 * Reads one block record out of Core's blocks configuration, given its key such as blocks.block3,
 * and looks each field up afresh on every call.
 */
package mc.doryan.fr.objet;

import mc.doryan.fr.Core;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;

public class BlockInfo {

    private final String key;

    // key : la clé du bloc dans le fichier (blocks.blockN)
    public BlockInfo(String key) {
        this.key = key;
    }

    private String get(String path) {
        return Core.getBlocksConfig().getString(key + path);
    }

    public int getID() {
        // Removes the prefix and parses the rest: blocks.block12 gives 12, and a key of another
        // shape throws NumberFormatException.
        return Integer.parseInt(key.replace("blocks.block", ""));
    }

    public String getAuthor() {
        return get(".author");
    }

    public Material getBlock() {
        return Material.valueOf(get(".block"));
    }

    public String getDate() {
        return get(".date");
    }

    public GameMode getGameMode() {
        return GameMode.valueOf(get(".gameMode"));
    }

    public Location getLocation() {
        // An unknown world name gives a null world, and a missing coordinate reads as 0.0.
        return new Location(Bukkit.getWorld(get(".location.world")), Core.getBlocksConfig().getDouble(key + ".location.x"), Core.getBlocksConfig().getDouble(key + ".location.y"), Core.getBlocksConfig().getDouble(key + ".location.z"));
    }

}
