package Landavan.Class.client;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/** Real X input to the host's window, which stands at 0,0 under Xvfb with no window manager. */
final class Player {
    static class_310 client;
    static Robot robot;

    private Player() {}

    static void start(int height) throws Exception {
        client = Main.start(Files.createTempDirectory("game").toFile(), 854, height);
        robot = new Robot();
        robot.mouseMove(700, height - 30);
        // The first key sent in a JVM comes late, so one is sent before the tests.
        press(KeyEvent.VK_SHIFT);
        Main.tick();
    }

    /** Lets the host take the events, then draws a frame. */
    static BufferedImage frame() {
        robot.delay(100);
        return Main.frame();
    }

    static void click(int x, int y) {
        robot.mouseMove(x, y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        frame();
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        frame();
        robot.mouseMove(700, client.method_22683().method_4502() - 30);
    }

    static void press(int key) {
        robot.keyPress(key);
        frame();
        robot.keyRelease(key);
        frame();
    }

    static void wheel(int notches) {
        robot.mouseWheel(notches);
        frame();
    }
}
