// KubeJS stand-in.
package dev.latvian.mods.kubejs.event;

import java.util.*;
import java.util.function.Supplier;

public class EventGroup {
    public final String name;
    public final Map<String, EventHandler> handlers = new LinkedHashMap<>();

    private EventGroup(String name) { this.name = name; }
    public static EventGroup of(String name) { return new EventGroup(name); }

    public EventHandler common(String name, Supplier<Class<? extends KubeEvent>> eventType) {
        EventHandler handler = new EventHandler(eventType);
        handlers.put(name, handler);
        return handler;
    }
}
