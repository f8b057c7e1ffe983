// Stand-in for Minecraft's ItemStack (not the game's code): an item and its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    private final class_1792 item;
    private final Map<class_9331, Object> components = new HashMap<>();

    /**
     * Unlike the game's ItemStack, this one has no count and starts with the item id as its model.
     */
    public class_1799(class_1935 item) {
        this.item = (class_1792) item;
        components.put(class_9334.field_54199, this.item.id);
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.components.putAll(components);
        return copy;
    }

    public Object method_57379(class_9331 type, Object value) {
        return components.put(type, value);
    }

    public Object method_58694(class_9331 type) {
        return components.get(type);
    }

    public boolean method_31573(class_6862 tag) {
        return tag.items().contains(item);
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }
}
