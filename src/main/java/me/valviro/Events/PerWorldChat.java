/*
 * Limits each chat message to players in the sender's world by removing everyone else from the
 * recipient set.
 */
package me.valviro.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PerWorldChat implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        e.getRecipients().removeIf(p -> !p.getWorld().equals(e.getPlayer().getWorld()));
    }
}
