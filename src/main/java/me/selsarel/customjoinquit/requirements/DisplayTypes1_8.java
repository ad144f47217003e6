/*
 * Shows titles, subtitles and action bars on 1.8 servers by building the server's own packets
 * through reflection. Each public method hands sendPacket an action name, or null for an action
 * bar. sendPacket finds the player's connection and turns legacy colour text into a server chat
 * component by way of JSON. It then sends either one chat packet or a times packet followed by the
 * title packet.
 */
package me.selsarel.customjoinquit.requirements;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.entity.Player;

public class DisplayTypes1_8 {

    /**
     * Send a title by the 1.8 server's packets
     */
    public static void sendTitle(Player p, String title, int fadeIn, int stay, int fadeOut) {
        sendPacket(p, "TITLE", title, fadeIn, stay, fadeOut);
    }

    /**
     * Send a subtitle by the 1.8 server's packets
     */
    public static void sendSubTitle(Player p, String subTitle, int fadeIn, int stay, int fadeOut) {
        sendPacket(p, "SUBTITLE", subTitle, fadeIn, stay, fadeOut);
    }

    /**
     * Send an actionbar by the 1.8 server's packets
     */
    public static void sendActionbar(Player p, String text) {
        sendPacket(p, null, text, 0, 0, 0);
    }

    /**
     * Send the times and a title of the action, or else an actionbar
     */
    private static void sendPacket(Player p, String action, String text, int fadeIn, int stay, int fadeOut) {
        try {
            Object handle = p.getClass().getMethod("getHandle").invoke(p);
            Object connection = handle.getClass().getField("playerConnection").get(handle);
            // The handle's package, e.g. net.minecraft.server.v1_8_R3., names the versioned server
            // package, so every other class resolves without a fixed version.
            String nms = handle.getClass().getPackage().getName() + ".";
            Method send = connection.getClass().getMethod("sendPacket", Class.forName(nms + "Packet"));
            Class<?> component = Class.forName(nms + "IChatBaseComponent");
            Object message = Class.forName(nms + "IChatBaseComponent$ChatSerializer").getMethod("a", String.class)
                    .invoke(null, ComponentSerializer.toString(TextComponent.fromLegacyText(text)));
            if (action == null) {
                // Position byte 2 puts the chat packet in the action bar.
                send.invoke(connection, Class.forName(nms + "PacketPlayOutChat").getConstructor(component, byte.class)
                        .newInstance(message, (byte) 2));
                return;
            }
            Class<?> actions = Class.forName(nms + "PacketPlayOutTitle$EnumTitleAction");
            Constructor<?> title = Class.forName(nms + "PacketPlayOutTitle")
                    .getConstructor(actions, component, int.class, int.class, int.class);
            // The times packet, sent with no text, carries the fades ahead of the title or
            // subtitle packet.
            send.invoke(connection, title.newInstance(actions.getField("TIMES").get(null), null, fadeIn, stay, fadeOut));
            // The action names an enum constant, so only TITLE or SUBTITLE work; any other name
            // fails and surfaces as IllegalStateException.
            send.invoke(connection, title.newInstance(actions.getField(action).get(null), message, fadeIn, stay, fadeOut));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
