// Stand-in for a 1.8 server's chat component.
package net.minecraft.server.v1_8_R3;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class IChatBaseComponent {
    final String text;

    IChatBaseComponent(String json) {
        // Keeps only legacy text, not the full component.
        text = BaseComponent.toLegacyText(ComponentSerializer.parse(json));
    }

    public static class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            return new IChatBaseComponent(json);
        }
    }
}
