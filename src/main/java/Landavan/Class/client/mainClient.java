/*
 * Client entry point that registers the menu key (default I) and, at the end of every client tick,
 * loads the saved config once and opens the model menu for each pending key press.
 */
package Landavan.Class.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * Клиентская часть: регистрирует клавишу меню, загружает конфиг на первом
 * тике и открывает экран замены моделей.
 */
@Environment(EnvType.CLIENT)
public class mainClient implements ClientModInitializer {
    private class_304 menuKey;
    private boolean configLoaded;

    @Override
    public void onInitializeClient() {
        menuKey = KeyBindFactory.create(
                "key.tulen3dswords.menu",
                GLFW.GLFW_KEY_I,
                "key.categories.misc");

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The configLoaded flag limits loading to the first tick.
            if (!configLoaded) {
                configLoaded = true;
                ReplacerConfig.load();
            }
            // Without a key binding, the config still loads but key handling is skipped.
            if (menuKey == null) {
                return;
            }
            // The loop drains every queued press, so none carry over to later ticks; a press is
            // ignored while another screen is open.
            while (menuKey.method_1436()) {
                class_310 mc = class_310.method_1551();
                // Открываем меню, только если никакой экран не открыт.
                if (mc.field_1755 == null) {
                    mc.method_1507(new ReplacerScreen());
                }
            }
        });
    }
}
