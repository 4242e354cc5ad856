/*
 * Defines the "DummyEvents" KubeJS event group, which the plugin registers, holding one common
 * handler named "custom".
 */
package com.quanelix.powerful_dummy.impl;

import dev.latvian.mods.kubejs.event.EventGroup;
import dev.latvian.mods.kubejs.event.EventHandler;

public interface DummyEvents {
    public static final EventGroup GROUP = EventGroup.of("DummyEvents");
    /**
     * Events posted through this handler are typed as DummyCustomJS.
     */
    public static final EventHandler CUSTOM = GROUP.common("custom", () -> DummyCustomJS.class);

}
