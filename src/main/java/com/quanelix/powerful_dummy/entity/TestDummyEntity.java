/*
 * A living entity with two client-settable extras: a mob type that starts as UNDEFINED and an
 * integer heal mode that starts at 0. Plain getters and setters expose them, with no checks on the
 * values.
 */
package com.quanelix.powerful_dummy.entity;

import com.quanelix.powerful_dummy.utils.MobTypeHelper;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class TestDummyEntity extends LivingEntity {
    private MobTypeHelper mobType = MobTypeHelper.UNDEFINED;
    private int healMode;

    public TestDummyEntity(Level level) {
        super(level);
    }

    public MobTypeHelper getMobType() {
        return mobType;
    }

    public void setMobType(MobTypeHelper mobType) {
        this.mobType = mobType;
    }

    public int getHealMode() {
        return healMode;
    }

    public void setHealMode(int healMode) {
        this.healMode = healMode;
    }
}
