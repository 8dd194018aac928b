package me.valviro.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PerWorldChat implements Listener {

    /**
     * Keeps the message from every player who is not in the sender's world.
     */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        e.getRecipients().removeIf(p -> !p.getWorld().equals(e.getPlayer().getWorld()));
    }
}
