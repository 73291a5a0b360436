/*
 * Builds the state for each board of a grid game on an LCDUI canvas from hard-coded layouts.
 * setupPattern first calls resetState. It then takes the lowest decimal digit of counter, which is
 * refilled from readLevelSequence on every fifth boardIndex when both bonus flags are set. It adds
 * that digit to boardIndex rounded down to a multiple of five and stores the sum in lives, which
 * picks one of 25 layouts. Each layout marks cells with 1 in the byte grids verticalWalls and
 * horizontalWalls and assigns a set of start values; some layouts also set a second start
 * position, a marker group or a hint group. The start values are then copied into the current*
 * fields and startLevel is called last, so boardIndex, counter and the bonus flags must already
 * hold the next board's values when setupPattern runs.
 */
package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

/**
 * A final Canvas that also serves as its own Runnable and CommandListener; every per-board value
 * is kept in instance fields, so the instance holds one board at a time and each setupPattern call
 * replaces it.
 */
public final class GameCanvas
extends Canvas
implements Runnable,
CommandListener {
    private Game game = null;
    private boolean running = true;
    /**
     * Static, so a single reference is shared by all GameCanvas instances; it starts null.
     */
    private static Image image = null;
    /**
     * In LCDUI terms face 32 is FACE_MONOSPACE, style 1 is STYLE_BOLD and size 0 is SIZE_MEDIUM;
     * being static final, the font is fetched once when the class is initialised.
     */
    private static final Font boldFont = Font.getFont(32, 1, 0);
    private Player bgmPlayer;
    /**
     * Six rows of five byte flags. setupPattern indexes it as verticalWalls[0..5][0..4] and only
     * ever writes 1, so a cell that a layout does not name keeps whatever value it held after
     * resetState.
     */
    private byte[][] verticalWalls = new byte[][]{{0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}};
    /**
     * Five rows of six byte flags, the transposed shape of verticalWalls; layouts index it as
     * horizontalWalls[0..4][0..5] and, as with verticalWalls, only ever write 1.
     */
    private byte[][] horizontalWalls = new byte[][]{{0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}};
    /**
     * Each layout sets this to 1, 3, 5 or 6; no other value appears in the switch.
     */
    private byte colorIndex;
    /**
     * Every layout sets this to a value from 1 to 6. Like all per-board values here it is 1-based,
     * while the wall grids are indexed from 0.
     */
    private byte cursorCol;
    /**
     * Start value that is copied into currentX at the end of setupPattern; every layout sets it.
     */
    private int startX;
    /**
     * Only the dualShape layouts (4, 5, 11, 15 and 24) assign this, yet it is copied into
     * altCurrentX for every board, so other boards get whatever value it already held.
     */
    private int altStartX;
    /**
     * Starts at -1 and is copied into currentRow after the switch; every layout replaces it with a
     * value from 1 to 6.
     */
    private int cellCol = -1;
    /**
     * Starts at -1. Like altStartX, it is set only by the dualShape layouts but copied into
     * currentY on every board.
     */
    private int currentY2 = -1;
    /**
     * Copied into currentCol after the switch; every layout sets it to a value from 1 to 6.
     */
    private int targetX;
    /**
     * Copied into currentDepth after the switch; every layout sets it to a value from 1 to 6.
     */
    private int targetY;
    /**
     * Receives targetX, not startX, at the end of setupPattern; follow the assignments rather than
     * the names when tracing positions.
     */
    private int currentCol;
    /**
     * Receives targetY at the end of setupPattern.
     */
    private int currentDepth;
    /**
     * Receives startX at the end of setupPattern.
     */
    private int currentX;
    /**
     * Receives altStartX at the end of setupPattern. The dualShape layouts also assign it
     * directly, always to the same value as altStartX, before that final copy overwrites it.
     */
    private int altCurrentX;
    /**
     * Starts false. Layouts 4, 5, 11, 15 and 24 set it true, and setupPattern never sets it back
     * to false itself.
     */
    private boolean dualShape = false;
    /**
     * Starts at -1 and receives cellCol at the end of setupPattern.
     */
    private int currentRow = -1;
    /**
     * Starts at -1 and receives currentY2 at the end of setupPattern. That copy overwrites the
     * value the dualShape layouts give it directly, which always equals their currentY2.
     */
    private int currentY = -1;
    /**
     * Set only by layouts 8, 17 and 23 (to 4, 3 and 3), each time together with bonusB.
     */
    private int hintCount = 0;
    /**
     * Paired with hintCount: 6 for layout 8, and 5 for layouts 17 and 23.
     */
    private int bonusB = 0;
    /**
     * Set only by layouts 3, 7 and 21 (to 4, 3 and 6), together with keyCount and atRest = false.
     */
    private int markerRow = 0;
    /**
     * Set together with markerRow: 6 for layout 3, and 1 for layouts 7 and 21.
     */
    private int keyCount = 0;
    /**
     * A byte. setupPattern uses boardIndex / 5 * 5 as the base of the layout number, and
     * boardIndex % 5 == 0 as one condition for refilling counter; it is not changed in
     * setupPattern.
     */
    private byte boardIndex = 0;
    /**
     * One of two flags that must both be true, together with a boardIndex that is a multiple of
     * five, before counter is refilled.
     */
    private boolean bonusActive = false;
    /**
     * The second flag for the refill. With either flag false, counter keeps being consumed digit
     * by digit.
     */
    private boolean bonusCollected = false;
    /**
     * A sequence of layout digits read from the lowest decimal digit upward: each setupPattern
     * call takes counter % 10 and then divides by ten. Starting at 0, it yields digit 0 on every
     * call until it is refilled.
     */
    private int counter = 0;
    /**
     * The layout number chosen by setupPattern: the base boardIndex / 5 * 5 plus one digit, so the
     * block with base b can reach layouts b to b + 9.
     */
    private int lives;
    /**
     * Holds counter as it was before the current digit is removed, e.g. 342 while digit 2 is being
     * used.
     */
    private int difficulty;
    /**
     * Starts true. Layouts 3, 7 and 21 set it false, and setupPattern never sets it back to true
     * itself.
     */
    private boolean atRest = true;

    /**
     * Rebuilds every per-board value, runs startLevel and consumes one digit of counter per call.
     * Calling it twice without changing boardIndex therefore moves to the next digit and can give
     * a different layout.
     */
    private void setupPattern() {
        // Runs before any board value is written, so the layout assignments below come after
        // whatever resetState does; the layouts themselves only add 1s to the grids and never
        // clear a cell.
        this.resetState();
        // The refill can only happen on boards 0, 5, 10 and so on, and only when both bonus flags
        // are true; e.g. boardIndex 10 with both flags set reloads counter here. Otherwise counter
        // keeps its remaining digits, or stays 0 once they run out and gives digit 0 from then on.
        if (this.boardIndex % 5 == 0 && this.bonusActive && this.bonusCollected) {
            this.counter = GameCanvas.readLevelSequence();
        }
        // the sequence is consumed one decimal digit per board
        int digit = this.counter % 10;
        // Taken before the division below, so difficulty still includes the digit in use: with
        // counter 342, difficulty becomes 342.
        this.difficulty = this.counter;
        // Drops the digit just read, so 342 becomes 34 and the next call takes 4.
        this.counter /= 10;
        // Integer division rounds boardIndex down to a multiple of five. boardIndex 7 with digit 2
        // gives 7 / 5 * 5 + 2 = 5 + 2 = 7, which is layout 7; boardIndex 8 with the next digit 4
        // gives 5 + 4 = 9.
        this.lives = this.boardIndex / 5 * 5 + digit;
        // Only sums 1 to 25 match a case. Every case sets cursorCol, colorIndex, startX, cellCol,
        // targetX and targetY plus some grid cells, and a few add the dualShape, marker or hint
        // group.
        switch (this.lives) {
            // Layout 1 is reached only from boardIndex 0–4 with digit 1; as with layouts 2 to 4,
            // no other block can produce it.
            case 1: {
                this.verticalWalls[1][1] = (byte)1;
                this.verticalWalls[2][0] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[3][0] = (byte)1;
                this.verticalWalls[3][1] = (byte)1;
                this.verticalWalls[3][4] = (byte)1;
                this.verticalWalls[4][0] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[0][3] = (byte)1;
                this.horizontalWalls[1][4] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[4][2] = (byte)1;
                this.horizontalWalls[4][3] = (byte)1;
                this.horizontalWalls[4][5] = (byte)1;
                this.cursorCol = 5;
                this.colorIndex = 1;
                this.startX = 2;
                this.cellCol = 5;
                this.targetX = 5;
                this.targetY = 2;
                break;
            }
            // Layout 2: boardIndex 0–4 with digit 2. It sets only the grid cells and the six
            // common start values.
            case 2: {
                this.verticalWalls[1][0] = (byte)1;
                this.verticalWalls[1][2] = (byte)1;
                this.verticalWalls[2][4] = (byte)1;
                this.verticalWalls[3][0] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[4][1] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.horizontalWalls[0][2] = (byte)1;
                this.horizontalWalls[1][0] = (byte)1;
                this.horizontalWalls[1][3] = (byte)1;
                this.horizontalWalls[1][4] = (byte)1;
                this.horizontalWalls[2][0] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][3] = (byte)1;
                this.horizontalWalls[3][4] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][2] = (byte)1;
                this.cursorCol = 3;
                this.colorIndex = 1;
                this.startX = 2;
                this.cellCol = 4;
                this.targetX = 4;
                this.targetY = 5;
                break;
            }
            // Layout 3: boardIndex 0–4 with digit 3. It adds the marker group with markerRow 4 and
            // keyCount 6, and clears atRest.
            case 3: {
                this.verticalWalls[0][0] = (byte)1;
                this.verticalWalls[1][1] = (byte)1;
                this.verticalWalls[1][4] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[2][3] = (byte)1;
                this.verticalWalls[3][0] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.verticalWalls[5][3] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[1][4] = (byte)1;
                this.horizontalWalls[2][0] = (byte)1;
                this.horizontalWalls[2][3] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[3][3] = (byte)1;
                this.horizontalWalls[3][4] = (byte)1;
                this.cursorCol = 1;
                this.colorIndex = 6;
                this.startX = 4;
                this.cellCol = 1;
                this.targetX = 1;
                this.targetY = 1;
                this.markerRow = 4;
                this.keyCount = 6;
                this.atRest = false;
                break;
            }
            // Layout 4: boardIndex 0–4 with digit 4. It is a dualShape layout whose second start
            // position is altStartX 2 and currentY2 6.
            case 4: {
                this.verticalWalls[0][0] = (byte)1;
                this.verticalWalls[0][2] = (byte)1;
                this.verticalWalls[1][0] = (byte)1;
                this.verticalWalls[1][2] = (byte)1;
                this.verticalWalls[1][4] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[3][4] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.verticalWalls[5][0] = (byte)1;
                this.horizontalWalls[1][1] = (byte)1;
                this.horizontalWalls[1][3] = (byte)1;
                this.horizontalWalls[1][5] = (byte)1;
                this.horizontalWalls[2][3] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[3][4] = (byte)1;
                this.horizontalWalls[4][2] = (byte)1;
                this.horizontalWalls[4][3] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 6;
                this.colorIndex = 1;
                this.startX = 1;
                this.altStartX = 2;
                this.cellCol = 5;
                this.currentY2 = 6;
                this.altCurrentX = 2;
                this.currentY = 6;
                this.targetX = 3;
                this.targetY = 2;
                this.dualShape = true;
                break;
            }
            // Layout 5: boardIndex 0–4 with digit 5, or boardIndex 5–9 with digit 0. It is a
            // dualShape layout with second start altStartX 4 and currentY2 6.
            case 5: {
                this.verticalWalls[1][3] = (byte)1;
                this.verticalWalls[2][1] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[2][4] = (byte)1;
                this.verticalWalls[3][0] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[4][0] = (byte)1;
                this.horizontalWalls[0][4] = (byte)1;
                this.horizontalWalls[1][1] = (byte)1;
                this.horizontalWalls[1][2] = (byte)1;
                this.horizontalWalls[2][1] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[3][0] = (byte)1;
                this.horizontalWalls[3][3] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 1;
                this.colorIndex = 6;
                this.startX = 6;
                this.cellCol = 2;
                this.targetX = 4;
                this.targetY = 3;
                this.altStartX = 4;
                this.currentY2 = 6;
                this.altCurrentX = 4;
                this.currentY = 6;
                this.dualShape = true;
                break;
            }
            // Layout 6: boardIndex 0–4 with digit 6, or 5–9 with digit 1. Layout 18 sets exactly
            // the same cells and values, and layout 25 sets the same cells with other start
            // values, so editing one leaves the others as they are.
            case 6: {
                this.verticalWalls[0][3] = (byte)1;
                this.verticalWalls[1][2] = (byte)1;
                this.verticalWalls[1][4] = (byte)1;
                this.verticalWalls[2][0] = (byte)1;
                this.verticalWalls[2][1] = (byte)1;
                this.verticalWalls[3][2] = (byte)1;
                this.verticalWalls[3][4] = (byte)1;
                this.verticalWalls[4][0] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.verticalWalls[5][4] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[0][3] = (byte)1;
                this.horizontalWalls[1][4] = (byte)1;
                this.horizontalWalls[2][0] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][3] = (byte)1;
                this.horizontalWalls[3][4] = (byte)1;
                this.horizontalWalls[4][0] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 1;
                this.colorIndex = 1;
                this.startX = 1;
                this.cellCol = 3;
                this.targetX = 4;
                this.targetY = 1;
                break;
            }
            // Layout 7: boardIndex 0–4 with digit 7, or 5–9 with digit 2. It sets the marker group
            // with markerRow 3 and keyCount 1, and clears atRest.
            case 7: {
                this.verticalWalls[0][0] = (byte)1;
                this.verticalWalls[1][1] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[2][4] = (byte)1;
                this.verticalWalls[4][0] = (byte)1;
                this.verticalWalls[4][3] = (byte)1;
                this.verticalWalls[5][2] = (byte)1;
                this.verticalWalls[5][4] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[0][3] = (byte)1;
                this.horizontalWalls[1][2] = (byte)1;
                this.horizontalWalls[1][4] = (byte)1;
                this.horizontalWalls[2][0] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][3] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[3][0] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[3][2] = (byte)1;
                this.horizontalWalls[4][2] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 1;
                this.colorIndex = 5;
                this.startX = 5;
                this.cellCol = 1;
                this.targetX = 5;
                this.targetY = 6;
                this.markerRow = 3;
                this.keyCount = 1;
                this.atRest = false;
                break;
            }
            // Layout 8: boardIndex 0–4 with digit 8, or 5–9 with digit 3. It sets the hint group
            // with hintCount 4 and bonusB 6.
            case 8: {
                this.verticalWalls[0][1] = (byte)1;
                this.verticalWalls[0][2] = (byte)1;
                this.verticalWalls[0][4] = (byte)1;
                this.verticalWalls[1][1] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[3][2] = (byte)1;
                this.verticalWalls[4][1] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.verticalWalls[5][3] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[0][4] = (byte)1;
                this.horizontalWalls[1][0] = (byte)1;
                this.horizontalWalls[1][4] = (byte)1;
                this.horizontalWalls[2][5] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[3][2] = (byte)1;
                this.horizontalWalls[4][3] = (byte)1;
                this.horizontalWalls[4][5] = (byte)1;
                this.cursorCol = 5;
                this.colorIndex = 1;
                this.startX = 2;
                this.cellCol = 6;
                this.hintCount = 4;
                this.bonusB = 6;
                this.targetX = 4;
                this.targetY = 3;
                break;
            }
            // Layout 9: boardIndex 0–4 with digit 9, or 5–9 with digit 4.
            case 9: {
                this.verticalWalls[1][2] = (byte)1;
                this.verticalWalls[2][0] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[3][0] = (byte)1;
                this.verticalWalls[3][1] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[3][4] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.verticalWalls[5][1] = (byte)1;
                this.verticalWalls[5][3] = (byte)1;
                this.horizontalWalls[0][2] = (byte)1;
                this.horizontalWalls[0][3] = (byte)1;
                this.horizontalWalls[0][4] = (byte)1;
                this.horizontalWalls[1][0] = (byte)1;
                this.horizontalWalls[1][3] = (byte)1;
                this.horizontalWalls[1][4] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[4][2] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.cursorCol = 3;
                this.colorIndex = 6;
                this.startX = 5;
                this.cellCol = 5;
                this.targetX = 2;
                this.targetY = 3;
                break;
            }
            // Layout 10: boardIndex 5–9 with digit 5, or 10–14 with digit 0.
            case 10: {
                this.verticalWalls[0][1] = (byte)1;
                this.verticalWalls[0][2] = (byte)1;
                this.verticalWalls[1][0] = (byte)1;
                this.verticalWalls[2][1] = (byte)1;
                this.verticalWalls[2][3] = (byte)1;
                this.verticalWalls[4][3] = (byte)1;
                this.horizontalWalls[0][0] = (byte)1;
                this.horizontalWalls[0][5] = (byte)1;
                this.horizontalWalls[1][5] = (byte)1;
                this.horizontalWalls[2][1] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 4;
                this.colorIndex = 1;
                this.startX = 2;
                this.cellCol = 5;
                this.targetX = 3;
                this.targetY = 3;
                break;
            }
            // Layout 11: boardIndex 5–9 with digit 6, or 10–14 with digit 1. It is a dualShape
            // layout with altStartX 4 and currentY2 4; its direct altCurrentX and currentY values
            // match these, so the final copies leave them unchanged.
            case 11: {
                this.verticalWalls[1][1] = (byte)1;
                this.verticalWalls[1][4] = (byte)1;
                this.verticalWalls[2][0] = (byte)1;
                this.verticalWalls[4][0] = (byte)1;
                this.verticalWalls[4][1] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[0][4] = (byte)1;
                this.horizontalWalls[0][5] = (byte)1;
                this.horizontalWalls[1][2] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][3] = (byte)1;
                this.horizontalWalls[2][5] = (byte)1;
                this.horizontalWalls[4][0] = (byte)1;
                this.cursorCol = 1;
                this.colorIndex = 3;
                this.startX = 5;
                this.cellCol = 2;
                this.targetX = 1;
                this.targetY = 1;
                this.altStartX = 4;
                this.currentY2 = 4;
                this.altCurrentX = 4;
                this.currentY = 4;
                this.dualShape = true;
                break;
            }
            // Layout 12: boardIndex 5–9 with digit 7, or 10–14 with digit 2.
            case 12: {
                this.verticalWalls[0][2] = (byte)1;
                this.verticalWalls[1][1] = (byte)1;
                this.verticalWalls[2][1] = (byte)1;
                this.verticalWalls[2][3] = (byte)1;
                this.verticalWalls[3][0] = (byte)1;
                this.verticalWalls[3][1] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.verticalWalls[5][1] = (byte)1;
                this.verticalWalls[5][3] = (byte)1;
                this.horizontalWalls[0][3] = (byte)1;
                this.horizontalWalls[0][4] = (byte)1;
                this.horizontalWalls[1][0] = (byte)1;
                this.horizontalWalls[1][2] = (byte)1;
                this.horizontalWalls[1][5] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[2][5] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][3] = (byte)1;
                this.horizontalWalls[4][5] = (byte)1;
                this.cursorCol = 2;
                this.colorIndex = 6;
                this.startX = 6;
                this.cellCol = 1;
                this.targetX = 1;
                this.targetY = 6;
                break;
            }
            // Layout 13: boardIndex 5–9 with digit 8, or 10–14 with digit 3.
            case 13: {
                this.verticalWalls[0][1] = (byte)1;
                this.verticalWalls[0][4] = (byte)1;
                this.verticalWalls[1][0] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[2][4] = (byte)1;
                this.verticalWalls[3][1] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[3][4] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.verticalWalls[5][3] = (byte)1;
                this.horizontalWalls[0][0] = (byte)1;
                this.horizontalWalls[0][2] = (byte)1;
                this.horizontalWalls[1][3] = (byte)1;
                this.horizontalWalls[1][4] = (byte)1;
                this.horizontalWalls[2][0] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[3][0] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][2] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 3;
                this.colorIndex = 6;
                this.startX = 6;
                this.cellCol = 1;
                this.targetX = 1;
                this.targetY = 5;
                break;
            }
            // Layout 14: boardIndex 5–9 with digit 9, or 10–14 with digit 4.
            case 14: {
                this.verticalWalls[0][3] = (byte)1;
                this.verticalWalls[1][0] = (byte)1;
                this.verticalWalls[1][3] = (byte)1;
                this.verticalWalls[2][3] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[4][0] = (byte)1;
                this.horizontalWalls[0][0] = (byte)1;
                this.horizontalWalls[1][1] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[3][5] = (byte)1;
                this.horizontalWalls[4][0] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.cursorCol = 6;
                this.colorIndex = 3;
                this.startX = 3;
                this.cellCol = 5;
                this.targetX = 1;
                this.targetY = 2;
                break;
            }
            // Layout 15: boardIndex 10–14 with digit 5, or 15–19 with digit 0. It is a dualShape
            // layout with second start altStartX 5 and currentY2 1.
            case 15: {
                this.verticalWalls[0][3] = (byte)1;
                this.verticalWalls[1][0] = (byte)1;
                this.verticalWalls[1][2] = (byte)1;
                this.verticalWalls[2][1] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[4][0] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.verticalWalls[5][0] = (byte)1;
                this.verticalWalls[5][2] = (byte)1;
                this.verticalWalls[5][3] = (byte)1;
                this.horizontalWalls[0][0] = (byte)1;
                this.horizontalWalls[0][3] = (byte)1;
                this.horizontalWalls[0][5] = (byte)1;
                this.horizontalWalls[1][3] = (byte)1;
                this.horizontalWalls[1][5] = (byte)1;
                this.horizontalWalls[2][0] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][3] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[3][4] = (byte)1;
                this.cursorCol = 1;
                this.colorIndex = 6;
                this.startX = 3;
                this.cellCol = 1;
                this.targetX = 3;
                this.targetY = 6;
                this.altStartX = 5;
                this.currentY2 = 1;
                this.altCurrentX = 5;
                this.currentY = 1;
                this.dualShape = true;
                break;
            }
            // Layout 16: boardIndex 10–14 with digit 6, or 15–19 with digit 1.
            case 16: {
                this.verticalWalls[0][1] = (byte)1;
                this.verticalWalls[1][0] = (byte)1;
                this.verticalWalls[1][4] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[2][3] = (byte)1;
                this.verticalWalls[2][4] = (byte)1;
                this.verticalWalls[3][0] = (byte)1;
                this.verticalWalls[3][1] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[4][1] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.verticalWalls[4][3] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[1][2] = (byte)1;
                this.horizontalWalls[2][1] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[3][3] = (byte)1;
                this.horizontalWalls[3][5] = (byte)1;
                this.horizontalWalls[4][2] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 3;
                this.colorIndex = 6;
                this.startX = 6;
                this.cellCol = 3;
                this.targetX = 1;
                this.targetY = 1;
                break;
            }
            // Layout 17: boardIndex 10–14 with digit 7, or 15–19 with digit 2. It sets the hint
            // group with hintCount 3 and bonusB 5; layout 23 repeats these cells and values.
            case 17: {
                this.verticalWalls[0][2] = (byte)1;
                this.verticalWalls[1][0] = (byte)1;
                this.verticalWalls[2][0] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[3][1] = (byte)1;
                this.verticalWalls[3][1] = (byte)1;
                this.verticalWalls[3][2] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[3][4] = (byte)1;
                this.verticalWalls[4][1] = (byte)1;
                this.verticalWalls[5][3] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[0][2] = (byte)1;
                this.horizontalWalls[1][1] = (byte)1;
                this.horizontalWalls[1][3] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[3][5] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 5;
                this.colorIndex = 6;
                this.startX = 6;
                this.cellCol = 6;
                this.hintCount = 3;
                this.bonusB = 5;
                this.targetX = 1;
                this.targetY = 1;
                break;
            }
            // Layout 18: boardIndex 10–14 with digit 8, or 15–19 with digit 3. It is identical to
            // layout 6, so boards from different blocks can show the same layout.
            case 18: {
                this.verticalWalls[0][3] = (byte)1;
                this.verticalWalls[1][2] = (byte)1;
                this.verticalWalls[1][4] = (byte)1;
                this.verticalWalls[2][0] = (byte)1;
                this.verticalWalls[2][1] = (byte)1;
                this.verticalWalls[3][2] = (byte)1;
                this.verticalWalls[3][4] = (byte)1;
                this.verticalWalls[4][0] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.verticalWalls[5][4] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[0][3] = (byte)1;
                this.horizontalWalls[1][4] = (byte)1;
                this.horizontalWalls[2][0] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][3] = (byte)1;
                this.horizontalWalls[3][4] = (byte)1;
                this.horizontalWalls[4][0] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 1;
                this.colorIndex = 1;
                this.startX = 1;
                this.cellCol = 3;
                this.targetX = 4;
                this.targetY = 1;
                break;
            }
            // Layout 19: boardIndex 10–14 with digit 9, or 15–19 with digit 4.
            case 19: {
                this.verticalWalls[0][0] = (byte)1;
                this.verticalWalls[0][3] = (byte)1;
                this.verticalWalls[1][1] = (byte)1;
                this.verticalWalls[1][3] = (byte)1;
                this.verticalWalls[1][4] = (byte)1;
                this.verticalWalls[2][0] = (byte)1;
                this.verticalWalls[3][0] = (byte)1;
                this.verticalWalls[3][1] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[4][0] = (byte)1;
                this.verticalWalls[4][3] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.horizontalWalls[0][2] = (byte)1;
                this.horizontalWalls[0][5] = (byte)1;
                this.horizontalWalls[1][1] = (byte)1;
                this.horizontalWalls[1][3] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[4][0] = (byte)1;
                this.horizontalWalls[4][3] = (byte)1;
                this.horizontalWalls[4][5] = (byte)1;
                this.cursorCol = 1;
                this.colorIndex = 5;
                this.startX = 1;
                this.cellCol = 3;
                this.targetX = 1;
                this.targetY = 6;
                break;
            }
            // Layout 20: boardIndex 15–19 with digit 5, or 20–24 with digit 0.
            case 20: {
                this.verticalWalls[0][4] = (byte)1;
                this.verticalWalls[1][1] = (byte)1;
                this.verticalWalls[4][1] = (byte)1;
                this.verticalWalls[5][3] = (byte)1;
                this.horizontalWalls[0][3] = (byte)1;
                this.horizontalWalls[1][0] = (byte)1;
                this.horizontalWalls[1][1] = (byte)1;
                this.horizontalWalls[1][2] = (byte)1;
                this.horizontalWalls[2][0] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][3] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[3][2] = (byte)1;
                this.horizontalWalls[3][4] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][2] = (byte)1;
                this.horizontalWalls[4][3] = (byte)1;
                this.horizontalWalls[4][5] = (byte)1;
                this.cursorCol = 4;
                this.colorIndex = 1;
                this.startX = 2;
                this.cellCol = 2;
                this.targetX = 3;
                this.targetY = 1;
                break;
            }
            // Layout 21: boardIndex 15–19 with digit 6, or 20–24 with digit 1. It sets the marker
            // group with markerRow 6 and keyCount 1, and clears atRest.
            case 21: {
                this.verticalWalls[1][0] = (byte)1;
                this.verticalWalls[2][1] = (byte)1;
                this.verticalWalls[2][4] = (byte)1;
                this.verticalWalls[3][1] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.horizontalWalls[0][0] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[0][2] = (byte)1;
                this.horizontalWalls[0][3] = (byte)1;
                this.horizontalWalls[0][5] = (byte)1;
                this.horizontalWalls[1][4] = (byte)1;
                this.horizontalWalls[2][1] = (byte)1;
                this.horizontalWalls[3][0] = (byte)1;
                this.horizontalWalls[3][0] = (byte)1;
                this.horizontalWalls[3][2] = (byte)1;
                this.horizontalWalls[3][3] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 4;
                this.colorIndex = 6;
                this.startX = 6;
                this.cellCol = 1;
                this.targetX = 5;
                this.targetY = 4;
                this.markerRow = 6;
                this.keyCount = 1;
                this.atRest = false;
                break;
            }
            // Layout 22: boardIndex 15–19 with digit 7, or 20–24 with digit 2.
            case 22: {
                this.verticalWalls[0][1] = (byte)1;
                this.verticalWalls[0][3] = (byte)1;
                this.verticalWalls[1][1] = (byte)1;
                this.verticalWalls[1][3] = (byte)1;
                this.verticalWalls[1][4] = (byte)1;
                this.verticalWalls[2][0] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[3][1] = (byte)1;
                this.verticalWalls[3][2] = (byte)1;
                this.verticalWalls[4][0] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.verticalWalls[5][1] = (byte)1;
                this.verticalWalls[5][2] = (byte)1;
                this.verticalWalls[5][3] = (byte)1;
                this.horizontalWalls[0][2] = (byte)1;
                this.horizontalWalls[2][1] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][3] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[3][3] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.cursorCol = 1;
                this.colorIndex = 5;
                this.startX = 6;
                this.cellCol = 2;
                this.targetX = 4;
                this.targetY = 1;
                break;
            }
            // Layout 23: boardIndex 15–19 with digit 8, or 20–24 with digit 3. It has the same
            // cells and values as layout 17, with the hint group assigned last instead of in the
            // middle, which gives the same result.
            case 23: {
                this.verticalWalls[0][2] = (byte)1;
                this.verticalWalls[1][0] = (byte)1;
                this.verticalWalls[2][0] = (byte)1;
                this.verticalWalls[2][2] = (byte)1;
                this.verticalWalls[3][1] = (byte)1;
                this.verticalWalls[3][2] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[3][4] = (byte)1;
                this.verticalWalls[4][1] = (byte)1;
                this.verticalWalls[5][3] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[0][2] = (byte)1;
                this.horizontalWalls[1][1] = (byte)1;
                this.horizontalWalls[1][3] = (byte)1;
                this.horizontalWalls[2][4] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[3][5] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 5;
                this.colorIndex = 6;
                this.startX = 6;
                this.cellCol = 6;
                this.targetX = 1;
                this.targetY = 1;
                this.hintCount = 3;
                this.bonusB = 5;
                break;
            }
            // Layout 24: boardIndex 15–19 with digit 9, or 20–24 with digit 4. It is a dualShape
            // layout with the same start and second-start values as layout 4, except targetY 1
            // instead of 2, on different cells.
            case 24: {
                this.verticalWalls[0][0] = (byte)1;
                this.verticalWalls[2][3] = (byte)1;
                this.verticalWalls[3][2] = (byte)1;
                this.verticalWalls[3][3] = (byte)1;
                this.verticalWalls[3][4] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[0][2] = (byte)1;
                this.horizontalWalls[0][4] = (byte)1;
                this.horizontalWalls[1][2] = (byte)1;
                this.horizontalWalls[2][1] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[3][1] = (byte)1;
                this.horizontalWalls[3][4] = (byte)1;
                this.horizontalWalls[3][5] = (byte)1;
                this.horizontalWalls[4][2] = (byte)1;
                this.horizontalWalls[4][3] = (byte)1;
                this.cursorCol = 6;
                this.colorIndex = 1;
                this.startX = 1;
                this.cellCol = 5;
                this.targetX = 3;
                this.targetY = 1;
                this.altStartX = 2;
                this.currentY2 = 6;
                this.altCurrentX = 2;
                this.currentY = 6;
                this.dualShape = true;
                break;
            }
            // Layout 25: boardIndex 20–24 with digit 5, or 25–29 with digit 0. It is the highest
            // layout number with a case, and it reuses layout 6's cells with its own start values.
            case 25: {
                this.verticalWalls[0][3] = (byte)1;
                this.verticalWalls[1][2] = (byte)1;
                this.verticalWalls[1][4] = (byte)1;
                this.verticalWalls[2][0] = (byte)1;
                this.verticalWalls[2][1] = (byte)1;
                this.verticalWalls[3][2] = (byte)1;
                this.verticalWalls[3][4] = (byte)1;
                this.verticalWalls[4][0] = (byte)1;
                this.verticalWalls[4][2] = (byte)1;
                this.verticalWalls[4][4] = (byte)1;
                this.verticalWalls[5][4] = (byte)1;
                this.horizontalWalls[0][1] = (byte)1;
                this.horizontalWalls[0][3] = (byte)1;
                this.horizontalWalls[1][4] = (byte)1;
                this.horizontalWalls[2][0] = (byte)1;
                this.horizontalWalls[2][2] = (byte)1;
                this.horizontalWalls[2][3] = (byte)1;
                this.horizontalWalls[3][4] = (byte)1;
                this.horizontalWalls[4][1] = (byte)1;
                this.horizontalWalls[4][0] = (byte)1;
                this.horizontalWalls[4][4] = (byte)1;
                this.cursorCol = 1;
                this.colorIndex = 1;
                this.startX = 3;
                this.cellCol = 4;
                this.targetX = 6;
                this.targetY = 4;
                break;
            }
            // Reached for a sum of 0 or above 25, e.g. boardIndex 27 with digit 3 gives 25 + 3 =
            // 28. No cell is marked and no start value is set, so the copies below take whatever
            // the fields already hold.
            default: {
                break;
            }
        }
        // copy the board's start values into the live positions
        this.currentX = this.startX;
        // Runs for every board, not just the dualShape ones, so a board that does not set
        // altStartX copies whatever value it already held.
        this.altCurrentX = this.altStartX;
        // The same holds for currentY2; on dualShape boards this overwrites currentY with the
        // value the layout already gave it.
        this.currentY = this.currentY2;
        // The copies cross names: cellCol goes to currentRow, targetX to currentCol, and targetY
        // to currentDepth.
        this.currentRow = this.cellCol;
        this.currentCol = this.targetX;
        this.currentDepth = this.targetY;
        // Called last, after every live position has been assigned, so startLevel runs with the
        // chosen layout's complete set of values.
        this.startLevel();
    }

}
