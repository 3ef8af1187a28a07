/*
 * Drives the plugin through the stub Server: each test plays lines such as Alex place DIRT 2 64 2,
 * then checks the printed output or blocks.yml in a temporary plugins folder. The server starts on
 * the first play call, so files written beforehand, as in upToDate, are there for onEnable.
 */
package mc.doryan.fr;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class LogBlockTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    // Joue les lignes et rend ce qui est affiché
    private String play(String... lines) throws Exception {
        if (server == null) {
            System.setOut(new PrintStream(out, true, "UTF-8"));
            server = new Server(plugins.getRoot());
        }
        // Only output from these lines is returned; play() with no lines just starts the server.
        out.reset();
        for (String line : lines) server.run(line);
        return out.toString("UTF-8");
    }

    private String blocks() throws Exception {
        return Files.readString(plugins.getRoot().toPath().resolve("LogBlock/blocks.yml"));
    }

    @Test
    public void commands() throws Exception {
        String shown = play("Steve op", "Steve /logblock", "Alex /logblock", "Steve /logblock debug", "Steve /logblock debug");
        assertTrue(shown, shown.contains("Version: §f1.0") && shown.contains("plugin has update") && shown.contains("[Alex] §7[§cLogBlock§7] §cYou don't have permission") && shown.contains("§aYes§6.\n[Steve] §7[§cLogBlock§7] §6You have set debug : §CNo"));
    }

    @Test
    public void recordAndForget() throws Exception {
        play("Steve gamemode CREATIVE", "Steve place GOLD_BLOCK 1 64 2", "Alex place DIRT 2 64 2");
        assertTrue(blocks().contains("author: Steve\n    block: GOLD_BLOCK\n    date: ") && blocks().contains("gameMode: CREATIVE\n    location:\n      world: world\n      x: 1.0"));
        // The break must drop only the record at 1 64 2; Alex's DIRT record at 2 64 2 stays.
        play("Steve break 1 64 2", "Steve place STONE 3 64 2");
        assertTrue(blocks().contains("author: Alex\n    block: DIRT") && !blocks().contains("GOLD_BLOCK"));
    }

    @Test
    public void showRecord() throws Exception {
        play("Steve place GOLD_BLOCK 1 64 2", "Steve op", "Steve /logblock wand", "Steve /logblock info");
        // The record is printed with GOLD_BLOCK shown as GOLD BLOCK and SURVIVAL, the stub
        // player's starting game mode.
        String shown = play("Steve break 1 64 2");
        assertTrue(shown, shown.contains("Type: §fGOLD BLOCK\n[Steve] §7Author: §fSteve\n") && shown.contains("GameMode: §fSURVIVAL\n[Steve] §7Location: §eworld§f, §e1.0§f, §e64.0§f, §e2.0"));
        // Must print exactly what the break printed; the stub puts the first item added to the
        // inventory in the player's hand.
        assertEquals(shown, play("Steve right 1 64 2"));
        assertTrue(play("Steve left 5 5 5").contains("not in the file"));
        play("Steve break 1 64 2");
        assertFalse(blocks().contains("Steve"));
    }

    @Test
    public void apiForOtherPlugins() throws Exception {
        // Starts the server only, so the world exists and blocks.yml is loaded before the API is
        // called directly.
        play();
        Block block = new Block(new Location(Bukkit.getWorld("world"), 4, 70, 5), Material.STONE);
        LogBlockAPI.addBlockInfo(block, "author", GameMode.CREATIVE);
        assertEquals(GameMode.CREATIVE, LogBlockAPI.getBlockinfo(block).getGameMode());
    }

    @Test
    public void upToDate() throws Exception {
        // SpigotUpdater compares plugin.yml's version with the first line at update-url; both
        // files exist before play starts the server, so onEnable reads them.
        Path latest = Files.writeString(plugins.newFile().toPath(), "1.0");
        Files.writeString(plugins.newFolder("LogBlock").toPath().resolve("config.yml"), "update-url: " + latest.toUri());
        assertTrue(play("Steve op", "Steve /logblock").contains("does not have update"));
    }
}
