// Stand-in for the Bukkit console, with every permission.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {
    public ConsoleCommandSender() { super("CONSOLE"); }
    @Override public boolean hasPermission(String node) { return true; }
}
