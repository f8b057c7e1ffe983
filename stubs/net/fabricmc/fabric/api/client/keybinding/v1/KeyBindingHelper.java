// Stand-in for Fabric API's KeyBindingHelper, so the mod builds and runs here.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    /** Host-only: the bindings the host queues key presses on. */
    public static final List<class_304> REGISTERED = new ArrayList<>();

    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 binding) {
        REGISTERED.add(binding);
        return binding;
    }
}
