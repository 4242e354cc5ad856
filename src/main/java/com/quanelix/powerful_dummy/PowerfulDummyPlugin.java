package com.quanelix.powerful_dummy;

import com.quanelix.powerful_dummy.impl.DummyEvents;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.plugin.KubeJSPlugin;
import dev.latvian.mods.kubejs.script.BindingRegistry;

/**
 * KubeJS plugin entry point; it adds no bindings, and registers the DummyEvents group for scripts.
 */
public class PowerfulDummyPlugin implements KubeJSPlugin {

    @Override
    public void registerBindings(BindingRegistry bindings) {
        KubeJSPlugin.super.registerBindings(bindings);
    }

    @Override
    public void registerEvents(EventGroupRegistry registry) {
        registry.register(DummyEvents.GROUP);
    }
}
