// Stand-in for Minecraft's ItemRenderState (not the game's code).
package net.minecraft;

public class class_10444 {
    public class_2960 model;
}
