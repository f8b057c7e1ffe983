// Stand-in for Minecraft's DrawContext (not the game's code): draws with Java2D through the matrix stack.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import org.joml.Matrix3x2fStack;

/**
 * Paints with Java2D, copying the matrix stack into the Graphics2D transform before each fill or
 * string; method_51427 fills a 16-pixel square coloured from the model id, where Minecraft's
 * DrawContext renders the item's model.
 */
public class class_332 {
    private final Graphics2D graphics;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(Graphics2D graphics) {
        this.graphics = graphics;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    private void use(int argb) {
        graphics.setTransform(new AffineTransform(matrices.m00, matrices.m01, matrices.m10, matrices.m11,
                matrices.m20, matrices.m21));
        graphics.setColor(new Color(argb, true));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        use(argb);
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int argb) {
        String s = text.getString();
        method_25303(textRenderer, s, centerX - graphics.getFontMetrics(textRenderer.font).stringWidth(s) / 2, y, argb);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int argb) {
        // Since 1.21.6 text with a zero alpha byte is not drawn.
        if (argb >>> 24 == 0) {
            return;
        }
        graphics.setFont(textRenderer.font);
        int baseline = y + graphics.getFontMetrics().getAscent() - 2;
        use(argb & 0xFF000000 | (argb & 0xFCFCFC) >> 2);
        graphics.drawString(text, x + 1, baseline + 1);
        use(argb);
        graphics.drawString(text, x, baseline);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        class_10444 state = new class_10444();
        class_310.method_1551().method_65386().method_65596(state, stack);
        // Placeholder art: a square in a colour taken from the model id.
        method_25294(x, y, x + 16, y + 16, 0xFF000000 | state.model.toString().hashCode());
    }
}
