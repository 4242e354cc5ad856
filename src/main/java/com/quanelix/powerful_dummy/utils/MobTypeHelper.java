package com.quanelix.powerful_dummy.utils;

/**
 * The mob types a dummy can take; a type's id is its position here.
 */
public enum MobTypeHelper {
    /**
     * A type's id is its index, so reordering or inserting changes what ids sent over the network
     * mean.
     */
    UNDEFINED, UNDEAD, ARTHROPOD, ILLAGER, WATER;

    public static MobTypeHelper fromId(int id) {
        // Out-of-range ids, such as -1 or 5, fall back to UNDEFINED instead of throwing.
        return id >= 0 && id < values().length ? values()[id] : UNDEFINED;
    }
}
