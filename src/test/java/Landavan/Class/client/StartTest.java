/*
 * One start in a fresh folder whose config names rapier checks three things. The menu key is
 * registered on I. The config is read only on the first tick, not during start. Data generation
 * makes one pack.
 */
package Landavan.Class.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

class StartTest {
    @Test
    void startRegistersTheKeyLoadsTheConfigOnTheFirstTickAndRunsDatagen(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/tulen3dswords.json"), "{\"swordModel\": \"rapier\"}");
        Main.start(dir.toFile(), 854, 480);
        // The first entry in the binding list the stub keeps is expected to be the menu key.
        class_304 key = KeyBindingHelper.REGISTERED.get(0);
        assertEquals("key.tulen3dswords.menu", key.translationKey);
        assertEquals(GLFW.GLFW_KEY_I, key.code);
        // Before any tick the saved rapier is not loaded yet, so the default first model shows.
        assertEquals("katana", ModelReplacer.getInstance().getSelected(ModelReplacer.Target.SWORD));
        Main.tick();
        assertEquals("rapier", ModelReplacer.getInstance().getSelected(ModelReplacer.Target.SWORD));
        assertEquals(1, Main.datagen().packs.size());
    }
}
