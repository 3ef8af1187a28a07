// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {

    private final Action action;
    private final ItemStack item;

    /**
     * Bukkit's constructor also takes the clicked block face.
     */
    public PlayerInteractEvent(Player player, Action action, ItemStack item, Block clickedBlock) {
        super(player, clickedBlock);
        this.action = action;
        this.item = item;
    }

    public Action getAction() { return action; }
    public ItemStack getItem() { return item; }
    public Block getClickedBlock() { return getBlock(); }
}
