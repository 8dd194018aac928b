// Stand-in for a Bukkit player, held in memory.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Player extends CommandSender {
    public final Set<Player> hidden = new HashSet<>();
    public Location location;

    public Player(String name, Location location) { super(name); this.location = location; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    /**
     * Does nothing here; in Bukkit it sets the fall distance that later fall damage is based on.
     */
    public void setFallDistance(float distance) {}
    public void hidePlayer(Player player) { hidden.add(player); }
    public void showPlayer(Player player) { hidden.remove(player); }
    public boolean performCommand(String command) { return Bukkit.getServer().dispatch(this, command); }

    /**
     * Fires no PlayerTeleportEvent and always returns true.
     */
    public boolean teleport(Location to) {
        World from = getWorld();
        location = to.clone();
        System.out.println(getName() + " -> " + to);
        if (from != to.getWorld()) Bukkit.getServer().getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
        return true;
    }

    public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
        if (!Bukkit.getServer().channels.contains(channel)) throw new IllegalArgumentException(channel);
        System.out.println(getName() + " on " + channel + ":" + new String(message).replaceAll("\\p{Cntrl}+", " "));
    }
}
