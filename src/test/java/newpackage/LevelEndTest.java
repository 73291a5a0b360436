package newpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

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
        walk(TO_THE_EXIT);
        // The chamber screen comes at the end of the walk-out, which starts its count again.
        Emulator.waitFor(() -> Emulator.state() == 14, 5000);
        assertTrue((Boolean) Emulator.get("undoCount"));
        assertEquals(1, intField("exitAnimFrame"));
        assertEquals(5, intField("colPos"));
        assertEquals(1, intField("currentSpeedA"));

        Screen chamber = paintChamber();
        assertEquals("[Move on to the next chamber]", chamber.lines().toString());
        // One level done: one cell, and the next one blinking.
        assertEquals("[35,54]", chamber.solidCells());
        assertEquals("35,54 75,54", chamber.blinkCells());

        Emulator.key(-7);
        assertEquals(4, Emulator.state());
        assertEquals(1, intField("frame"));
        // The second digit of the code picks layout 2: hero at row 4, column 5.
        assertEquals(2, intField("hintX"));
        assertEquals(4, intField("targetRow"));
        assertEquals(5, intField("targetCol"));
        assertSame(board, Emulator.get("boardImage"));
    }

    @Test
    public void leavingTheFifthLevelTellsTheStoryAndChangesTheBoard() throws Exception {
        newGame();
        // Jumps to the fifth level (frame 4); reaching it by keys takes four solved levels.
        Emulator.set("frame", (byte) 4);
        Object board = Emulator.get("boardImage");
        walk(TO_THE_EXIT);
        Emulator.waitFor(() -> Emulator.state() == 14, 5000);

        Screen chamber = paintChamber();
        assertEquals("[You climb the dusty stairs, to the zosers pyramid]", chamber.lines().toString());
        assertEquals("[35,54, 75,54, 115,54, 155,54, 195,54]", chamber.solidCells());

        Emulator.key(-7);
        assertEquals(4, Emulator.state());
        assertEquals(5, intField("frame"));
        assertNotNull(Emulator.get("boardImage"));
        assertNotSame(board, Emulator.get("boardImage"));
    }

    @Test
    public void aMummysCatchLeadsToTheLoseScreenAndTheRightSoftKeyToTheMenu() throws Exception {
        newGame();
        // Right, then up: the mummy comes two cells down column 3 onto the hero.
        walk(-4, -1);
        // The lose screen comes at the end of the catch animation, which starts its count again.
        Emulator.waitFor(() -> Emulator.state() == 15, 5000);
        assertTrue((Boolean) Emulator.get("blockedH"));
        assertEquals(1, intField("catchAnimFrame"));

        Emulator.key(-7);
        Emulator.waitFor(() -> Emulator.state() == 2, 5000);
        assertEquals(1, intField("menuIndex"));
    }

    @Test
    public void finishingLevel25LeadsToTheWinScreenAndTheRightSoftKeyToTheMenu() throws Exception {
        newGame();
        // Jumps to the last level (frame 24); reaching it by keys takes 24 solved levels.
        Emulator.set("frame", (byte) 24);
        walk(TO_THE_EXIT);
        Emulator.waitFor(() -> Emulator.state() == 12, 5000);
        assertEquals(25, intField("frame"));

        Emulator.key(-7);
        Emulator.waitFor(() -> Emulator.state() == 2, 5000);
        assertEquals(1, intField("menuIndex"));
    }

    @Test
    public void theTimerCountsSecondsAndLeavesOutTheChamberScreen() throws Exception {
        newGame();
        long started = System.currentTimeMillis();
        Emulator.waitFor(() -> longField("currentSeconds") <= 1, 2000);
        Emulator.waitFor(() -> longField("currentSeconds") == 3, 6000);
        long took = System.currentTimeMillis() - started;
        assertTrue("3 s shown after " + took + " ms", took >= 2500 && took < 4500);

        walk(TO_THE_EXIT);
        Emulator.waitFor(() -> Emulator.state() == 14, 5000);
        long atExit = longField("currentSeconds");
        // Four seconds on the chamber screen.
        Thread.sleep(4000);
        Emulator.key(-7);
        // One step up on layout 2; the board is painted while the hero walks.
        walk(-1);
        long resumed = longField("currentSeconds");
        assertTrue("exit at " + atExit + " s, next level at " + resumed + " s",
                resumed >= atExit && resumed <= atExit + 2);
    }

    /** Starts a new game from the menu on layout 1, from the main menu or from a game in play. */
    private static void newGame() throws Exception {
        if (Emulator.state() == 4) {
            Emulator.key(-7);
        }
        Emulator.waitFor(() -> Emulator.state() == 2 || Emulator.state() == 8, 5000);
        while (intField("menuIndex") != 1) {
            Emulator.key(-2);
        }
        // The layouts come from random digits. This makes the five draws of each code 1, 2, 3,
        // 4 and 5, so the game opens on layout 1 and goes on with layout 2.
        Emulator.set("rand", new Random() {
            private int draws;

            @Override
            public int nextInt() {
                return 2 * (draws++ % 5);
            }
        });
        Emulator.key(-5);
        assertEquals(4, Emulator.state());
        assertEquals(0, intField("frame"));
        assertEquals(1, intField("hintX"));
    }

    /** Presses each arrow key in turn, waiting until the hero and the mummy stand still. */
    private static void walk(int... keys) throws Exception {
        for (int key : keys) {
            Emulator.key(key);
            Emulator.waitFor(() -> intField("actionType") == 0 && intField("anim1") == 0
                    && intField("anim3") == 0, 10000);
        }
    }

    private static int intField(String name) {
        return ((Number) Emulator.get(name)).intValue();
    }

    private static long longField(String name) {
        return ((Number) Emulator.get(name)).longValue();
    }

    /** Paints the chamber screen twice on the event thread, so once with the blinking cell. */
    private static Screen paintChamber() throws Exception {
        Screen first = new Screen();
        Screen second = new Screen();
        Emulator.display().getDisplay().callSerially(() -> {
            Emulator.game.canvas.paint(first);
            Emulator.game.canvas.paint(second);
        });
        Emulator.sync();
        assertEquals(14, Emulator.state());
        return first.cells.size() < second.cells.size() ? first.with(second) : second.with(first);
    }

    /** Records what is drawn: glyphs of the font image and progress cells of the walls image. */
    private static final class Screen extends Graphics {
        private final Image font = (Image) Emulator.get("fontImage");
        private final Image walls = (Image) Emulator.get("helpImage3");
        private final TreeMap<Integer, TreeMap<Integer, Character>> glyphs = new TreeMap<>();
        private final List<String> cells = new ArrayList<>();
        private Screen blink;
        private int clipX;
        private int clipY;
        private int clipW;
        private int clipH;

        Screen with(Screen blinking) {
            blink = blinking;
            return this;
        }

        List<String> lines() {
            List<String> lines = new ArrayList<>();
            for (TreeMap<Integer, Character> line : glyphs.values()) {
                StringBuilder text = new StringBuilder();
                line.values().forEach(text::append);
                lines.add(text.toString());
            }
            return lines;
        }

        String solidCells() {
            return cells.toString();
        }

        String blinkCells() {
            return String.join(" ", blink.cells);
        }

        @Override
        public void setClip(int x, int y, int width, int height) {
            clipX = x;
            clipY = y;
            clipW = width;
            clipH = height;
        }

        @Override
        public void drawImage(Image image, int x, int y, int anchor) {
            if (image == font && clipW == 8 && clipH == 8) {
                char glyph = (char) ((clipX - x) / 8 + (clipY - y) / 8 * 8 + 32);
                glyphs.computeIfAbsent(clipY, row -> new TreeMap<>()).put(clipX, glyph);
            } else if (image == walls && clipW == 10 && clipH == 10) {
                cells.add(clipX + "," + clipY);
            }
        }

        @Override
        public void setFont(Font font) {
        }

        @Override
        public void setColor(int rgb) {
        }
    }
}
