/*
 * Plugin entry point. On enable it writes the default config if none exists, then registers the
 * BungeeCord outgoing channel, the four listeners and the voidtp command. It keeps a static
 * reference to itself, set in the constructor, which other classes read while setting up their own
 * fields. It also offers sendPlayerToServer to move a player to the lobby server through the
 * proxy.
 */
package me.valviro;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.io.File;

import me.valviro.Commands.CmdVoid;
import me.valviro.Events.JoinAndLeave;
import me.valviro.Events.PerWorldChat;
import me.valviro.Events.PerWorldTab;
import me.valviro.Events.VoidTP;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Set before any listener or command is constructed, so their field initializers that call
     * getInstance see it.
     */
    public static Main instance;
    PluginDescriptionFile pdffile = this.getDescription();
    public String version = pdffile.getVersion();

    @Override
    public void onEnable() {
        File file = new File(getDataFolder(),"config.yml");
        if(!file.exists()) {
            saveDefaultConfig();
        }
        ConsoleCommandSender c = Bukkit.getConsoleSender();
        c.sendMessage("[EggWarsComplements] Enabled successfully - " + version + " - Help by ExampleHelper");
        // Must be registered before sendPlayerToServer can send on this channel.
        this.getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        this.registerEvents();
        this.registerCommands();

    }

    @Override
    public void onDisable() {
        ConsoleCommandSender c = Bukkit.getConsoleSender();
        c.sendMessage("[EggWarsComplements] Disabled successfully - " + version + " - Help by ExampleHelper");
    }
    
    public Main() {
        instance = this;
    }

    public static Main getInstance() {
        return instance;
    }

    private void registerEvents() {
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new JoinAndLeave(this), this);
        pm.registerEvents(new VoidTP(this), this);
        pm.registerEvents(new PerWorldTab(), this);
        pm.registerEvents(new PerWorldChat(), this);
    }

    private void registerCommands() {
        this.getCommand("voidtp").setExecutor(new CmdVoid(this));
    }

    /**
     * Writes a Connect request naming the lobbyServer config value and sends it through the
     * player, and the proxy uses it to move them to that server.
     */
    public void sendPlayerToServer(Player p) {
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        out.writeUTF("Connect");
        out.writeUTF(this.getConfig().getString("lobbyServer"));
        Player player = Bukkit.getPlayerExact(p.getName());
        player.sendPluginMessage(this, "BungeeCord", out.toByteArray());
    }
}
