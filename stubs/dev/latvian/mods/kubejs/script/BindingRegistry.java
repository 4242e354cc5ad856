// KubeJS stand-in.
package dev.latvian.mods.kubejs.script;

public class BindingRegistry {}
