package me.selsarel.customjoinquit.requirements;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

public class DisplayTypes14_1 {

    /**
     * Send a title by the 1.14 API
     */
    public static void sendTitle(Player p, String title, int fadeIn, int stay, int fadeOut) {
        p.sendTitle(title, null, fadeIn, stay, fadeOut);
    }

    /**
     * Send a subtitle by the 1.14 API
     */
    public static void sendSubTitle(Player p, String subTitle, int fadeIn, int stay, int fadeOut) {
        p.sendTitle(null, subTitle, fadeIn, stay, fadeOut);
    }

    /**
     * Send an actionbar by the 1.14 API
     */
    public static void sendActionbar(Player p, String text) {
        p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(text));
    }
}
