// Stand-in for a Bukkit command sender: prints what it receives.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
    public final Set<String> permissions = new HashSet<>();
    private final String name;

    public CommandSender(String name) { this.name = name; }
    public String getName() { return name; }
    public boolean hasPermission(String node) { return permissions.contains(node); }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
