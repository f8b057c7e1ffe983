// Stand-in for Minecraft's ItemConvertible (not the game's code).
package net.minecraft;

public interface class_1935 {
}
