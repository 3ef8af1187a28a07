// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

public class Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    /**
     * On false this sends just /label, ignoring any usage text in plugin.yml.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (executor.onCommand(sender, this, label, args)) return true;
        sender.sendMessage("/" + label);
        return false;
    }
}
