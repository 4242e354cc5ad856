// Minecraft stand-in.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class LocalPlayer extends LivingEntity {
    public Component actionBar;

    public LocalPlayer(Level level) { super(level); }

    public void displayClientMessage(Component message, boolean onActionBar) {
        // Messages not meant for the action bar are dropped here; Minecraft shows them in chat.
        if (onActionBar) actionBar = message;
    }
}
