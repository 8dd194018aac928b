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

    /**
     * The player and each other online player see each other only when they share a world.
     */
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
