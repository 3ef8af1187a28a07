/*
 * Starts the plugin: onEnable loads blocks.yml from the data folder into a static configuration,
 * adds an empty blocks section when it has none, hooks up the logblock command and the block
 * listener, then tries the update check. The static instance, the isBlockInfo set and the blocks
 * getters are what the listener and BlockInfo read, and every static field stays null until
 * onEnable has run.
 */
package mc.doryan.fr;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import mc.doryan.fr.commands.Commands;
import mc.doryan.fr.listeners.BlockListener;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {

    public static Core instance;

    // Les joueurs en mode info
    public Set<Player> isBlockInfo = new HashSet<>();

    private static File blockFile;
    private static YamlConfiguration blocksConfig;
    private SpigotUpdater spigotUpdater;

    @Override
    public void onEnable() {
        instance = this;
        blockFile = new File(getDataFolder(), "blocks.yml");
        blocksConfig = YamlConfiguration.loadConfiguration(blockFile);
        if (blocksConfig.getConfigurationSection("blocks") == null) blocksConfig.createSection("blocks");
        getCommand("logblock").setExecutor(new Commands());
        getServer().getPluginManager().registerEvents(new BlockListener(), this);
        // Any failure is only logged and leaves spigotUpdater null, including a missing
        // update-url, which hands null to new URL, or an address that can't be reached.
        try {
            spigotUpdater = new SpigotUpdater(this, getConfig().getString("update-url"));
        } catch (Exception e) {
            LogBlockAPI.log("§cPas de mise à jour : " + e);
        }
    }

    public SpigotUpdater getSpigotUpdater() {
        return spigotUpdater;
    }

    // Permet d'avoir une date lisible
    public String formatDate(long time) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(time));
    }

    public static YamlConfiguration getBlocksConfig() {
        return blocksConfig;
    }

    public static File getBlockFile() {
        return blockFile;
    }

}
