// KubeJS stand-in.
package dev.latvian.mods.kubejs.plugin;

import dev.latvian.mods.kubejs.event.EventGroupRegistry;
import dev.latvian.mods.kubejs.script.BindingRegistry;

public interface KubeJSPlugin {
    default void registerBindings(BindingRegistry bindings) {}

    default void registerEvents(EventGroupRegistry registry) {}
}
