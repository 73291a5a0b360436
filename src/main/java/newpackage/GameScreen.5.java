package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public final class GameScreen extends Canvas implements Runnable, CommandListener{
    private Game game = null;
    private boolean running = true;
    private static Image frameImage = null;
    /**
     * In MIDP's Font constants, 32, 1 and 0 are FACE_MONOSPACE, STYLE_BOLD and SIZE_MEDIUM. The
     * font is built once when the class loads and is shared by every instance.
     */
    private static final Font boldFont = Font.getFont(32, 1, 0);
    private Player clickSound;
    /**
     * Six rows of five cells. The cases write rows 0 to 5 and columns 0 to 4.
     */
    private byte[][] boardMap = {{0, 0, 0, 0, 0},
                                 {0, 0, 0, 0, 0},
                                 {0, 0, 0, 0, 0},
                                 {0, 0, 0, 0, 0},
                                 {0, 0, 0, 0, 0},
                                 {0, 0, 0, 0, 0}};
    /**
     * Five rows of six cells, the reverse of boardMap's shape. The cases write rows 0 to 4 and
     * columns 0 to 5. Swapping indices between the two grids throws
     * ArrayIndexOutOfBoundsException, for example blockGrid[5][...] or boardMap[...][5].
     */
    private byte[][] blockGrid = {{0, 0, 0, 0, 0, 0},
                                  {0, 0, 0, 0, 0, 0},
                                  {0, 0, 0, 0, 0, 0},
                                  {0, 0, 0, 0, 0, 0},
                                  {0, 0, 0, 0, 0, 0}};
    private byte heroRow;
    /**
     * Byte, like heroRow; the layouts only assign values from 1 to 6.
     */
    private byte col;
    private int boardX;
    private int altOffsetX;
    /**
     * Starts at -1 but every layout overwrites it. altOffsetY, currentLevel and currentZ also
     * start at -1, and only some layouts replace altOffsetY.
     */
    private int col2 = -1;
    private int altOffsetY = -1;
    private int targetRow;
    private int targetCol;
    private int currentSpeedA;
    private int colPos;
    private int currentX;
    private int currentY;
    private boolean dying = false;
    private int currentLevel = -1;
    private int currentZ = -1;
    private int altRow = 0;
    private int altCol = 0;
    private int dstRow = 0;
    private int dstCol = 0;
    /**
     * As a byte, frame holds at most 127, so its block start frame / 5 * 5 is at most 125.
     */
    private byte frame = 0;
    private boolean gameOver = false;
    private boolean autoAdvance = false;
    private int code = 0;
    private int hintX;
    private int difficulty;
    private boolean canUndo = true;
    
    /**
     * Picks a layout number from frame and the next digit of code. It marks that layout's cells in
     * boardMap and blockGrid, sets its position fields, copies them into the current-* fields and
     * ends with undoMove(). Position values in the cases run from 1 to 6, while grid indices start
     * at 0.
     */
    private void setupPiece() {
        // The switch only ever writes 1s into the grids. Any cell it does not name keeps the value
        // it held once resetGame() has run.
        this.resetGame();
        // A new code is drawn only when frame starts a block of five (0, 5, 10 …) and both
        // gameOver and autoAdvance are set. Otherwise the digits left over from the previous code
        // are used.
        if(this.frame % 5 == 0) {
            if(this.gameOver && this.autoAdvance) {
                this.code = randomCode();
            }
        }
        // Takes the lowest decimal digit of code and then drops it, so repeated calls read the
        // digits right to left. For example, code 342 gives digit 2 now and leaves 34, and the
        // next call reads 4. difficulty keeps the whole value from before the division.
        int i1 = this.code % 10;
        this.difficulty = this.code;
        this.code /= 10;
        
        // Layout number: the current block of five plus the last digit of the code
        this.hintX = (this.frame / 5 * 5 + i1);
        // Only hintX 1 to 25 matches a case. With frame 7 and digit 2 the value is 5 + 2 = 7.
        // Digits above 5 reach into the next block: frame 0 with digit 7 also gives layout 7. A
        // digit of 0 with frame below 5 gives 0, and frame 25 or more with a non-zero digit gives
        // more than 25. Neither matches, so the grids and every field keep what they held after
        // resetGame(). Once code has run down to 0, each call picks a multiple of five (5, 10, 15,
        // 20 or 25), depending only on frame. A negative code leaves a negative remainder, since
        // Java's % keeps the sign of the dividend.
        switch(this.hintX) {
        case 1:
            this.boardMap[1][1] = 1;
            this.boardMap[2][0] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[3][0] = 1;
            this.boardMap[3][1] = 1;
            this.boardMap[3][4] = 1;
            this.boardMap[4][0] = 1;
            this.boardMap[4][4] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[0][3] = 1;
            this.blockGrid[1][4] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[4][2] = 1;
            this.blockGrid[4][3] = 1;
            this.blockGrid[4][5] = 1;
            // Every case sets col, heroRow, boardX, col2, targetRow and targetCol. The other
            // position fields are set only by some layouts and otherwise keep their values from
            // resetGame().
            this.col = 5;
            this.heroRow = 1;
            this.boardX = 2;
            this.col2 = 5;
            this.targetRow = 5;
            this.targetCol = 2;
            break;
        case 2:
            this.boardMap[1][0] = 1;
            this.boardMap[1][2] = 1;
            this.boardMap[2][4] = 1;
            this.boardMap[3][0] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[4][1] = 1;
            this.boardMap[4][2] = 1;
            this.boardMap[4][4] = 1;
            this.blockGrid[0][2] = 1;
            this.blockGrid[1][0] = 1;
            this.blockGrid[1][3] = 1;
            this.blockGrid[1][4] = 1;
            this.blockGrid[2][0] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][3] = 1;
            this.blockGrid[3][4] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][2] = 1;
            this.col = 3;
            this.heroRow = 1;
            this.boardX = 2;
            this.col2 = 4;
            this.targetRow = 4;
            this.targetCol = 5;
            break;
        case 3:
            this.boardMap[0][0] = 1;
            this.boardMap[1][1] = 1;
            this.boardMap[1][4] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[2][3] = 1;
            this.boardMap[3][0] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[4][2] = 1;
            this.boardMap[5][3] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[1][4] = 1;
            this.blockGrid[2][0] = 1;
            this.blockGrid[2][3] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[3][3] = 1;
            this.blockGrid[3][4] = 1;
            this.col = 1;
            this.heroRow = 6;
            this.boardX = 4;
            this.col2 = 1;
            this.targetRow = 1;
            this.targetCol = 1;
            // Cases 3, 7 and 21 are the only layouts that set dstRow and dstCol, and each of them
            // also turns canUndo off. No case sets canUndo back to true, so any other layout gets
            // whatever value resetGame() left.
            this.dstRow = 4;
            this.dstCol = 6;
            this.canUndo = false;
            break;
        case 4:
            this.boardMap[0][0] = 1;
            this.boardMap[0][2] = 1;
            this.boardMap[1][0] = 1;
            this.boardMap[1][2] = 1;
            this.boardMap[1][4] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[3][4] = 1;
            this.boardMap[4][2] = 1;
            this.boardMap[5][0] = 1;
            this.blockGrid[1][1] = 1;
            this.blockGrid[1][3] = 1;
            this.blockGrid[1][5] = 1;
            this.blockGrid[2][3] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[3][4] = 1;
            this.blockGrid[4][2] = 1;
            this.blockGrid[4][3] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 6;
            this.heroRow = 1;
            this.boardX = 1;
            // The layouts that set altOffsetX and altOffsetY (cases 4, 5, 11, 15 and 24) are
            // exactly the ones that set dying to true.
            this.altOffsetX = 2;
            this.col2 = 5;
            this.altOffsetY = 6;
            // After the switch, currentY and currentZ are overwritten from altOffsetX and
            // altOffsetY, which hold the same numbers here. A layout therefore has to set
            // altOffsetX and altOffsetY for these values to last.
            this.currentY = 2;
            this.currentZ = 6;
            this.targetRow = 3;
            this.targetCol = 2;
            this.dying = true;
            break;
        case 5:
            this.boardMap[1][3] = 1;
            this.boardMap[2][1] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[2][4] = 1;
            this.boardMap[3][0] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[4][0] = 1;
            this.blockGrid[0][4] = 1;
            this.blockGrid[1][1] = 1;
            this.blockGrid[1][2] = 1;
            this.blockGrid[2][1] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[3][0] = 1;
            this.blockGrid[3][3] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 1;
            this.heroRow = 6;
            this.boardX = 6;
            this.col2 = 2;
            this.targetRow = 4;
            this.targetCol = 3;
            this.altOffsetX = 4;
            this.altOffsetY = 6;
            this.currentY = 4;
            this.currentZ = 6;
            this.dying = true;
            break;
        case 6:
            this.boardMap[0][3] = 1;
            this.boardMap[1][2] = 1;
            this.boardMap[1][4] = 1;
            this.boardMap[2][0] = 1;
            this.boardMap[2][1] = 1;
            this.boardMap[3][2] = 1;
            this.boardMap[3][4] = 1;
            this.boardMap[4][0] = 1;
            this.boardMap[4][2] = 1;
            this.boardMap[4][4] = 1;
            this.boardMap[5][4] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[0][3] = 1;
            this.blockGrid[1][4] = 1;
            this.blockGrid[2][0] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][3] = 1;
            this.blockGrid[3][4] = 1;
            this.blockGrid[4][0] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 1;
            this.heroRow = 1;
            this.boardX = 1;
            this.col2 = 3;
            this.targetRow = 4;
            this.targetCol = 1;
            break;
        case 7:
            this.boardMap[0][0] = 1;
            this.boardMap[1][1] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[2][4] = 1;
            this.boardMap[4][0] = 1;
            this.boardMap[4][3] = 1;
            this.boardMap[5][2] = 1;
            this.boardMap[5][4] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[0][3] = 1;
            this.blockGrid[1][2] = 1;
            this.blockGrid[1][4] = 1;
            this.blockGrid[2][0] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][3] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[3][0] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[3][2] = 1;
            this.blockGrid[4][2] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 1;
            this.heroRow = 5;
            this.boardX = 5;
            this.col2 = 1;
            this.targetRow = 5;
            this.targetCol = 6;
            this.dstRow = 3;
            this.dstCol = 1;
            this.canUndo = false;
            break;
        case 8:
            this.boardMap[0][1] = 1;
            this.boardMap[0][2] = 1;
            this.boardMap[0][4] = 1;
            this.boardMap[1][1] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[3][2] = 1;
            this.boardMap[4][1] = 1;
            this.boardMap[4][4] = 1;
            this.boardMap[5][3] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[0][4] = 1;
            this.blockGrid[1][0] = 1;
            this.blockGrid[1][4] = 1;
            this.blockGrid[2][5] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[3][2] = 1;
            this.blockGrid[4][3] = 1;
            this.blockGrid[4][5] = 1;
            this.col = 5;
            this.heroRow = 1;
            this.boardX = 2;
            this.col2 = 6;
            // altRow and altCol are set only here and in cases 17 and 23.
            this.altRow = 4;
            this.altCol = 6;
            this.targetRow = 4;
            this.targetCol = 3;
            break;
        case 9:
            this.boardMap[1][2] = 1;
            this.boardMap[2][0] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[3][0] = 1;
            this.boardMap[3][1] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[3][4] = 1;
            this.boardMap[4][2] = 1;
            this.boardMap[4][4] = 1;
            this.boardMap[5][1] = 1;
            this.boardMap[5][3] = 1;
            this.blockGrid[0][2] = 1;
            this.blockGrid[0][3] = 1;
            this.blockGrid[0][4] = 1;
            this.blockGrid[1][0] = 1;
            this.blockGrid[1][3] = 1;
            this.blockGrid[1][4] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[4][2] = 1;
            this.blockGrid[4][1] = 1;
            this.col = 3;
            this.heroRow = 6;
            this.boardX = 5;
            this.col2 = 5;
            this.targetRow = 2;
            this.targetCol = 3;
            break;
        case 10:
            this.boardMap[0][1] = 1;
            this.boardMap[0][2] = 1;
            this.boardMap[1][0] = 1;
            this.boardMap[2][1] = 1;
            this.boardMap[2][3] = 1;
            this.boardMap[4][3] = 1;
            this.blockGrid[0][0] = 1;
            this.blockGrid[0][5] = 1;
            this.blockGrid[1][5] = 1;
            this.blockGrid[2][1] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 4;
            this.heroRow = 1;
            this.boardX = 2;
            this.col2 = 5;
            this.targetRow = 3;
            this.targetCol = 3;
            break;
        case 11:
            this.boardMap[1][1] = 1;
            this.boardMap[1][4] = 1;
            this.boardMap[2][0] = 1;
            this.boardMap[4][0] = 1;
            this.boardMap[4][1] = 1;
            this.boardMap[4][4] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[0][4] = 1;
            this.blockGrid[0][5] = 1;
            this.blockGrid[1][2] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][3] = 1;
            this.blockGrid[2][5] = 1;
            this.blockGrid[4][0] = 1;
            this.col = 1;
            this.heroRow = 3;
            this.boardX = 5;
            this.col2 = 2;
            this.targetRow = 1;
            this.targetCol = 1;
            this.altOffsetX = 4;
            this.altOffsetY = 4;
            this.currentY = 4;
            this.currentZ = 4;
            this.dying = true;
            break;
        case 12:
            this.boardMap[0][2] = 1;
            this.boardMap[1][1] = 1;
            this.boardMap[2][1] = 1;
            this.boardMap[2][3] = 1;
            this.boardMap[3][0] = 1;
            this.boardMap[3][1] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[4][2] = 1;
            this.boardMap[5][1] = 1;
            this.boardMap[5][3] = 1;
            this.blockGrid[0][3] = 1;
            this.blockGrid[0][4] = 1;
            this.blockGrid[1][0] = 1;
            this.blockGrid[1][2] = 1;
            this.blockGrid[1][5] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[2][5] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][3] = 1;
            this.blockGrid[4][5] = 1;
            this.col = 2;
            this.heroRow = 6;
            this.boardX = 6;
            this.col2 = 1;
            this.targetRow = 1;
            this.targetCol = 6;
            break;
        case 13:
            this.boardMap[0][1] = 1;
            this.boardMap[0][4] = 1;
            this.boardMap[1][0] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[2][4] = 1;
            this.boardMap[3][1] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[3][4] = 1;
            this.boardMap[4][2] = 1;
            this.boardMap[5][3] = 1;
            this.blockGrid[0][0] = 1;
            this.blockGrid[0][2] = 1;
            this.blockGrid[1][3] = 1;
            this.blockGrid[1][4] = 1;
            this.blockGrid[2][0] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[3][0] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][2] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 3;
            this.heroRow = 6;
            this.boardX = 6;
            this.col2 = 1;
            this.targetRow = 1;
            this.targetCol = 5;
            break;
        case 14:
            this.boardMap[0][3] = 1;
            this.boardMap[1][0] = 1;
            this.boardMap[1][3] = 1;
            this.boardMap[2][3] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[4][0] = 1;
            this.blockGrid[0][0] = 1;
            this.blockGrid[1][1] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[3][5] = 1;
            this.blockGrid[4][0] = 1;
            this.blockGrid[4][1] = 1;
            this.col = 6;
            this.heroRow = 3;
            this.boardX = 3;
            this.col2 = 5;
            this.targetRow = 1;
            this.targetCol = 2;
            break;
        case 15:
            this.boardMap[0][3] = 1;
            this.boardMap[1][0] = 1;
            this.boardMap[1][2] = 1;
            this.boardMap[2][1] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[4][0] = 1;
            this.boardMap[4][4] = 1;
            this.boardMap[5][0] = 1;
            this.boardMap[5][2] = 1;
            this.boardMap[5][3] = 1;
            this.blockGrid[0][0] = 1;
            this.blockGrid[0][3] = 1;
            this.blockGrid[0][5] = 1;
            this.blockGrid[1][3] = 1;
            this.blockGrid[1][5] = 1;
            this.blockGrid[2][0] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][3] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[3][4] = 1;
            this.col = 1;
            this.heroRow = 6;
            this.boardX = 3;
            this.col2 = 1;
            this.targetRow = 3;
            this.targetCol = 6;
            this.altOffsetX = 5;
            this.altOffsetY = 1;
            this.currentY = 5;
            this.currentZ = 1;
            this.dying = true;
            break;
        case 16:
            this.boardMap[0][1] = 1;
            this.boardMap[1][0] = 1;
            this.boardMap[1][4] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[2][3] = 1;
            this.boardMap[2][4] = 1;
            this.boardMap[3][0] = 1;
            this.boardMap[3][1] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[4][1] = 1;
            this.boardMap[4][2] = 1;
            this.boardMap[4][3] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[1][2] = 1;
            this.blockGrid[2][1] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[3][3] = 1;
            this.blockGrid[3][5] = 1;
            this.blockGrid[4][2] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 3;
            this.heroRow = 6;
            this.boardX = 6;
            this.col2 = 3;
            this.targetRow = 1;
            this.targetCol = 1;
            break;
        case 17:
            this.boardMap[0][2] = 1;
            this.boardMap[1][0] = 1;
            this.boardMap[2][0] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[3][1] = 1;
            this.boardMap[3][1] = 1;
            this.boardMap[3][2] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[3][4] = 1;
            this.boardMap[4][1] = 1;
            this.boardMap[5][3] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[0][2] = 1;
            this.blockGrid[1][1] = 1;
            this.blockGrid[1][3] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[3][5] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 5;
            this.heroRow = 6;
            this.boardX = 6;
            this.col2 = 6;
            this.altRow = 3;
            this.altCol = 5;
            this.targetRow = 1;
            this.targetCol = 1;
            break;
        case 18:
            this.boardMap[0][3] = 1;
            this.boardMap[1][2] = 1;
            this.boardMap[1][4] = 1;
            this.boardMap[2][0] = 1;
            this.boardMap[2][1] = 1;
            this.boardMap[3][2] = 1;
            this.boardMap[3][4] = 1;
            this.boardMap[4][0] = 1;
            this.boardMap[4][2] = 1;
            this.boardMap[4][4] = 1;
            this.boardMap[5][4] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[0][3] = 1;
            this.blockGrid[1][4] = 1;
            this.blockGrid[2][0] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][3] = 1;
            this.blockGrid[3][4] = 1;
            this.blockGrid[4][0] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 1;
            this.heroRow = 1;
            this.boardX = 1;
            this.col2 = 3;
            this.targetRow = 4;
            this.targetCol = 1;
            break;
        case 19:
            this.boardMap[0][0] = 1;
            this.boardMap[0][3] = 1;
            this.boardMap[1][1] = 1;
            this.boardMap[1][3] = 1;
            this.boardMap[1][4] = 1;
            this.boardMap[2][0] = 1;
            this.boardMap[3][0] = 1;
            this.boardMap[3][1] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[4][0] = 1;
            this.boardMap[4][3] = 1;
            this.boardMap[4][4] = 1;
            this.blockGrid[0][2] = 1;
            this.blockGrid[0][5] = 1;
            this.blockGrid[1][1] = 1;
            this.blockGrid[1][3] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[4][0] = 1;
            this.blockGrid[4][3] = 1;
            this.blockGrid[4][5] = 1;
            this.col = 1;
            this.heroRow = 5;
            this.boardX = 1;
            this.col2 = 3;
            this.targetRow = 1;
            this.targetCol = 6;
            break;
        case 20:
            this.boardMap[0][4] = 1;
            this.boardMap[1][1] = 1;
            this.boardMap[4][1] = 1;
            this.boardMap[5][3] = 1;
            this.blockGrid[0][3] = 1;
            this.blockGrid[1][0] = 1;
            this.blockGrid[1][1] = 1;
            this.blockGrid[1][2] = 1;
            this.blockGrid[2][0] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][3] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[3][2] = 1;
            this.blockGrid[3][4] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][2] = 1;
            this.blockGrid[4][3] = 1;
            this.blockGrid[4][5] = 1;
            this.col = 4;
            this.heroRow = 1;
            this.boardX = 2;
            this.col2 = 2;
            this.targetRow = 3;
            this.targetCol = 1;
            break;
        case 21:
            this.boardMap[1][0] = 1;
            this.boardMap[2][1] = 1;
            this.boardMap[2][4] = 1;
            this.boardMap[3][1] = 1;
            this.boardMap[4][2] = 1;
            this.boardMap[4][4] = 1;
            this.blockGrid[0][0] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[0][2] = 1;
            this.blockGrid[0][3] = 1;
            this.blockGrid[0][5] = 1;
            this.blockGrid[1][4] = 1;
            this.blockGrid[2][1] = 1;
            this.blockGrid[3][0] = 1;
            this.blockGrid[3][0] = 1;
            this.blockGrid[3][2] = 1;
            this.blockGrid[3][3] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 4;
            this.heroRow = 6;
            this.boardX = 6;
            this.col2 = 1;
            this.targetRow = 5;
            this.targetCol = 4;
            this.dstRow = 6;
            this.dstCol = 1;
            this.canUndo = false;
            break;
        case 22:
            this.boardMap[0][1] = 1;
            this.boardMap[0][3] = 1;
            this.boardMap[1][1] = 1;
            this.boardMap[1][3] = 1;
            this.boardMap[1][4] = 1;
            this.boardMap[2][0] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[3][1] = 1;
            this.boardMap[3][2] = 1;
            this.boardMap[4][0] = 1;
            this.boardMap[4][4] = 1;
            this.boardMap[5][1] = 1;
            this.boardMap[5][2] = 1;
            this.boardMap[5][3] = 1;
            this.blockGrid[0][2] = 1;
            this.blockGrid[2][1] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][3] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[3][3] = 1;
            this.blockGrid[4][1] = 1;
            this.col = 1;
            this.heroRow = 5;
            this.boardX = 6;
            this.col2 = 2;
            this.targetRow = 4;
            this.targetCol = 1;
            break;
        case 23:
            this.boardMap[0][2] = 1;
            this.boardMap[1][0] = 1;
            this.boardMap[2][0] = 1;
            this.boardMap[2][2] = 1;
            this.boardMap[3][1] = 1;
            this.boardMap[3][2] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[3][4] = 1;
            this.boardMap[4][1] = 1;
            this.boardMap[5][3] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[0][2] = 1;
            this.blockGrid[1][1] = 1;
            this.blockGrid[1][3] = 1;
            this.blockGrid[2][4] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[3][5] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 5;
            this.heroRow = 6;
            this.boardX = 6;
            this.col2 = 6;
            this.targetRow = 1;
            this.targetCol = 1;
            this.altRow = 3;
            this.altCol = 5;
            break;
        case 24:
            this.boardMap[0][0] = 1;
            this.boardMap[2][3] = 1;
            this.boardMap[3][2] = 1;
            this.boardMap[3][3] = 1;
            this.boardMap[3][4] = 1;
            this.boardMap[4][2] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[0][2] = 1;
            this.blockGrid[0][4] = 1;
            this.blockGrid[1][2] = 1;
            this.blockGrid[2][1] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[3][1] = 1;
            this.blockGrid[3][4] = 1;
            this.blockGrid[3][5] = 1;
            this.blockGrid[4][2] = 1;
            this.blockGrid[4][3] = 1;
            this.col = 6;
            this.heroRow = 1;
            this.boardX = 1;
            this.col2 = 5;
            this.targetRow = 3;
            this.targetCol = 1;
            this.altOffsetX = 2;
            this.altOffsetY = 6;
            this.currentY = 2;
            this.currentZ = 6;
            this.dying = true;
            break;
        case 25:
            this.boardMap[0][3] = 1;
            this.boardMap[1][2] = 1;
            this.boardMap[1][4] = 1;
            this.boardMap[2][0] = 1;
            this.boardMap[2][1] = 1;
            this.boardMap[3][2] = 1;
            this.boardMap[3][4] = 1;
            this.boardMap[4][0] = 1;
            this.boardMap[4][2] = 1;
            this.boardMap[4][4] = 1;
            this.boardMap[5][4] = 1;
            this.blockGrid[0][1] = 1;
            this.blockGrid[0][3] = 1;
            this.blockGrid[1][4] = 1;
            this.blockGrid[2][0] = 1;
            this.blockGrid[2][2] = 1;
            this.blockGrid[2][3] = 1;
            this.blockGrid[3][4] = 1;
            this.blockGrid[4][1] = 1;
            this.blockGrid[4][0] = 1;
            this.blockGrid[4][4] = 1;
            this.col = 1;
            this.heroRow = 1;
            this.boardX = 3;
            this.col2 = 4;
            this.targetRow = 6;
            // This is the last case, so it falls out of the switch without a break. Any case added
            // after it needs one.
            this.targetCol = 4;
        }
        
        // These copies come after the switch so the current-* fields start from the layout just
        // loaded. When no case matched, they start from whatever resetGame() left. undoMove() runs
        // only once all six copies are in place.
        this.currentX = this.boardX;
        this.currentY = this.altOffsetX;
        this.currentZ = this.altOffsetY;
        this.currentLevel = this.col2;
        this.currentSpeedA = this.targetRow;
        this.colPos = this.targetCol;
        this.undoMove();
    }
}
