// Stand-in for the Minecraft server: loads the plugin of plugin.yml, then plays each line of standard input.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's Server, which is an interface, this class is the whole game: one world named
 * world, players made on first mention, and each text line turned into a command, op, game mode or
 * block event.
 */
public class Server {

    final World world = new World("world");
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<Location, Material> blocks = new HashMap<>();
    private final JavaPlugin plugin;

    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
        plugin.init(description, pluginsFolder);
        plugin.onEnable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) server.run(in.nextLine());
    }

    public CommandSender getConsoleSender() { return System.out::println; }
    public PluginManager getPluginManager() { return pluginManager; }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ");
        Player player = players.computeIfAbsent(words[0], Player::new);
        String what = words[1];
        if (what.startsWith("/")) plugin.getCommand(what.substring(1)).execute(player, what.substring(1), Arrays.copyOfRange(words, 2, words.length));
        else if (what.equals("op")) player.setOp(true);
        else if (what.equals("gamemode")) player.setGameMode(GameMode.valueOf(words[2]));
        else {
            int n = words.length;
            Location at = new Location(world, Integer.parseInt(words[n - 3]), Integer.parseInt(words[n - 2]), Integer.parseInt(words[n - 1]));
            if (what.equals("place")) blocks.put(at, Material.valueOf(words[2]));
            // A spot where nothing was placed reads as STONE.
            Block block = new Block(at, blocks.getOrDefault(at, Material.STONE));
            switch (what) {
                case "place" -> { if (call(new BlockPlaceEvent(block, player))) blocks.remove(at); }
                case "break" -> { if (!call(new BlockBreakEvent(block, player))) blocks.remove(at); }
                default -> call(new PlayerInteractEvent(player, Action.valueOf(what.toUpperCase() + "_CLICK_BLOCK"), player.getInventory().getItemInMainHand(), block));
            }
        }
    }

    private boolean call(Event event) throws ReflectiveOperationException {
        pluginManager.callEvent(event);
        return event.isCancelled();
    }
}
