/*
 * Starts the plugin. When enabled it prints a status banner to the console and registers one
 * JoinQuitListener, giving it a ConfigHelper bound to this plugin and the server's Bukkit version
 * string. It then saves the default config file if none exists. The listener reads the config only
 * while handling events, not when it is built.
 */
package me.selsarel.customjoinquit;

import me.selsarel.customjoinquit.config.ConfigHelper;
import me.selsarel.customjoinquit.config.PlaceholderAPIHelper;
import me.selsarel.customjoinquit.listener.JoinQuitListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Enable-Process
     */
    @Override
    public void onEnable() {
        getEnableText();
        // The version string is handed over once here, so the listener can choose its display
        // classes on each event without asking the server again.
        Bukkit.getPluginManager().registerEvents(new JoinQuitListener(new ConfigHelper(this),
                Bukkit.getServer().getBukkitVersion()), this);
        this.saveDefaultConfig();
    }

    /**
     * Disable-Process
     */
    @Override
    public void onDisable() {

    }

    /**
     * Enable-Text to listing some informations in the console
     */
    private void getEnableText() {
        Bukkit.getConsoleSender().sendMessage("------------------------------------------");
        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("§5Name§7: §d" + this.getDescription().getName());
        Bukkit.getConsoleSender().sendMessage("§5Developer§7: §d" + this.getDescription().getAuthors());
        Bukkit.getConsoleSender().sendMessage("§5Version§7: §d" + this.getDescription().getVersion());
        Bukkit.getConsoleSender().sendMessage("§5Server-Version§7: §d" + Bukkit.getServer().getBukkitVersion());
        Bukkit.getConsoleSender().sendMessage("§5Feedback§7: " + "§dhttps://www.spigotmc.org/members/example-dev.100000/");
        Bukkit.getConsoleSender().sendMessage("§5PlaceholderAPI§7: " + (PlaceholderAPIHelper.placeholderAPI() ? "§aActiv" : "§cInactiv"));
        Bukkit.getConsoleSender().sendMessage("");

        // The success line appears when the version string contains "1.14" or "1.8", e.g.
        // "1.14.4-R0.1-SNAPSHOT". Any other version shows the warning, but enabling goes on as
        // normal.
        Bukkit.getConsoleSender().sendMessage(!Bukkit.getServer().getBukkitVersion().contains("1.14") && !Bukkit.getServer().getBukkitVersion().contains("1.8") ?
                "§cThe plugin is only testet in these serverversions: 1.8.x and 1.14.x" :
                "§aThe Plugin was enabled!");

        Bukkit.getConsoleSender().sendMessage("");
        Bukkit.getConsoleSender().sendMessage("------------------------------------------");
    }
}
