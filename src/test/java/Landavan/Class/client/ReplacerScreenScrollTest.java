/*
 * Drives the sword list with real wheel, key and mouse input in a window 160 px high, where only
 * some of the rows fit and the list has to scroll. Each test starts on katana and opens a new
 * screen, so no scroll offset carries over between tests.
 */
package Landavan.Class.client;

import static Landavan.Class.client.ModelReplacer.Target.SWORD;
import static Landavan.Class.client.Player.click;
import static Landavan.Class.client.Player.press;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A window 160 px high shows 4 of the 6 swords. */
class ReplacerScreenScrollTest {
    final ModelReplacer replacer = ModelReplacer.getInstance();

    @BeforeAll
    static void start() throws Exception {
        Player.start(160);
    }

    @BeforeEach
    void open() {
        replacer.setSelectedSilent(SWORD, "katana");
        Player.client.method_1507(new ReplacerScreen());
    }

    @Test
    void wheelScrollsTheListWithinItsEnds() {
        // Six models with four visible allow an offset of at most 2, so five notches stop at 2 and
        // the top row at y 71 is scimitar; minus five notches stop at 0, giving katana again.
        Player.wheel(5);
        click(100, 71);
        assertEquals("scimitar", replacer.getSelected(SWORD));
        Player.wheel(-5);
        click(100, 71);
        assertEquals("katana", replacer.getSelected(SWORD));
    }

    @Test
    void stepKeysWrapAroundAndScrollTheSelectionIntoView() {
        // Left from katana, the first model, wraps to longsword, the last, and D moves from
        // longsword back to katana.
        press(KeyEvent.VK_LEFT);
        assertEquals("longsword", replacer.getSelected(SWORD));
        press(KeyEvent.VK_D);
        assertEquals("katana", replacer.getSelected(SWORD));
        // A wraps back to longsword and scrolls it into view, offset 2, so the top row is scimitar
        // and Right then steps from it to rapier.
        press(KeyEvent.VK_A);
        click(100, 71);
        assertEquals("scimitar", replacer.getSelected(SWORD));
        press(KeyEvent.VK_RIGHT);
        assertEquals("rapier", replacer.getSelected(SWORD));
    }
}
