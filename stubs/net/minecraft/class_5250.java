// Stand-in for Minecraft's MutableText (not the game's code): literal or translated from the loaded en_us.json.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    /** Host-only: the translations of the loaded mods. */
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final boolean translatable;

    class_5250(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    @Override
    public String getString() {
        return translatable ? LANG.getOrDefault(text, text) : text;
    }
}
