package me.selsarel.customjoinquit.config;

import org.bukkit.Bukkit;

public class PlaceholderAPIHelper {

    /**
     * Check whether PlaceholderAPI is enabled on the server
     *
     * @return True, if PlaceholderAPI is enabled
     */
    public static boolean placeholderAPI() {
        return Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI");
    }
}
