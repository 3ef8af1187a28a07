/*
 * Keeps block records in step with what players do: a placed block gets a record and a broken one
 * loses it, each only when the event is not already cancelled. A player in
 * Core.instance.isBlockInfo who breaks a block, or anyone clicking one with the wand paper, is
 * shown its record through LogBlockAPI and the event is cancelled.
 */
package mc.doryan.fr.listeners;

import mc.doryan.fr.Core;
import mc.doryan.fr.LogBlockAPI;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class BlockListener implements Listener {

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        if (!event.isCancelled()) LogBlockAPI.addBlockInfo(event.getBlock(), event.getPlayer());
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        // Info mode is checked before cancellation, so the block stays and its record is kept.
        if (Core.instance.isBlockInfo.contains(event.getPlayer())) {
            event.setCancelled(true);
            LogBlockAPI.sendMessageInfoBlock(event.getPlayer(), LogBlockAPI.getBlockinfo(event.getBlock()));
        } else if (!event.isCancelled()) LogBlockAPI.removeBlockInfo(event.getBlock());
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.LEFT_CLICK_BLOCK && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        ItemStack item = event.getItem();
        // La baguette de /logblock wand
        if (item == null || item.getType() != Material.PAPER || !"§6BlockInfo §7(§fright-click §7or §fleft-click§7)".equals(item.getItemMeta().getDisplayName())) return;
        // Only the wand gets here: PAPER with that exact display name, colour codes included.
        event.setCancelled(true);
        LogBlockAPI.sendMessageInfoBlock(event.getPlayer(), LogBlockAPI.getBlockinfo(event.getClickedBlock()));
    }

}
