package newpackage;

import static newpackage.Emulator.bool;
import static newpackage.Emulator.num;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The end of a level: the open exit, a mummy's catch, the last level, and the play timer. */
public class LevelEndTest {

    /**
     * A way out of layout 1 (hero at row 5, column 2; mummy at 2, 5; exit above row 1, column 5)
     * that the mummy cannot cut off.
     */
    private static final int[] TO_THE_EXIT = {-4, -3, -2, -4, -4, -4, -1, -1, -1, -4, -2, -1, -1, -3, -1};

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    @Test
    public void theOpenExitLeadsToTheChamberScreenAndTheRightSoftKeyToTheNextLevel() throws Exception {
        newGame();
        Object board = Emulator.get("boardImage");
        Emulator.walk(TO_THE_EXIT);
        // The chamber screen comes at the end of the walk-out, which starts its count again.
        Emulator.waitFor(() -> Emulator.state() == 14, 5000);
        assertTrue(bool("levelWon"));
        assertEquals(1, num("exitAnimFrame"));
        assertEquals(5, num("playerDrawCol"));
        assertEquals(1, num("playerDrawRow"));

        Recorder[] chamber = paintChamber();
        assertEquals("[Move on to the next chamber]", chamber[0].lines().toString());
        // One level done: one cell, and the next one blinking.
        assertEquals("[35,54]", cells(chamber[0]).toString());
        assertEquals("35,54 75,54", String.join(" ", cells(chamber[1])));

        Emulator.key(-7);
        assertEquals(4, Emulator.state());
        assertEquals(1, num("levelIndex"));
        // The second digit of the code picks layout 2: hero at row 4, column 5.
        assertEquals(2, num("layoutNumber"));
        assertEquals(4, num("playerRow"));
        assertEquals(5, num("playerCol"));
        assertSame(board, Emulator.get("boardImage"));
    }

    @Test
    public void leavingTheFifthLevelTellsTheStoryAndChangesTheBoard() throws Exception {
        newGame();
        // Jumps to the fifth level (levelIndex 4); reaching it by keys takes four solved levels.
        Emulator.set("levelIndex", (byte) 4);
        Object board = Emulator.get("boardImage");
        Emulator.walk(TO_THE_EXIT);
        Emulator.waitFor(() -> Emulator.state() == 14, 5000);

        Recorder[] chamber = paintChamber();
        assertEquals("[You climb the dusty stairs, to the zosers pyramid]", chamber[0].lines().toString());
        assertEquals("[35,54, 75,54, 115,54, 155,54, 195,54]", cells(chamber[0]).toString());

        Emulator.key(-7);
        assertEquals(4, Emulator.state());
        assertEquals(5, num("levelIndex"));
        assertNotNull(Emulator.get("boardImage"));
        assertNotSame(board, Emulator.get("boardImage"));
    }

    @Test
    public void aMummysCatchLeadsToTheLoseScreenAndTheRightSoftKeyToTheMenu() throws Exception {
        newGame();
        // Right, then up: the mummy comes two cells down column 3 onto the hero.
        Emulator.walk(-4, -1);
        // The lose screen comes at the end of the catch animation, which starts its count again.
        Emulator.waitFor(() -> Emulator.state() == 15, 5000);
        assertTrue(bool("playerCaught"));
        assertEquals(1, num("catchAnimFrame"));

        Emulator.key(-7);
        Emulator.waitFor(() -> Emulator.state() == 2, 5000);
        assertEquals(1, num("menuIndex"));
    }

    @Test
    public void finishingLevel25LeadsToTheWinScreenAndTheRightSoftKeyToTheMenu() throws Exception {
        newGame();
        // Jumps to the last level (levelIndex 24); reaching it by keys takes 24 solved levels.
        Emulator.set("levelIndex", (byte) 24);
        Emulator.walk(TO_THE_EXIT);
        Emulator.waitFor(() -> Emulator.state() == 12, 5000);
        assertEquals(25, num("levelIndex"));

        Emulator.key(-7);
        Emulator.waitFor(() -> Emulator.state() == 2, 5000);
        assertEquals(1, num("menuIndex"));
    }

    @Test
    public void theTimerCountsSecondsAndLeavesOutTheChamberScreen() throws Exception {
        newGame();
        long started = System.currentTimeMillis();
        Emulator.waitFor(() -> num("currentSeconds") <= 1, 2000);
        Emulator.waitFor(() -> num("currentSeconds") == 3, 6000);
        long took = System.currentTimeMillis() - started;
        assertTrue("3 s shown after " + took + " ms", took >= 2500 && took < 4500);

        Emulator.walk(TO_THE_EXIT);
        Emulator.waitFor(() -> Emulator.state() == 14, 5000);
        int atExit = num("currentSeconds");
        // Four seconds on the chamber screen.
        Thread.sleep(4000);
        Emulator.key(-7);
        // One step up on layout 2; the board is painted while the hero walks.
        Emulator.walk(-1);
        int resumed = num("currentSeconds");
        assertTrue("exit at " + atExit + " s, next level at " + resumed + " s",
                resumed >= atExit && resumed <= atExit + 2);
    }

    /** Starts a new game from the menu on layout 1, from the main menu or from a game in play. */
    private static void newGame() throws Exception {
        if (Emulator.state() == 4) {
            Emulator.key(-7);
        }
        Emulator.waitFor(() -> Emulator.state() == 2 || Emulator.state() == 8, 5000);
        while (num("menuIndex") != 1) {
            Emulator.key(-2);
        }
        // The layouts come from random digits. This makes the five draws of each code 1, 2, 3,
        // 4 and 5, so the game opens on layout 1 and goes on with layout 2.
        Emulator.set("rand", Emulator.layoutsFrom(1));
        Emulator.key(-5);
        assertEquals(4, Emulator.state());
        assertEquals(0, num("levelIndex"));
        assertEquals(1, num("layoutNumber"));
    }

    /**
     * Paints the chamber screen twice in a row, so once with the blinking cell; the paint with
     * fewer progress cells (10x10 cells of the walls image) comes first.
     */
    private static Recorder[] paintChamber() throws Exception {
        Recorder[] paints = Recorder.paint(2);
        assertEquals(14, Emulator.state());
        if (cells(paints[0]).size() >= cells(paints[1]).size()) {
            paints = new Recorder[] {paints[1], paints[0]};
        }
        return paints;
    }

    private static List<String> cells(Recorder screen) {
        return screen.cells(Emulator.get("wallsImage"), 10, 10);
    }
}
