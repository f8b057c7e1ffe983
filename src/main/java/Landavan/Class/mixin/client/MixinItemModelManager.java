/*
 * Client-only mixin that passes the first item-stack parameter of method_65596 in class_10442 to
 * the ModelReplacer singleton, so the method continues with the stack it returns.
 */
package Landavan.Class.mixin.client;

import Landavan.Class.client.ModelReplacer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10442;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = class_10442.class)
@Environment(EnvType.CLIENT)
public abstract class MixinItemModelManager {
    /**
     * Replaces the incoming stack with the one the model replacer wants rendered.
     */
    @ModifyVariable(
        method = "method_65596",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 0)
    private class_1799 tulen3dswords$replaceItemStack(class_1799 itemStack) {
        // Because this runs at HEAD, every later use of the parameter inside the method sees the
        // returned stack.
        return ModelReplacer.getInstance().getRenderStack(itemStack);
    }
}
