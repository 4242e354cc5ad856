// KubeJS stand-in.
package dev.latvian.mods.kubejs.event;

import java.util.*;

public class EventGroupRegistry {
    public final Map<String, EventGroup> groups = new HashMap<>();

    public void register(EventGroup group) { groups.put(group.name, group); }
}
