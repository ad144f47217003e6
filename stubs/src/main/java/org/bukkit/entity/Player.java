// Stand-in for Bukkit's Player, printing and keeping what its client shows.
package org.bukkit.entity;

import java.util.*;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import net.minecraft.server.v1_8_R3.EntityPlayer;

public class Player {
    public final Map<String, List<String>> seen = new HashMap<>();
    private final String name;
    private final boolean playedBefore;

    public Player(String name, boolean playedBefore) {
        this.name = name;
        this.playedBefore = playedBefore;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public void sendMessage(String message) {
        show("chat", message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        if (title != null)
            show("title", title);
        if (subtitle != null)
            show("subtitle", subtitle);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public EntityPlayer getHandle() {
        // New entity per call, while the server's player keeps one.
        return new EntityPlayer(this);
    }

    public void show(String kind, String text) {
        System.out.println(name + " sees " + kind + ": " + text);
        seen.computeIfAbsent(kind, k -> new ArrayList<>()).add(text);
    }

    public class Spigot {
        public void sendMessage(ChatMessageType type, BaseComponent... text) {
            // Records instead of sending; ACTION_BAR becomes key actionbar.
            show(type.name().toLowerCase().replace("_", ""), BaseComponent.toLegacyText(text));
        }
    }
}
