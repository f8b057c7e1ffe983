/*
 * Checks that the item-model mixin handler draws swords and the mace with the selected model while
 * other stacks pass through untouched, and that randomize always moves to another model of the
 * same target. The host game is started once in a throwaway folder before both tests. Both tests
 * share the singleton ModelReplacer, so selections made in one test carry into the other.
 */
package Landavan.Class.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Landavan.Class.mixin.client.MixinItemModelManager;

import java.lang.reflect.Method;
import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9334;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModelReplacerTest {
    /**
     * The singleton, not a fresh object, so anything selected here stays selected for later tests.
     */
    final ModelReplacer replacer = ModelReplacer.getInstance();

    @BeforeAll
    static void start(@TempDir Path dir) throws Exception {
        // The run directory is the temp folder, so the config that select() writes lands there.
        Main.start(dir.toFile(), 854, 480);
    }

    @Test
    void mixinDrawsSwordsAndTheMaceWithTheSelectedModel() throws Exception {
        // The handler is reached by reflection and made accessible, since it need not be public.
        Method handler = MixinItemModelManager.class.getDeclaredMethod("tulen3dswords$replaceItemStack", class_1799.class);
        handler.setAccessible(true);
        // The empty anonymous body gives an instance to invoke the handler on.
        MixinItemModelManager mixin = new MixinItemModelManager() {};
        replacer.select(ModelReplacer.Target.SWORD, "rapier");
        replacer.select(ModelReplacer.Target.MACE, "flail");
        class_1799 sword = new class_1799(class_1802.field_22022);
        assertEquals("tulen3dswords:rapier", model((class_1799) handler.invoke(mixin, sword)));
        // The original stack still has its own model, so the handler changed a copy and not the
        // stack it was given.
        assertEquals("minecraft:netherite_sword", model(sword));
        assertEquals("tulen3dswords:flail", model((class_1799) handler.invoke(mixin, new class_1799(class_1802.field_49814))));
        class_1799 apple = new class_1799(class_1802.field_8279);
        // An apple is neither in the sword tag nor the mace, so the very same instance must come
        // back.
        assertSame(apple, handler.invoke(mixin, apple));
        assertEquals("minecraft:apple", model(apple));
    }

    @Test
    void randomPicksAnotherModelOfTheSameTarget() {
        for (ModelReplacer.Target target : ModelReplacer.Target.values()) {
            // Twenty rounds per target: with only three mace models, a random pick that ignored
            // the current one would repeat it about a third of the time.
            for (int i = 0; i < 20; i++) {
                String before = replacer.getSelected(target);
                replacer.randomize(target);
                assertNotEquals(before, replacer.getSelected(target));
                assertTrue(replacer.getModels(target).contains(replacer.getSelected(target)));
            }
        }
    }

    private static String model(class_1799 stack) {
        return stack.method_58694(class_9334.field_54199).toString();
    }
}
