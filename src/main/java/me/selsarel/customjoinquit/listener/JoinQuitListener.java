/*
 * Turns player join and quit events into configurable messages. Both handlers pass into
 * getDefaultScenario. On join it sets the chat message, a private message and a title, using
 * first-join variants when the player has not played before and the matching status flag is on. On
 * quit it sets only the chat message. For both events it then sends an actionbar to every online
 * player. Each text is looked up and filled with placeholders through the ConfigHelper, and the
 * stored version string picks the 1.14 or 1.8 display classes.
 */
package me.selsarel.customjoinquit.listener;

import me.selsarel.customjoinquit.config.ConfigHelper;
import me.selsarel.customjoinquit.requirements.DisplayTypes14_1;
import me.selsarel.customjoinquit.requirements.DisplayTypes1_8;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuitListener implements Listener {

    private ConfigHelper helper;
    private String bukkitVersion;

    public JoinQuitListener(ConfigHelper helper, String bukkitVersion) {
        this.helper = helper;
        this.bukkitVersion = bukkitVersion;
    }


    @EventHandler
    public void onJoin(final PlayerJoinEvent e) {
        getDefaultScenario(e);
    }

    @EventHandler
    public void onQuit(final PlayerQuitEvent e) {
        getDefaultScenario(e);
    }

    /**
     * Event listener for join/quit actions
     *
     * @param e Join or quit event
     */
    private void getDefaultScenario(final PlayerEvent e) {
        // Set to "Join" or "Quit" below and appended to config keys, e.g.
        // "status.actionbarMessageOnJoin".
        String type = "";
        if (e instanceof PlayerJoinEvent) {
            PlayerJoinEvent event = (PlayerJoinEvent) e;
            type = "Join";

            if (helper.getConfigBoolean("status.chatMessageOnJoin")) {
                if (helper.getConfigBoolean("status.differentChatMessageOnFirstJoin") && !e.getPlayer().hasPlayedBefore()) {
                    event.setJoinMessage(helper.getTextFromConfig("messages.chatMessageOnFirstJoin", e.getPlayer()));
                } else {
                    event.setJoinMessage(helper.getTextFromConfig("messages.chatMessageOnJoin", e.getPlayer()));
                }
            } else {
                event.setJoinMessage("");
            }

            // Traced cases: a returning player gets the regular extra message when
            // extraMessageToPlayerOnJoin is true. A new player gets it only if that flag is true
            // and differentExtraMessageToPlayerOnFirstJoin is false. With the different flag true,
            // a new player gets the first-join variant from the else-if, even when
            // extraMessageToPlayerOnJoin is false.
            if ((helper.getConfigBoolean("status.extraMessageToPlayerOnJoin") && e.getPlayer().hasPlayedBefore()) || (
                    (!helper.getConfigBoolean("status.differentExtraMessageToPlayerOnFirstJoin") && helper.getConfigBoolean("status.extraMessageToPlayerOnJoin")) && !e.getPlayer().hasPlayedBefore())) {
                e.getPlayer().sendMessage(helper.getTextFromConfig("messages.extraMessageToPlayerOnJoin", e.getPlayer()));
            } else if (helper.getConfigBoolean("status.differentExtraMessageToPlayerOnFirstJoin") && !e.getPlayer().hasPlayedBefore()) {
                e.getPlayer().sendMessage(helper.getTextFromConfig("messages.differentExtraMessageToPlayerOnFirstJoin", e.getPlayer()));
            }

            if (helper.getConfigBoolean("status.titleMessageOnJoin")) {
                // The first-join title variant is checked only inside the titleMessageOnJoin flag,
                // so turning that flag off suppresses both title variants.
                if (helper.getConfigBoolean("status.differentTitleMessageOnFirstJoin") && !e.getPlayer().hasPlayedBefore()) {
                    getCorrectDisplayVersion(e, "messages.titleMessageOnFirstJoin", "messages.subTitleMessageOnFirstJoin");
                } else {
                    getCorrectDisplayVersion(e, "messages.titleMessageOnJoin", "messages.subTitleMessageOnJoin");
                }
            }
        } else if (e instanceof PlayerQuitEvent) {
            type = "Quit";

            PlayerQuitEvent event = (PlayerQuitEvent) e;
            if (helper.getConfigBoolean("status.chatMessageOnQuit")) {
                event.setQuitMessage(helper.getTextFromConfig("messages.chatMessageOnQuit", e.getPlayer()));
            } else {
                event.setQuitMessage("");
            }
        }

        // Join and quit share this block. The type suffix selects the matching status flag and
        // message key.
        if (helper.getConfigBoolean("status.actionbarMessageOn".concat(type))) {
            // The first-join variant applies only to joins. Its prefix plus "Join" gives
            // "messages.actionbarMessageOnFirstJoin".
            if ("Join".equals(type) && helper.getConfigBoolean("status.differentActionbarMessageOnFirstJoin") && !e.getPlayer().hasPlayedBefore()) {
                for (Player p : Bukkit.getOnlinePlayers())
                    getCorrectActionBarVersion(p, type, e.getPlayer(), "messages.actionbarMessageOnFirst");
            } else {
                for (Player p : Bukkit.getOnlinePlayers())
                    getCorrectActionBarVersion(p, type, e.getPlayer(), "messages.actionbarMessageOn");
            }
        }
    }

    /**
     * Sends title and subtitle with the display type matching the server version
     *
     * @param e        Event of the player who gets the title
     * @param title    Config entry of the title
     * @param subTitle Config entry of the subtitle
     */
    private void getCorrectDisplayVersion(final PlayerEvent e, String title, String subTitle) {
        // Only a version containing "1.14" uses DisplayTypes14_1. Every other version, 1.8
        // included, falls back to DisplayTypes1_8. Placeholders are filled for the event's player,
        // who is also the one receiving the title.
        if (bukkitVersion.contains("1.14")) {
            DisplayTypes14_1.sendTitle(e.getPlayer(), helper.getTextFromConfig(title, e.getPlayer()), 2, 5, 2);
            DisplayTypes14_1.sendSubTitle(e.getPlayer(), helper.getTextFromConfig(subTitle, e.getPlayer()), 5, 10, 5);
        } else {
            DisplayTypes1_8.sendTitle(e.getPlayer(), helper.getTextFromConfig(title, e.getPlayer()), 2, 5, 2);
            DisplayTypes1_8.sendSubTitle(e.getPlayer(), helper.getTextFromConfig(subTitle, e.getPlayer()), 5, 10, 5);
        }
    }

    /**
     * Sends the actionbar message with the display type matching the server version
     *
     * @param p       Player who gets the actionbar
     * @param type    "Join" or "Quit", appended to the config entry
     * @param source  Player who joined or quit
     * @param message Config entry prefix of the message
     */
    private void getCorrectActionBarVersion(Player p, String type, Player source, String message) {
        // The recipient p and the source can differ. The text is built for the player who joined
        // or quit, e.g. their name, and is shown to p.
        if (bukkitVersion.contains("1.14"))
            DisplayTypes14_1.sendActionbar(p, helper.getTextFromConfig(message + type, source));
        else
            DisplayTypes1_8.sendActionbar(p, helper.getTextFromConfig(message + type, source));
    }
}
