/*
 * On join, moves each player to 0, 4, 0 in the leaveWorld world and then runs ew join as that
 * player. Entering leaveWorld later sends them to the lobby server.
 */
package me.valviro.Events;

import me.valviro.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinAndLeave implements Listener {

    private Main instance;
    /**
     * Single flag shared by all players, true only while onJoin's teleport call runs, so a
     * world-change event raised from inside that call is skipped.
     */
    private boolean joining;
    public JoinAndLeave(Main instance) {
        this.instance = instance;
    }


    @EventHandler(priority = EventPriority.HIGHEST)
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();

        joining = true;
        p.teleport(new Location(Bukkit.getWorld(instance.getConfig().getString("leaveWorld")), 0, 4, 0));
        joining = false;
        // Runs with the player's own permissions, after the flag has been cleared.
        p.performCommand("ew join");


    }

    /**
     * Entering leaveWorld, other than by the join teleport, sends the player to the lobby server,
     * unless they have ewc.bypass.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onChangeWorld(PlayerChangedWorldEvent e) {
        Player p = e.getPlayer();

        if (joining || p.hasPermission("ewc.bypass")) return;

        if (p.getWorld().getName().equals(instance.getConfig().getString("leaveWorld"))) {
            instance.sendPlayerToServer(p);
    }
    }

}
