// Stand-in for a 1.8 server's player entity and its connection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {
    public final EntityPlayer playerConnection = this;
    private final Player player;

    public EntityPlayer(Player player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        if (packet.kind != null)
            player.show(packet.kind, packet.text.text);
    }
}
