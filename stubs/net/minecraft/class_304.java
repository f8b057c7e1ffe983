// Stand-in for Minecraft's KeyBinding (not the game's code): counts the presses the host queues.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final int code;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    /** Host-only: queues one press. */
    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
