// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    public static ConsoleCommandSender getConsoleSender() { return server.console; }
    /**
     * An unknown name makes a new world here; Bukkit returns null.
     */
    public static World getWorld(String name) { return server.worlds.computeIfAbsent(name, World::new); }
    public static Player getPlayerExact(String name) { return server.players.get(name); }
    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
}
