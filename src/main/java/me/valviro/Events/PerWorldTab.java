/*
 * Keeps players visible to each other only while they share a world. On join, and after each world
 * change, the moved player is compared with every online player, and each pair is shown or hidden
 * in both directions.
 */
package me.valviro.Events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PerWorldTab implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        update(e.getPlayer());
    }

    @EventHandler
    public void onChangeWorld(PlayerChangedWorldEvent e) {
        update(e.getPlayer());
    }

    private void update(Player p) {
        for (Player o : Bukkit.getOnlinePlayers()) {
            if (o.getWorld().equals(p.getWorld())) {
                o.showPlayer(p);
                p.showPlayer(o);
            } else {
                o.hidePlayer(p);
                p.hidePlayer(o);
            }
        }
    }
}
