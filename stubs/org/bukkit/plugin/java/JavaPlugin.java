// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();
    private PluginDescriptionFile description;
    private File dataFolder;

    public void init(PluginDescriptionFile description, File pluginsFolder) {
        this.description = description;
        dataFolder = new File(pluginsFolder, description.getName());
        for (String name : description.getCommands()) commands.put(name, new Command());
    }

    public abstract void onEnable();

    public Server getServer() { return Bukkit.getServer(); }
    public PluginDescriptionFile getDescription() { return description; }
    public File getDataFolder() { return dataFolder; }
    public Command getCommand(String name) { return commands.get(name); }

    /**
     * Rereads config.yml on every call with no defaults from the jar; Bukkit caches it and falls
     * back to the bundled config.yml.
     */
    public YamlConfiguration getConfig() {
        return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }
}
