package me.selsarel.customjoinquit.config;

import me.clip.placeholderapi.PlaceholderAPI;
import me.selsarel.customjoinquit.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ConfigHelper {

    private Main main;

    public ConfigHelper(Main main) {
        this.main = main;
    }

    /**
     * Return a String entry
     * Set inside the configfile
     *
     * @param target Entry, to access the text
     * @return Text with colorcodes from config
     */
    public String getConfigString(String target) {
        // Converts '&' colour codes to the section sign, so "&aHello" becomes "§aHello".
        return ChatColor.translateAlternateColorCodes('&', main.getConfig().getString(target));
    }

    /**
     * Return a Boolean entry
     * Set inside the configfile
     *
     * @param target Entry, to access the boolean
     * @return The boolean from config
     */
    public boolean getConfigBoolean(String target) {
        return main.getConfig().getBoolean(target);
    }

    /**
     * Replace the several specifies with information
     *
     * @param text Message
     * @param p    Player, for the name/displayname
     * @return Message with the parameters replaced
     */
    public String replaceParameter(String text, Player p) {
        // PlaceholderAPI placeholders are filled in only when the plugin was detected, and before
        // the built-in tokens below are replaced.
        if (PlaceholderAPIHelper.placeholderAPI())
            text = PlaceholderAPI.setPlaceholders(p, text);

        // The tokens are case-sensitive and contain no regex metacharacters, so replaceAll acts
        // like replace here. "%straightline%" becomes the heavy vertical bar U+2503.
        return text.replace("%playerName%", p.getName())
                .replace("%playerDisplayName%", p.getDisplayName())
                .replaceAll("%straightline%", "\u2503")
                .replaceAll("%doubleBiggerAs%", "»");
    }

    /**
     * Return the formated message from the configfile as a finishing-string
     *
     * @param target Entryname in the config
     * @param p      Target-playername
     * @return Formatted Stringtext
     */
    public String getTextFromConfig(String target, Player p) {
        return replaceParameter(getConfigString(target), p);
    }
}
