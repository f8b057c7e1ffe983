// Stand-in for Minecraft's TagKey (not the game's code): a tag that knows its items.
package net.minecraft;

import java.util.Set;

public record class_6862(Set<class_1792> items) {
}
