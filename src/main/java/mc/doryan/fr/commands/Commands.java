/*
 * Handles the logblock command for players holding the logblock.commands permission. With no
 * argument it prints an about panel and the command list; info arms the next block lookup for the
 * player, wand hands out a named paper item, and debug toggles LogBlockAPI's console debug flag.
 */
package mc.doryan.fr.commands;

import mc.doryan.fr.Core;
import mc.doryan.fr.LogBlockAPI;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lbl, String[] args) {
        // Senders that are not players, such as the console, are ignored but still reported as
        // handled, so no usage text is shown.
        if (!(sender instanceof Player)) return true;
        Player player = (Player)sender;
        if (player.hasPermission("logblock.commands")) {
            if (args.length == 0) {
                player.sendMessage("§7§m--------------------§7[ §cLogBlock §7]§7§m--------------------");
                player.sendMessage("");
                player.sendMessage("§cAuthor: §fSampleAuthor");
                player.sendMessage("§cVersion: §f"+ Core.instance.getDescription().getVersion());
                // When no updater is available the panel still reports that an update exists.
                if (Core.instance.getSpigotUpdater() == null) player.sendMessage("§cUpdate: §athis plugin has update !");
                else player.sendMessage("§cUpdate: "+(!Core.instance.getSpigotUpdater().isUpToDate()?"§athis plugin has update !":"§cthis plugin does not have update !"));
                player.sendMessage("§cDescription: §aAllows to have information on a block");
                player.sendMessage("");
                player.sendMessage("§7List all commands:");
                player.sendMessage("§6- §e/logblock");
                player.sendMessage("§6- §e/logblock info");
                player.sendMessage("§6- §e/logblock wand");
                player.sendMessage("§6- §e/logblock debug");
                player.sendMessage("");
                player.sendMessage("§7§m----------------------------------------------------");
                return true;
            }
            if (args[0].equalsIgnoreCase("info")) {
                // Adds the player to a collection shared with LogBlockAPI.sendMessageInfoBlock,
                // which removes them once a block's info has been shown.
                Core.instance.isBlockInfo.add(player);
                player.sendMessage(LogBlockAPI.getPrefix() + "§6Break a block to get block infomation !");
                return true;
            }
            if (args[0].equalsIgnoreCase("wand")) {
                ItemStack wandStack = new ItemStack(Material.PAPER);
                ItemMeta wandMeta = wandStack.getItemMeta();
                // The display name is set on the ItemMeta and written back with setItemMeta,
                // because editing the meta alone does not change the stack.
                wandMeta.setDisplayName("§6BlockInfo §7(§fright-click §7or §fleft-click§7)");
                wandStack.setItemMeta(wandMeta);
                player.getInventory().addItem(wandStack);
                player.sendMessage(LogBlockAPI.getPrefix() + "§6You have the wand for block info !");
                return true;
            }
            if (args[0].equalsIgnoreCase("debug")) {
                // The flag is static, so the toggle affects debug logging for the whole server,
                // not only for this player.
                LogBlockAPI.CONSOLE_DEBUG = !LogBlockAPI.CONSOLE_DEBUG;
                player.sendMessage(LogBlockAPI.getPrefix() + "§6You have set debug : " + (LogBlockAPI.CONSOLE_DEBUG ? "§aYes" : "§CNo") + "§6.");
                return true;
            }
        } else player.sendMessage(LogBlockAPI.getPrefix()+"§cYou don't have permission !");
        // Unknown subcommands and missing permission both return false, which makes Bukkit send
        // the command's usage message.
        return false;
    }

}
