package com.quanelix.powerful_dummy.impl;

import dev.latvian.mods.kubejs.event.KubeEvent;

/**
 * The event scripts receive through DummyEvents.custom.
 */
public class DummyCustomJS implements KubeEvent {
}
