package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

// Key and touch input for the main menu, the mode and settings screens and the game board,
// plus the random code and the board reset.
public final class GameScreen extends Canvas implements Runnable, CommandListener {

    /**
     * Equal to Canvas.KEY_NUM5. The other positive codes in the switches are the MIDP codes for
     * the digit keys (48 to 57) and star (42).
     */
    private static final int KEY_FIVE = 53;
    private Game game = null;
    private Thread gameThread = null;
    private boolean running = true;
    private static Image titleImage = null;
    private static Image bannerImage = null;
    private static Image helpImage2 = null;
    private static Image fontImage = null;
    private static Image boardImage = null;
    private static Image frameImage = null;
    private static Image highlightImage = null;
    private static Image diceImage = null;
    private static Image bannerImageOne = null;
    private static String[] menuItems = null;
    private static String statusText;
    /**
     * Font.getFont(FACE_PROPORTIONAL, STYLE_PLAIN, SIZE_SMALL). boldFont uses STYLE_BOLD with
     * SIZE_MEDIUM.
     */
    private static final Font font = Font.getFont(32, 0, 8);
    private static final Font boldFont = Font.getFont(32, 1, 0);
    private Player firstPlayer;
    private Player secondPlayer;
    private Player thirdPlayer;
    private Player fourthPlayer;
    private Player fifthPlayer;
    private static boolean soundEnabled;
    private static int screenWidth;
    private static int screenHeight;
    private long startTime = 0L;
    private long elapsedTime = 0L;
    private boolean animating = false;
    private static int gameMode;
    private static int actionCode;
    private static int menuIndex;
    private static boolean hardMode;
    private static int gameState;
    private static int lastRecordIndex;
    /**
     * Barriers between horizontally adjacent cells, indexed [targetRow - 1][targetCol - 1] with
     * 1-based targetRow and targetCol. A 1 at [r][c] stops movement between columns c + 1 and c +
     * 2 of row r + 1, so six rows hold five gaps each.
     */
    private byte[][] boardMap = {{0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}};
    /**
     * Barriers between vertically adjacent cells. A 1 at [r][c] stops movement between rows r + 1
     * and r + 2 of column c + 1, giving five gaps per column across six columns.
     */
    private byte[][] blockGrid = {{0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}};
    private int boardX;
    private int altOffsetX;
    private int col2 = -1;
    private int altOffsetY = -1;
    private int mummyCount;
    private int mummyX;
    private int mummyY;
    private int heroX;
    private int heroY;
    private int exitX;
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
    private int animFrame = 0;
    private int animDelay = 0;
    private int dstRow = 0;
    private int dstCol = 0;
    private byte boardSize = 6;
    private byte frame = 0;
    private byte moveCount = 0;
    private byte actionType = 0;
    private boolean blockedA = false;
    private boolean blockedB = false;
    private boolean firstRun = true;
    private byte animA = 0;
    private byte animB = 0;
    private byte animC = 0;
    private byte animD = 0;
    private boolean blockedH = false;
    private boolean actionVisible = false;
    private boolean flashing = false;
    private boolean gameOver = false;
    private boolean autoAdvance = false;
    private boolean continueDisabled = false;
    private long currentScore;
    private long currentPlayTime;
    private long lastPlayTime;
    private long minutes = 0L;
    private long totalTime = 0L;
    private long accumulatedPause = 0L;
    private int code = 0;
    private int hintX;
    private boolean timerRunning = false;
    private byte difficulty2 = 1;
    private byte controlMode = 0;
    private boolean bannerVisible = false;
    private boolean hintShown = false;
    private int slideY = 0;
    private int redoCount = 0;
    private boolean canUndo = true;
    private int stepCount = 0;
    private int hintFrame = 0;
    private boolean moveMade = false;
    private boolean active = false;

    /**
     * Main-menu keys: select runs the entry at menuIndex, and up and down move the highlight.
     * Returns false only when an exception escapes the switch.
     */
    private boolean mainMenuSelect(int key) {
        boolean handled = false;
        try {
            switch (key) {
                case KEY_FIVE:
                case -6:
                case -5: {
                    if (!this.runStateMachine()) {
                        handled = false;
                    }
                    // Entry 0 resumes a game already started (autoAdvance or gameOver set) by
                    // adding the paused time. Otherwise it loads saved data, sets up the board for
                    // gameMode and restarts the clock.
                    if (menuIndex == 0) {
                        gameState = 4;
                        actionVisible = false;
                        handled = GameScreen.unloadSplash();
                        this.loadGameImages();
                        handled = true;
                        actionCode = 0;
                        this.timerRunning = false;
                        if (this.autoAdvance || this.gameOver) {
                            this.currentPlayTime = this.elapsedSeconds();
                            // Adds the time between lastPlayTime and now to the pause total. A
                            // negative total is clamped to 0.
                            this.accumulatedPause += this.currentPlayTime - this.lastPlayTime;
                            if (this.accumulatedPause < 0L) {
                                this.accumulatedPause = 0L;
                            }
                        } else {
                            this.openDatabase();
                            this.readDatabase();
                            this.closeDatabase();
                            menuIndex = 2;
                            this.stopSound(0);
                            this.hintX = frame;
                            this.animating = true;
                            if (gameMode == 1) {
                                this.setupLevel();
                            } else {
                                this.setupPiece();
                            }
                            this.openDatabase();
                            this.readDatabase();
                            this.closeDatabase();
                            // Integer division drops the lowest decimal digit, so 42513 becomes
                            // 4251.
                            this.code /= 10;
                            if (this.dying || altRow != 0) {
                                this.bannerVisible = true;
                            }
                            if (altOffsetY == -1) {
                                this.dying = false;
                                blockedA = false;
                            }
                            this.loadBoardImage();
                            this.startTime = System.currentTimeMillis();
                            // Whole minutes only, so a totalTime of 125 gives 2.
                            this.minutes = this.totalTime / 60L;
                            long l = this.minutes;
                        }
                        this.autoAdvance = true;
                        this.repaint();
                    }
                    // Entry 1 starts a new game in mode 2 with all timers zeroed.
                    if (menuIndex == 1) {
                        gameMode = 2;
                        this.setupPiece();
                        if (this.menuItems != null) {
                            this.menuItems = null;
                        }
                        this.gameOver = true;
                        this.autoAdvance = true;
                        frame = 0;
                        if (gameMode == 1) {
                            this.setupLevel();
                        } else {
                            this.setupPiece();
                        }
                        if (this.dying || altRow != 0) {
                            this.bannerVisible = true;
                        }
                        GameScreen.unloadSplash();
                        this.bannerImage = null;
                        this.loadBoardImage();
                        this.stopSound(0);
                        this.loadGameImages();
                        gameState = 4;
                        this.startTime = System.currentTimeMillis();
                        this.accumulatedPause = 0L;
                        this.elapsedTime = 0L;
                        this.timerRunning = false;
                        this.totalTime = 0L;
                        this.minutes = 0L;
                    }
                    // These are separate ifs, not else-ifs. The first-play branch above sets
                    // menuIndex to 2, so the same key press also lands here and leaves gameState
                    // at 5 rather than 4.
                    if (menuIndex == 2) {
                        gameState = 5;
                    }
                    if (menuIndex == 3) {
                        gameState = 9;
                    }
                    if (menuIndex == 4) {
                        gameState = 6;
                    }
                    if (menuIndex == 5) {
                        gameState = 7;
                    }
                    // Entry 6 leaves the application.
                    if (menuIndex != 6) break;
                    this.game.exitMIDlet();
                    break;
                }
                case -1:
                case 50: {
                    try {
                        // Up only moves while continueDisabled is set. At index 0 or below it
                        // wraps to the last entry.
                        if (this.continueDisabled && menuIndex > 0) {
                            --menuIndex;
                            break;
                        }
                        if (menuIndex <= 0) {
                            menuIndex = (byte)(MenuItems.items.length - 1);
                        }
                        break;
                    }
                    catch (Exception e) {
                        System.out.println(new StringBuffer().append("Exception in UP").append(e.toString()).toString());
                        e.printStackTrace();
                        break;
                    }
                }
                case -2:
                case 56: {
                    try {
                        ++menuIndex;
                        // Past the end, the highlight wraps to 1 while continueDisabled is set,
                        // skipping entry 0, and to 0 otherwise.
                        if (this.continueDisabled && menuIndex >= MenuItems.items.length) {
                            menuIndex = 1;
                            break;
                        }
                        if (menuIndex < MenuItems.items.length) break;
                        menuIndex = 0;
                        break;
                    }
                    catch (Exception e) {
                        System.out.println(new StringBuffer().append("Exception in DOWN").append(e.toString()).toString());
                        e.printStackTrace();
                        break;
                    }
                }
                default: {
                    System.out.println("Improper key pressed");
                    break;
                }
            }
            handled = true;
        }
        catch (Exception e) {
            System.out.println(new StringBuffer().append("Exception in mainMenuSelect").append(e.toString()).toString());
            e.printStackTrace();
        }
        return handled;
    }

    private boolean modeSelect(int key) {
        boolean handled = false;
        try {
            switch (key) {
                // Back goes to state 2 when no game is running and continueDisabled is set, else
                // to state 8. A pending hardMode returns to entry 3 and clears the flag.
                case -7: {
                    if (!this.autoAdvance && this.continueDisabled) {
                        gameState = 2;
                        this.animating = false;
                        this.continueDisabled = true;
                        this.gameOver = false;
                        menuIndex = 1;
                    } else {
                        gameState = 8;
                        if (!this.continueDisabled) {
                            this.animating = false;
                        }
                        if (this.gameOver) {
                            this.animating = true;
                            this.continueDisabled = true;
                        }
                        menuIndex = 1;
                    }
                    if (!hardMode) break;
                    menuIndex = 3;
                    hardMode = false;
                    break;
                }
                case -6:
                case -5:
                case 53: {
                    menuIndex = 0;
                    // With hardMode set, select opens state 9 with controlMode 0 and difficulty2 1
                    // instead of starting a game.
                    if (hardMode) {
                        gameState = 9;
                        this.controlMode = 0;
                        this.difficulty2 = 1;
                        break;
                    }
                    // Otherwise it starts a new game the same way as main-menu entry 1, with
                    // timers zeroed.
                    if (this.menuItems != null) {
                        this.menuItems = null;
                    }
                    this.gameOver = true;
                    this.autoAdvance = true;
                    frame = 0;
                    if (gameMode == 1) {
                        this.setupLevel();
                    } else {
                        this.setupPiece();
                    }
                    if (this.dying || altRow != 0) {
                        this.bannerVisible = true;
                    }
                    GameScreen.unloadSplash();
                    this.bannerImage = null;
                    this.loadBoardImage();
                    this.stopSound(0);
                    this.loadGameImages();
                    gameState = 4;
                    this.startTime = System.currentTimeMillis();
                    this.accumulatedPause = 0L;
                    this.elapsedTime = 0L;
                    this.timerRunning = false;
                    this.totalTime = 0L;
                    this.minutes = 0L;
                    break;
                }
                case -2:
                case 56: {
                    // gameMode cycles within 1..2: down from 2 wraps to 1, and up from 1 wraps to
                    // 2.
                    if (++gameMode <= 2) break;
                    gameMode = 1;
                    break;
                }
                case -1:
                case 50: {
                    if (--gameMode > 0) break;
                    gameMode = 2;
                    break;
                }
                default: {
                    // Any other key returns to state 3.
                    gameState = 3;
                }
            }
            this.repaint();
            handled = true;
        }
        catch (Exception e) {
            System.out.println(new StringBuffer().append("Exception in modeSelect").append(e.toString()).toString());
            e.printStackTrace();
        }
        return handled;
    }

    /**
     * Back returns to state 2. Every up or down key flips soundEnabled, since there are only two
     * values to cycle.
     */
    private static boolean settingsSelect(int key) {
        boolean handled = false;
        try {
            switch (key) {
                case -7: {
                    gameState = 2;
                    break;
                }
                case -1:
                case 50:
                case 56: {
                    soundEnabled = !soundEnabled;
                    break;
                }
                case -2: {
                    soundEnabled = !soundEnabled;
                    break;
                }
                default: {
                    System.out.println("Improper key pressed");
                }
            }
            handled = true;
        }
        catch (Exception e) {
            System.out.println(new StringBuffer().append("Exception in settingsSelect").append(e.toString()).toString());
            e.printStackTrace();
        }
        return handled;
    }

    private boolean continueSelect(int key) {
        boolean handled = false;
        try {
            switch (key) {
                case KEY_FIVE:
                case -6:
                case -5: {
                    if ((handled = this.runStateMachine())) break;
                    System.out.println("Error in menu options");
                    break;
                }
                case -1:
                case 50: {
                    // Up and down wrap at both ends of MenuItems.items.
                    if (menuIndex > 0) {
                        --menuIndex;
                        break;
                    }
                    menuIndex = (byte)(MenuItems.items.length - 1);
                    break;
                }
                case -2:
                case 56: {
                    if (menuIndex < MenuItems.items.length - 1) {
                        ++menuIndex;
                        break;
                    }
                    menuIndex = 0;
                }
            }
            handled = true;
        }
        catch (Exception e) {
            System.out.println(new StringBuffer().append("Exception in continueSelect").append(e.toString()).toString());
            e.printStackTrace();
        }
        return handled;
    }

    private boolean gameKey(int key) {
        boolean handled = false;
        try {
            switch (key) {
                // Steps toward the current target without moving it. If that starts an animation
                // (animA or animC set), undoMove puts the working fields back to the last
                // snapshot.
                case KEY_FIVE: {
                    if (actionType != 0 || animA != 0 || animC != 0) break;
                    this.moveTowardTarget();
                    if (!blockedA && this.dying) {
                        this.stepTowardTarget();
                    }
                    if (animA == 0 && animC == 0) break;
                    this.undoMove();
                    break;
                }
                case 54:
                case -4: {
                    // The targetCol >= 6 test must stay first. It short-circuits before boardMap
                    // is read, keeping the column index at most 4. Any move or animation in
                    // progress (actionType, animA, animC) blocks a new one.
                    if (targetCol >= 6 || actionType != 0 || animA != 0 || animC != 0 || blockedH || actionVisible || boardMap[targetRow - 1][targetCol - 1] == 1 || targetCol > boardSize - 1) break;
                    // Order matters here. undoMove restores the working fields from the snapshot
                    // before the target changes. Then actionType records the direction (1 up, 2
                    // down, 3 left, 4 right) and the step counters restart.
                    this.undoMove();
                    ++targetCol;
                    if (canUndo) {
                        moveMade = true;
                    }
                    actionType = 4;
                    stepCount = 0;
                    this.resetIfAtTarget();
                    moveCount = 0;
                    this.moveTowardTarget();
                    if (blockedA || !this.dying) break;
                    this.stepTowardTarget();
                    break;
                }
                case 52:
                case -3: {
                    // targetCol <= 1 is tested before the boardMap read, so the index targetCol -
                    // 2 never goes below 0.
                    if (targetCol <= 1 || actionType != 0 || animA != 0 || animC != 0 || blockedH || actionVisible || boardMap[targetRow - 1][targetCol - 2] == 1 || targetCol <= 0) break;
                    this.undoMove();
                    --targetCol;
                    if (canUndo) {
                        moveMade = true;
                    }
                    actionType = 3;
                    moveCount = 0;
                    stepCount = 0;
                    this.resetIfAtTarget();
                    this.moveTowardTarget();
                    if (blockedA || !this.dying) break;
                    this.stepTowardTarget();
                    break;
                }
                case 42:
                case 48: {
                    if (actionType != 0 || animA != 0 || animC != 0 || blockedH || blockedB) break;
                    // Commits the working fields as the new target and snapshot, so later undoMove
                    // calls return to this point.
                    this.applyMove();
                    break;
                }
                case 50:
                case -1: {
                    // targetRow <= 1 comes first, so blockGrid[targetRow - 2] is never read with a
                    // negative row.
                    if (targetRow <= 1 || actionType != 0 || animA != 0 || animC != 0 || actionVisible || blockedH || blockGrid[targetRow - 2][targetCol - 1] == 1 || targetRow <= 0 || blockedH) break;
                    this.undoMove();
                    --targetRow;
                    actionType = 1;
                    stepCount = 0;
                    moveCount = 0;
                    if (canUndo) {
                        moveMade = true;
                    }
                    this.resetIfAtTarget();
                    this.moveTowardTarget();
                    if (blockedA || !this.dying) break;
                    this.stepTowardTarget();
                    break;
                }
                case 56:
                case -2: {
                    // targetRow >= 6 comes first, so the blockGrid row index stays at most 4.
                    if (targetRow >= 6 || actionType != 0 || animA != 0 || animC != 0 || blockedH || actionVisible || blockGrid[targetRow - 1][targetCol - 1] == 1 || targetRow > boardSize - 1) break;
                    this.undoMove();
                    ++targetRow;
                    actionType = 2;
                    if (canUndo) {
                        moveMade = true;
                    }
                    stepCount = 0;
                    moveCount = 0;
                    this.resetIfAtTarget();
                    this.moveTowardTarget();
                    if (blockedA || !this.dying) break;
                    this.stepTowardTarget();
                    break;
                }
                // Keys 1 and 9 are accepted and do nothing.
                case 49:
                case 57: {
                    break;
                }
                case -7: {
                    // In state 12 the right key only clears firstRun and stops sound 3. Otherwise
                    // it leaves the board for state 8 and swaps in the menu images, choosing entry
                    // 0 when gameOver is set and entry 1 otherwise.
                    if (gameState == 12) {
                        firstRun = false;
                        this.stopSound(3);
                        break;
                    }
                    this.timerRunning = true;
                    this.continueDisabled = false;
                    this.lastPlayTime = this.currentScore;
                    if (this.timerRunning) {
                        gameState = 8;
                        if ((handled = GameScreen.unloadImages())) {
                            GameScreen.loadMenuImages2();
                        }
                        if (this.gameOver) {
                            this.animating = true;
                            menuIndex = 0;
                        } else {
                            menuIndex = 1;
                        }
                    }
                    if (this.timerRunning) break;
                    this.timerRunning = true;
                    break;
                }
                case -6: {
                    if (actionType != 0 || animA != 0 || animC != 0) break;
                    this.flashing = true;
                    actionCode = 0;
                    // Saves the committed position and sets flashing. It is ignored while a move
                    // or animation is in progress.
                    this.storeData(frame, boardX, this.col2, this.targetRow, targetCol, this.altOffsetX, this.altOffsetY);
                    break;
                }
                default: {
                    System.out.println("Error in game key");
                }
            }
            handled = true;
        }
        catch (Exception e) {
            System.out.println(new StringBuffer().append("Exception in gameKey").append(e.toString()).toString());
            e.printStackTrace();
        }
        return handled;
    }

    private boolean gameTouch(int x, int y) {
        boolean handled = false;
        // Touches are ignored until active is set, and the method then returns false.
        if (this.active) {
            // The two soft-label areas sit relative to screenWidth and screenHeight, while the pad
            // and action areas use fixed coordinates. Each area repeats the guards of the matching
            // key in gameKey.
            if (this.isNear(screenWidth - 232, screenHeight - 6, 40, 10, x, y, 1) && actionType == 0 && animA == 0 && animC == 0) {
                this.flashing = true;
                actionCode = 0;
                this.storeData(frame, boardX, this.col2, this.targetRow, targetCol, this.altOffsetX, this.altOffsetY);
            }
            if (this.isNear(screenWidth - 29, screenHeight - 6, 40, 10, x, y, 1)) {
                if (gameState == 12) {
                    firstRun = false;
                    this.stopSound(3);
                } else {
                    this.timerRunning = true;
                    this.continueDisabled = false;
                    this.lastPlayTime = this.currentScore;
                    if (this.timerRunning) {
                        gameState = 8;
                        boolean imagesUnloaded = GameScreen.unloadImages();
                        if (imagesUnloaded) {
                            GameScreen.loadMenuImages2();
                        }
                        if (this.gameOver) {
                            this.animating = true;
                            menuIndex = 0;
                        } else {
                            menuIndex = 1;
                        }
                    }
                    if (!this.timerRunning) {
                        this.timerRunning = true;
                    }
                }
            }
            // Touch areas are tested one after another, not as else-ifs. Once one direction area
            // starts a move, actionType is no longer 0, so the later direction areas in the same
            // call do nothing.
            if (this.isNear(124, 261, 8, 8, x, y, 1) && targetRow > 1 && actionType == 0 && animA == 0 && animC == 0 && !actionVisible && !blockedH && blockGrid[targetRow - 2][targetCol - 1] != 1 && targetRow > 0 && !blockedH) {
                this.undoMove();
                --targetRow;
                actionType = 1;
                stepCount = 0;
                moveCount = 0;
                if (canUndo) {
                    moveMade = true;
                }
                this.resetIfAtTarget();
                this.moveTowardTarget();
                if (!blockedA && this.dying) {
                    this.stepTowardTarget();
                }
            }
            if (this.isNear(122, 319, 8, 8, x, y, 1) && targetRow < 6 && actionType == 0 && animA == 0 && animC == 0 && !blockedH && !actionVisible && blockGrid[targetRow - 1][targetCol - 1] != 1 && targetRow <= boardSize - 1) {
                this.undoMove();
                ++targetRow;
                actionType = 2;
                if (canUndo) {
                    moveMade = true;
                }
                stepCount = 0;
                moveCount = 0;
                this.resetIfAtTarget();
                this.moveTowardTarget();
                if (!blockedA && this.dying) {
                    this.stepTowardTarget();
                }
            }
            if (this.isNear(79, 284, 8, 8, x, y, 1) && targetCol > 1 && actionType == 0 && animA == 0 && animC == 0 && !blockedH && !actionVisible && boardMap[targetRow - 1][targetCol - 2] != 1 && targetCol > 0) {
                this.undoMove();
                --targetCol;
                if (canUndo) {
                    moveMade = true;
                }
                actionType = 3;
                moveCount = 0;
                stepCount = 0;
                this.resetIfAtTarget();
                this.moveTowardTarget();
                if (!blockedA && this.dying) {
                    this.stepTowardTarget();
                }
            }
            if (this.isNear(166, 284, 8, 8, x, y, 1) && targetCol < 6 && actionType == 0 && animA == 0 && animC == 0 && !blockedH && !actionVisible && boardMap[targetRow - 1][targetCol - 1] != 1 && targetCol <= boardSize - 1) {
                this.undoMove();
                ++targetCol;
                if (canUndo) {
                    moveMade = true;
                }
                actionType = 4;
                stepCount = 0;
                this.resetIfAtTarget();
                moveCount = 0;
                this.moveTowardTarget();
                if (!blockedA && this.dying) {
                    this.stepTowardTarget();
                }
            }
            if (this.isNear(34, 265, 12, 12, x, y, 1) && actionType == 0 && animA == 0 && animC == 0) {
                this.moveTowardTarget();
                if (!blockedA && this.dying) {
                    this.stepTowardTarget();
                }
                if (animA != 0 || animC != 0) {
                    this.undoMove();
                }
            }
            if (this.isNear(209, 265, 12, 12, x, y, 0) && actionType == 0 && animA == 0 && animC == 0 && !blockedH && !blockedB) {
                this.applyMove();
            }
            handled = true;
        }
        return handled;
    }

    /**
     * Holding a key repeats the full press handling, so a held direction keeps issuing moves once
     * each move finishes.
     */
    public final void keyRepeated(int key) {
        this.keyPressed(key);
    }

    /**
     * Releases change no state; they only trigger a repaint.
     */
    public final void keyReleased(int key) {
        this.repaint();
    }

    // Builds a five-digit number from the digits 1..5, each used once.
    private static int randomCode() {
        // Slots start at 0. A draw is never 0 while rollDie(1, 5) keeps to its range, so the
        // unfilled slot at count never matches a draw, and a new digit always reaches i == count.
        int[] nums = {0, 0, 0, 0, 0};
        int count = 0;
        do {
            int num = GameScreen.rollDie(1, 5);
            // The scan stops early on a repeat, so a duplicate draw is dropped and the do loop
            // draws again. The method returns only after all five digits have been seen.
            for (int i = 0; i <= count && num != nums[i]; ++i) {
                if (i == count) {
                    nums[i] = num;
                    ++count;
                    break;
                }
            }
        } while (count != 5);
        // nums[0] is the units digit. Draws 3, 1, 5, 2, 4 give 4*10000 + 2*1000 + 5*100 + 1*10 + 3
        // = 42513.
        return nums[4] * 10000 + nums[3] * 1000 + nums[2] * 100 + nums[1] * 10 + nums[0];
    }

    /**
     * Copies the snapshot (currentLevel, currentSpeedA, colPos, currentX, currentY, currentZ) back
     * into the working fields. A snapshot currentZ of -1 also clears dying.
     */
    private void undoMove() {
        mummyCount = currentLevel;
        mummyY = currentSpeedA;
        heroX = colPos;
        heroY = currentX;
        exitX = currentY;
        mummyX = currentZ;
        if (mummyX == -1) {
            dying = false;
        }
    }

    /**
     * Writes the working fields into both the target and board fields and the snapshot, so the two
     * agree afterwards. blockedA and blockedB are cleared.
     */
    private void applyMove() {
        col2 = mummyCount;
        altOffsetY = mummyX;
        targetRow = mummyY;
        targetCol = heroX;
        boardX = heroY;
        altOffsetX = exitX;
        currentLevel = mummyCount;
        currentZ = mummyX;
        currentSpeedA = mummyY;
        colPos = heroX;
        currentX = heroY;
        currentY = exitX;
        blockedA = false;
        blockedB = false;
        // With no move since the last reset, the undo counters are zeroed and canUndo is turned
        // off. moveMade is only set by moves made while canUndo was true.
        if (!moveMade) {
            canUndo = false;
            slideY = 0;
            redoCount = 0;
        }
    }

    /**
     * Returns every board and animation field to 0 or false and empties both barrier grids.
     * gameOver ends up true.
     */
    private void resetGame() {
        boardX = 0;
        gameOver = true;
        altOffsetX = 0;
        col2 = 0;
        altOffsetY = 0;
        targetRow = 0;
        targetCol = 0;
        currentSpeedA = 0;
        colPos = 0;
        currentX = 0;
        currentY = 0;
        dying = false;
        currentLevel = 0;
        // col2, altOffsetY and currentZ become 0, not the -1 they start at. So the -1 checks in
        // undoMove and mainMenuSelect do not fire after a reset.
        currentZ = 0;
        altRow = 0;
        altCol = 0;
        animFrame = 0;
        animDelay = 0;
        moveCount = 0;
        actionType = 0;
        hintFrame = 0;
        blockedA = false;
        blockedB = false;
        animA = 0;
        animB = 0;
        animC = 0;
        animD = 0;
        blockedH = false;
        actionVisible = false;
        bannerVisible = false;
        hintShown = false;
        moveMade = false;
        dstRow = 0;
        dstCol = 0;
        slideY = 0;
        redoCount = 0;
        canUndo = true;
        // Loop bounds follow the array shapes: boardMap is 6 by 5, blockGrid is 5 by 6.
        for (int r = 0; r < 6; ++r) {
            for (int c = 0; c < 5; ++c) {
                boardMap[r][c] = 0;
            }
        }
        for (int r = 0; r < 5; ++r) {
            for (int c = 0; c < 6; ++c) {
                blockGrid[r][c] = 0;
            }
        }
    }

}
