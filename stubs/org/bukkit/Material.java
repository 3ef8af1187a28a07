// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    /**
     * Only four materials, unlike Bukkit.
     */
    PAPER, STONE, DIRT, GOLD_BLOCK
}
