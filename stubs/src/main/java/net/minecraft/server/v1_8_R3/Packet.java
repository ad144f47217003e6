// Stand-in for a 1.8 server's packet.
package net.minecraft.server.v1_8_R3;

public class Packet {
    String kind;
    IChatBaseComponent text;
}
