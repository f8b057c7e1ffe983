// Stand-in for Minecraft's DataComponentTypes (not the game's code).
package net.minecraft;

public class class_9334 {
    public static final class_9331 field_54199 = new class_9331() {};
}
