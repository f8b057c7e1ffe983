/*
 * Saves the sword model choice, the mace model choice and the favorites list to a pretty-printed
 * JSON file, and reads them back into the shared ModelReplacer instance. load reads the file if it
 * exists and passes each recognised key to the replacer; save builds the same three keys from the
 * replacer and writes them out. The file path is resolved on first use from the client instance
 * and then cached in a static field. Both directions swallow failures instead of throwing.
 */
package Landavan.Class.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * Сохранение выбора моделей и избранного в
 * {@code config/tulen3dswords.json}.
 */
@Environment(EnvType.CLIENT)
public final class ReplacerConfig {
    /**
     * Pretty printing keeps the saved file indented, so it can be read and edited by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static Path path;

    private ReplacerConfig() {}

    public static Path getConfigPath() {
        if (path == null) {
            class_310 mc = class_310.method_1551();
            // Resolved only once; later calls return the cached path even if the client's
            // directory field changes.
            path = mc.field_1697.toPath().resolve("config").resolve("tulen3dswords.json");
        }
        return path;
    }

    /** Загружает сохранённый выбор. */
    public static void load() {
        ModelReplacer replacer = ModelReplacer.getInstance();
        Path file = getConfigPath();
        if (!Files.isRegularFile(file)) {
            return;
        }
        try {
            String json = Files.readString(file, StandardCharsets.UTF_8);
            JsonObject root = GSON.fromJson(json, JsonObject.class);
            // Gson returns null for an empty file, so an empty config leaves the defaults in
            // place.
            if (root == null) {
                return;
            }
            // getAsString throws on a non-primitive value, and the catch below then ends the whole
            // load; for example, an object under swordModel means maceModel and favorites are not
            // read either.
            if (root.has("swordModel")) {
                replacer.setSelectedSilent(ModelReplacer.Target.SWORD, root.get("swordModel").getAsString());
            }
            if (root.has("maceModel")) {
                replacer.setSelectedSilent(ModelReplacer.Target.MACE, root.get("maceModel").getAsString());
            }
            // A favorites value that is not an array is ignored, and the other keys are still
            // applied.
            if (root.has("favorites") && root.get("favorites").isJsonArray()) {
                for (JsonElement e : root.getAsJsonArray("favorites")) {
                    // Nested arrays or objects inside favorites are skipped; numbers and booleans
                    // are kept in their string form.
                    if (e.isJsonPrimitive()) {
                        replacer.addFavoriteSilent(e.getAsString());
                    }
                }
            }
        } catch (Exception ignored) {
            // Битый конфиг — начинаем с дефолтов.
        }
    }

    /** Сохраняет текущий выбор и избранное. */
    public static void save(ModelReplacer replacer) {
        JsonObject root = new JsonObject();
        root.addProperty("swordModel", replacer.getSelected(ModelReplacer.Target.SWORD));
        root.addProperty("maceModel", replacer.getSelected(ModelReplacer.Target.MACE));
        JsonArray favorites = new JsonArray();
        for (String f : replacer.getFavorites()) {
            favorites.add(f);
        }
        root.add("favorites", favorites);
        try {
            Path file = getConfigPath();
            // Creates the config folder if it is missing, so the first save works on a fresh
            // install.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(root), StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // Не удалось сохранить — выбор останется только в сессии.
        }
    }
}
