// Stand-in for Minecraft's ItemTags (not the game's code).
package net.minecraft;

import java.util.Set;

public final class class_3489 {
    public static final class_6862 field_42611 = new class_6862(Set.of(class_1802.field_8802, class_1802.field_22022));

    private class_3489() {}
}
