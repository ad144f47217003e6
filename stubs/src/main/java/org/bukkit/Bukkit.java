// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    /**
     * New each call; Bukkit keeps one console sender.
     */
    public static ConsoleCommandSender getConsoleSender() {
        return new ConsoleCommandSender();
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.online.values();
    }
}
