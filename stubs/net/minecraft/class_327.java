// Stand-in for Minecraft's TextRenderer (not the game's code): a Java2D font.
package net.minecraft;

import java.awt.Font;

public class class_327 {
    public final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
}
