package Landavan.Class.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;

/**
 * Создание клавиш мода.
 */
@Environment(EnvType.CLIENT)
public final class KeyBindFactory {
    private KeyBindFactory() {}

    /** Создаёт клавишу и регистрирует её через Fabric API. */
    public static class_304 create(String translationKey, int code, String category) {
        return KeyBindingHelper.registerKeyBinding(new class_304(translationKey, code, category));
    }
}
