// Stand-in for a Minecraft server: loads plugins/*.jar, takes player actions as typed lines.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final File folder;
    public final Map<String, Command> commands = new HashMap<>();
    public final Set<String> channels = new HashSet<>();
    public PluginDescriptionFile loading;
    final Map<String, Player> players = new TreeMap<>();
    final Map<String, World> worlds = new HashMap<>();
    final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();

    public Server(File folder) { this.folder = folder; Bukkit.server = this; }
    public PluginManager getPluginManager() { return pluginManager; }
    /**
     * Returns the server itself as the messenger, whereas Bukkit hands out a separate Messenger
     * object.
     */
    public Server getMessenger() { return this; }
    /**
     * The plugin argument is ignored and channels are global here; Bukkit records which plugin
     * registered each channel.
     */
    public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) { channels.add(channel); }

    public static void main(String[] args) throws Exception {
        File folder = new File("plugins");
        List<ClassLoader> loaders = new ArrayList<>();
        for (File jar : folder.listFiles((d, n) -> n.endsWith(".jar"))) {
            loaders.add(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        new Server(folder).run(loaders, new Scanner(System.in));
    }

    /**
     * Has no Bukkit counterpart: loads each plugin from its plugin.yml, enables them, runs typed
     * lines until input ends or stop, then disables them.
     */
    public void run(List<ClassLoader> loaders, Scanner in) throws Exception {
        List<JavaPlugin> plugins = new ArrayList<>();
        for (ClassLoader loader : loaders) {
            loading = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
            ((Map<String, ?>) loading.yaml.get("commands")).keySet().forEach(c -> commands.put(c, new Command(c)));
            plugins.add((JavaPlugin) loader.loadClass((String) loading.yaml.get("main")).getConstructor().newInstance());
        }
        plugins.forEach(JavaPlugin::onEnable);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
            String[] w = line.split(" ");
            Player p = players.get(w[w.length > 1 ? 1 : 0]);
            switch (w[0]) {
                // A rejoin reuses the existing player and its location.
                case "join" -> pluginManager.callEvent(new PlayerJoinEvent(
                        players.computeIfAbsent(w[1], n -> new Player(n, new Location(Bukkit.getWorld("world"), 0, 64, 0)))));
                case "perm" -> p.permissions.add(w[2]);
                case "move" -> {
                    at(p.location, w, 2);
                    pluginManager.callEvent(new PlayerMoveEvent(p));
                }
                case "tp" -> p.teleport(at(new Location(Bukkit.getWorld(w[2]), 0, 0, 0), w, 3));
                case "tab" -> System.out.println(w[1] + " sees " + players.values().stream().filter(o -> !p.hidden.contains(o)).map(Player::getName).toList());
                case "say" -> {
                    String text = line.split(" ", 3)[2];
                    if (text.startsWith("/")) {
                        dispatch(p, text.substring(1));
                    } else {
                        AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p);
                        pluginManager.callEvent(e);
                        e.getRecipients().forEach(r -> r.sendMessage("<" + w[1] + "> " + text));
                    }
                }
                default -> dispatch(console, line);
            }
        }
        plugins.forEach(JavaPlugin::onDisable);
    }

    private static Location at(Location l, String[] w, int i) {
        l.setX(Double.parseDouble(w[i]));
        l.setY(Double.parseDouble(w[i + 1]));
        l.setZ(Double.parseDouble(w[i + 2]));
        if (w.length > i + 4) {
            l.setYaw(Float.parseFloat(w[i + 3]));
            l.setPitch(Float.parseFloat(w[i + 4]));
        }
        return l;
    }

    public boolean dispatch(CommandSender sender, String line) {
        String[] w = line.split(" ");
        Command c = commands.get(w[0]);
        if (c == null) {
            sender.sendMessage("Unknown command: " + line);
            return false;
        }
        return c.executor.onCommand(sender, c, w[0], Arrays.copyOfRange(w, 1, w.length));
    }
}
