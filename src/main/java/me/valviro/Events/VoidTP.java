/*
 * Teleports a player to the stored teleportLocation when they fall to or below yPosition in the
 * enabledWorld world, both set through /voidtp, and then clears their fall distance.
 */
package me.valviro.Events;

import me.valviro.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class VoidTP implements Listener {
    FileConfiguration c = Main.getInstance().getConfig();
    private Main instance;
    public VoidTP(Main instance) {
        this.instance= instance;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onMove(PlayerMoveEvent e) {
        // This is the cheapest test and runs on every move. getBlockY rounds down, so with
        // yPosition 0 a player at y -0.5 has block Y -1 and goes on to the next checks.
        if (e.getPlayer().getLocation().getBlockY() > instance.getConfig().getInt("yPosition")) {
            return;
        }
        if (!e.getPlayer().getWorld().getName().equals(instance.getConfig().getString("enabledWorld"))) {
            return;
        }
        if (this.instance.getConfig().getString("teleportLocation") == null) {
            return;
        }
        Location location = e.getPlayer().getLocation();
        location.setWorld(Bukkit.getWorld(c.getString("teleportLocation.World")));
        location.setX(Double.parseDouble(c.getString("teleportLocation.x")));
        location.setY(Double.parseDouble(c.getString("teleportLocation.y")));
        location.setZ(Double.parseDouble(c.getString("teleportLocation.z")));
        location.setYaw((float) Double.parseDouble(c.getString("teleportLocation.yaw")));
        location.setPitch((float) Double.parseDouble(c.getString("teleportLocation.pitch")));

        e.getPlayer().teleport(location);
        // Clears the fall distance built up during the drop so that it is not turned into fall
        // damage after arrival.
        e.getPlayer().setFallDistance(0);
    }
}
