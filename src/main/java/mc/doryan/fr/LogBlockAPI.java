/*
 * Records who placed which block in the blocks configuration held by Core, and reads those records
 * back. Each record gets an index N and is written twice: under locations.blockN with integer
 * coordinates, and under blocks.blockN with author, material, date, game mode and a copy of the
 * location. Lookups scan blocks.* and build a BlockInfo from the matching path, and removals null
 * out both trees. Every add or remove saves the whole configuration to Core's block file right
 * away. A static debug flag, toggled by the command handler, gates console logging.
 */
package mc.doryan.fr;

import java.io.IOException;

import mc.doryan.fr.objet.BlockInfo;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class LogBlockAPI {

    /**
     * Global mutable switch shared by every caller; log() prints only while it is true, and the
     * /logblock debug subcommand flips it at runtime.
     */
    public static boolean CONSOLE_DEBUG = false;

    /**
     * Affiche un message dans la console si le mode debug est actif
     * @param message le message
     */
    public static void log(String message) {
        if (!CONSOLE_DEBUG) return;
        Bukkit.getServer().getConsoleSender().sendMessage(getPrefix() + message);
    }

    /**
     * Linear scan of every child of the blocks section: returns the first record whose world name
     * and integer block coordinates equal the given block's, or null when none matches, so cost
     * grows with the number of stored records.
     */
    public static BlockInfo getBlockinfo(Block block) {
        for(String blockKey : Core.getBlocksConfig().getConfigurationSection("blocks").getKeys(false)) {
            blockKey = "blocks."+blockKey;
            // Only children whose prefixed key contains blocks.block, the form addBlockInfo
            // writes, are parsed; any other entry under blocks is ignored.
            if (!blockKey.contains("blocks.block")) continue;
            // BlockInfo is built from the full path, e.g. blocks.block4.
            BlockInfo logBlock = new BlockInfo(blockKey);
            log("§6blockX: §e" + block.getX()+"§7 / §6logBlockX: §e"+logBlock.getLocation().getBlockX());
            log("§6blockY: §e" + block.getY()+"§7 / §6logBlockY: §e"+logBlock.getLocation().getBlockY());
            log("§6blockZ: §e" + block.getZ()+"§7 / §6logBlockZ: §e"+logBlock.getLocation().getBlockZ());
            // Comparison uses world names and getBlockX/Y/Z, so a stored location of 10.0, 64.0,
            // -3.0 matches the block at 10, 64, -3 in the same world.
            if (block.getLocation().getWorld().getName().equals(logBlock.getLocation().getWorld().getName()) && block.getX() == logBlock.getLocation().getBlockX() && block.getY() == logBlock.getLocation().getBlockY() && block.getZ() == logBlock.getLocation().getBlockZ()) {
                return logBlock;
            }
        }
        return null;
    }

    /**
     * Permet d'avoir le préfixe des messages
     * @return Préfixe
     */
    public static String getPrefix() {
        return "§7[§cLogBlock§7] ";
    }

    /**
     * Affiche les informations du bloc
     * @param player Envoyer au joueur
     * @param logBlock Les informations du bloc
     */
    public static void sendMessageInfoBlock(Player player, BlockInfo logBlock) {
        // A null player makes this a no-op.
        if (player == null) return;
        // Returning here also leaves the player in isBlockInfo, unlike the success path below.
        if (logBlock == null) {
            player.sendMessage(getPrefix() + "§cThis block is not in the file (this block was placed before putting the plugin or this block is not placed by a player) !");
            return;
        }
        player.sendMessage("§7§m--------------------§7[ §cLogBlock §7]§7§m--------------------");
        player.sendMessage("");
        // Material names such as OAK_LOG are shown as OAK LOG.
        player.sendMessage("§7Block Type: §f"+logBlock.getBlock().toString().replace("_", " "));
        player.sendMessage("§7Author: §f"+logBlock.getAuthor());
        player.sendMessage("§7Date: §f"+ logBlock.getDate());
        player.sendMessage("§7GameMode: §f"+logBlock.getGameMode().toString());
        player.sendMessage("§7Location: §e"+logBlock.getLocation().getWorld().getName()+"§f, §e"+logBlock.getLocation().getX()+"§f, §e"+logBlock.getLocation().getY()+"§f, §e"+logBlock.getLocation().getZ());
        player.sendMessage("");
        player.sendMessage("§7§m----------------------------------------------------");
        // Ends the one-shot info mode that /logblock info turned on by adding the player to this
        // collection.
        Core.instance.isBlockInfo.remove(player);
    }

    /**
     * Supprime les info du bloc
     * @param block Le bloc
     * @return La réussite de la suppression des configuration des blocs
     */
    public static boolean removeBlockInfo(Block block) {
        // Finds the record by position and returns false without touching the configuration when
        // none exists.
        BlockInfo logBlock = getBlockinfo(block);
        if (logBlock == null) return false;
        // Leaf values are cleared before their parent key under blocks.blockN, and
        // locations.blockN is then cleared the same way, so no empty sections remain in the saved
        // file.
        Core.getBlocksConfig().set("locations.block" + logBlock.getID() + ".world", null);
        Core.getBlocksConfig().set("locations.block" + logBlock.getID() + ".x", null);
        Core.getBlocksConfig().set("locations.block" + logBlock.getID() + ".y", null);
        Core.getBlocksConfig().set("locations.block" + logBlock.getID() + ".z", null);
        Core.getBlocksConfig().set("blocks.block" + logBlock.getID() + ".author", null);
        Core.getBlocksConfig().set("blocks.block" + logBlock.getID() + ".block", null);
        Core.getBlocksConfig().set("blocks.block" + logBlock.getID() + ".date", null);
        Core.getBlocksConfig().set("blocks.block" + logBlock.getID() + ".gameMode", null);
        Core.getBlocksConfig().set("blocks.block" + logBlock.getID() + ".location.world", null);
        Core.getBlocksConfig().set("blocks.block" + logBlock.getID() + ".location.x", null);
        Core.getBlocksConfig().set("blocks.block" + logBlock.getID() + ".location.y", null);
        Core.getBlocksConfig().set("blocks.block" + logBlock.getID() + ".location.z", null);
        Core.getBlocksConfig().set("blocks.block" + logBlock.getID(), null);

        Core.getBlocksConfig().set("locations.block" + logBlock.getID() + ".world", null);
        Core.getBlocksConfig().set("locations.block" + logBlock.getID() + ".x", null);
        Core.getBlocksConfig().set("locations.block" + logBlock.getID() + ".y", null);
        Core.getBlocksConfig().set("locations.block" + logBlock.getID() + ".z", null);
        Core.getBlocksConfig().set("locations.block" + logBlock.getID(), null);
        // The changes are already applied in memory, so the return value reflects only whether
        // writing Core's block file succeeded.
        try {
            Core.getBlocksConfig().save(Core.getBlockFile());
            log("§aFichier de bloc est sauvegardé !");
            log("§aRemoved Block !");
            return true;
        } catch (IOException e1) {
            log("§cFichier de bloc n'a pas pu être sauvegard§ !");
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Ajoute les info du bloc
     * @param block Le bloc
     * @param author L'auteur du bloc
     * @param gameMode Le mode de jeu de l'auteur
     * @return La réussite de la sauvegarde des configuration des blocs
     */
    public static boolean addBlockInfo(Block block, String author, GameMode gameMode) {
        // Picks the record index. It first counts locations.blockN section keys, whose child keys
        // contain world, x, y or z and are excluded, then moves past any index still in use.
        // Example: with block1 and block2 present after block0 was removed, the count is 2, block2
        // exists, so the new index is 3.
        int number = 0;
        for(String key : Core.getBlocksConfig().getKeys(true)) {
            if (key.contains("locations.block") && !key.contains("world") && !key.contains("x") && !key.contains("y") && !key.contains("z")) {
                number++;
            }
        }
        while (Core.getBlocksConfig().getConfigurationSection("locations.block" + number) != null) number++;
        // Integer coordinates go under locations, while blocks.blockN.location stores the
        // Location's double coordinates; getBlockinfo matches records through the blocks tree.
        Core.getBlocksConfig().set("locations.block" + number + ".world", block.getWorld().getName());
        Core.getBlocksConfig().set("locations.block" + number + ".x", block.getX());
        Core.getBlocksConfig().set("locations.block" + number + ".y", block.getY());
        Core.getBlocksConfig().set("locations.block" + number + ".z", block.getZ());
        Core.getBlocksConfig().set("blocks.block" + number + ".author", author);
        Core.getBlocksConfig().set("blocks.block" + number + ".block", block.getType().toString());
        // The date text comes from Core.formatDate applied to the current time in milliseconds.
        Core.getBlocksConfig().set("blocks.block" + number + ".date", Core.instance.formatDate(System.currentTimeMillis()));
        Core.getBlocksConfig().set("blocks.block" + number + ".gameMode", gameMode.toString());
        Core.getBlocksConfig().set("blocks.block" + number + ".location.world", block.getLocation().getWorld().getName());
        Core.getBlocksConfig().set("blocks.block" + number + ".location.x", block.getLocation().getX());
        Core.getBlocksConfig().set("blocks.block" + number + ".location.y", block.getLocation().getY());
        Core.getBlocksConfig().set("blocks.block" + number + ".location.z", block.getLocation().getZ());
        // Returns true only if the save succeeds; on IOException the new entry stays in memory and
        // the stack trace is printed.
        try {
            Core.getBlocksConfig().save(Core.getBlockFile());
            log("§aFichier de bloc est sauvegardé !");
            log("§aAdded Block !");
            return true;
        } catch (IOException e1) {
            log("§cFichier de bloc n'a pas pu être sauvegard§ !");
            e1.printStackTrace();
        }
        return false;
    }

    /**
     * Ajoute les info du bloc
     * @param block Le bloc
     * @param player l'auteur du bloc
     * @return La réussite de la sauvegarde des configuration des blocs
     */
    public static boolean addBlockInfo(Block block, Player player) {
        // Same index selection and fields as the String/GameMode overload, with author name and
        // game mode read from the player at call time.
        int number = 0;
        for(String key : Core.getBlocksConfig().getKeys(true)) {
            if (key.contains("locations.block") && !key.contains("world") && !key.contains("x") && !key.contains("y") && !key.contains("z")) {
                number++;
            }
        }
        while (Core.getBlocksConfig().getConfigurationSection("locations.block" + number) != null) number++;
        Core.getBlocksConfig().set("locations.block" + number + ".world", block.getWorld().getName());
        Core.getBlocksConfig().set("locations.block" + number + ".x", block.getX());
        Core.getBlocksConfig().set("locations.block" + number + ".y", block.getY());
        Core.getBlocksConfig().set("locations.block" + number + ".z", block.getZ());
        Core.getBlocksConfig().set("blocks.block" + number + ".author", player.getName());
        Core.getBlocksConfig().set("blocks.block" + number + ".block", block.getType().toString());
        Core.getBlocksConfig().set("blocks.block" + number + ".date", Core.instance.formatDate(System.currentTimeMillis()));
        Core.getBlocksConfig().set("blocks.block" + number + ".gameMode", player.getGameMode().toString());
        Core.getBlocksConfig().set("blocks.block" + number + ".location.world", block.getLocation().getWorld().getName());
        Core.getBlocksConfig().set("blocks.block" + number + ".location.x", block.getLocation().getX());
        Core.getBlocksConfig().set("blocks.block" + number + ".location.y", block.getLocation().getY());
        Core.getBlocksConfig().set("blocks.block" + number + ".location.z", block.getLocation().getZ());
        try {
            Core.getBlocksConfig().save(Core.getBlockFile());
            log("§aFichier de bloc est sauvegardé !");
            log("§aAdded Block !");
            return true;
        } catch (IOException e1) {
            log("§cFichier de bloc n'a pas pu être sauvegard§ !");
            e1.printStackTrace();
        }
        return false;
    }

}
