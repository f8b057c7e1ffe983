// Stand-in for Minecraft's MinecraftClient (not the game's code): what the mod and the host call.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;
    public final File field_1697;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    private final class_1041 window;
    private final class_10442 itemModelManager = new class_10442();

    public class_310(File runDirectory, class_1041 window) {
        this.field_1697 = runDirectory;
        this.window = window;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * Null simply clears the screen here; the game's setScreen shows the title screen when no
     * world is loaded.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_10442 method_65386() {
        return itemModelManager;
    }
}
