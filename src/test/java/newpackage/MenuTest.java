package newpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The main menu and its screens, driven with the keys. Every test starts and ends on the main menu
 * (state 2) with no game under way, so they can run in any order on one emulator.
 */
public class MenuTest {

    private static final int UP = -1;
    private static final int DOWN = -2;
    private static final int FIRE = -5;
    private static final int LEFT_SOFT = -6;
    private static final int RIGHT_SOFT = -7;

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    @Before
    public void onTheMainMenu() {
        assertEquals(2, Emulator.state());
    }

    @After
    public void backOnTheMainMenu() throws Exception {
        Emulator.waitFor(() -> Emulator.state() == 2, 10000);
    }

    @Test
    public void upAndDownMoveTheHighlightAndWrapSkippingAHiddenContinue() throws Exception {
        // No saved game: CONTINUE is hidden, and the highlight runs from NEW GAME to EXIT.
        assertTrue(Emulator.bool("continueDisabled"));
        highlight(1);
        assertEquals(rowOf(1), highlightedRow(Recorder.paint()));
        for (int entry : new int[] {2, 3, 4, 5, 6, 1, 2}) {
            Emulator.key(DOWN);
            assertEquals(entry, menuIndex());
            assertEquals(rowOf(entry), highlightedRow(Recorder.paint()));
        }
        for (int entry : new int[] {1, 6, 5, 4, 3, 2, 1, 6}) {
            Emulator.key(UP);
            assertEquals(entry, menuIndex());
            assertEquals(rowOf(entry), highlightedRow(Recorder.paint()));
        }
        // The keypad's 8 and 2 move the same way.
        Emulator.key(56);
        assertEquals(1, menuIndex());
        Emulator.key(50);
        assertEquals(6, menuIndex());

        // A saved game shows CONTINUE, and the highlight visits it. At start-up readDatabase
        // clears continueDisabled when the store holds a saved game; reaching that takes a
        // restart, so it is set here by reflection.
        Emulator.set("continueDisabled", false);
        Emulator.key(DOWN);
        assertEquals(0, menuIndex());
        Recorder screen = Recorder.paint();
        assertTrue(screen.drew(Emulator.get("menuButtonsImage"), 0));
        assertEquals(0, highlightedRow(screen));
        Emulator.key(DOWN);
        assertEquals(1, menuIndex());
        Emulator.key(UP);
        assertEquals(0, menuIndex());
        Emulator.key(UP);
        assertEquals(6, menuIndex());
        Emulator.set("continueDisabled", true);
    }

    @Test
    public void settingsToggleTheSoundWhichDecidesWhetherSoundsStart() throws Exception {
        assertTrue(Emulator.bool("b_sound"));
        select(2);
        assertEquals(5, Emulator.state());
        assertEquals(240, highlightedRow(Recorder.paint()));
        Emulator.key(DOWN);
        assertFalse(Emulator.bool("b_sound"));
        assertEquals(262, highlightedRow(Recorder.paint()));
        Emulator.key(UP);
        assertTrue(Emulator.bool("b_sound"));
        assertEquals(240, highlightedRow(Recorder.paint()));
        Emulator.key(UP);
        assertFalse(Emulator.bool("b_sound"));
        assertEquals(262, highlightedRow(Recorder.paint()));
        Emulator.key(RIGHT_SOFT);
        assertEquals(2, Emulator.state());

        // Sound off: getting caught creates the losing tune but does not start it.
        newGame();
        caught();
        Player lose = (Player) Emulator.get("loosesound");
        assertNotNull(lose);
        assertNotEquals(Player.STARTED, lose.getState());
        leaveTheLosingScreen();

        select(2);
        Emulator.key(DOWN);
        assertTrue(Emulator.bool("b_sound"));
        Emulator.key(RIGHT_SOFT);
        newGame();
        caught();
        lose = (Player) Emulator.get("loosesound");
        assertNotNull(lose);
        assertEquals(Player.STARTED, lose.getState());
        leaveTheLosingScreen();
    }

    @Test
    public void helpAndAboutShowTheirScreensAndBackReturnsToTheMenu() throws Exception {
        select(4);
        assertEquals(6, Emulator.state());
        assertTrue(Recorder.paint().drew(Emulator.get("helpImage")));
        Emulator.key(RIGHT_SOFT);
        assertEquals(2, Emulator.state());

        select(5);
        assertEquals(7, Emulator.state());
        assertTrue(Recorder.paint().drew(Emulator.get("aboutImage")));
        Emulator.key(RIGHT_SOFT);
        assertEquals(2, Emulator.state());
    }

    @Test
    public void highScoreShowsTheBestStoredResultAndResetsIt() throws Exception {
        select(3);
        assertEquals(9, Emulator.state());
        assertEquals("00:00:00", shownTime(Recorder.paint()));
        Emulator.key(RIGHT_SOFT);
        assertEquals(2, Emulator.state());

        // A game caught on level 4 after 12 min 34 s. Reaching level 4 and that time by play is
        // long and random, so levelIndex and the time already played are set by reflection.
        newGame();
        Emulator.set("levelIndex", (byte) 3);
        playedFor(754L);
        long time = caught();
        leaveTheLosingScreen();
        select(3);
        assertEquals(9, Emulator.state());
        String best = clock(time);
        assertEquals(best, shownTime(Recorder.paint()));
        Emulator.key(RIGHT_SOFT);

        // A worse game, caught on level 2, is stored below it: the best result stays on top.
        newGame();
        Emulator.set("levelIndex", (byte) 1);
        playedFor(65L);
        String second = clock(caught());
        leaveTheLosingScreen();
        select(3);
        assertEquals(best, shownTime(Recorder.paint()));
        Emulator.key(RIGHT_SOFT);

        // A game of over ten hours on level 3 goes between them, its hours drawn in full.
        newGame();
        Emulator.set("levelIndex", (byte) 2);
        playedFor(36000L);
        String third = clock(caught());
        leaveTheLosingScreen();

        // The table holds three rows, mode 1's records 1 to 3: a slower game on level 2 than the
        // third row does not make it, and record 4 (mode 2's first) is left alone.
        newGame();
        Emulator.set("levelIndex", (byte) 1);
        playedFor(100L);
        caught();
        leaveTheLosingScreen();
        // Read on the main menu: the high-score screen closes the shared store as it paints.
        RecordStore scores = RecordStore.openRecordStore(MenuText.highScoreKey, false);
        assertEquals("Player*0:120000", new String(scores.getRecord(4)));
        scores.closeRecordStore();
        select(3);
        assertEquals(Arrays.asList(best, third, second), shownTimes(Recorder.paint()));

        Emulator.key(LEFT_SOFT);
        assertEquals(Arrays.asList("00:00:00", "00:00:00", "00:00:00"), shownTimes(Recorder.paint()));
        Emulator.key(RIGHT_SOFT);
        assertEquals(2, Emulator.state());
    }

    @Test
    public void pausingAndHidingKeepTheBoardAndTheTimer() throws Exception {
        newGame();
        Emulator.waitFor(() -> ((Long) Emulator.get("currentSeconds")) >= 2L, 10000);
        Object board = board();

        Emulator.key(RIGHT_SOFT);
        assertEquals(8, Emulator.state());
        continueShownAndHighlighted();
        resumeAfterAPause(board);

        // Another screen made current (a call, say): MicroEmulator's Display sends the canvas
        // hideNotify, and setting the canvas back shows it again.
        Emulator.game.display.setCurrent(new Form("Incoming call"));
        Emulator.waitFor(() -> Emulator.state() == 8, 10000);
        Emulator.game.display.setCurrent(Emulator.game.canvas);
        Emulator.waitFor(() -> Emulator.game.display.getCurrent() == Emulator.game.canvas, 10000);
        Emulator.sync();
        continueShownAndHighlighted();
        resumeAfterAPause(board);

        caught();
        leaveTheLosingScreen();
    }

    @Test
    public void highScoresSeenDuringAPauseLeaveTheGameOnItsLayouts() throws Exception {
        Emulator.set("rand", Emulator.layoutsFrom(1));
        newGame();
        assertEquals(1, Emulator.num("layoutNumber"));
        // Pause, HIGH SCORE, back, CONTINUE: with the keys, then with taps (the pause button, the
        // entries and the back button).
        Emulator.key(RIGHT_SOFT);
        select(3);
        assertEquals(9, Emulator.state());
        Emulator.key(RIGHT_SOFT, UP, UP, UP, FIRE);
        assertEquals(4, Emulator.state());
        for (int[] at : new int[][] {{211, 314}, {80, 123}, {223, 309}, {80, 72}}) {
            Emulator.tap(at[0], at[1]);
        }
        assertEquals(4, Emulator.state());
        // The next level keeps the game's layouts (level 2, layout 2), and a save keeps its mode.
        Emulator.set("gameState", 14);
        Emulator.key(RIGHT_SOFT);
        assertEquals(2, Emulator.num("layoutNumber"));
        Emulator.key(LEFT_SOFT);
        RecordStore store = RecordStore.openRecordStore("sudo434", false);
        assertEquals("2", new String(store.getRecord(7)));
        store.closeRecordStore();
        // Back to level 1, where a catch stores no high score.
        Emulator.set("levelIndex", (byte) 0);
        caught();
        leaveTheLosingScreen();
    }

    /** The pause menu shows CONTINUE (the strip's second look of it) and highlights it. */
    private static void continueShownAndHighlighted() throws Exception {
        assertEquals(0, menuIndex());
        Recorder menu = Recorder.paint();
        assertTrue(menu.drew(Emulator.get("menuButtonsImage"), 22));
        assertEquals(22, highlightedRow(menu));
    }

    /** Waits on the pause menu, then picks CONTINUE: the same board, and the clock goes on. */
    private static void resumeAfterAPause(Object board) throws Exception {
        long stopped = (Long) Emulator.get("currentSeconds");
        assertEquals(stopped, ((Long) Emulator.get("lastPlayTime")).longValue());
        Thread.sleep(3000);
        long resumed = System.currentTimeMillis();
        Emulator.key(FIRE);
        assertEquals(4, Emulator.state());
        Emulator.waitFor(() -> ((Long) Emulator.get("currentSeconds")) > stopped, 10000);
        long shown = (Long) Emulator.get("currentSeconds");
        assertTrue("timer at " + shown + " after stopping at " + stopped,
                shown - stopped <= (System.currentTimeMillis() - resumed) / 1000 + 1);
        assertEquals(board, board());
    }

    /** The board and everyone's place on it. */
    private static Object board() {
        List<Object> board = new ArrayList<>();
        for (String name : new String[] {"verticalWalls", "horizontalWalls"}) {
            for (byte[] row : (byte[][]) Emulator.get(name)) {
                board.add(Arrays.toString(row));
            }
        }
        for (String name : new String[] {"levelIndex", "playerRow", "playerCol", "mummyRow", "mummyCol", "mummy2Row",
                "mummy2Col", "exitRow", "exitCol"}) {
            board.add(name + "=" + Emulator.get(name));
        }
        return board;
    }

    /** Moves the highlight down to the entry. */
    private static void highlight(int entry) throws Exception {
        for (int i = 0; i < 7 && menuIndex() != entry; i++) {
            Emulator.key(DOWN);
        }
        assertEquals(entry, menuIndex());
    }

    /** Moves the highlight down to the entry and presses fire. */
    private static void select(int entry) throws Exception {
        highlight(entry);
        Emulator.key(FIRE);
    }

    /** NEW GAME from the main menu, with the opening message dismissed. */
    private static void newGame() throws Exception {
        select(1);
        assertEquals(4, Emulator.state());
        if (Emulator.bool("bannerVisible")) {
            Emulator.key(RIGHT_SOFT);
        }
        assertFalse(Emulator.bool("bannerVisible"));
    }

    /**
     * Ends the game by getting caught, up to the losing screen (state 15); returns the game's time.
     * Walking into a mummy depends on the random layout, so the catch flag that the mummies' step
     * sets is set by reflection; the catch itself plays out through the game.
     */
    private static long caught() throws Exception {
        Emulator.set("playerCaught", true);
        Emulator.waitFor(() -> Emulator.state() == 15, 10000);
        return (Long) Emulator.get("currentSeconds");
    }

    /** The right soft key on the losing screen leads back to the main menu. */
    private static void leaveTheLosingScreen() throws Exception {
        Emulator.key(RIGHT_SOFT);
        Emulator.waitFor(() -> Emulator.state() == 2, 10000);
        Emulator.sync();
    }

    /** The row of entry 1 to 6 in the button strips, 22 pixels a button, after CONTINUE's. */
    private static int rowOf(int entry) {
        return 22 * (entry + 1);
    }

    private static int menuIndex() {
        return Emulator.num("menuIndex");
    }

    /** The strip row of the highlighted button (mrButtonImage), or -1 when none is highlighted. */
    private static int highlightedRow(Recorder screen) {
        int row = -1;
        for (Recorder.Drawn drawn : screen.drawn) {
            if (drawn.image == Emulator.get("mrButtonImage")) {
                assertEquals("one highlight", -1, row);
                row = drawn.row();
            }
        }
        return row;
    }

    /** The first high-score row as drawn with the font strip (the row of the time, y 170 to 180). */
    private static String shownTime(Recorder screen) {
        return screen.text(170, 180);
    }

    /** The times of the high-score rows drawn on the screen, 20 pixels a row from the first. */
    private static List<String> shownTimes(Recorder screen) {
        List<String> times = new ArrayList<>();
        for (int y = 170; y < 320; y += 20) {
            String time = screen.text(y, y + 10);
            if (!time.isEmpty()) {
                times.add(time);
            }
        }
        return times;
    }

    /** Sets the time already played, as if the game had run that long, and waits for the clock. */
    private static void playedFor(long seconds) throws Exception {
        Emulator.set("totalTime", seconds);
        Emulator.waitFor(() -> ((Long) Emulator.get("currentSeconds")) >= seconds, 10000);
    }

    private static String clock(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
