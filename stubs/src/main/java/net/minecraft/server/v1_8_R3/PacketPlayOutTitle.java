// Stand-in for a 1.8 server's title packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle extends Packet {
    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        // Drops timings the real packet keeps.
        this.kind = action == EnumTitleAction.TIMES ? null : action.name().toLowerCase();
        this.text = text;
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }
}
