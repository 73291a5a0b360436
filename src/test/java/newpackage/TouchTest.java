package newpackage;

import static newpackage.Emulator.bool;
import static newpackage.Emulator.num;
import static newpackage.Emulator.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Taps on the 240x320 screen, sent as a user's press and release through the emulator's display, at
 * the centres of the regions handlePointer and gameTouch test (not of the drawn buttons). The tests
 * share one running MIDlet and run in name order: the menu test ends by tapping Exit.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TouchTest {

    // Main-menu regions on 240x320 (the same in the pause menu, state 8).
    private static final int[] CONTINUE = {80, 72}, NEW_GAME = {80, 88}, SETTINGS = {80, 106},
            HIGH_SCORES = {80, 123}, HELP = {80, 139}, ABOUT = {80, 156}, EXIT = {80, 173};
    // The back region of settings, help, about, high scores and the lose screen.
    private static final int[] BACK = {223, 309};
    // The in-game pad; MENU is also the chamber screen's next button and the win screen's button.
    private static final int[] UP = {124, 261}, DOWN = {122, 319}, LEFT = {79, 284}, RIGHT = {166, 284},
            WAIT = {34, 265}, UNDO = {209, 265}, SAVE = {8, 314}, MENU = {211, 314};

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    @Test
    public void boardPadMovesWaitsUndoesSavesAndPauses() throws Exception {
        newGame();
        assertPlayer(5, 2);
        assertMummy(2, 5);
        // A key clears touchEnabled and hides the pad; the press of the first tap sets it again and acts.
        Emulator.key(49);
        assertFalse(bool("touchEnabled"));
        tapAndSettle(DOWN);
        assertTrue(bool("touchEnabled"));
        assertPlayer(6, 2);
        assertMummy(2, 3);
        tapAndSettle(LEFT);
        assertPlayer(6, 1);
        tapAndSettle(UNDO);
        assertPlayer(6, 2);
        assertMummy(2, 3);
        tapAndSettle(UP);
        assertPlayer(5, 2);
        tapAndSettle(UNDO);
        tapAndSettle(RIGHT);
        assertPlayer(6, 3);
        tapAndSettle(UNDO);
        assertPlayer(6, 2);
        assertMummy(2, 3);
        // Wait: the player stays, the mummy takes its turn. (Its second step here hangs on
        // moveCount, which the idle frames raise, so only the first step is asserted.)
        tapAndSettle(WAIT);
        assertPlayer(6, 2);
        assertEquals("mummy row", 3, num("mummyRow"));
        int mummyCol = num("mummyCol");
        tapAndSettle(SAVE);
        RecordStore store = RecordStore.openRecordStore("sudo434", false);
        try {
            assertEquals("level + 1", "1", new String(store.getRecord(1)));
            assertEquals("row", "6", new String(store.getRecord(4)));
            assertEquals("column", "2", new String(store.getRecord(5)));
        } finally {
            store.closeRecordStore();
        }
        tap(MENU);
        assertEquals(8, Emulator.state());
        tap(CONTINUE);
        assertEquals(4, Emulator.state());
        assertPlayer(6, 2);
        assertMummy(3, mummyCol);
    }

    @Test
    public void chamberLoseAndWinButtonsLeaveTheirScreens() throws Exception {
        // The game comes to these screens by play (the walk-out, the catch, the walk-out of level
        // 25); here the fields those set are written by reflection to get there at once.
        assertEquals(4, Emulator.state());
        assertEquals(0, num("levelIndex"));
        Emulator.set("gameState", 14);
        Emulator.sync();
        tap(MENU);
        assertEquals(4, Emulator.state());
        assertEquals(1, num("levelIndex"));
        // Level 2 has a second mummy, so its banner shows, and the next tap (here on the same
        // spot, the pad's menu area) only hides it.
        assertEquals("layout", 4, num("layoutNumber"));
        assertTrue("banner", bool("bannerVisible"));
        // It slides down into view (drawn at y = -bannerY), and back up once hidden.
        Emulator.waitFor(() -> num("bannerY") < 0, 5000);
        tap(MENU);
        assertFalse("banner", bool("bannerVisible"));
        assertEquals(4, Emulator.state());
        Emulator.waitFor(() -> num("bannerY") > 70, 5000);
        Emulator.set("gameState", 14);
        Emulator.sync();
        tap(MENU);
        // Level 3 shows no banner: the next chamber is on the board, not the pause menu.
        assertEquals(4, Emulator.state());
        assertEquals(2, num("levelIndex"));
        assertFalse("banner", bool("bannerVisible"));

        Emulator.set("showResultScreen", true);
        Emulator.set("gameState", 15);
        Emulator.sync();
        Thread.sleep(1000);
        assertEquals("the lose screen waits for its button", 15, Emulator.state());
        tap(BACK);
        Emulator.waitFor(() -> Emulator.state() == 2, 5000);
        assertTrue(bool("continueDisabled"));

        newGame();
        Emulator.set("levelIndex", (byte) 25);
        Emulator.set("showResultScreen", true);
        Emulator.set("gameState", 12);
        Emulator.sync();
        Thread.sleep(1000);
        assertEquals("the win screen waits for its button", 12, Emulator.state());
        tap(MENU);
        Emulator.waitFor(() -> Emulator.state() == 2, 5000);
    }

    @Test
    public void menuEntriesAndBackButtons() throws Exception {
        assertEquals(2, Emulator.state());
        int[][] entries = {SETTINGS, HIGH_SCORES, HELP, ABOUT};
        int[] states = {5, 9, 6, 7};
        for (int k = 0; k < entries.length; k++) {
            tap(entries[k]);
            assertEquals(states[k], Emulator.state());
            tap(BACK);
            assertEquals(2, Emulator.state());
        }
        newGame();
        tapAndSettle(DOWN);
        tap(MENU);
        assertEquals(8, Emulator.state());
        // During a game the back buttons return to the pause menu, settings' to the main menu.
        tap(HELP);
        assertEquals(6, Emulator.state());
        tap(BACK);
        assertEquals(8, Emulator.state());
        tap(SETTINGS);
        assertEquals(5, Emulator.state());
        tap(BACK);
        assertEquals(2, Emulator.state());
        tap(CONTINUE);
        assertEquals(4, Emulator.state());
        assertPlayer(6, 2);
        tap(MENU);
        tap(SETTINGS);
        tap(BACK);
        assertEquals(2, Emulator.state());
        // Exit ends the MIDlet and the emulator's launcher takes the display, so no sync follows.
        Game game = Emulator.game;
        DisplayAccess display = Emulator.display();
        display.pointerPressed(EXIT[0], EXIT[1]);
        display.pointerReleased(EXIT[0], EXIT[1]);
        Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != game, 5000);
        assertNull(game.canvas);
    }

    /** Taps New game on the main menu, which (from there) deals level 1 the layout 1. */
    private static void newGame() throws Exception {
        // The layout is random: a Random with seed 1 draws layout 1 first.
        Emulator.set("rand", new Random(1));
        tap(NEW_GAME);
        assertEquals(4, Emulator.state());
        assertEquals("layout", 1, num("layoutNumber"));
        settle();
    }

    private static void tap(int[] at) throws Exception {
        Emulator.tap(at[0], at[1]);
    }

    /** Taps, then waits until the player and the mummies stand still. */
    private static void tapAndSettle(int[] at) throws Exception {
        tap(at);
        settle();
    }

    private static void assertPlayer(int row, int col) {
        assertEquals("player", row + "," + col, num("playerRow") + "," + num("playerCol"));
    }

    private static void assertMummy(int row, int col) {
        assertEquals("mummy", row + "," + col, num("mummyRow") + "," + num("mummyCol"));
    }
}
