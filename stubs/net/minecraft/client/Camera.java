// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
    /**
     * A fixed origin in this stub; Minecraft returns the camera's real position.
     */
    public Vec3 getPosition() { return new Vec3(0, 0, 0); }
    public Quaternionf rotation() { return new Quaternionf(); }
}
