package newpackage;

import static newpackage.Emulator.bool;
import static newpackage.Emulator.num;
import static newpackage.Emulator.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Playing a level. Cells are "row,col", 1-based. The hero's cell is playerRow/playerCol (drawn at
 * playerDrawRow/playerDrawCol), the first mummy's mummyRow/mummyCol (drawn at
 * mummyDrawRow/mummyDrawCol), the second mummy's mummy2Row/mummy2Col (drawn at
 * mummy2DrawRow/mummy2DrawCol).
 * The tests run in name order: the first one starts from the fresh main menu.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    @Test
    public void job1_newGameStartsLevelOneOnOneOfTheFirstFiveLayoutsWithTheTimerAtZero() throws Exception {
        assertEquals("highlight on NEW GAME", 1, num("menuIndex"));
        Emulator.key(-5);
        Emulator.waitFor(() -> Emulator.state() == 4, 5000);
        assertEquals(0, num("levelIndex"));
        int layout = num("layoutNumber");
        assertTrue("layout " + layout, layout >= 1 && layout <= 5);
        // The clock ran through the logo and splash; a game paint shows it restarted.
        Emulator.waitFor(() -> num("currentSeconds") == 0 && num("playerAnimFrame") > 0, 5000);
        hero();
        mummy();
    }

    @Test
    public void job2_arrowsAndDigitKeysMoveTheHeroOneCellWallsAndEdgesRefuse() throws Exception {
        newGame(3);
        assertEquals("1,1", hero());
        move(-1, "1,1"); // top edge
        move(-3, "1,1"); // left edge
        move(-4, "1,1"); // wall on the right
        move(-2, "2,1");
        move(54, "2,2");
        move(50, "2,2"); // wall above
        move(56, "3,2");
        move(52, "3,1");
        move(50, "2,1");
        // Walled in, the mummy never moved.
        assertEquals("4,1", mummy());
    }

    @Test
    public void job3_theMummyTakesUpToTwoStepsTowardTheHeroAroundWalls() throws Exception {
        newGame(1);
        assertEquals("2,5", mummy());
        move(-2, "6,2");
        assertEquals("two steps left", "2,3", mummy());
        move(-1, "5,2");
        assertEquals("wall on its left: down, then left", "3,2", mummy());
        move(-2, "6,2");
        assertEquals("one step down, then a wall", "4,2", mummy());
    }

    @Test
    public void job3_theSecondMummyMovesTooAndTwoMummiesOnOneCellLeaveOne() throws Exception {
        newGame(4);
        assertTrue(bool("hasMummy2"));
        assertEquals("1,5", mummy());
        assertEquals("2,6", mummy2());
        move(-3, "3,1");
        move(-1, "2,1");
        move(-1, "1,1");
        assertEquals("1,4", mummy());
        assertEquals("1,5", mummy2());
        move(-2, "2,1");
        assertEquals("2,4", mummy());
        assertEquals(-1, num("mummy2DrawRow"));
        assertEquals(-1, num("mummy2Row"));
        assertFalse(bool("playerCaught"));
        // From the next turn on only one mummy is left.
        move(-1, "1,1");
        assertFalse(bool("hasMummy2"));
        assertEquals("1,4", mummy());
    }

    @Test
    public void job4_fiveWaitsATurnAndStarOrZeroUndoTheLastMove() throws Exception {
        newGame(1);
        move(-2, "6,2");
        assertEquals("2,3", mummy());
        // How a wait came out depended on a counter the repaints keep raising, so it is tried
        // several times, by key and by tapping the skip button.
        for (int i = 0; i < 10; i++) {
            if (i % 2 == 0) {
                Emulator.key(53);
            } else {
                Emulator.tap(34, 265);
            }
            settle();
            assertEquals("6,2", hero());
            assertEquals("wait " + i, "3,2", mummy());
            move(42, "6,2");
            assertEquals("2,3", mummy());
        }
        move(-1, "5,2");
        assertEquals("3,2", mummy());
        move(48, "6,2");
        assertEquals("2,3", mummy());
        move(42, "6,2");
        assertEquals("one step back only", "2,3", mummy());
    }

    @Test
    public void job4_undoBeforeAnyMoveLeavesTheExitOpen() throws Exception {
        newGame(1);
        assertTrue(bool("exitOpen"));
        move(42, "5,2");
        assertTrue("exit still open", bool("exitOpen"));
        move(48, "5,2");
        assertTrue("exit still open", bool("exitOpen"));
    }

    @Test
    public void job5_onAKeyLayoutTheExitOpensOnlyOnTheKey() throws Exception {
        newGame(3);
        assertEquals(4, num("keyRow"));
        assertEquals(6, num("keyCol"));
        for (int key : new int[] {-2, -4, -2, -4, -1, -1, -4, -4, -4, -2, -2}) {
            Emulator.key(key);
            settle();
            assertFalse(bool("exitOpen"));
        }
        assertEquals("3,6", hero());
        assertEquals("the exit panel has not moved", 0, num("exitDoorOffsetY"));
        move(-2, "4,6");
        assertTrue(bool("exitOpen"));
        Emulator.waitFor(() -> num("exitDoorOffsetY") == 30, 5000);
        // Undoing the step onto the key shuts the exit again; undoing a later step does not.
        move(42, "3,6");
        assertFalse(bool("exitOpen"));
        move(-2, "4,6");
        move(-3, "4,5");
        move(42, "4,6");
        assertTrue(bool("exitOpen"));
    }

    @Test
    public void job6_steppingOnTheTrapCatchesTheHero() throws Exception {
        newGame(1);
        // Jump to level 5 (reaching it by keys takes four won levels on random layouts), win it,
        // and choose layout 8, the first with a trap, for level 6.
        Emulator.set("levelIndex", (byte) 4);
        Emulator.walk(-2, -1, -2, -1, -4, -1, -4, -1, -4, -4, -2, -1, -1, -3, -1);
        Emulator.waitFor(() -> Emulator.state() == 14, 5000);
        Emulator.set("rand", Emulator.layoutsFrom(3));
        Emulator.key(-7);
        assertEquals(4, Emulator.state());
        assertEquals(5, num("levelIndex"));
        assertEquals(8, num("layoutNumber"));
        assertEquals("4,6", num("trapRow") + "," + num("trapCol"));
        assertTrue(bool("bannerVisible"));
        Emulator.key(-5);
        for (int key : new int[] {-3, -3, -2, -4, -2, -4, -1, -4, -1, -4}) {
            Emulator.key(key);
            settle();
            assertFalse(bool("playerCaught"));
        }
        assertEquals("4,5", hero());
        Emulator.key(-4);
        Emulator.waitFor(() -> bool("playerCaught"), 5000);
        settle();
        assertEquals("4,6", hero());
        assertEquals("4,3", mummy());
        Emulator.waitFor(() -> Emulator.state() == 15, 5000);
    }

    /**
     * Starts a new game on the given layout from the menu. The layout is the last digit of a
     * random code, so the random source is replaced by one whose draws give that digit first.
     */
    private static void newGame(int layout) throws Exception {
        if (Emulator.state() == 4) {
            if (bool("bannerVisible")) {
                // The first key only hides the banner.
                Emulator.key(-5);
            }
            Emulator.key(-7);
            Emulator.key(-2);
        } else if (Emulator.state() == 15) {
            Emulator.key(-7);
            Emulator.waitFor(() -> Emulator.state() == 2, 5000);
        }
        assertEquals(1, num("menuIndex"));
        Emulator.set("rand", Emulator.layoutsFrom(layout));
        Emulator.key(-5);
        assertEquals(4, Emulator.state());
        assertEquals(layout, num("layoutNumber"));
        if (bool("bannerVisible")) {
            // The first key only hides the banner.
            Emulator.key(-5);
        }
        settle();
    }

    private static void move(int key, String heroAfter) throws Exception {
        Emulator.key(key);
        settle();
        assertEquals("hero after key " + key, heroAfter, hero());
    }

    /** The hero's cell as drawn; it must match the cell the rules use. */
    private static String hero() {
        String drawn = num("playerDrawRow") + "," + num("playerDrawCol");
        assertEquals(num("playerRow") + "," + num("playerCol"), drawn);
        return drawn;
    }

    private static String mummy() {
        String drawn = num("mummyDrawRow") + "," + num("mummyDrawCol");
        assertEquals(num("mummyRow") + "," + num("mummyCol"), drawn);
        return drawn;
    }

    private static String mummy2() {
        String drawn = num("mummy2DrawRow") + "," + num("mummy2DrawCol");
        assertEquals(num("mummy2Row") + "," + num("mummy2Col"), drawn);
        return drawn;
    }
}
