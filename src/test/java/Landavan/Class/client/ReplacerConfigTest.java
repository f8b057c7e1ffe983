/*
 * Checks that choices are written as JSON to config/tulen3dswords.json under the run directory,
 * that load() reads them back, and that a file which is missing, empty or malformed leaves the
 * current choice alone. The three tests share one temp folder, one config file and the singleton
 * replacer, and they can run in any order, so each test writes or deletes the file itself before
 * it checks anything.
 */
package Landavan.Class.client;

import static Landavan.Class.client.ModelReplacer.Target.MACE;
import static Landavan.Class.client.ModelReplacer.Target.SWORD;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReplacerConfigTest {
    @TempDir
    static Path dir;
    static Path file;
    final ModelReplacer replacer = ModelReplacer.getInstance();

    @BeforeAll
    static void start() throws Exception {
        Main.start(dir.toFile(), 854, 480);
        file = dir.resolve("config/tulen3dswords.json");
    }

    @Test
    void selectAndToggleFavoriteSaveTheChoice() throws Exception {
        replacer.select(SWORD, "rapier");
        replacer.select(MACE, "flail");
        // The expected favorites array holds only cleaver, so this toggle has to add it rather
        // than remove it.
        replacer.toggleFavorite("cleaver");
        JsonObject root = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals("rapier", root.get("swordModel").getAsString());
        assertEquals("flail", root.get("maceModel").getAsString());
        // The array's toString gives compact JSON, which is compared here as text.
        assertEquals("[\"cleaver\"]", root.get("favorites").toString());
    }

    @Test
    void loadBringsTheChoiceBackAndSkipsFavoritesThatAreNotStrings() throws Exception {
        Files.createDirectories(file.getParent());
        // Of the four favorites entries (an object, an array, JSON null and a string), only the
        // string may survive the load.
        Files.writeString(file, "{\"swordModel\": \"longsword\", \"maceModel\": \"war_hammer\","
                + " \"favorites\": [{\"a\": 1}, [2], null, \"scimitar\"]}");
        ReplacerConfig.load();
        assertEquals("longsword", replacer.getSelected(SWORD));
        assertEquals("war_hammer", replacer.getSelected(MACE));
        assertTrue(replacer.isFavorite("scimitar"));
        // The number inside [2] must not be turned into the favorite "2".
        assertFalse(replacer.isFavorite("2"));
    }

    @Test
    void missingEmptyOrBrokenFileKeepsTheChoice() throws Exception {
        // Set silently, so the file is not rewritten before the loads that follow.
        replacer.setSelectedSilent(SWORD, "claymore");
        Files.deleteIfExists(file);
        ReplacerConfig.load();
        // The file is empty, cut off in the middle of an object, and then a JSON array where an
        // object is expected; with the missing file checked before this loop, that makes four
        // loads.
        for (String content : new String[] {"", "{\"swordModel\": \"katana\",", "[1]"}) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, content);
            ReplacerConfig.load();
        }
        assertEquals("claymore", replacer.getSelected(SWORD));
    }
}
