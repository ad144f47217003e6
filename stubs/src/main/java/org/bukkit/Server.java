// Stand-in for a Bukkit server.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final PluginManager pluginManager = new PluginManager();
    final Map<String, Player> online = new LinkedHashMap<>();
    private final Set<String> played = new HashSet<>();
    private final String version;

    public Server(String version) {
        this.version = version;
        // PlaceholderAPI counts as enabled only if the placeholderapi system property is set at
        // construction.
        if (System.getProperty("placeholderapi") != null)
            pluginManager.enabled.add("PlaceholderAPI");
        Bukkit.server = this;
    }

    public String getBukkitVersion() {
        return version;
    }

    public void enable(ClassLoader loader, File serverFolder) throws Exception {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        // No onLoad call or description checks, unlike Bukkit's plugin loader.
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
        plugin.init(new File(serverFolder, "plugins/" + description.getName()));
        plugin.onEnable();
    }

    public Player join(String name) throws Exception {
        // Played-before is remembered per name in this object only, not saved.
        Player player = new Player(name, !played.add(name));
        online.put(name, player);
        call(new PlayerJoinEvent(), player, " joined the game");
        return player;
    }

    public void quit(String name) throws Exception {
        call(new PlayerQuitEvent(), online.get(name), " left the game");
        online.remove(name);
    }

    private void call(PlayerEvent event, Player player, String message) throws Exception {
        event.player = player;
        event.message = "\u00a7e" + player.getName() + message;
        pluginManager.callEvent(event);
        if (event.message != null && !event.message.isEmpty())
            for (Player other : online.values())
                other.sendMessage(event.message);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.getProperty("bukkit.version", "1.14.4-R0.1-SNAPSHOT"));
        URL[] jar = {new File(args[0]).toURI().toURL()};
        server.enable(new URLClassLoader(jar, Server.class.getClassLoader()), new File("."));
        for (String arg : Arrays.copyOfRange(args, 1, args.length))
            if (arg.startsWith("-"))
                server.quit(arg.substring(1));
            else
                server.join(arg);
    }
}
