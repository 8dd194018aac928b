// Stand-in for Bukkit's AsyncPlayerChatEvent.
package org.bukkit.event.player;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Has no message or format, unlike Bukkit's event.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {
    private final Set<Player> recipients = new HashSet<>(Bukkit.getOnlinePlayers());

    public AsyncPlayerChatEvent(Player player) { super(player); }
    public Set<Player> getRecipients() { return recipients; }
}
