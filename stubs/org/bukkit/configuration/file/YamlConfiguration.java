// Stand-in for Bukkit's YamlConfiguration: the YAML work is handed on to org.bspfsystems.yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.FileConfiguration;

public class YamlConfiguration {

    private final FileConfiguration yaml;

    private YamlConfiguration(File file) {
        yaml = file.exists() ? org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file) : new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();
    }

    public static YamlConfiguration loadConfiguration(File file) { return new YamlConfiguration(file); }

    public ConfigurationSection getConfigurationSection(String path) { return yaml.getConfigurationSection(path); }
    public void createSection(String path) { yaml.createSection(path); }
    public Set<String> getKeys(boolean deep) { return yaml.getKeys(deep); }
    public void set(String path, Object value) { yaml.set(path, value); }
    public String getString(String path) { return yaml.getString(path); }
    public double getDouble(String path) { return yaml.getDouble(path); }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        yaml.save(file);
    }
}
