// KubeJS stand-in.
package dev.latvian.mods.kubejs.event;

import java.util.function.Supplier;

public record EventHandler(Supplier<Class<? extends KubeEvent>> eventType) {}
