package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.media.Player;

/**
 * Canvas for the game board that also runs as a Runnable and takes command events. setupLevel
 * builds a level from code and frame.
 */
public final class GameScreen extends Canvas implements Runnable, CommandListener
{

    private Game game = null;
    private boolean running = true;
    /**
     * Static, so one bold monospace medium font is shared by every GameScreen instance.
     */
    private static final Font boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Player clickSound;
    private Player moveSound;
    /**
     * Six rows of five cells. The cases in setupLevel index it as boardMap[0..5][0..4], and any
     * new layout must stay inside those bounds.
     */
    private byte[][] boardMap = { {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}};
    /**
     * Five rows of six cells, the transpose of boardMap's shape. The cases index it as
     * blockGrid[0..4][0..5], so swapping the two index orders throws
     * ArrayIndexOutOfBoundsException.
     */
    private byte[][] blockGrid = { {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}};
    private byte heroRow;
    private byte col;
    private int boardX;
    private int altOffsetX;
    /**
     * Starts at -1. Every case in setupLevel assigns it, so -1 only survives when no case matches.
     */
    private int col2 = -1;
    /**
     * Starts at -1 and is assigned only in cases 9 and 22, so other layouts carry -1 (or an
     * earlier value) into currentZ.
     */
    private int altOffsetY = -1;
    private int targetRow;
    private int targetCol;
    private int currentSpeedA;
    private int colPos;
    private int currentX;
    private int currentY;
    /**
     * Set true only by cases 9 and 22. setupLevel never sets it back to false.
     */
    private boolean dying = false;
    private int currentLevel = -1;
    private int currentZ = -1;
    private int altRow = 0;
    private int altCol = 0;
    private int animFrame = 0;
    private int animDelay = 0;
    private int dstRow = 0;
    private int dstCol = 0;
    private byte frame = 0;
    private boolean gameOver = false;
    private boolean autoAdvance = false;
    private int code = 0;
    private int hintX;
    private int difficulty;
    /**
     * Cleared only by cases 6 and 23. setupLevel never sets it back to true.
     */
    private boolean canUndo = true;


    /**
     * Lays out one level: resets state, picks a layout case, then copies that layout's start
     * values into the current* fields. The cases only ever write 1 into the grids, so a cell left
     * at 1 from an earlier level stays set unless it is cleared before the switch.
     */
    private void setupLevel()
    {
        // Must come before the switch. The layout cases below only add to whatever state this
        // leaves.
        resetGame();
        // The if has no braces, so it governs only the next line. A new code is drawn only when
        // frame is a multiple of 5 (including 0) and both gameOver and autoAdvance are true.
        // Otherwise the value left from the previous call is used.
        if(frame % 5 == 0 && gameOver && autoAdvance)
        code = randomCode();
        // Takes the last decimal digit before code is shortened. For example, code 37 gives i = 7.
        int i = code % 10;
        // Keeps the full value before the division below. With code 37, difficulty stays 37 while
        // code drops to 3.
        difficulty = code;
        // Drops the digit just read, so the next call reads the next digit up. 37 becomes 3, then
        // 0.
        code /= 10;
        hintX = frame / 5 * 5 + i;
        hintX = 5;
        switch(hintX)
        {
        // Any value outside 1..25 leaves both grids and all start fields as they were before the
        // switch.
        default:
            break;

        // Each case lists only the cells set to 1. It must also assign col, heroRow, boardX, col2,
        // targetRow and targetCol, because those are copied into the current fields after the
        // switch. The position values lie in 1..6 in every case, unlike the 0-based grid indices.
        case 1: // '\001'
            boardMap[0][3] = 1;
            boardMap[1][0] = 1;
            boardMap[1][1] = 1;
            boardMap[1][4] = 1;
            boardMap[3][3] = 1;
            boardMap[3][4] = 1;
            boardMap[4][1] = 1;
            boardMap[4][3] = 1;
            blockGrid[0][3] = 1;
            blockGrid[1][1] = 1;
            blockGrid[2][5] = 1;
            blockGrid[3][1] = 1;
            blockGrid[3][3] = 1;
            blockGrid[4][0] = 1;
            blockGrid[4][2] = 1;
            blockGrid[4][4] = 1;
            col = 5;
            heroRow = 1;
            boardX = 6;
            col2 = 2;
            targetRow = 4;
            targetCol = 6;
            break;

        case 2: // '\002'
            boardMap[1][2] = 1;
            boardMap[1][4] = 1;
            boardMap[2][0] = 1;
            boardMap[3][1] = 1;
            blockGrid[0][2] = 1;
            blockGrid[1][2] = 1;
            blockGrid[1][5] = 1;
            blockGrid[2][4] = 1;
            blockGrid[3][1] = 1;
            blockGrid[3][5] = 1;
            blockGrid[4][0] = 1;
            blockGrid[4][4] = 1;
            blockGrid[4][5] = 1;
            col = 1;
            heroRow = 4;
            boardX = 1;
            col2 = 1;
            targetRow = 5;
            targetCol = 3;
            break;

        case 3: // '\003'
            boardMap[0][3] = 1;
            boardMap[2][3] = 1;
            boardMap[3][0] = 1;
            blockGrid[1][0] = 1;
            blockGrid[2][1] = 1;
            blockGrid[2][4] = 1;
            col = 1;
            heroRow = 2;
            boardX = 2;
            col2 = 3;
            targetRow = 5;
            targetCol = 5;
            break;

        case 4: // '\004'
            boardMap[0][0] = 1;
            boardMap[1][3] = 1;
            boardMap[2][4] = 1;
            boardMap[3][2] = 1;
            boardMap[3][4] = 1;
            col = 2;
            heroRow = 6;
            boardX = 4;
            col2 = 6;
            targetRow = 2;
            targetCol = 3;
            break;

        // Along with cases 15, 18 and 24, this is one of only four layouts that set altRow and
        // altCol. Other layouts keep whatever those fields held before.
        case 5: // '\005'
            boardMap[3][3] = 1;
            boardMap[3][4] = 1;
            boardMap[4][4] = 1;
            blockGrid[0][1] = 1;
            blockGrid[0][4] = 1;
            blockGrid[1][2] = 1;
            blockGrid[1][3] = 1;
            blockGrid[3][1] = 1;
            blockGrid[4][4] = 1;
            blockGrid[4][5] = 1;
            col = 1;
            heroRow = 1;
            boardX = 1;
            col2 = 2;
            altRow = 2;
            altCol = 4;
            targetRow = 6;
            targetCol = 1;
            break;

        case 6: // '\006'
            boardMap[1][0] = 1;
            boardMap[1][1] = 1;
            boardMap[2][3] = 1;
            boardMap[3][2] = 1;
            boardMap[5][1] = 1;
            boardMap[5][3] = 1;
            blockGrid[0][1] = 1;
            blockGrid[0][3] = 1;
            blockGrid[0][4] = 1;
            blockGrid[1][4] = 1;
            blockGrid[2][2] = 1;
            blockGrid[2][5] = 1;
            blockGrid[3][1] = 1;
            blockGrid[4][1] = 1;
            blockGrid[4][4] = 1;
            col = 1;
            heroRow = 6;
            boardX = 5;
            col2 = 5;
            targetRow = 2;
            targetCol = 5;
            // Only cases 6 and 23 set dstRow and dstCol, and both also clear canUndo.
            dstRow = 3;
            dstCol = 4;
            canUndo = false;
            break;

        case 7: // '\007'
            boardMap[0][4] = 1;
            boardMap[2][1] = 1;
            boardMap[3][1] = 1;
            boardMap[3][4] = 1;
            boardMap[4][4] = 1;
            boardMap[5][2] = 1;
            blockGrid[1][2] = 1;
            blockGrid[1][4] = 1;
            blockGrid[2][1] = 1;
            blockGrid[2][5] = 1;
            blockGrid[3][0] = 1;
            blockGrid[3][2] = 1;
            blockGrid[3][3] = 1;
            blockGrid[4][4] = 1;
            col = 5;
            heroRow = 6;
            boardX = 5;
            col2 = 6;
            targetRow = 3;
            targetCol = 2;
            break;

        case 8: // '\b'
            boardMap[0][1] = 1;
            boardMap[0][3] = 1;
            boardMap[0][4] = 1;
            boardMap[1][0] = 1;
            boardMap[1][1] = 1;
            boardMap[2][0] = 1;
            boardMap[2][2] = 1;
            boardMap[2][4] = 1;
            boardMap[3][1] = 1;
            boardMap[4][1] = 1;
            boardMap[4][3] = 1;
            boardMap[5][2] = 1;
            blockGrid[0][2] = 1;
            blockGrid[1][3] = 1;
            blockGrid[2][1] = 1;
            blockGrid[2][2] = 1;
            blockGrid[2][3] = 1;
            blockGrid[2][5] = 1;
            blockGrid[3][0] = 1;
            blockGrid[4][4] = 1;
            blockGrid[4][5] = 1;
            col = 4;
            heroRow = 1;
            boardX = 1;
            col2 = 4;
            targetRow = 3;
            targetCol = 2;
            break;

        case 9: // '\t'
            boardMap[0][3] = 1;
            boardMap[0][4] = 1;
            boardMap[2][0] = 1;
            boardMap[3][2] = 1;
            boardMap[4][2] = 1;
            boardMap[4][3] = 1;
            boardMap[4][4] = 1;
            boardMap[5][4] = 1;
            blockGrid[1][0] = 1;
            blockGrid[1][5] = 1;
            blockGrid[2][1] = 1;
            blockGrid[2][3] = 1;
            blockGrid[3][0] = 1;
            blockGrid[3][2] = 1;
            blockGrid[4][1] = 1;
            blockGrid[4][2] = 1;
            col = 6;
            heroRow = 4;
            boardX = 6;
            col2 = 4;
            // Cases 9 and 22 are the only layouts that set altOffsetX and altOffsetY. In each,
            // currentY and currentZ are given the same numbers, so the copy after the switch
            // leaves them unchanged.
            altOffsetX = 4;
            altOffsetY = 6;
            currentY = 4;
            currentZ = 6;
            dying = true;
            targetRow = 1;
            targetCol = 1;
            break;

        case 10: // '\n'
            boardMap[0][4] = 1;
            boardMap[1][0] = 1;
            boardMap[2][1] = 1;
            boardMap[2][3] = 1;
            boardMap[4][0] = 1;
            boardMap[4][2] = 1;
            blockGrid[0][2] = 1;
            blockGrid[0][3] = 1;
            blockGrid[0][4] = 1;
            blockGrid[1][0] = 1;
            blockGrid[1][5] = 1;
            blockGrid[2][1] = 1;
            blockGrid[2][4] = 1;
            blockGrid[2][5] = 1;
            blockGrid[3][2] = 1;
            blockGrid[3][3] = 1;
            blockGrid[4][0] = 1;
            blockGrid[4][3] = 1;
            blockGrid[4][5] = 1;
            col = 3;
            heroRow = 1;
            boardX = 2;
            col2 = 1;
            targetRow = 3;
            targetCol = 2;
            break;

        case 11: // '\013'
            boardMap[0][3] = 1;
            boardMap[1][1] = 1;
            boardMap[1][2] = 1;
            boardMap[2][4] = 1;
            boardMap[3][2] = 1;
            boardMap[3][4] = 1;
            boardMap[4][3] = 1;
            boardMap[5][4] = 1;
            blockGrid[0][1] = 1;
            blockGrid[0][2] = 1;
            blockGrid[0][4] = 1;
            blockGrid[1][0] = 1;
            blockGrid[3][0] = 1;
            blockGrid[3][2] = 1;
            blockGrid[3][4] = 1;
            blockGrid[3][5] = 1;
            blockGrid[4][1] = 1;
            blockGrid[4][2] = 1;
            blockGrid[4][3] = 1;
            col = 6;
            heroRow = 2;
            boardX = 1;
            col2 = 5;
            targetRow = 2;
            targetCol = 2;
            break;

        case 12: // '\f'
            boardMap[2][2] = 1;
            boardMap[3][2] = 1;
            boardMap[4][2] = 1;
            blockGrid[0][0] = 1;
            blockGrid[1][4] = 1;
            blockGrid[4][1] = 1;
            col = 1;
            heroRow = 1;
            boardX = 1;
            col2 = 1;
            targetRow = 3;
            targetCol = 1;
            break;

        case 13: // '\r'
            boardMap[0][3] = 1;
            boardMap[1][2] = 1;
            boardMap[1][4] = 1;
            boardMap[2][0] = 1;
            boardMap[2][1] = 1;
            boardMap[3][2] = 1;
            boardMap[3][4] = 1;
            boardMap[4][0] = 1;
            boardMap[4][2] = 1;
            boardMap[4][4] = 1;
            boardMap[5][4] = 1;
            blockGrid[0][1] = 1;
            blockGrid[0][3] = 1;
            blockGrid[1][4] = 1;
            blockGrid[2][0] = 1;
            blockGrid[2][2] = 1;
            blockGrid[2][3] = 1;
            blockGrid[3][4] = 1;
            blockGrid[4][0] = 1;
            blockGrid[4][1] = 1;
            blockGrid[4][4] = 1;
            col = 1;
            heroRow = 1;
            boardX = 1;
            col2 = 3;
            targetRow = 4;
            targetCol = 1;
            break;

        case 14: // '\016'
            boardMap[0][3] = 1;
            boardMap[1][0] = 1;
            boardMap[1][3] = 1;
            boardMap[2][3] = 1;
            boardMap[3][3] = 1;
            boardMap[4][0] = 1;
            blockGrid[0][0] = 1;
            blockGrid[1][1] = 1;
            blockGrid[2][2] = 1;
            blockGrid[3][1] = 1;
            blockGrid[3][5] = 1;
            blockGrid[4][0] = 1;
            blockGrid[4][1] = 1;
            col = 6;
            heroRow = 3;
            boardX = 3;
            col2 = 5;
            targetRow = 1;
            targetCol = 2;
            break;

        case 15: // '\017'
            boardMap[0][1] = 1;
            boardMap[1][3] = 1;
            boardMap[2][2] = 1;
            boardMap[3][1] = 1;
            boardMap[3][3] = 1;
            boardMap[4][2] = 1;
            boardMap[5][3] = 1;
            blockGrid[0][4] = 1;
            blockGrid[1][4] = 1;
            blockGrid[2][2] = 1;
            blockGrid[2][4] = 1;
            blockGrid[2][5] = 1;
            blockGrid[3][1] = 1;
            blockGrid[4][0] = 1;
            col = 6;
            heroRow = 5;
            boardX = 6;
            col2 = 1;
            targetRow = 3;
            targetCol = 6;
            altRow = 3;
            altCol = 4;
            // animFrame and animDelay are set only in cases 15, 18 and 24. Here both are 1, while
            // case 24 uses 4 and 5.
            animFrame = 1;
            animDelay = 1;
            break;

        case 16: // '\020'
            boardMap[0][4] = 1;
            boardMap[1][0] = 1;
            boardMap[2][1] = 1;
            boardMap[2][3] = 1;
            boardMap[4][1] = 1;
            boardMap[4][2] = 1;
            boardMap[4][4] = 1;
            boardMap[5][3] = 1;
            blockGrid[0][0] = 1;
            blockGrid[0][1] = 1;
            blockGrid[0][2] = 1;
            blockGrid[1][4] = 1;
            blockGrid[2][3] = 1;
            blockGrid[2][5] = 1;
            blockGrid[3][1] = 1;
            blockGrid[4][1] = 1;
            col = 1;
            heroRow = 4;
            boardX = 1;
            col2 = 3;
            targetRow = 4;
            targetCol = 6;
            break;

        case 17: // '\021'
            boardMap[0][3] = 1;
            boardMap[1][1] = 1;
            boardMap[2][1] = 1;
            boardMap[3][1] = 1;
            boardMap[4][3] = 1;
            blockGrid[0][3] = 1;
            blockGrid[1][0] = 1;
            blockGrid[1][4] = 1;
            blockGrid[1][5] = 1;
            blockGrid[2][0] = 1;
            blockGrid[3][1] = 1;
            blockGrid[4][0] = 1;
            blockGrid[4][3] = 1;
            blockGrid[4][4] = 1;
            col = 4;
            heroRow = 1;
            boardX = 2;
            col2 = 1;
            targetRow = 4;
            targetCol = 6;
            break;

        case 18: // '\022'
            boardMap[1][1] = 1;
            boardMap[1][4] = 1;
            boardMap[2][1] = 1;
            boardMap[2][2] = 1;
            boardMap[4][1] = 1;
            boardMap[4][2] = 1;
            blockGrid[1][1] = 1;
            blockGrid[1][2] = 1;
            blockGrid[2][3] = 1;
            blockGrid[3][1] = 1;
            blockGrid[4][1] = 1;
            col = 1;
            heroRow = 3;
            boardX = 4;
            col2 = 5;
            targetRow = 5;
            targetCol = 3;
            altRow = 2;
            altCol = 5;
            animFrame = 1;
            animDelay = 1;
            break;

        case 19: // '\023'
            boardMap[0][1] = 1;
            boardMap[1][0] = 1;
            boardMap[1][4] = 1;
            boardMap[2][2] = 1;
            boardMap[2][3] = 1;
            boardMap[2][4] = 1;
            boardMap[3][0] = 1;
            boardMap[3][1] = 1;
            boardMap[3][3] = 1;
            boardMap[4][1] = 1;
            boardMap[4][2] = 1;
            boardMap[4][3] = 1;
            blockGrid[0][1] = 1;
            blockGrid[1][2] = 1;
            blockGrid[2][1] = 1;
            blockGrid[2][4] = 1;
            blockGrid[3][3] = 1;
            blockGrid[3][5] = 1;
            blockGrid[4][2] = 1;
            blockGrid[4][4] = 1;
            col = 3;
            heroRow = 6;
            boardX = 6;
            col2 = 3;
            targetRow = 1;
            targetCol = 1;
            break;

        case 20: // '\024'
            boardMap[1][1] = 1;
            boardMap[1][2] = 1;
            boardMap[2][4] = 1;
            boardMap[3][2] = 1;
            boardMap[4][2] = 1;
            blockGrid[0][1] = 1;
            blockGrid[0][2] = 1;
            blockGrid[0][3] = 1;
            blockGrid[0][4] = 1;
            blockGrid[0][5] = 1;
            blockGrid[1][0] = 1;
            blockGrid[1][3] = 1;
            blockGrid[1][5] = 1;
            blockGrid[2][2] = 1;
            blockGrid[2][3] = 1;
            blockGrid[3][2] = 1;
            blockGrid[3][3] = 1;
            blockGrid[3][5] = 1;
            blockGrid[4][3] = 1;
            blockGrid[4][4] = 1;
            col = 6;
            heroRow = 3;
            boardX = 2;
            col2 = 4;
            targetRow = 5;
            targetCol = 4;
            break;

        case 21: // '\025'
            boardMap[0][1] = 1;
            boardMap[0][3] = 1;
            boardMap[1][1] = 1;
            boardMap[1][3] = 1;
            boardMap[1][4] = 1;
            boardMap[2][0] = 1;
            boardMap[2][2] = 1;
            boardMap[3][1] = 1;
            boardMap[3][2] = 1;
            boardMap[4][0] = 1;
            boardMap[4][4] = 1;
            boardMap[5][1] = 1;
            boardMap[5][2] = 1;
            boardMap[5][3] = 1;
            blockGrid[0][2] = 1;
            blockGrid[2][1] = 1;
            blockGrid[2][2] = 1;
            blockGrid[2][3] = 1;
            blockGrid[2][4] = 1;
            blockGrid[4][1] = 1;
            col = 1;
            heroRow = 5;
            boardX = 6;
            col2 = 2;
            targetRow = 4;
            targetCol = 1;
            break;

        case 22: // '\026'
            boardMap[1][1] = 1;
            boardMap[1][3] = 1;
            boardMap[3][0] = 1;
            boardMap[3][2] = 1;
            boardMap[3][3] = 1;
            boardMap[4][3] = 1;
            boardMap[4][4] = 1;
            blockGrid[0][0] = 1;
            blockGrid[0][3] = 1;
            blockGrid[1][1] = 1;
            blockGrid[1][4] = 1;
            blockGrid[1][5] = 1;
            blockGrid[2][2] = 1;
            blockGrid[2][3] = 1;
            blockGrid[3][1] = 1;
            blockGrid[3][2] = 1;
            blockGrid[4][0] = 1;
            blockGrid[4][3] = 1;
            col = 1;
            heroRow = 1;
            boardX = 1;
            altOffsetX = 2;
            col2 = 3;
            altOffsetY = 5;
            currentY = 2;
            currentZ = 5;
            targetRow = 4;
            targetCol = 6;
            dying = true;
            break;

        case 23: // '\027'
            boardMap[1][0] = 1;
            boardMap[2][1] = 1;
            boardMap[2][4] = 1;
            boardMap[3][1] = 1;
            boardMap[4][2] = 1;
            boardMap[4][4] = 1;
            blockGrid[0][0] = 1;
            blockGrid[0][1] = 1;
            blockGrid[0][2] = 1;
            blockGrid[0][3] = 1;
            blockGrid[0][5] = 1;
            blockGrid[1][4] = 1;
            blockGrid[2][1] = 1;
            blockGrid[3][0] = 1;
            blockGrid[3][2] = 1;
            blockGrid[3][3] = 1;
            blockGrid[4][1] = 1;
            blockGrid[4][4] = 1;
            col = 4;
            heroRow = 6;
            boardX = 6;
            col2 = 1;
            targetRow = 5;
            targetCol = 4;
            dstRow = 1;
            dstCol = 1;
            canUndo = false;
            break;

        case 24: // '\030'
            boardMap[0][4] = 1;
            boardMap[1][0] = 1;
            boardMap[1][2] = 1;
            boardMap[1][3] = 1;
            boardMap[2][4] = 1;
            boardMap[3][1] = 1;
            boardMap[3][3] = 1;
            boardMap[4][1] = 1;
            boardMap[4][2] = 1;
            boardMap[4][4] = 1;
            boardMap[5][3] = 1;
            blockGrid[0][1] = 1;
            blockGrid[2][0] = 1;
            blockGrid[2][3] = 1;
            blockGrid[2][4] = 1;
            blockGrid[3][0] = 1;
            blockGrid[4][1] = 1;
            blockGrid[4][2] = 1;
            col = 4;
            heroRow = 1;
            boardX = 2;
            col2 = 6;
            targetRow = 1;
            targetCol = 2;
            altRow = 1;
            altCol = 1;
            animFrame = 4;
            animDelay = 5;
            break;

        case 25: // '\031'
            boardMap[0][3] = 1;
            boardMap[1][0] = 1;
            boardMap[2][2] = 1;
            boardMap[2][3] = 1;
            boardMap[3][4] = 1;
            boardMap[4][3] = 1;
            blockGrid[0][0] = 1;
            blockGrid[0][2] = 1;
            blockGrid[0][4] = 1;
            blockGrid[1][2] = 1;
            blockGrid[1][4] = 1;
            blockGrid[3][0] = 1;
            blockGrid[3][1] = 1;
            blockGrid[3][3] = 1;
            blockGrid[3][4] = 1;
            blockGrid[4][2] = 1;
            blockGrid[4][3] = 1;
            blockGrid[4][4] = 1;
            col = 1;
            heroRow = 3;
            boardX = 4;
            col2 = 1;
            targetRow = 3;
            targetCol = 2;
            break;
        }
        // Copies start values into the current fields only after the switch has run, so the
        // current fields always reflect the chosen layout. Reordering these lines ahead of the
        // switch would copy the previous level's values.
        currentX = boardX;
        currentLevel = col2;
        // For layouts that never set altOffsetX, this carries over its existing value. The same
        // applies to altOffsetY on the next line, which starts at -1.
        currentY = altOffsetX;
        currentZ = altOffsetY;
        currentSpeedA = targetRow;
        colPos = targetCol;
        // Runs last, after every current field has been filled from this level's start values.
        undoMove();
    }

}
