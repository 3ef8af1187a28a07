// Stand-in for Bukkit's Player: what it is told goes to standard output.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;

    public Player(String name) { this.name = name; }

    public String getName() { return name; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    public void setOp(boolean op) { this.op = op; }
    /**
     * Every permission follows op alone; Bukkit also checks permission attachments and defaults.
     */
    public boolean hasPermission(String permission) { return op; }
    public PlayerInventory getInventory() { return inventory; }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
