// Stand-in for Minecraft's ItemModelManager (not the game's code): the method the mod's mixin targets.
package net.minecraft;

public class class_10442 {
    public void method_65596(class_10444 state, class_1799 stack) {
        state.model = (class_2960) stack.method_58694(class_9334.field_54199);
    }
}
