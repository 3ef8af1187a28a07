// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * The type is fixed here; Bukkit reads it from the world.
 */
public record Block(Location getLocation, Material getType) {

    public int getX() { return getLocation.getBlockX(); }
    public int getY() { return getLocation.getBlockY(); }
    public int getZ() { return getLocation.getBlockZ(); }
    public World getWorld() { return getLocation.getWorld(); }
}
