/*
 * Handles the /voidtp command for players holding voidtp.cmd or voidtp.command. The setspawn
 * subcommand stores the player's position under teleportLocation, setworld stores the current
 * world name as enabledWorld, and tp moves the player to the stored position. The void-fall
 * listener reads the same keys, so this command supplies its target and the world it is active in.
 * Each write is followed by saveConfig so the values persist.
 */
package me.valviro.Commands;

import me.valviro.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CmdVoid implements CommandExecutor {

    private Main instance;
    public CmdVoid(Main instance) {
        this.instance= instance;
    }

    /**
     * Captured once when the executor is built, so Main's constructor must already have set the
     * static instance. Later reads and writes go through this object, while the tp null check
     * re-reads instance.getConfig().
     */
    FileConfiguration c = Main.getInstance().getConfig();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // A false return makes Bukkit print the command's usage text from plugin.yml, so the
        // failure branches show that text and the finished subcommands return true.
        if (!command.getLabel().equalsIgnoreCase("voidtp")) {
            return false;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cYou must be a player!");
            return false;
        }

        if (!(sender.hasPermission("voidtp.cmd") || sender.hasPermission("voidtp.command"))) {
            sender.sendMessage("§cInsufficient permission");
            return false;
        }

        if (args.length == 0) {
            sender.sendMessage("§8§m--------§r §3§lVoidTP§r §8§m--------");
            sender.sendMessage("§7Usage: §b/voidtp setspawn");
            sender.sendMessage("§7Usage: §b/voidtp setworld");
            sender.sendMessage("§7Usage: §b/voidtp tp");
            sender.sendMessage("§8§m---§r §3§lEW-Complements§r §8§m---");
            return false;
        }

        // The cast cannot fail because non-players were turned away above.
        Player player = (Player) sender;
        if (args[0].equalsIgnoreCase("setspawn")) {
            if (args.length > 1) {
                player.sendMessage("§cDon't use more arguments");
                return true;
            } else {
                // The world name, x, y, z, yaw and pitch are stored as separate keys, which both
                // the tp branch and VoidTP parse back.
                Location loc = player.getLocation();
                c.set("teleportLocation.World", loc.getWorld().getName());
                c.set("teleportLocation.x", loc.getX());
                c.set("teleportLocation.y", loc.getY());
                c.set("teleportLocation.z", loc.getZ());
                c.set("teleportLocation.yaw", loc.getYaw());
                c.set("teleportLocation.pitch", loc.getPitch());
                this.instance.saveConfig();

                player.sendMessage("§aSet the voidtp location to your position!");
                return true;
            }
        }

        if (args[0].equalsIgnoreCase("tp")) {
            if (args.length > 1) {
                player.sendMessage("§cDon't use more arguments");
                return true;
            } else {
                if (this.instance.getConfig().getString("teleportLocation") == null) {
                    player.sendMessage("§cNo location set! Use /voidtp setspawn.");
                    return false;
                }
                // The player's location only supplies a Location object to fill, because every
                // field, including the world, is overwritten from config. Values are read as text
                // and parsed, and yaw and pitch are narrowed to float, so a stored yaw of 90.0
                // becomes 90.0f.
                Location location = player.getLocation();
                location.setWorld(Bukkit.getWorld(c.getString("teleportLocation.World")));
                location.setX(Double.parseDouble(c.getString("teleportLocation.x")));
                location.setY(Double.parseDouble(c.getString("teleportLocation.y")));
                location.setZ(Double.parseDouble(c.getString("teleportLocation.z")));
                location.setYaw((float) Double.parseDouble(c.getString("teleportLocation.yaw")));
                location.setPitch((float) Double.parseDouble(c.getString("teleportLocation.pitch")));

                player.teleport(location);
                player.sendMessage("§a");
                return true;
            }
        }

        if (args[0].equalsIgnoreCase("setworld")) {
            if (args.length > 1) {
                player.sendMessage("§cDon't use more arguments");
                return true;
            } else {
                    c.set("enabledWorld", player.getLocation().getWorld().getName());
                    player.sendMessage("§7The voidtp has been activated in the world: §a" + player.getLocation().getWorld().getName() + " §7successfully");
                    this.instance.saveConfig();
                    return true;
            }
        }
        return false;
    }
}
