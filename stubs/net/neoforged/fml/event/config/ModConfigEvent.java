// NeoForge stand-in.
package net.neoforged.fml.event.config;

/**
 * NeoForge's is abstract and posted as Loading or Reloading.
 */
public class ModConfigEvent extends net.neoforged.bus.api.Event {}
