/*
 * Drives the menu with real X input in an 854 by 480 window: opening it with I, switching tabs,
 * selecting rows, the random and favorite keys and buttons, and pixels of drawn frames. Rows start
 * at y 71 and are 18 px apart, so y 89 is the second row and y 107 the third. Before each test
 * both targets go back to their first models and the favorites are emptied without saving. Then a
 * new screen is opened.
 */
package Landavan.Class.client;

import static Landavan.Class.client.ModelReplacer.Target.MACE;
import static Landavan.Class.client.ModelReplacer.Target.SWORD;
import static Landavan.Class.client.Player.click;
import static Landavan.Class.client.Player.client;
import static Landavan.Class.client.Player.frame;
import static Landavan.Class.client.Player.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReplacerScreenTest {
    final ModelReplacer replacer = ModelReplacer.getInstance();

    @BeforeAll
    static void start() throws Exception {
        Player.start(480);
    }

    @BeforeEach
    void open() {
        replacer.setSelectedSilent(SWORD, "katana");
        replacer.setSelectedSilent(MACE, "morning_star");
        // The returned set is the live one, so clearing it empties the favorites without writing
        // the config.
        replacer.getFavorites().clear();
        client.method_1507(new ReplacerScreen());
    }

    @Test
    void iOpensTheMenuOnlyWhenNoScreenIsOpen() {
        // The press is only queued on the key binding; the screen opens on the tick that follows.
        client.method_1507(null);
        press(KeyEvent.VK_I);
        Main.tick();
        assertInstanceOf(ReplacerScreen.class, client.field_1755);
        class_437 other = new class_437(class_2561.method_43470("other")) {};
        client.method_1507(null);
        press(KeyEvent.VK_I);
        // Another screen is opened between the press and the tick, and the queued press must not
        // replace it.
        client.method_1507(other);
        Main.tick();
        assertSame(other, client.field_1755);
    }

    @Test
    void tabsSwitchBetweenSwordAndMaceModels() {
        // x 486 is the mace tab and x 368 the sword tab; the second row is flail for the mace and
        // claymore for the swords.
        click(486, 37);
        click(100, 89);
        assertEquals("flail", replacer.getSelected(MACE));
        click(368, 37);
        click(100, 89);
        assertEquals("claymore", replacer.getSelected(SWORD));
    }

    @Test
    void clickOnARowSelectsAndSavesItButBelowTheLastRowDoesNothing() throws Exception {
        click(100, 107);
        assertEquals("scimitar", replacer.getSelected(SWORD));
        assertTrue(Files.readString(ReplacerConfig.getConfigPath()).contains("\"scimitar\""));
        // y 197 is 71 + 18 × 7, past the end of the sixth and last row at 179, so the click
        // selects nothing.
        click(100, 197);
        assertEquals("scimitar", replacer.getSelected(SWORD));
    }

    @Test
    void randomKeyAndButtonPickAnotherModel() {
        press(KeyEvent.VK_R);
        String picked = replacer.getSelected(SWORD);
        assertNotEquals("katana", picked);
        click(490, 253);
        assertNotEquals(picked, replacer.getSelected(SWORD));
    }

    @Test
    void favoriteKeyAndButtonMarkTheShownModelWhichIsListedFirst() {
        // Set silently, so F acts on the shown model, rapier.
        replacer.setSelectedSilent(SWORD, "rapier");
        press(KeyEvent.VK_F);
        assertTrue(replacer.isFavorite("rapier"));
        // Favorites come first, so rapier is now row one and the second row holds katana.
        click(100, 89);
        assertEquals("katana", replacer.getSelected(SWORD));
        // A gold pixel in the first row's band shows that rapier is drawn as a favorite.
        assertTrue(has(frame(), 20, 62, 230, 80, 0xFFD700));
        click(588, 253);
        assertTrue(replacer.isFavorite("katana"));
        click(588, 253);
        assertFalse(replacer.isFavorite("katana"));
    }

    @Test
    void previewTurnsAndTheTextAroundItStandsUprightAndUnscaled() {
        BufferedImage before = frame();
        Player.robot.delay(650);
        BufferedImage after = frame();
        // A 60 px square of the preview must change within 650 ms, which shows it turns.
        assertFalse(Arrays.equals(before.getRGB(509, 111, 60, 60, null, 0, 60), after.getRGB(509, 111, 60, 60, null, 0, 60)));
        assertTrue(has(after, 380, 6, 475, 20, 0xFFFFFF));
        // Both points must still have this exact grey.
        assertEquals(0x242424, after.getRGB(450, 247) & 0xFFFFFF);
        assertEquals(0x242424, after.getRGB(548, 247) & 0xFFFFFF);
        assertTrue(has(after, 200, 464, 650, 478, 0x9A9A9A));
        int katana = nameWidth(after);
        replacer.setSelectedSilent(SWORD, "longsword");
        // longsword has more letters than katana, so its name must draw wider.
        assertTrue(nameWidth(frame()) > katana);
    }

    /**
     * The right and bottom bounds are exclusive, and the alpha byte is masked off before the
     * colour is compared.
     */
    private static boolean has(BufferedImage image, int x1, int y1, int x2, int y2, int rgb) {
        for (int x = x1; x < x2; x++) {
            for (int y = y1; y < y2; y++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) == rgb) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Width of the white model name under the preview, 0 where there is none. */
    private static int nameWidth(BufferedImage image) {
        // Both ends start crossed, so with no white column right - left is negative and the result
        // is clamped to 0; white columns from 400 to 440 give 40.
        int left = 834;
        int right = 244;
        for (int x = 244; x < 834; x++) {
            if (has(image, x, 222, x + 1, 240, 0xFFFFFF)) {
                left = Math.min(left, x);
                right = x;
            }
        }
        return Math.max(0, right - left);
    }
}
