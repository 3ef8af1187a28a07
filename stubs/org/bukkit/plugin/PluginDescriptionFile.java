// Stand-in for Bukkit's PluginDescriptionFile, read from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class PluginDescriptionFile {

    private final YamlConfiguration yaml;

    public PluginDescriptionFile(InputStream stream) {
        yaml = YamlConfiguration.loadConfiguration(new InputStreamReader(stream));
    }

    public String getName() { return yaml.getString("name"); }
    public String getVersion() { return yaml.getString("version"); }
    public String getMain() { return yaml.getString("main"); }
    /**
     * Gives only command names; Bukkit gives a map of each command's settings.
     */
    public Set<String> getCommands() { return yaml.getConfigurationSection("commands").getKeys(false); }
}
