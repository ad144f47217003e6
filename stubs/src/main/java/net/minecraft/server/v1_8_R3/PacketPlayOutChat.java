// Stand-in for a 1.8 server's chat packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat extends Packet {
    public PacketPlayOutChat(IChatBaseComponent text, byte position) {
        this.kind = position == 2 ? "actionbar" : "chat";
        this.text = text;
    }
}
