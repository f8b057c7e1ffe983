// Stand-in for Minecraft's Item (not the game's code): an item and its id.
package net.minecraft;

public class class_1792 implements class_1935 {
    public final class_2960 id;

    public class_1792(String path) {
        this.id = class_2960.method_60655("minecraft", path);
    }
}
