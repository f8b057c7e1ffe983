// Stand-in for Minecraft's Items (not the game's code): the items the mod and its tests name.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8802 = new class_1792("diamond_sword");
    public static final class_1792 field_22022 = new class_1792("netherite_sword");
    public static final class_1792 field_49814 = new class_1792("mace");
    public static final class_1792 field_8279 = new class_1792("apple");
}
