/*
 * Runs every screen of a grid-chase puzzle on one canvas. A background thread repaints every 200
 * ms, paint() draws whatever the static gameState selects, and keyPressed and handlePointer send
 * input to handlers chosen by the same value. A level comes from setupLevel or setupLevelMode2,
 * which fill the wall grids and start cells. Each move then runs saveUndoState, a player step,
 * moveMummy and moveSecondMummy, while drawScreen animates the planned steps and checkMummyStep
 * judges catches, traps and the exit. Images are loaded and dropped as a menu set and a game set
 * when the state changes. A saved game lives in one record store and high scores in another, and
 * recordStore must be opened again before each use because closing clears or closes it.
 */
package newpackage;

import java.io.IOException;
import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;


/**
 * Canvas for every screen of the game, and also the Runnable behind its repaint thread and a
 * command listener. Nearly all state sits in fields that the input handlers and paint() both read
 * and write, so a change made by a key handler shows up on the next paint.
 */
public final class GameScreen extends Canvas implements Runnable, CommandListener {
	
	/**
	 * The MIDlet that owns this screen. It is used to quit through exitMIDlet and, in
	 * commandAction, to make this canvas current on its display.
	 */
	private Game game = null;
    /**
     * Thread created by startThread. It runs run(), whose only job is to request repaints.
     */
    private Thread gameThread = null;
    /**
     * run() keeps looping while this is true. startThread sets it before the thread starts, so the
     * first loop test passes.
     */
    private boolean running = true;
    // Off-screen buffer used while the game screens are drawn.
    private static Image offscreenImage = null;
    /**
     * Background of the menu, mode, help, about, high-score and result screens. unloadMenuImages
     * drops it, so paint states 3, 12 and 15 load it again when they find it null.
     */
    private static Image storyBackgroundImage = null;
    // Logo and splash image, loaded one after the other.
    private static Image logoSplashImage = null;
    /**
     * Glyph sheet read by drawChars. Neither unload method clears it, so text can still be drawn
     * right after a switch between the menu and game image sets.
     */
    private static Image fontImage = null;
    /**
     * Board background for the current block of five levels. loadBoardImage picks it, and the
     * state-14 advance swaps it when levelIndex reaches a multiple of 5.
     */
    private static Image boardImage = null;
    private static Image frameImage = null;
    private static Image winImage = null;
    private static Image loseImage = null;
    private static Image buttonImage = null;
    private static Image wallsImage = null;
    private static Image mummyStripImage = null;
    private static Image effectImage = null;
    private static Image levelCompleteImage = null;
    private static Image mummyAnimImage = null;
    private static Image bannerImageOne = null;
    private static Image bannerImageTwo = null;
    private static Image menuButtonsImage = null;
    private static Image selectImage = null;
    private static Image backImage = null;
    private static Image arrowUpImage = null;
    private static Image arrowDownImage = null;
    private static Image arrowLeftImage = null;
    private static Image arrowRightImage = null;
    private static Image skipImage = null;
    private static Image undoImage = null;
    private static Image mrButtonImage = null;
    private static Image heroImage = null;
    private static Image aboutImage = null;
    private static Image scoreImage = null;
    private static Image backgroundImage = null;
    private static Image helpImage = null;
    /**
     * Graphics of offscreenImage, created together with it the first time paintGame runs.
     * drawScreen draws the board into it, and paintGame then copies the whole buffer to the screen
     * in one call.
     */
    private Graphics offscreenGraphics;
	/**
	 * Output of wrapText for the about screen. Each path that starts a new game sets it to null
	 * first.
	 */
	private static String[] wrappedLines = null;
    /**
     * Time part of the high-score record that drawHighScores parsed last, kept as text before it
     * is turned into hours, minutes and seconds.
     */
    private static String recordTimeText;
    /**
     * Set on the graphics at the start of every paint, and used by wrapText to measure each word
     * against the screen width.
     */
    private static final Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Only sizes the lines array in wrapText, by how many screen widths the whole text would take
     * in this font.
     */
    private static final Font boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    // Sound
    private Player introsound;
    /**
     * Each of these players is created by playSound for one clip and closed by releasePlayers
     * before the next clip is created, so at most one of them is open at a time.
     */
    private Player loosesound;
    private Player levelcompsound;
    private Player gamewinsound;
    private Player collectsound;
    private Player gamesound;
    private Player thrillsound;
    /**
     * Sound switch toggled on the settings screen. While it is false, playSound creates a player
     * but never starts it and stopSound touches nothing. A player that cannot be created also sets
     * it false.
     */
    private static boolean b_sound;
	/**
	 * Canvas size read in the constructor. It is static so the static drawing helpers can reset
	 * the clip to the whole screen after each clipped draw.
	 */
	private static int screenWidth;
	private static int screenHeight;
    /**
     * Millisecond time the current timing began: the logo start in the constructor, then the start
     * of a game. elapsedSeconds counts from it.
     */
    private long startTime = 0L;
    /**
     * Shared by two timers. In paint state 1 it holds the millisecond time the splash began, and
     * in drawScreen it holds the last second that was counted as a whole minute.
     */
    private long elapsedTime = 0L;
    private long currentTime = 0L;
    /**
     * Makes the splash screen read the saved game only once, on its first frame, rather than on
     * every repaint.
     */
    private boolean initialized = false;
    /**
     * While true the menu draws the Continue slot from strip row 22 instead of row 0. It is set
     * when a game is left for the menu, or when one is started from saved data.
     */
    private boolean resumeAvailable = false;
	private boolean					mummyTurn = false;
    /**
     * Value 1 builds levels with setupLevel and any other value with setupLevelMode2. The
     * high-score code also uses it to choose a block of three record IDs, and readDatabase
     * overwrites it from record 7.
     */
    private static int gameMode;
    // The game's mode while the high-score screen shows mode 1's table.
    private static int lastGameMode;
    /**
     * Frames counted since the save key started flashing. drawScreen ends the flash once it passes
     * 10, and the save paths reset it to 0.
     */
    private static int flashTicks;
	/**
	 * Highlighted main-menu entry, 0 to 6. selectMenuEntry maps 0 to continue or load, 1 to a new
	 * game, 2 to settings, 3 to high scores, 4 to help, 5 to about and anything else to exit.
	 */
	private static int menuIndex;
	/**
	 * Set when the high-score screen is opened from the menu. The back paths use it to put the
	 * highlight on entry 3 and, when no game is running, clear it again.
	 */
	private static boolean highScoresOpened;
    /**
     * Screen selector read by paint, keyPressed and handlePointer: 0 logo, 1 splash, 2 main menu,
     * 3 mode choice, 4 board, 5 settings, 6 help, 7 about, 8 menu during a game, 9 high scores, 12
     * win picture, 14 level complete, 15 lose picture. paint treats 11 like the board and turns
     * other values into 4.
     */
    private static int gameState;
	private static int				state;
    /**
     * First and last record IDs of the high-score block for gameMode, set by setRecordRange before
     * every read or write of the table.
     */
    private static int firstRecordId;
    private static int lastRecordId;
    /**
     * Handle to whichever record store was opened last: the saved-game store from openDatabase, or
     * the high-score store from initRecordStore and resetRecordStore. Each user opens it just
     * before use.
     */
    private static       RecordStore recordStore;
    /**
     * Barriers between horizontally adjacent cells, indexed [playerRow - 1][playerCol - 1] with
     * 1-based playerRow and playerCol. A 1 at [r][c] stops movement between columns c + 1 and c +
     * 2 of row r + 1, so six rows hold five gaps each.
     */
    private byte[][] verticalWalls = {{0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}};
    /**
     * Barriers between vertically adjacent cells, indexed [playerRow - 1][playerCol - 1] with
     * 1-based cells. A 1 at [r][c] stops movement between rows r + 1 and r + 2 of column c + 1, so
     * five gaps by six columns.
     */
    private byte[][] horizontalWalls = {{0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}};
    /**
     * Exit cell, 1-based. drawScreen places the door on the left edge for column 1, on the right
     * edge for column 6, on the top edge for row 1 and on the bottom edge otherwise. Column is
     * tested first, so (1, 1) is a left exit.
     */
    private byte exitRow;
    private byte exitCol;
    /**
     * Logical cell of the first mummy, 1-based. moveMummy changes it as soon as it plans a step,
     * while mummyDrawRow and mummyDrawCol follow only when drawMummy finishes each step's
     * animation.
     */
    private int mummyRow;
    private int          mummy2Row;
    /**
     * -1 marks a column not yet set by a level or a save. resetBoard sets 0 instead.
     */
    private int mummyCol = -1;
    private int          mummy2Col         = -1;
    /**
     * Undo copy of the drawn cells of the player and both mummies. saveUndoState fills it and
     * undoLastMove writes it back into both the logical and the drawn cells.
     */
    private int undoMummyCol;
    private int undoMummy2Col;
    private int undoPlayerRow;
    private int undoPlayerCol;
    private int undoMummyRow;
    private int undoMummy2Row;
    /**
     * Logical player cell, 1-based. It changes as soon as a move is accepted, and the bound and
     * wall tests in gameKey and gameTouch read it.
     */
    private int playerRow;
    private int playerCol;
    /**
     * Cell the player sprite is drawn from. drawScreen moves it by one cell when a walk animation
     * ends, so it lags playerRow and playerCol during a step. The trap and exit tests in
     * checkMummyStep read this cell.
     */
    private int playerDrawRow;
    private int playerDrawCol;
    private int mummyDrawRow;
    private int mummy2DrawRow;
	/**
	 * True while a second mummy is in play. It gates moveSecondMummy, drawSecondMummy and the
	 * choice of banner 2.
	 */
	private boolean hasMummy2 = false;
    private int mummyDrawCol = -1;
    private int mummy2DrawCol = -1;
	/**
	 * Trap cell, 1-based, with 0 for no trap. checkMummyStep ends the level as caught once the
	 * player's drawn cell matches it or the trap2 cell.
	 */
	private int trapRow= 0;
    private int trapCol = 0;
    private int trap2Row = 0;
    private int trap2Col = 0;
    /**
     * Key cell, 1-based, with 0 for no key. collectKeyIfReached opens the exit when the player's
     * logical cell lands on it.
     */
    private int keyRow = 0;
    private int keyCol = 0;
    /**
     * Side length of the board. The move tests compare cells against gridDimension - 1 and
     * gridDimension - 2 to keep steps on the six-by-six grid.
     */
    private byte         gridDimension    = 6;
    /**
     * Zero-based level number, kept as a byte. Saves store it as levelIndex + 1, and drawScreen
     * sets it to 25 once the last level is finished.
     */
    private byte levelIndex = 0;
    /**
     * Counter of checks made during mummy turns. Some second steps in moveMummy and
     * moveSecondMummy are allowed only while it is below 2.
     */
    private byte moveCount = 0;
    /**
     * Player walk in progress: 0 idle, 1 up, 2 down, 3 left, 4 right. While it is non-zero, new
     * moves, waits and saves are refused, and drawScreen animates the step.
     */
    private byte playerMoveDir = 0;
	/**
	 * Set when the two mummies end on one drawn cell. From then on the second mummy is no longer
	 * moved.
	 */
	private boolean mummiesCollided = false;
    /**
     * True while the merge effect plays at the first mummy's cell. Undo is refused meanwhile, and
     * undoLastMove clears it.
     */
    private boolean collisionEffectActive = false;
    /**
     * While true, paintGame keeps showing the win or lose picture. Once it is cleared, the next
     * paint ends the game and returns to the menu.
     */
    private boolean showResultScreen = true;
	/**
	 * Direction of the first mummy's first planned step: 1 up, 2 down, 3 left, 4 right, 0 none.
	 * drawMummy clears it when that step's animation ends.
	 */
	private byte 					mummyStep1Dir = 0;
    /**
     * Same as mummyStep1Dir for the second mummy; drawSecondMummy clears it.
     */
    private byte         mummy2Step1Dir = 0;
	/**
	 * Direction of the first mummy's second planned step. drawScreen animates it only once
	 * mummyStep1Dir is back to 0.
	 */
	private byte 					mummyStep2Dir = 0;
    /**
     * Second planned step of the second mummy, animated after mummy2Step1Dir is 0.
     */
    private byte         mummy2Step2Dir = 0;
	/**
	 * Set by checkMummyStep or checkSecondMummyCatch. drawScreen then plays the catch animation
	 * once all movement stops and moves to state 15.
	 */
	private boolean playerCaught = false;
	/**
	 * Set only when the player stands on the exit (exitRow, exitCol) while it is open. Any catch or
	 * trap clears it again.
	 */
	private boolean 				levelWon = false;
    /**
     * True while the save key shows its highlight after a save. drawScreen clears it after 11
     * frames.
     */
    private boolean flashing = false;
    /**
     * True once a game has started; resetBoard also sets it. It makes the help, about and
     * high-score screens return to state 8 instead of 2.
     */
    private boolean gameRunning = false;
    /**
     * True once play has begun. While it and gameRunning are false, Continue loads the saved game
     * instead of resuming the one in memory.
     */
    private boolean gameStarted = false;
    /**
     * Hides the Continue slot and makes up and down skip it. readDatabase sets it when record 1
     * holds 0, meaning no saved game.
     */
    private boolean continueDisabled = false;
    // --- timer ---
    private long currentSeconds;
	/**
	 * Seconds from elapsedSeconds at the moment play resumes, compared with lastPlayTime to
	 * measure the pause.
	 */
	private long currentPlayTime;
	/**
	 * currentSeconds when play was last left. Resuming adds the time since then to
	 * accumulatedPause.
	 */
	private long lastPlayTime;
	/**
	 * Whole minutes counted by drawScreen. The timer text derives its own minutes from
	 * currentSeconds instead.
	 */
	private long minutes= 0;
	/**
	 * Seconds played before this session, loaded from record 6 of the saved game. elapsedSeconds
	 * adds it, so a loaded game keeps its clock.
	 */
	private long totalTime = 0;
	/**
	 * Seconds spent away from the board. elapsedSeconds subtracts it, so the clock does not run on
	 * while the menu or a result screen shows.
	 */
	private long accumulatedPause = 0;
	/**
	 * Help page number, flipped between 0 and 1 by the up and down keys on the help screen.
	 */
	private int helpPage = 0;
    /**
     * Remaining layout digits. setupLevel and setupLevelMode2 take the lowest one per level and
     * refill it from randomCode at the start of each block of five.
     */
    private int code = 0;
	/**
	 * Layout case chosen for the current level, saved as record 9.
	 */
	private int layoutNumber;
    /**
     * Value of code before the current level took its digit, saved as record 8. A reload restores
     * it into code, so the setup picks the same digit and the same layout again.
     */
    private int codeAtLevelStart;
	/**
	 * Set when the board is left through the menu key; every resume path clears it.
	 */
	private boolean gamePaused = false;
    /**
     * Frame 1 to 9 of the walker drawn by animateFrames on the menu screens.
     */
    private byte spriteFrame = 1;
    // ticks since the last sprite frame change
    private byte spriteTicks = 0;

	/**
	 * Walker x position. The initializer runs before the constructor body sets screenWidth, so the
	 * first instance starts from the static value, 0.
	 */
	private int spriteX = screenWidth;
	/**
	 * Walker y position, fixed at 250 px.
	 */
	private int spriteY = 250;

	/**
	 * Banner offset. drawBanner draws at y = -bannerY, so larger values place the banner higher,
	 * and negative values bring it down onto the screen.
	 */
	private int bannerY = 80;
	/**
	 * Set after setup on a level with a second mummy or a trap, and cleared by the next key or
	 * tap, which is spent on that alone. drawBanner slides the banner in while it is set.
	 */
	private boolean bannerVisible = false;
    /**
     * Alternates on every board frame to pick one of two key sprites, so the key blinks.
     */
    private boolean flashOn = false;
	// toggled on every call to blink the
	// next loading cell
	private boolean blinkOn = false;
    /**
     * Pixels the exit door has opened, 0 to 30, first vertically and then horizontally. An undo
     * before any move on a key level sets both back to 0.
     */
    private int exitDoorOffsetX = 0;
    private int exitDoorOffsetY = 0;
    /**
     * False on key levels until the key is collected. The exit counts only while it is true, and
     * saves store it as exitLockedFlag.
     */
    private boolean exitOpen = true;
    /**
     * Saved form of exitOpen, record 12: 0 for open and 1 for locked.
     */
    private int          exitLockedFlag = 0;
    /**
     * Frame counter of the player's idle or walk animation in drawScreen.
     */
    private int playerAnimFrame = 0;
    /**
     * Frame counter of the walk-out animation after a level is won; reset to 0 once the
     * level-complete screen is reached.
     */
    private int exitAnimFrame = 0;
    /**
     * Frame counter of the catch animation, reset after it ends the game.
     */
    private int catchAnimFrame = 0;
    /**
     * Frame counter of the mummy merge effect, reset when the effect ends.
     */
    private int effectAnimFrame = 0;
	/**
	 * Frame counters of the two mummies' animations in drawMummy and drawSecondMummy. Move
	 * planning resets them to 0, so each step starts from its first frame.
	 */
	private int 					mummyFrame = 0;
	private int 					mummy2Frame = 0;
    /**
     * Set by any move made while the exit is open. undoLastMove reads it together with keyRow.
     */
    private boolean moveMade = false;
    /**
     * Shared random source behind rollDie.
     */
    private static Random rand;
    /**
     * Last input came from a pointer. gameTouch acts only while it is true, and drawScreen shows
     * the on-screen controls only then.
     */
    private boolean touchEnabled = false;

    static {
        // Static defaults: sound on, mode 1, menu highlight on entry 1, logo state 0. These fields
        // are static, so their values carry over to any later instance.
        b_sound = true;
        screenWidth = 0;
        screenHeight = 0;
        gameMode = 1;
        flashTicks = 0;
        menuIndex = 1;
        highScoresOpened = false;
        gameState = 0;
        state = 0;
        firstRecordId = 0;
        lastRecordId = 0;
        recordStore = null;
        rand = new Random();
    }

    /**
     * Builds the screen for the given MIDlet and starts the repaint thread; painting then begins
     * in the logo state.
     */
    GameScreen(Game game) {
        // Full-screen mode is requested first, and the size read on the next lines is what the
        // menu and timer positions are scaled from.
        setFullScreenMode(true);
        this.game = game;
        screenWidth = getWidth();
        screenHeight = getHeight();
        boolean checkSound = isAvailable();
        // Starts the logo timer. paint state 0 moves on to the splash once more than two whole
        // seconds have passed since this point.
        startTime = System.currentTimeMillis();
        if (!checkSound) {
            System.out.println("Exception in loading the sounds");
        }
        // The thread is started last, after game and the screen size are set, because its first
        // repaint paints the logo using them.
        if (!startThread()) {
            System.out.println("Exception in starting the thread");
        }
    }

    /**
     * Returns true once start() has returned. An exception is logged and gives false.
     */
    private boolean startThread() {
        boolean isStarted = false;
        try {
            running = true;
            gameThread = new Thread(this);
            gameThread.start();
            isStarted = true;
        } catch (Exception exception) {
            System.out.println("Exception in startThread" + exception.toString());
            exception.printStackTrace();
        }
        return isStarted;
    }

    // Repaints the screen every 200 ms while the thread is running.
    public final void run() {
        // Any exception, including an interruption of sleep, ends the loop. The screen then
        // repaints only when input or paint requests it.
        try {
            while (running) {
                Thread.sleep(200L);
                repaint();
            }
        } catch (Exception e) {
            System.out.println("Exeption in run()" + e);
        }
    }

    /**
     * Called when the canvas is hidden. During play it swaps the game image set for the menu set,
     * so a return lands on a menu whose images are loaded.
     */
    protected final void hideNotify() {
        try {
            // When hidden during play, the game images are dropped and the menu images loaded.
            // menuIndex 0 puts the highlight on the Continue slot.
            if (gameState == 4) {
                // unloadImages always clears the game images; the menu set is loaded only when it
                // reports success.
                if (unloadImages()) {
                    loadMenuImages();
                }
                if (gameRunning) {
                    // resumeAvailable makes paintMenu draw the other Continue button from the strip.
                    resumeAvailable = true;
                }
                menuIndex = 0;
            }
        } catch (Exception e) {
            System.out.println("Exception in hideNotify" + e);
            gameState = 2;
        }
        // The resume paths add elapsedSeconds minus this value to accumulatedPause, so the hidden
        // time does not count on the game clock.
        lastPlayTime = currentSeconds;
        // This runs even after the catch above, so a hide always ends on the menu (2), or on 8
        // once a game is running, unless levelWon is set.
        if (!levelWon) {
            if (gameRunning) {
                gameState = 8;
            } else {
                gameState = 2;
            }
        }
        repaint();
    }

    /**
     * Loads into logoSplashImage only while it is null. A second call with another file name does
     * nothing until logoSplashImage is cleared. On failure a 1x1 image takes its place, so drawImage
     * still has an image, and false is returned.
     */
    private static boolean loadImage(String filename) {
        boolean isLoaded = false;
        try {
            if (logoSplashImage == null) {
                logoSplashImage = Image.createImage(filename);
            }
            isLoaded = true;
        } catch (Exception exception) {
            logoSplashImage = Image.createImage(1, 1);
            System.out.println("Error in paintLogoSplash : " + exception.toString());
        }
        return isLoaded;
    }

    /**
     * Draws the screen chosen by gameState. Most branches call repaint before leaving, so painting
     * runs continuously rather than only at the 200 ms pace of run().
     */
    public final void paint(Graphics graphics) {
        graphics.setFont(smallFont);
        switch (gameState) {
            case 0: {
                graphics.setColor(255, 255, 255);
                graphics.fillRect(0, 0, screenWidth, screenHeight);
                // The first frame loads logo.png into logoSplashImage; later frames reuse it,
                // since loadImage only loads into a null field.
                boolean isLoaded = loadImage("/logo.png");
                graphics.drawImage(logoSplashImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
                if (!isLoaded) {
                    wrappedLines = wrapText("", 0, 0);
                }
                currentTime = System.currentTimeMillis();
                // The logo stays for more than two seconds, then the splash follows.
                if ((currentTime - startTime) / 1000L > 2L) {
                    gameState = 1;
                    elapsedTime = System.currentTimeMillis();
                    // Clearing the field lets loadImage load the splash on the next frame. The
                    // logo leaves once 3000 ms have passed, since 2999 / 1000 is only 2.
                    logoSplashImage = null;
                    startTime = 0L;
                    currentTime = 0L;
                    // Intro music starts as the splash appears. Starting or loading a game stops
                    // it with stopSound(0).
                    playSound(0);
                }
                repaint();
                break;
            }
            case 1: {
                // On the first frame of state 1 this loads splashScreen.png, because the logo
                // branch left the field null.
                boolean success = loadImage("/splashScreen.png");
                graphics.drawImage(logoSplashImage, 0, 0, 0);
                // The saved game is read here so the menu knows whether Continue applies, since
                // readDatabase sets continueDisabled from record 1.
                if (!initialized) {
                    try {
                        openDatabase();
                        readDatabase();
                    } catch (Exception recordStoreNotFoundException) {
                    }
                    closeDatabase();
                    initialized = true;
                }
                if (!success) {
                    wrappedLines = wrapText("", 0, 0);
                }
                currentTime = System.currentTimeMillis();
                // After two seconds on the splash, switch to the menu images.
                if ((currentTime - elapsedTime) / 1000L >= 2L) {
                    gameState = 2;
                    startTime = 0L;
                    currentTime = 0L;
                    // unloadMenuImages also drops the menu images, which loadMenuImages then loads
                    // again. It runs only when the unload reports success.
                    boolean unloaded = unloadMenuImages();
                    elapsedTime = 0L;
                    logoSplashImage = null;
                    if (unloaded) {
                        loadMenuImages();
                    }
                }
                repaint();
                break;
            }
            // Drawing the start menu.
            case 2:
            case 8:
                try {
                    // The splash image is dropped as soon as a menu shows.
                    logoSplashImage = null;
                    graphics.setColor(0x00241C13);
                    graphics.fillRect(0, 0, screenWidth, screenHeight);
                    graphics.drawImage(storyBackgroundImage, 0, 0, 0);
                    // The walker advances a frame on every fourth call here.
                    animateFrames(graphics, (byte) 0x4, mummyAnimImage);
                    paintMenu(graphics);
                } catch (Exception e) {
                    System.out.println("Error  in Main Menu: " + e.toString());
                }
                repaint();
                break;
            case 3: {
                graphics.setColor(0x00241C13);
                graphics.fillRect(0, 0, screenWidth, screenHeight);
                // storyBackgroundImage may have been dropped by unloadMenuImages, so it is loaded again when
                // needed.
                if (storyBackgroundImage == null) {
                    try {
                        storyBackgroundImage = Image.createImage("/storyBg.png");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                graphics.drawImage(storyBackgroundImage, 0, 0, 0);
                animateFrames(graphics, (byte) 0x4, mummyAnimImage);
                // paintModeSelect returns false only after an exception. The screen then falls
                // back to the main menu.
                if (!paintModeSelect(graphics)) {
                    gameState = 2;
                }
                repaint();
                break;
            }
            case 4:
            case 11:
            case 12:
            case 15: {
                // paintGame requests its own repaint, so this branch does not.
                if (!paintGame(graphics)) {
                    System.out.println("Exception in paintGame 1111");
                }
                break;
            }
            case 5:
            case 6:
            case 7:
            case 9:
                try {
                    graphics.drawImage(storyBackgroundImage, 0, 0, 0);
                    // The high-score screen animates the walker twice as often as the other
                    // screens, a frame every second call instead of every fourth.
                    if (gameState == 9) {
                        animateFrames(graphics, (byte) 0x2, mummyAnimImage);
                    } else {
                        animateFrames(graphics, (byte) 0x4, mummyAnimImage);
                    }
                    // Back label at the bottom-right corner, shared by all four screens of this
                    // branch.
                    graphics.drawImage(backImage, screenWidth - 25, screenHeight - 20, 0);
                    if (gameState == 5) {
                        if (!drawSettingsScreen(graphics)) {
                            System.out.println("Exception in settingScreen12");
                        }
                    } else if (gameState == 6) {
                        if (!drawHelpScreen(graphics)) {
                            System.out.println("Exception in helpScreen");
                        }
                    } else if (gameState == 7) {
                        if (!drawAboutScreen(graphics)) {
                            System.out.println("Exception in aboutScreen");
                        }
                    } else {
                        // High scores.
                        try {
                            // initRecordStore opens the high-score store and seeds nine default
                            // records on first use. drawHighScores then reads three of them and
                            // closes the store.
                            initRecordStore();
                            drawHighScores(graphics);
                        } catch (Exception rCE) {
                            rCE.printStackTrace();
                        }
                    }
                } catch (Exception settingScreen) {
                    System.out.println("Error  in Settings: " + settingScreen.toString());
                }
                repaint();
                break;
            case 14: {
                graphics.drawImage(levelCompleteImage, 0, 0, 0);
                // The progress grid comes first, then the story line for the level just finished,
                // then the next button.
                drawLevelProgress(graphics);
                // levelIndex + 1 picks the story text. For example, levelIndex 4 gives case 5 and the first
                // text, and levelIndex 9 gives case 10. Every other level shows the generic line.
                switch (levelIndex + 1) {
                    case 5:
                        drawChars(graphics, "You climb the dusty stairs".toCharArray(), 20, 260);
                        drawChars(graphics, "to the zosers pyramid".toCharArray(), 35, 280);
                        break;
                    case 10:
                        drawChars(graphics, "walk towards the great".toCharArray(), 30, 260);
                        drawChars(graphics, "pyramid of Khufu.".toCharArray(), 50, 280);
                        break;
                    case 15:
                        drawChars(graphics, "You climb stairs to the".toCharArray(), 30, 260);
                        drawChars(graphics, "great pyramid of Giza.".toCharArray(), 35, 280);
                        break;
                    case 20:
                        drawChars(graphics, "Cautiously enter".toCharArray(), 55, 260);
                        drawChars(graphics, "Menkaurs great pyramid.".toCharArray(), 35, 280);
                        break;
                    default:
                        drawChars(graphics, "Move on to the next chamber".toCharArray(), 15, 270);
                        break;
                }
                // Next button: the 45x19 region at (4, 83) of buttonImage, drawn at the
                // bottom-right. handlePointer's state-14 area sits near it at (width - 29, height
                // - 6).
                drawImageClip(graphics, screenWidth - 40, screenHeight - 14, buttonImage, 4, 83, 45, 19);
                break;
            }
            default:
                // A state not listed here, such as 10 or 13, is changed to the board state; this
                // branch draws nothing itself.
                gameState = 4;
                break;
        }
        graphics.setColor(0, 0, 255);
    }

    // Paint the available game modes.
    private boolean paintModeSelect(Graphics graphics) {
        boolean isPainted = false;
        try {
            // gameMode 3 passes 3 to paintModeOptions, which then draws both options without a
            // highlight.
            switch (gameMode) {
                case 2:
                    isPainted = paintModeOptions(2, graphics);
                    if (!isPainted) {
                        System.out.println("Exception in paintMode");
                    }
                    break;
                case 3:
                    isPainted = paintModeOptions(3, graphics);
                    if (!isPainted) {
                        System.out.println("Exception in paintMode");
                    }
                    break;
                default:
                    isPainted = paintModeOptions(1, graphics);
                    if (!isPainted) {
                        System.out.println("Exception in paintMode");
                    }
                    break;
            }
            // Select and back labels at the two bottom corners.
            graphics.drawImage(selectImage, 5, screenHeight - 18, 0);
            graphics.drawImage(backImage, screenWidth - 22, screenHeight - 20, 0);
        } catch (Exception e) {
            System.out.println("Exception in paintModeselect" + e.toString());
        }
        return isPainted;
    }

    private boolean paintModeOptions(int listOption, Graphics graphics) {
        boolean isPainted = false;
        try {
            // Both options are drawn plain, 21 px apart, from strip rows 174 and 196, and the
            // chosen one is drawn over from mrButtonImage. On a 320 px tall screen the rows sit at
            // y 128 and 149.
            drawImageClip(graphics, screenWidth / 3, (screenHeight << 1) / 5, menuButtonsImage, 0, 174, 114, 22);
            drawImageClip(graphics, screenWidth / 3, (screenHeight << 1) / 5 + 21, menuButtonsImage, 0, 196, 114, 22);
            // The selected option is drawn again with the highlighted buttons.
            switch (listOption) {
                case 1:
                    drawImageClip(graphics, screenWidth / 3, (screenHeight << 1) / 5, mrButtonImage, 0, 174, 114, 22);
                    break;
                case 2:
                    drawImageClip(graphics, screenWidth / 3, (screenHeight << 1) / 5 + 21, mrButtonImage, 0, 196, 114, 22);
                    break;
                default:
                    break;
            }
            isPainted = true;
        } catch (Exception e) {
            System.out.println("Exception in paintMode" + e.toString());
        }
        return isPainted;
    }

    private boolean paintGame(Graphics graphics) {
        boolean isPainted = false;
        try {
            // The buffer is made once at screen size and kept in a static field, so every later
            // frame reuses it.
            if (offscreenImage == null) {
                offscreenImage = Image.createImage(screenWidth, screenHeight);
                offscreenGraphics = offscreenImage.getGraphics();
            }
            switch (gameState) {
                case 4:
                    // State 4 redraws the board into the buffer. States 11 and others not listed
                    // take the default branch and show the last buffer again.
                    drawScreen(offscreenGraphics);
                    break;
                case 12:
                case 15:
                    // On first pass, state 12 draws the image from win_image.png and state 15 the
                    // one from lose_image.png. The break inside the try leaves the switch with
                    // showResultScreen still true, so this screen stays until showResultScreen is cleared.
                    if (showResultScreen) {
                        try {
                            if (storyBackgroundImage == null) {
                                storyBackgroundImage = Image.createImage("/storyBg.png");
                            }
                            offscreenGraphics.drawImage(storyBackgroundImage, 0, 0, 0);
                            if (gameState == 15) {
                                animateFrames(offscreenGraphics, (byte) 0x4, mummyAnimImage);
                                offscreenGraphics.drawImage(loseImage, 30, 50, 0);
                            } else {
                                offscreenGraphics.drawImage(winImage, 30, 50, 0);
                            }
                            drawImageClip(offscreenGraphics, screenWidth - 45, screenHeight - 12, buttonImage, 0, 4, 53, 23);
                            break;
                        } catch (Exception e) {
                            break;
                        }
                    }
                    // Reached once showResultScreen is false. The game images give way to the menu
                    // set, the result is scored, and the flags below leave a finished game with
                    // Continue hidden.
                    unloadImages();
                    unloadMenuImages();
                    loadMenuImages();
                    showResultScreen = true;
                    flashTicks = 0;
                    // The result is checked against and stored in the table that the high-score
                    // screen shows, mode 1's records from ID 1 on (games run in mode 2).
                    gameMode = 1;
                    if (!initRecordStore()) {
                        System.out.println("Exception openRS");
                    }
                    // initRecordStore above opened the store that isHighScore reads and
                    // saveHighScores writes and then closes.
                    if (isHighScore()) {
                        gameRunning = false;
                        gameState = 2;
                        isPainted = saveHighScores();
                    } else {
                        gameState = 2;
                    }
                    resumeAvailable = false;
                    continueDisabled = true;
                    gameRunning = false;
                    gameStarted = false;
                    // After a finished game the highlight starts on the new-game entry.
                    menuIndex = 1;
                    break;
                default:
                    break;
            }
            isPainted = true;
        } catch (Exception exp) {
            System.out.println("Exception in paintGame" + exp.toString());
            exp.printStackTrace();
        }
        // The buffer reaches the screen even after an exception, showing the last frame drawn into
        // it.
        graphics.drawImage(offscreenImage, 0, 0, 0);
        graphics.drawString(" ", 0, 10, 0);
        // Keeps frames coming so the walk, door and effect animations advance without waiting for
        // the thread.
        repaint();
        return isPainted;
    }

    // Paint the main menu buttons, the selected one highlighted.
    private boolean paintMenu(Graphics graphics) {
        boolean isPainted = false;
        try {
            // Buttons sit at x = width / 3 - 1 and start 21 px below yBUPOffset. On a 240x320
            // screen that is x 79 and yBUPOffset 55, so the rows start at y 76, 97, 118, 139, 160,
            // 181 and 202.
            int btnPanX = screenWidth / 3 - 17;
            int yBUPOffset = screenHeight / 6 + 2;
            // The Continue slot uses strip row 22 while resumeAvailable is set and row 0 otherwise. It is not
            // drawn at all when continueDisabled is set and resumeAvailable is not.
            if (resumeAvailable) {
                drawImageClip(graphics, btnPanX + 16, yBUPOffset + 21, menuButtonsImage, 0, 22, 114, 22);
            } else if (!continueDisabled) {
                drawImageClip(graphics, btnPanX + 16, yBUPOffset + 21, menuButtonsImage, 0, 0, 114, 22);
            }
            // Entries 1 to 6 come from strip rows 44 to 154, one 22 px row each, the last cut to
            // 20 px.
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 42, menuButtonsImage, 0, 44, 114, 22);
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 63, menuButtonsImage, 0, 66, 114, 22);
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 84, menuButtonsImage, 0, 88, 114, 22);
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 105, menuButtonsImage, 0, 110, 114, 22);
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 126, menuButtonsImage, 0, 132, 114, 22);
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 147, menuButtonsImage, 0, 154, 114, 20);
            // menuIndex 0 to 6 picks the highlighted row. Status 0 highlights nothing while the
            // Continue slot is hidden, and values outside 0 to 6 highlight nothing.
            switch (menuIndex) {
                case 0:
                    if (resumeAvailable) {
                        drawImageClip(graphics, btnPanX + 16, yBUPOffset + 21, mrButtonImage, 0, 22, 114, 22);
                        break;
                    }
                    if (!continueDisabled) {
                        drawImageClip(graphics, btnPanX + 16, yBUPOffset + 21, mrButtonImage, 0, 0, 114, 22);
                    }
                    break;
                case 1:
                    drawImageClip(graphics, btnPanX + 16, yBUPOffset + 42, mrButtonImage, 0, 44, 114, 22);
                    break;
                case 2:
                    drawImageClip(graphics, btnPanX + 16, yBUPOffset + 63, mrButtonImage, 0, 66, 114, 22);
                    break;
                case 3:
                    drawImageClip(graphics, btnPanX + 16, yBUPOffset + 84, mrButtonImage, 0, 88, 114, 22);
                    break;
                case 4:
                    drawImageClip(graphics, btnPanX + 16, yBUPOffset + 105, mrButtonImage, 0, 110, 114, 22);
                    break;
                case 5:
                    drawImageClip(graphics, btnPanX + 16, yBUPOffset + 126, mrButtonImage, 0, 132, 114, 20);
                    break;
                case 6:
                    drawImageClip(graphics, btnPanX + 16, yBUPOffset + 147, mrButtonImage, 0, 154, 114, 18);
                    break;
                default:
                    break;
            }
            isPainted = true;
        } catch (Exception exp) {
            System.out.println("Exception in menuOptions - drawmenu" + exp.toString());
        }
        graphics.setColor(255, 255, 0);
        // Select label at the bottom-left, over whatever the menu drew.
        graphics.drawImage(selectImage, 5, screenHeight - 18, 0);
        return isPainted;
    }

    /**
     * Each image is loaded only when its field is null, so existing images are kept and a repeat
     * call costs nothing. An exception stops at the failing file: later fields stay null and the
     * result is false.
     */
    private static boolean loadMenuImages() {
        boolean isLoaded = false;
        try {
            if (storyBackgroundImage == null) {
                storyBackgroundImage = Image.createImage("/storyBg.png");
            }
            if (fontImage == null) {
                fontImage = Image.createImage("/fonts.png");
            }
            if (menuButtonsImage == null) {
                menuButtonsImage = Image.createImage("/menu-buttons h19.png");
            }
            if (mrButtonImage == null) {
                mrButtonImage = Image.createImage("/mrbutton h19.png");
            }
            if (backImage == null) {
                backImage = Image.createImage("/back1.png");
            }
            if (selectImage == null) {
                selectImage = Image.createImage("/select1.png");
            }
            if (buttonImage == null) {
                buttonImage = Image.createImage("/menuButton.png");
            }
            if (mummyAnimImage == null) {
                mummyAnimImage = Image.createImage("/mummyAnimImage.png");
            }
            if (helpImage == null) {
                helpImage = Image.createImage("/h1.png");
            }
            if (aboutImage == null) {
                aboutImage = Image.createImage("/abtus.png");
            }
            if (scoreImage == null) {
                scoreImage = Image.createImage("/score.png");
            }
            if (backgroundImage == null) {
                backgroundImage = Image.createImage("/backbg.png");
            }
            isLoaded = true;
        } catch (Exception exp) {
            System.out.println("Error in loadMenuImages() : " + exp.toString());
        }
        return isLoaded;
    }

    /**
     * Drops the menu images and runs the garbage collector. fontImage and mummyAnimImage are left
     * loaded.
     */
    private static boolean unloadMenuImages() {
        boolean isUnloaded = false;
        try {
            storyBackgroundImage = null;
            menuButtonsImage = null;
            mrButtonImage = null;
            backImage = null;
            selectImage = null;
            buttonImage = null;
            helpImage = null;
            aboutImage = null;
            scoreImage = null;
            backgroundImage = null;
            isUnloaded = true;
        } catch (Exception exception) {
            System.out.println("Exception in unloadSplash" + exception.toString());
        }
        // Collection runs after the fields are nulled, so the dropped images can be reclaimed
        // before the next set loads.
        System.gc();
        return isUnloaded;
    }

    // Loads the board image for the current level.
    private void loadBoardImage() {
        // Cleared first, so a failed load or an unmatched levelIndex leaves no board. Levels 0 to 4 and
        // 15 to 19 use board1, 5 to 9 and 20 to 24 board2, and 10 to 14 board3. Negative values
        // also get board1, and levelIndex 25 or more gets none.
        boardImage = null;
        try {
            if (levelIndex < 5) {
                boardImage = Image.createImage("/board1.png");
            } else if (levelIndex < 10) {
                boardImage = Image.createImage("/board2.png");
            } else if (levelIndex < 15) {
                boardImage = Image.createImage("/board3.png");
            } else if (levelIndex < 20) {
                boardImage = Image.createImage("/board1.png");
            } else if (levelIndex < 25) {
                boardImage = Image.createImage("/board2.png");
            }
        } catch (Exception e) {
        }
    }

    private boolean loadGameImages() {
        boolean isLoaded = false;
        try {
            // The board is always reloaded for the current levelIndex; every other image is loaded
            // only when missing.
            loadBoardImage();
            if (wallsImage == null) {
                wallsImage = Image.createImage("/walls.png");
            }
            if (mummyStripImage == null) {
                mummyStripImage = Image.createImage("/mummy_strip.png");
            }
            if (heroImage == null) {
                heroImage = Image.createImage("/hero_strip.png");
            }
            if (skipImage == null) {
                skipImage = Image.createImage("/skip.png");
            }
            if (undoImage == null) {
                undoImage = Image.createImage("/undo.png");
            }
            if (arrowUpImage == null) {
                arrowUpImage = Image.createImage("/left.png");
            }
            if (arrowDownImage == null) {
                arrowDownImage = Image.createImage("/left2.png");
            }
            if (arrowLeftImage == null) {
                arrowLeftImage = Image.createImage("/left3.png");
            }
            if (arrowRightImage == null) {
                arrowRightImage = Image.createImage("/left4.png");
            }
            if (effectImage == null) {
                effectImage = Image.createImage("/hero_Diestrip.png");
            }
            if (frameImage == null) {
                frameImage = Image.createImage("/frame.png");
            }
            if (buttonImage == null) {
                buttonImage = Image.createImage("/menuButton.png");
            }
            if (fontImage == null) {
                fontImage = Image.createImage("/fonts.png");
            }
            if (levelCompleteImage == null) {
                levelCompleteImage = Image.createImage("/levelcomplete.png");
            }
            if (winImage == null) {
                winImage = Image.createImage("/win_image.png");
            }
            if (loseImage == null) {
                loseImage = Image.createImage("/lose_image.png");
            }
            if (mummyAnimImage == null) {
                mummyAnimImage = Image.createImage("/mummyAnimImage.png");
            }
            if (bannerImageOne == null) {
                bannerImageOne = Image.createImage("/gamemessage1.png");
            }
            if (bannerImageTwo == null) {
                bannerImageTwo = Image.createImage("/gamemessage2.png");
            }
            isLoaded = true;
        } catch (Exception exception) {
            System.out.println("Error IN initImages() : " + exception.toString());
        }
        return isLoaded;
    }


	/**
	 * Clears the game-screen images and then asks the VM to collect garbage. fontImage and the
	 * menu images are kept. Returns true once every listed
	 * reference is cleared.
	 */
	private static boolean unloadImages() {
		boolean success = false;

		try {
				
			boardImage =null;
			frameImage =null;		
			wallsImage =null;
			mummyStripImage =null;		
			heroImage =null;
			undoImage =null;
			skipImage =null;
			arrowUpImage =null;		
			arrowDownImage =null;
			arrowLeftImage =null;
			arrowRightImage =null;
			effectImage =null;
			buttonImage =null;	
			levelCompleteImage =null;
			winImage =null;
			loseImage =null;
			mummyAnimImage =null;
			bannerImageOne =null;
			bannerImageTwo =null;
			success=true;
			
		} catch (Exception ex) {
			System.out.println("Exception in unloadImages" + ex.toString());
		}
		
		System.gc();
		return success;
	}
	
	
	/**
	 * Routes a key by gameState. Each branch ends with a repaint except the state 8 branch, and
	 * exceptions are logged rather than passed on.
	 */
	public final void keyPressed(int keyCode) {
		// touchEnabled records the last input source: false after a key, true after a pointer event.
		touchEnabled = false;
		try {

	        switch (gameState) {

	        // The logo and splash ignore keys.
	        case 0:
	        case 1:
	        	repaint();
	            break;

	        case 2:
	            // mainMenuSelect returns false only after an exception; the menu state is then put
	            // back.
	            if (!mainMenuSelect(keyCode)) {
	                gameState = 2;
	            }
	            repaint();
	            break;

	        case 3:
	            if (!modeSelect(keyCode)) {
	                gameState = 3;
	            }
	            repaint();
	            break;

	        case 4:
	        case 11:
	        case 12: {
	            boolean handled;
	            // While the banner shows, the key only dismisses it and no move is made.
	            if (!bannerVisible) {
	                handled = gameKey(keyCode);
	            } else {
	                bannerVisible = false;
	                handled = true;
	            }
	            if (!handled) {
	                gameState = 4;
	            }
	            repaint();
	            break;
	        }

	        case 5:
	            // settingsSelect returns false only after an exception.
	            if (!settingsSelect(keyCode)) {
	                gameState = 5;
	            }
	            repaint();
	            break;

	        case 6:
	            // Code -7 leaves to state 8 once gameRunning is set, else to state 2. helpPage is
	            // reset for the next visit.
	            if (keyCode == -7) {
	                if (gameRunning) {
	                    gameState = 8;
	                } else {
	                    gameState = 2;
	                }
	                helpPage = 0;
	            }
	            // Codes -1 and -2 flip helpPage between 0 and 1. Any other helpPage value is left
	            // unchanged.
	            if (keyCode == -1 || keyCode == -2) {
	                if (helpPage == 0) {
	                    helpPage = 1;
	                } else if (helpPage == 1) {
	                    helpPage = 0;
	                }
	            }
	            repaint();
	            break;

	        case 7:
	            if (keyCode == -7) {
	                if (gameRunning) {
	                    gameState = 8;
	                } else {
	                    gameState = 2;
	                }
	            }
	            repaint();
	            break;

	        case 8:
	            if (!continueSelect(keyCode)) {
	                gameState = 8;
	                break;
	            }
	            break;
	            
	        case 9:
				if (keyCode == -7) {
					if (gameRunning) {
						gameState = 8;
					} else {
						gameState = 2;
					}
					// The mode forced to 1 for the high-score table is put back.
					gameMode = lastGameMode;
					// highScoresOpened and resumeAvailable are cleared only when gameRunning is false.
					if (gameRunning == false) {
						highScoresOpened = false;
						resumeAvailable = false;
					}
					menuIndex = 3;
				}
				// -6 rewrites the shown block's three records with the default entry.
				if (keyCode == -6) {
					resetRecordStore();

				}
				repaint();
				break;    

	        case 14:
	            if (keyCode == -7) {
	                // levelIndex moves first so the setup and the board switch below both see the
	                // new level.
	                levelIndex++;
	                if (gameMode == 1) {
	                    setupLevel();
	                } else {
	                    setupLevelMode2();
	                }
	                // If hasMummy2 is set or trapRow is nonzero after setup, the banner is shown. The
	                // next key or tap only dismisses it.
	                if (hasMummy2 || trapRow != 0) {
	                    bannerVisible=true;
	                } 
	                // every fifth level switches the board background
	                if (levelIndex % 5 == 0) {
	                    boardImage = null;
	                    try {
	                        // Levels 5, 10, 15 and 20 get board2, board3, board1 and board2, the
	                        // same bands loadBoardImage uses for those levels.
	                        switch (levelIndex / 5) {
	                            case 1:
	                                if (boardImage == null) {
	                                   boardImage = Image.createImage("/board2.png");
	      
	                                }
	                                break;
	                            case 2:
	                                if (boardImage == null) {
	                                	boardImage = Image.createImage("/board3.png");
	        
	                                }
	                                break;
	                            case 3:
	                                if (boardImage == null) {
	                                	boardImage = Image.createImage("/board1.png");
	         
	                                }
	                                break;
	                            case 4:
	                                if (boardImage == null) {
	                                	boardImage = Image.createImage("/board2.png");
	          
	                                }
	                                break;
	                        }
	                    } catch (Exception ie) {
	                    }
	                }
	                // Back to the board with the new layout.
	                gameState = 4;
	                
	                // Stops the level-complete music that started when the walk-out ended.
	                stopSound(2);
	                // The seconds spent here since lastPlayTime, set when the walk-out ended, go
	                // into accumulatedPause and so are not counted as play. For example,
	                // lastPlayTime 120 and a key press at 135 add 15.
	                currentPlayTime = elapsedSeconds();
	                accumulatedPause += currentPlayTime - lastPlayTime;
	                if (accumulatedPause < 0)
	                    accumulatedPause = 0;
	            }
	            repaint();
	            break;

	        case 15:
	            if (keyCode == -7) {
	                // The images are swapped here. With showResultScreen false, paintGame's
	                // state-15 branch then scores the game and returns to the menu on the next
	                // paint.
	                unloadImages();
	                loadMenuImages();
	                showResultScreen = false;
	                stopSound(1);
	                playerCaught = false;
	                resumeAvailable = false;
	                continueDisabled = true;
	                menuIndex = 1;
	            }
	            repaint();
	            break;

	        default:
	            // Board-like states not listed above, such as 11, take game keys.
	            if (!gameKey(keyCode)) {
	                gameState = 4;
	            }
	            repaint();
	            break;
	        }

	    } catch (Exception exc) {
	        System.out.println("Exception in keyPressed" + exc.toString());
	        exc.printStackTrace();
	    }
	}


	// Handles a pointer event at (x, y) for the current screen.
	private boolean handlePointer(int pressed, int x, int y) {
	    touchEnabled = true;
	    try {
	        switch (gameState) {

	        case 0:
	        case 1:
	            repaint();
	            break;

	        case 2: {
	            boolean selected = false;
	            if (pressed == 1) {
	                // Continue area: centered at (width / 3, height / 4.4) with half-sizes width /
	                // 3 and height / 21. On a 240x320 screen it spans x 0 to 160 and y 57 to 87.
	                if (!continueDisabled && gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 4.4f),
	                        screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                    gameState = 4;
	                    levelWon = false;
	                    unloadMenuImages();
	                    loadGameImages();
	                    selected = true;
	                    flashTicks = 0;
	                    gamePaused = false;
	                    // Saved data is loaded only while neither gameStarted nor gameRunning is set.
	                    // gameStarted is set true below, so later continues take the else branch
	                    // and only add the time since lastPlayTime to accumulatedPause.
	                    if (!gameStarted && !gameRunning) {
	                        openDatabase();
	                        readDatabase();
	                        closeDatabase();
	                        menuIndex = 2;
	                        stopSound(0);
	                        layoutNumber = levelIndex;
	                        resumeAvailable = true;
	                        if (gameMode == 1) setupLevel(); else setupLevelMode2();
	                        // The database is read a second time after setupLevel or setupLevelMode2,
	                        // so whatever it loads is applied after setup has run.
	                        openDatabase();
	                        readDatabase();
	                        closeDatabase();
	                        code /= 10;
	                        if (hasMummy2 || trapRow != 0) bannerVisible = true;
	                        if (mummy2Col == -1) {
	                            hasMummy2 = false;
	                            mummiesCollided = false;
	                        }
	                        loadBoardImage();
	                        startTime = System.currentTimeMillis();
	                        minutes = totalTime / 60;
	                    } else {
	                        currentPlayTime = elapsedSeconds();
	                        accumulatedPause += currentPlayTime - lastPlayTime;
	                        if (accumulatedPause < 0) accumulatedPause = 0;
	                    }
	                    gameStarted = true;
	                    repaint();
	                }
	                // New-game area, centered at height / 3.6 with margin 1. On 240x320 it spans y
	                // 72 to 104 and overlaps the Continue area, so the gameState == 2 tests let
	                // only the first area hit act.
	                if (gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 3.6f),
	                        screenWidth / 3, screenHeight / 21, x, y, 1)) {
	                    // This starts a new game in mode 2. gameMode is already 2, so the second
	                    // setup call below is setupLevelMode2 as well. levelIndex and all timers start from
	                    // zero.
	                    gameMode = 2;
	                    setupLevelMode2();
	                    if (wrappedLines != null) wrappedLines = null;
	                    gameRunning = true;
	                    gameStarted = true;
	                    levelIndex = 0;
	                    if (gameMode == 1) {
	                        setupLevel();
	                    } else {
	                        setupLevelMode2();
	                    }
	                    if (hasMummy2 || trapRow != 0) {
	                        bannerVisible = true;
	                    }
	                    unloadMenuImages();
	                    storyBackgroundImage = null;
	                    loadBoardImage();
	                    stopSound(0);
	                    loadGameImages();
	                    gameState = 4;
	                    startTime = System.currentTimeMillis();
	                    accumulatedPause = 0;
	                    elapsedTime = 0;
	                    gamePaused = false;
	                    totalTime = 0;
	                    minutes = 0;
	                    selected = true;
	                }
	                // Settings area: half-width width / 5 and center height / 3, which is y 91 to
	                // 121 on a 320 px tall screen.
	                if (gameState == 2 && isNear(screenWidth / 3, screenHeight / 3,
	                        screenWidth / 5, screenHeight / 21, x, y, 0)) {
	                    menuIndex = 2;
	                    gameState = 5;
	                    selected = true;
	                }
	                // High-score area. The mode is kept in lastGameMode and forced to 1, so the
	                // table uses record IDs 1 to 3.
	                if (gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 2.6f),
	                        screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                    lastGameMode = gameMode;
	                    gameMode = 1;
	                    highScoresOpened = true;
	                    menuIndex = 3;
	                    gameState = 9;
	                    selected = true;
	                }
	                // Help area, centered at height / 2.3, which is y 139 on a 320 px tall screen.
	                if (gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 2.3f),
	                        screenWidth / 5, screenHeight / 21, x, y, 0)) {
	                    menuIndex = 4;
	                    gameState = 6;
	                    selected = true;
	                }
	                // About area, centered at height / 2.05, which is y 156 on a 320 px tall
	                // screen.
	                if (gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 2.05f),
	                        screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                    if (wrappedLines != null) {
	                        wrappedLines = null;
	                    }
	                    wrappedLines = wrapText("", 0, 0);
	                    gameState = 7;
	                    repaint();
	                    menuIndex = 5;
	                    gameState = 7;
	                    selected = true;
	                }
	                // Exit area, centered at height / 1.84, which is y 173 on a 320 px tall
	                // screen.
	                if (gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 1.84f),
	                        screenWidth / 5, screenHeight / 21, x, y, 0)) {
	                    game.exitMIDlet();
	                }
	            }
	            // A release, or a tap outside every area, leaves the menu in state 2.
	            if (!selected)
	                gameState = 2;
	            repaint();
	            break;
	        }

	        // On the mode screen any pointer event, press or release, starts a mode-2 game at
	        // level 0.
	        case 3:
	            gameMode = 2;
	            setupLevelMode2();
	            if (wrappedLines != null) {
	                wrappedLines = null;
	            }
	            gameRunning = true;
	            gameStarted = true;
	            levelIndex = 0;
	            if (gameMode == 1) {
	                setupLevel();
	            } else {
	                setupLevelMode2();
	            }
	            if (hasMummy2 || trapRow != 0) {
	                bannerVisible = true;
	            }
	            unloadMenuImages();
	            storyBackgroundImage = null;
	            loadBoardImage();
	            stopSound(0);
	            loadGameImages();
	            gameState = 4;
	            startTime = System.currentTimeMillis();
	            accumulatedPause = 0;
	            elapsedTime = 0;
	            gamePaused = false;
	            totalTime = 0;
	            minutes = 0;
	            repaint();
	            break;

	        case 4:
	        case 11:
	        case 12: {
	            // Only the press acts: the release of the same tap would act again on the screen the
	            // press left (the chamber's next button lies on the board's menu area).
	            if (pressed != 1) break;
	            boolean handled;
	            if (!bannerVisible) {
	                handled = gameTouch(x, y);
	            } else {
	                bannerVisible = false;
	                handled = true;
	            }
	            if (!handled) {
	                gameState = 4;
	            }
	            repaint();
	            break;
	        }

	        case 5: {
	            boolean returnSelected = false;
	            if (pressed == 1) {
	                // Sound rows sit at the fixed points (100, 213) and (100, 232), each area
	                // within 13 px across and 3 px up or down.
	                if (isNear(100, 213, 12, 2, x, y, 1)) {
	                    // this row has no action
	                }

	                if (isNear(100, 232, 12, 2, x, y, 1)) {
	                    // Only a tap on the lower row flips sound.
	                    b_sound = !b_sound;
	                }

	                // The settings back area reaches 14 px across and 51 px up and down around
	                // (width - 17, height - 11).
	                if (isNear(screenWidth - 17, screenHeight - 11, 13, 50, x, y, 1)) {
	                    gameState = 2;
	                }
	                returnSelected = true;
	            }
	            
	            // A release, with pressed 0, keeps state 5.
	            if (!returnSelected)
	                gameState = 5;
	            repaint();
	            break;
	        }

	        case 6:
	            // Back area for help: within 51 px across and 13 px up or down of (width - 17,
	            // height - 11). About, high scores and the lose screen use the same area.
	            if (pressed == 1 && isNear(screenWidth - 17, screenHeight - 11, 50, 12, x, y, 1)) {
	                if (gameRunning) {
	                    gameState = 8;
	                } else {
	                    gameState = 2;
	                }
	                helpPage = 0;
	            }
	            if (pressed == -1 || pressed == -2) {
	                if (helpPage == 0) {
	                    helpPage = 1;
	                } else if (helpPage == 1) {
	                    helpPage = 0;
	                }
	            }
	            repaint();
	            break;

	        case 7:
	            if (pressed == 1 && isNear(screenWidth - 17, screenHeight - 11, 50, 12, x, y, 1)) {
	                if (gameRunning) {
	                    gameState = 8;
	                } else {
	                    gameState = 2;
	                }
	            }
	            repaint();
	            break;

	        case 8:
	            // This state tests no pressed value, so a release over an area acts as well as a
	            // press.
	            if (gameState == 8 && isNear(screenWidth / 3, (int) (screenHeight / 4.4f),
	                    screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                // selectMenuEntry runs first, as CONTINUE, and a false result is only logged.
	                menuIndex = 0;
	                if (!selectMenuEntry()) {
	                    System.out.println("Error in menu options");
	                }
	                gameState = 4;
	                levelWon = false;
	                unloadMenuImages();
	                loadGameImages();
	                flashTicks = 0;
	                gamePaused = false;
	                if (!gameStarted && !gameRunning) {
	                    openDatabase();
	                    readDatabase();
	                    closeDatabase();
	                    menuIndex = 2;
	                    stopSound(0);
	                    layoutNumber = levelIndex;
	                    resumeAvailable = true;
	                    if (gameMode == 1)
	                        setupLevel();
	                    else
	                        setupLevelMode2();
	                    openDatabase();
	                    readDatabase();
	                    closeDatabase();
	                    code /= 10;
	                    if (hasMummy2 || trapRow != 0)
	                        bannerVisible = true;
	                    if (mummy2Col == -1) {
	                        hasMummy2 = false;
	                        mummiesCollided = false;
	                    }
	                    loadBoardImage();
	                    startTime = System.currentTimeMillis();
	                    minutes = totalTime / 60;
	                } else {
	                    currentPlayTime = elapsedSeconds();
	                    accumulatedPause += currentPlayTime - lastPlayTime;
	                    if (accumulatedPause < 0) accumulatedPause = 0;
	                }
	                gameStarted = true;
	                repaint();
	            }
	            // New-game area in state 8, at the same spot as in state 2.
	            if (gameState == 8 && isNear(screenWidth / 3, (int) (screenHeight / 3.6f),
	                    screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                gameMode = 2;
	                setupLevelMode2();
	                if (wrappedLines != null) {
	                    wrappedLines = null;
	                }
	                gameRunning = true;
	                gameStarted = true;
	                levelIndex = 0;
	                if (gameMode == 1) 
	                	setupLevel(); 
	                else 
	                	setupLevelMode2();
	                if (hasMummy2 || trapRow != 0) {
	                    bannerVisible = true;
	                }
	                unloadMenuImages();
	                storyBackgroundImage = null;
	                loadBoardImage();
	                stopSound(0);
	                loadGameImages();
	                gameState = 4;
	                startTime = System.currentTimeMillis();
	                accumulatedPause = 0;
	                elapsedTime = 0;
	                gamePaused = false;
	                totalTime = 0;
	                minutes = 0;
	            }
	            if (gameState == 8 && isNear(screenWidth / 3, screenHeight / 3,
	                    screenWidth / 5, screenHeight / 21, x, y, 0)) {
	                menuIndex = 2;
	                gameState = 5;
	            }
	            if (gameState == 8 && isNear(screenWidth / 3, (int) (screenHeight / 2.6f),
	                    screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                lastGameMode = gameMode;
	                gameMode = 1;
	                highScoresOpened = true;
	                menuIndex = 3;
	                gameState = 9;
	            }
	            if (gameState == 8 && isNear(screenWidth / 3, (int) (screenHeight / 2.3f),
	                    screenWidth / 5, screenHeight / 21, x, y, 0)) {
	                menuIndex = 4;
	                gameState = 6;
	            }
	            if (gameState == 8 && isNear(screenWidth / 3, (int) (screenHeight / 2.05f),
	                    screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                if (wrappedLines != null) {
	                    wrappedLines = null;
	                }
	                wrappedLines = wrapText("", 0, 0);
	                gameState = 7;
	                repaint();
	                menuIndex = 5;
	                gameState = 7;
	            }
	            if (gameState == 8 && isNear(screenWidth / 3, (int) (screenHeight / 1.84f),
	                    screenWidth / 5, screenHeight / 21, x, y, 0)) {
	                game.exitMIDlet();
	            }
	            break;

	        case 9:
	            if (pressed == 1 && isNear(screenWidth - 17, screenHeight - 11, 50, 12, x, y, 1)) {
	                gameMode = lastGameMode;
	                if (gameRunning) {
	                    gameState = 8;
	                } else {
	                    gameState = 2;
	                }
	                if (gameRunning == false) {
	                    highScoresOpened = false;
	                    resumeAvailable = false;
	                }
	                menuIndex = 3;
	            }
	            if (pressed == -6) {
	                resetRecordStore();

	            }
	            repaint();
	            break;

	        case 14:
	            // Next area: within 41 px across and 11 px up or down of (width - 29, height - 6),
	            // the same area the in-game menu key uses.
	            if (pressed == 1 && isNear(screenWidth - 29, screenHeight - 6, 40, 10, x, y, 1)) {
	                // As on the key path, mode 1 sets up a level and the other modes a piece.
	                levelIndex++;
	                if (gameMode == 1) setupLevel(); else setupLevelMode2();
	                if (hasMummy2 || trapRow != 0) {
	                    bannerVisible = true;
	                }
	                // every fifth level switches the board background
	                if (levelIndex % 5 == 0) {
	                    boardImage = null;
	                    try {
	                        switch (levelIndex / 5) {
	                        case 1:
	                            if (boardImage == null) {
	                                boardImage = Image
	                                .createImage("/board2.png");
	                            }
	                            break;
	                        case 2:
	                            if (boardImage == null) {
	                                boardImage = Image
	                                .createImage("/board3.png");
	                            }
	                            break;
	                        case 3:
	                            if (boardImage == null) {
	                                boardImage = Image
	                                .createImage("/board1.png");
	                            }
	                            break;
	                        case 4:
	                            if (boardImage == null) {
	                                boardImage = Image
	                                .createImage("/board2.png");
	                            }
	                            break;
	                        }
	                    } catch (Exception ie) {
	                    }
	                }
	                gameState = 4;
	                
	                stopSound(2);
	                currentPlayTime = elapsedSeconds();
	                accumulatedPause += currentPlayTime - lastPlayTime;
	                if (accumulatedPause < 0) {
	                    accumulatedPause = 0;
	                }
	                repaint();
	            }
	            break;
	        case 15:
	            // Back area on the lose screen, the same as on help and about.
	            if (pressed == 1 && isNear(screenWidth - 17, screenHeight - 11, 50, 12, x, y, 1)) {
	                unloadImages();
	                loadMenuImages();
	                showResultScreen = false;  
	                stopSound(1);
	                playerCaught = false;
	                resumeAvailable = false;
	                continueDisabled = true;
	                menuIndex = 1;
	            }
	            repaint();
	            break;
	            
	        default:
	            if (!gameTouch(x, y)) {
	                gameState = 4;
	            }
	            repaint();
	            break;
	        }
	    } catch (Exception exc) {
	        System.out.println("Exception in keyPressed" + exc.toString());
	        exc.printStackTrace();
	    }
	    // Always reports the event as handled; exceptions are only logged.
	    return true;
	}

    /**
     * Handles keys on the main menu. Select keys run selectMenuEntry and then act again on
     * menuIndex as it stands afterwards; up and down move the highlight with wrap-around.
     */
    private boolean mainMenuSelect(int key) {
        boolean handled = false;
        try {
            switch (key) {
                case KEY_NUM5:
                case -6:
                case -5: {
                    // selectMenuEntry carries out the entry's action first; the checks below then
                    // read menuIndex as it left it.
                    if (!this.selectMenuEntry()) {
                        handled = false;
                    }
                    // Entry 0 resumes a game already started (gameStarted or gameRunning set) by
                    // adding the paused time. Otherwise it loads saved data, sets up the board for
                    // gameMode and restarts the clock.
                    if (menuIndex == 0) {
                        gameState = 4;
                        levelWon = false;
                        handled = GameScreen.unloadMenuImages();
                        this.loadGameImages();
                        handled = true;
                        flashTicks = 0;
                        this.gamePaused = false;
                        if (this.gameStarted || this.gameRunning) {
                            this.currentPlayTime = this.elapsedSeconds();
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
                            this.layoutNumber = levelIndex;
                            this.resumeAvailable = true;
                            if (gameMode == 1) {
                                this.setupLevel();
                            } else {
                                this.setupLevelMode2();
                            }
                            this.openDatabase();
                            this.readDatabase();
                            this.closeDatabase();
                            this.code /= 10;
                            if (this.hasMummy2 || trapRow != 0) {
                                this.bannerVisible = true;
                            }
                            if (mummy2Col == -1) {
                                this.hasMummy2 = false;
                                mummiesCollided = false;
                            }
                            this.loadBoardImage();
                            this.startTime = System.currentTimeMillis();
                            this.minutes = this.totalTime / 60L;
                        }
                        this.gameStarted = true;
                        this.repaint();
                    }
                    if (menuIndex == 1) {
                        gameMode = 2;
                        // The first setup runs with the old levelIndex. The second one, below,
                        // runs after levelIndex = 0 with gameRunning and gameStarted set, so it
                        // draws a fresh code and its layout is the one kept.
                        this.setupLevelMode2();
                        if (this.wrappedLines != null) {
                            this.wrappedLines = null;
                        }
                        this.gameRunning = true;
                        this.gameStarted = true;
                        levelIndex = 0;
                        if (gameMode == 1) {
                            this.setupLevel();
                        } else {
                            this.setupLevelMode2();
                        }
                        if (this.hasMummy2 || trapRow != 0) {
                            this.bannerVisible = true;
                        }
                        GameScreen.unloadMenuImages();
                        this.storyBackgroundImage = null;
                        this.loadBoardImage();
                        this.stopSound(0);
                        this.loadGameImages();
                        gameState = 4;
                        // A new game restarts the clock, the pause total and the carried-over time
                        // from zero.
                        this.startTime = System.currentTimeMillis();
                        this.accumulatedPause = 0L;
                        this.elapsedTime = 0L;
                        this.gamePaused = false;
                        this.totalTime = 0L;
                        this.minutes = 0L;
                    }
                    // These are separate ifs, not else-ifs. The first-play branch above sets
                    // menuIndex to 2, so the same key press also lands here and leaves gameState
                    // at 4 through this break, before the entries below.
                    if (gameState == 4) break;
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
                    // Entry 6 quits the MIDlet.
                    if (menuIndex != 6) break;
                    this.game.exitMIDlet();
                    break;
                }
                case -1:
                case KEY_NUM2: {
                    try {
                        // Up moves one entry; at the first one shown (1 while continueDisabled) it
                        // wraps to the last entry.
                        if (menuIndex > (this.continueDisabled ? 1 : 0)) {
                            --menuIndex;
                            break;
                        }
                        if (menuIndex <= 1) {
                            menuIndex = MenuText.menuItems.length - 1;
                        }
                        break;
                    }
                    catch (Exception e) {
                        System.out.println("Exception in UP" + e.toString());
                        e.printStackTrace();
                        break;
                    }
                }
                case -2:
                case KEY_NUM8: {
                    try {
                        ++menuIndex;
                        // Down past the end wraps to 1 while Continue is hidden, else to 0.
                        if (this.continueDisabled && menuIndex >= MenuText.menuItems.length) {
                            menuIndex = 1;
                            break;
                        }
                        if (menuIndex < MenuText.menuItems.length) break;
                        menuIndex = 0;
                        break;
                    }
                    catch (Exception e) {
                        System.out.println("Exception in DOWN" + e.toString());
                        e.printStackTrace();
                        break;
                    }
                }
                default: {
                    // Other keys are only logged; handled is still set true below.
                    System.out.println("Improper key pressed");
                    break;
                }
            }
            handled = true;
        }
        catch (Exception e) {
            System.out.println("Exception in mainMenuSelect" + e.toString());
            e.printStackTrace();
        }
        return handled;
    }

    /**
     * Handles the mode screen: back returns to a menu, select starts a game in the chosen mode,
     * and up or down cycle gameMode between 1 and 2.
     */
    private boolean modeSelect(int key) {
        boolean handled = false;
        try {
            switch (key) {
                // Back goes to state 2 when no game is running and continueDisabled is set, else
                // to state 8. A pending highScoresOpened returns to entry 3 and clears the flag.
                case -7: {
                    // With no game begun and Continue hidden, back returns to the plain menu and
                    // keeps Continue hidden.
                    if (!this.gameStarted && this.continueDisabled) {
                        gameState = 2;
                        this.resumeAvailable = false;
                        this.continueDisabled = true;
                        this.gameRunning = false;
                        menuIndex = 1;
                    } else {
                        // Otherwise back returns to state 8, and a running game keeps Continue in
                        // its resume form.
                        gameState = 8;
                        if (!this.continueDisabled) {
                            this.resumeAvailable = false;
                        }
                        if (this.gameRunning) {
                            this.resumeAvailable = true;
                            this.continueDisabled = true;
                        }
                        menuIndex = 1;
                    }
                    if (!highScoresOpened) break;
                    menuIndex = 3;
                    highScoresOpened = false;
                    break;
                }
                case -6:
                case -5:
                case KEY_NUM5: {
                    menuIndex = 0;
                    // With highScoresOpened set, select opens state 9 with spriteTicks 0 and spriteFrame 1
                    // instead of starting a game.
                    if (highScoresOpened) {
                        // Select with highScoresOpened set goes to the high-score screen and
                        // restarts the walker animation from frame 1.
                        gameState = 9;
                        this.spriteTicks = 0;
                        this.spriteFrame = 1;
                        break;
                    }
                    if (this.wrappedLines != null) {
                        this.wrappedLines = null;
                    }
                    // A new game from the chosen mode. levelIndex 0 is a multiple of 5 and both
                    // flags are set just above, so the setup draws a fresh code.
                    this.gameRunning = true;
                    this.gameStarted = true;
                    levelIndex = 0;
                    if (gameMode == 1) {
                        this.setupLevel();
                    } else {
                        this.setupLevelMode2();
                    }
                    if (this.hasMummy2 || trapRow != 0) {
                        this.bannerVisible = true;
                    }
                    GameScreen.unloadMenuImages();
                    this.storyBackgroundImage = null;
                    this.loadBoardImage();
                    this.stopSound(0);
                    this.loadGameImages();
                    gameState = 4;
                    this.startTime = System.currentTimeMillis();
                    this.accumulatedPause = 0L;
                    this.elapsedTime = 0L;
                    this.gamePaused = false;
                    this.totalTime = 0L;
                    this.minutes = 0L;
                    break;
                }
                case -2:
                case KEY_NUM8: {
                    // Down cycles the mode 1, 2, 1.
                    if (++gameMode <= 2) break;
                    gameMode = 1;
                    break;
                }
                case -1:
                case KEY_NUM2: {
                    // Up cycles the mode 2, 1, 2.
                    if (--gameMode > 0) break;
                    gameMode = 2;
                    break;
                }
                default: {
                    // Any other key keeps the mode screen.
                    gameState = 3;
                }
            }
            this.repaint();
            handled = true;
        }
        catch (Exception e) {
            System.out.println("Exception in modeSelect" + e.toString());
            e.printStackTrace();
        }
        return handled;
    }

    /**
     * Back returns to state 2. Every up or down key flips b_sound, since there are only two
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
                case KEY_NUM2:
                case KEY_NUM8: {
                    b_sound = !b_sound;
                    break;
                }
                case -2: {
                    b_sound = !b_sound;
                    break;
                }
                default: {
                    System.out.println("Improper key pressed");
                }
            }
            handled = true;
        }
        catch (Exception e) {
            System.out.println("Exception in settingsSelect" + e.toString());
            e.printStackTrace();
        }
        return handled;
    }

    /**
     * Handles keys in state 8. Select runs selectMenuEntry; up and down move over every entry,
     * Continue included, and wrap at both ends.
     */
    private boolean continueSelect(int key) {
        boolean handled = false;
        try {
            switch (key) {
                case KEY_NUM5:
                case -6:
                case -5: {
                    if ((handled = this.selectMenuEntry())) break;
                    System.out.println("Error in menu options");
                    break;
                }
                case -1:
                case KEY_NUM2: {
                    // Up and down wrap at both ends of MenuText.menuItems.
                    if (menuIndex > 0) {
                        --menuIndex;
                        break;
                    }
                    menuIndex = MenuText.menuItems.length - 1;
                    break;
                }
                case -2:
                case KEY_NUM8: {
                    if (menuIndex < MenuText.menuItems.length - 1) {
                        ++menuIndex;
                        break;
                    }
                    // Past the last entry the highlight wraps to 0.
                    menuIndex = 0;
                }
            }
            handled = true;
        }
        catch (Exception e) {
            System.out.println("Exception in continueSelect" + e.toString());
            e.printStackTrace();
        }
        return handled;
    }

    /**
     * Handles board keys. A move key checks bounds and walls, saves undo state, changes the
     * logical player cell and then plans the mummies' turn, and drawScreen animates the result.
     */
    private boolean gameKey(int key) {
        boolean handled = false;
        try {
            switch (key) {
                // A wait: the mummies take their turn while the player stays. If that starts a
                // mummy step, saveUndoState keeps the positions from before it for undo.
                case KEY_NUM5: {
                    if (playerMoveDir != 0 || mummyStep1Dir != 0 || mummyStep2Dir != 0) break;
                    // moveCount is zeroed before planning, so the moveCount < 2 tests in moveMummy
                    // pass.
                    moveCount = 0;
                    // Planning changes mummyRow and mummyCol at once and records step directions;
                    // drawMummy moves the drawn cells later, frame by frame.
                    this.moveMummy();
                    if (!mummiesCollided && this.hasMummy2) {
                        this.moveSecondMummy();
                    }
                    if (mummyStep1Dir == 0 && mummyStep2Dir == 0) break;
                    this.saveUndoState();
                    break;
                }
                case KEY_NUM6:
                case -4: {
                    // The playerCol >= 6 test must stay first. It short-circuits before verticalWalls
                    // is read, keeping the column index at most 4. Any move or animation in
                    // progress (playerMoveDir, mummyStep1Dir, mummyStep2Dir) blocks a new one.
                    if (playerCol >= 6 || playerMoveDir != 0 || mummyStep1Dir != 0 || mummyStep2Dir != 0 || playerCaught || levelWon || verticalWalls[playerRow - 1][playerCol - 1] == 1 || playerCol > gridDimension - 1) break;
                    // Order matters here. saveUndoState copies the drawn cells into the undo copy
                    // before the player's cell changes. Then playerMoveDir records the direction (1 up, 2
                    // down, 3 left, 4 right) and the step counters restart.
                    this.saveUndoState();
                    // The logical column changes now, and playerDrawCol follows when the walk
                    // animation ends. saveUndoState just above still holds the old drawn cell.
                    ++playerCol;
                    if (exitOpen) {
                        moveMade = true;
                    }
                    playerMoveDir = 4;
                    playerAnimFrame = 0;
                    // Picks up the key if the new logical cell holds it, before the mummies plan
                    // their steps.
                    this.collectKeyIfReached();
                    moveCount = 0;
                    this.moveMummy();
                    if (mummiesCollided || !this.hasMummy2) break;
                    this.moveSecondMummy();
                    break;
                }
                case KEY_NUM4:
                case -3: {
                    // playerCol <= 1 is tested before the verticalWalls read, so the index playerCol -
                    // 2 never goes below 0.
                    if (playerCol <= 1 || playerMoveDir != 0 || mummyStep1Dir != 0 || mummyStep2Dir != 0 || playerCaught || levelWon || verticalWalls[playerRow - 1][playerCol - 2] == 1 || playerCol <= 0) break;
                    this.saveUndoState();
                    // Left mirrors right: verticalWalls column playerCol - 2 is the gap between
                    // the old column and the new one.
                    --playerCol;
                    if (exitOpen) {
                        moveMade = true;
                    }
                    playerMoveDir = 3;
                    moveCount = 0;
                    playerAnimFrame = 0;
                    this.collectKeyIfReached();
                    this.moveMummy();
                    if (mummiesCollided || !this.hasMummy2) break;
                    this.moveSecondMummy();
                    break;
                }
                case KEY_STAR:
                case KEY_NUM0: {
                    if (playerMoveDir != 0 || mummyStep1Dir != 0 || mummyStep2Dir != 0 || playerCaught || collisionEffectActive) break;
                    // Puts the positions saved by the last saveUndoState back, both the logical and
                    // the drawn cells.
                    this.undoLastMove();
                    break;
                }
                case KEY_NUM2:
                case -1: {
                    // playerRow <= 1 comes first, so horizontalWalls[playerRow - 2] is never read with a
                    // negative row.
                    if (playerRow <= 1 || playerMoveDir != 0 || mummyStep1Dir != 0 || mummyStep2Dir != 0 || levelWon || playerCaught || horizontalWalls[playerRow - 2][playerCol - 1] == 1 || playerRow <= 0 || playerCaught) break;
                    this.saveUndoState();
                    // Up reads gap row playerRow - 2, between the current row and the one above
                    // it.
                    --playerRow;
                    playerMoveDir = 1;
                    playerAnimFrame = 0;
                    moveCount = 0;
                    if (exitOpen) {
                        moveMade = true;
                    }
                    this.collectKeyIfReached();
                    this.moveMummy();
                    if (mummiesCollided || !this.hasMummy2) break;
                    this.moveSecondMummy();
                    break;
                }
                case KEY_NUM8:
                case -2: {
                    // playerRow >= 6 comes first, so the horizontalWalls row index stays at most 4.
                    if (playerRow >= 6 || playerMoveDir != 0 || mummyStep1Dir != 0 || mummyStep2Dir != 0 || playerCaught || levelWon || horizontalWalls[playerRow - 1][playerCol - 1] == 1 || playerRow > gridDimension - 1) break;
                    this.saveUndoState();
                    // Down reads horizontalWalls[playerRow - 1], the gap below the current row.
                    ++playerRow;
                    playerMoveDir = 2;
                    if (exitOpen) {
                        moveMade = true;
                    }
                    playerAnimFrame = 0;
                    moveCount = 0;
                    this.collectKeyIfReached();
                    this.moveMummy();
                    if (mummiesCollided || !this.hasMummy2) break;
                    this.moveSecondMummy();
                    break;
                }
                case KEY_NUM1:
                // Keys 1 and 9 do nothing on the board.
                case KEY_NUM9: {
                    break;
                }
                case -7: {
                    // In state 12 the right key only clears showResultScreen and stops sound 3. Otherwise
                    // it leaves the board for state 8 and swaps in the menu images, choosing entry
                    // 0 when gameRunning is set and entry 1 otherwise.
                    if (gameState == 12) {
                        showResultScreen = false;
                        this.stopSound(3);
                        break;
                    }
                    // The menu key leaves the board for state 8 and makes Continue available.
                    // lastPlayTime is recorded so the pause is not counted on the clock.
                    this.gamePaused = true;
                    this.continueDisabled = false;
                    this.lastPlayTime = this.currentSeconds;
                    if (this.gamePaused) {
                        gameState = 8;
                        if ((handled = GameScreen.unloadImages())) {
                            GameScreen.loadMenuImages();
                        }
                        if (this.gameRunning) {
                            this.resumeAvailable = true;
                            menuIndex = 0;
                        } else {
                            menuIndex = 1;
                        }
                    }
                    if (this.gamePaused) break;
                    this.gamePaused = true;
                    break;
                }
                case -6: {
                    if (playerMoveDir != 0 || mummyStep1Dir != 0 || mummyStep2Dir != 0) break;
                    // Saves are refused mid-step, so the stored cells are settled ones; the flash
                    // shows the save was taken.
                    this.flashing = true;
                    flashTicks = 0;
                    // Passes the logical cells; saveGame adds the clock, mode, code, layout and
                    // exit state itself.
                    this.saveGame(levelIndex, mummyRow, this.mummyCol, this.playerRow, playerCol, this.mummy2Row, this.mummy2Col);
                    break;
                }
                default: {
                    System.out.println("Error in game key");
                }
            }
            handled = true;
        }
        catch (Exception e) {
            System.out.println("Exception in gameKey" + e.toString());
            e.printStackTrace();
        }
        return handled;
    }

    /**
     * Pointer counterpart of gameKey: the save, menu, four arrow, wait and undo areas are tested
     * in turn. It returns false only while touchEnabled is false.
     */
    private boolean gameTouch(int x, int y) {
        boolean handled = false;
        // Touches are ignored until touchEnabled is set, and the method then returns false.
        if (this.touchEnabled) {
            // Save area centered at (width - 232, height - 6), within 41 by 11 px; on a 240 px
            // wide screen the center is at x 8.
            if (this.isNear(screenWidth - 232, screenHeight - 6, 40, 10, x, y, 1) && playerMoveDir == 0 && mummyStep1Dir == 0 && mummyStep2Dir == 0) {
                this.flashing = true;
                flashTicks = 0;
                this.saveGame(levelIndex, mummyRow, this.mummyCol, this.playerRow, playerCol, this.mummy2Row, this.mummy2Col);
            }
            // Menu area at (width - 29, height - 6). In state 12 it only dismisses the win
            // picture.
            if (this.isNear(screenWidth - 29, screenHeight - 6, 40, 10, x, y, 1)) {
                if (gameState == 12) {
                    showResultScreen = false;
                    this.stopSound(3);
                } else {
                    this.gamePaused = true;
                    this.continueDisabled = false;
                    this.lastPlayTime = this.currentSeconds;
                    if (this.gamePaused) {
                        gameState = 8;
                        if (GameScreen.unloadImages()) {
                            GameScreen.loadMenuImages();
                        }
                        if (this.gameRunning) {
                            this.resumeAvailable = true;
                            menuIndex = 0;
                        } else {
                            menuIndex = 1;
                        }
                    }
                    if (!this.gamePaused) {
                        this.gamePaused = true;
                    }
                }
            }
            // Touch areas are tested one after another, not as else-ifs. Once one direction area
            // starts a move, playerMoveDir is no longer 0, so the later direction areas in the same
            // call do nothing.
            if (this.isNear(124, 261, 8, 8, x, y, 1) && playerRow > 1 && playerMoveDir == 0 && mummyStep1Dir == 0 && mummyStep2Dir == 0 && !levelWon && !playerCaught && horizontalWalls[playerRow - 2][playerCol - 1] != 1 && playerRow > 0 && !playerCaught) {
                this.saveUndoState();
                --playerRow;
                playerMoveDir = 1;
                playerAnimFrame = 0;
                moveCount = 0;
                if (exitOpen) {
                    moveMade = true;
                }
                this.collectKeyIfReached();
                this.moveMummy();
                if (!mummiesCollided && this.hasMummy2) {
                    this.moveSecondMummy();
                }
            }
            // Down arrow: within 9 px of (122, 319).
            if (this.isNear(122, 319, 8, 8, x, y, 1) && playerRow < 6 && playerMoveDir == 0 && mummyStep1Dir == 0 && mummyStep2Dir == 0 && !playerCaught && !levelWon && horizontalWalls[playerRow - 1][playerCol - 1] != 1 && playerRow <= gridDimension - 1) {
                this.saveUndoState();
                ++playerRow;
                playerMoveDir = 2;
                if (exitOpen) {
                    moveMade = true;
                }
                playerAnimFrame = 0;
                moveCount = 0;
                this.collectKeyIfReached();
                this.moveMummy();
                if (!mummiesCollided && this.hasMummy2) {
                    this.moveSecondMummy();
                }
            }
            // Left arrow: within 9 px of (79, 284).
            if (this.isNear(79, 284, 8, 8, x, y, 1) && playerCol > 1 && playerMoveDir == 0 && mummyStep1Dir == 0 && mummyStep2Dir == 0 && !playerCaught && !levelWon && verticalWalls[playerRow - 1][playerCol - 2] != 1 && playerCol > 0) {
                this.saveUndoState();
                --playerCol;
                if (exitOpen) {
                    moveMade = true;
                }
                playerMoveDir = 3;
                moveCount = 0;
                playerAnimFrame = 0;
                this.collectKeyIfReached();
                this.moveMummy();
                if (!mummiesCollided && this.hasMummy2) {
                    this.moveSecondMummy();
                }
            }
            // Right arrow: within 9 px of (166, 284).
            if (this.isNear(166, 284, 8, 8, x, y, 1) && playerCol < 6 && playerMoveDir == 0 && mummyStep1Dir == 0 && mummyStep2Dir == 0 && !playerCaught && !levelWon && verticalWalls[playerRow - 1][playerCol - 1] != 1 && playerCol <= gridDimension - 1) {
                this.saveUndoState();
                ++playerCol;
                if (exitOpen) {
                    moveMade = true;
                }
                playerMoveDir = 4;
                playerAnimFrame = 0;
                this.collectKeyIfReached();
                moveCount = 0;
                this.moveMummy();
                if (!mummiesCollided && this.hasMummy2) {
                    this.moveSecondMummy();
                }
            }
            // Wait area: within 13 px of (34, 265). The mummies take a turn while the player stays
            // put.
            if (this.isNear(34, 265, 12, 12, x, y, 1) && playerMoveDir == 0 && mummyStep1Dir == 0 && mummyStep2Dir == 0) {
                moveCount = 0;
                this.moveMummy();
                if (!mummiesCollided && this.hasMummy2) {
                    this.moveSecondMummy();
                }
                if (mummyStep1Dir != 0 || mummyStep2Dir != 0) {
                    this.saveUndoState();
                }
            }
            // Undo area: within 12 px of (209, 265), using margin 0.
            if (this.isNear(209, 265, 12, 12, x, y, 0) && playerMoveDir == 0 && mummyStep1Dir == 0 && mummyStep2Dir == 0 && !playerCaught && !collisionEffectActive) {
                this.undoLastMove();
            }
            handled = true;
        }
        // True once touchEnabled passed, whichever areas were hit.
        return handled;
    }

    /**
     * A held key re-enters keyPressed, so a held direction keeps stepping once the previous walk
     * animation has ended.
     */
    public final void keyRepeated(int key) {
        this.keyPressed(key);
    }

    /**
     * Releases only request a repaint.
     */
    public final void keyReleased(int key) {
        this.repaint();
    }

    // Builds a five-digit number from the digits 1..5, each used once.
    private static int randomCode() {
        int[] nums = {0, 0, 0, 0, 0};
        int count = 0;
        do {
            // rollDie gives 1 to 5, and the draw repeats until it yields a digit not yet stored.
            int num = GameScreen.rollDie(1, 5);
            // Scans the digits stored so far and stops early on a match; reaching i == count means
            // the digit is new. Example: stored {3, 1} with count 2; a 1 stops at i = 1 and is
            // dropped, while a 4 reaches i = 2 and is stored.
            for (int i = 0; i <= count && num != nums[i]; ++i) {
                if (i == count) {
                    nums[i] = num;
                    ++count;
                    break;
                }
            }
        } while (count != 5);
        // nums[0] lands in the ones place, so the setup's code % 10 reads digits in the order they
        // were drawn. {3, 1, 4, 5, 2} gives 25413, read as 3, 1, 4, 5, 2, so a block started with
        // a fresh code uses each of its five layouts once.
        return nums[4] * 10000 + nums[3] * 1000 + nums[2] * 100 + nums[1] * 10 + nums[0];
    }

    /**
     * Copies the drawn cells of the player and both mummies into the undo copy. A mummy2DrawCol
     * of -1 (no second mummy) also clears hasMummy2.
     */
    private void saveUndoState() {
        undoMummyCol = mummyDrawCol;
        undoPlayerRow = playerDrawRow;
        undoPlayerCol = playerDrawCol;
        undoMummyRow = mummyDrawRow;
        undoMummy2Row = mummy2DrawRow;
        undoMummy2Col = mummy2DrawCol;
        if (undoMummy2Col == -1) {
            hasMummy2 = false;
        }
    }

    /**
     * Writes the undo copy back into both the logical and the drawn cells, so the two agree
     * afterwards. mummiesCollided and collisionEffectActive are cleared.
     */
    private void undoLastMove() {
        mummyCol = undoMummyCol;
        mummy2Col = undoMummy2Col;
        playerRow = undoPlayerRow;
        playerCol = undoPlayerCol;
        mummyRow = undoMummyRow;
        mummy2Row = undoMummy2Row;
        mummyDrawCol = undoMummyCol;
        mummy2DrawCol = undoMummy2Col;
        playerDrawRow = undoPlayerRow;
        playerDrawCol = undoPlayerCol;
        mummyDrawRow = undoMummyRow;
        mummy2DrawRow = undoMummy2Row;
        mummiesCollided = false;
        collisionEffectActive = false;
        // With no move since the last reset, the exit door offsets are zeroed and exitOpen is turned
        // off. moveMade is only set by moves made while exitOpen was true.
        // Only a layout with a key (keyRow set) can open the exit again, so only there is it shut.
        if (!moveMade && keyRow != 0) {
            exitOpen = false;
            exitDoorOffsetX = 0;
            exitDoorOffsetY = 0;
        }
    }

    /**
     * Returns every board and animation field to 0 or false and empties both barrier grids.
     * gameRunning ends up true.
     */
    private void resetBoard() {
        mummyRow = 0;
        gameRunning = true;
        mummy2Row = 0;
        mummyCol = 0;
        mummy2Col = 0;
        playerRow = 0;
        playerCol = 0;
        playerDrawRow = 0;
        playerDrawCol = 0;
        mummyDrawRow = 0;
        mummy2DrawRow = 0;
        hasMummy2 = false;
        mummyDrawCol = 0;
        // mummyCol, mummy2Col and mummy2DrawCol become 0, not the -1 they start at. So the -1 checks in
        // saveUndoState and mainMenuSelect do not fire after a reset.
        mummy2DrawCol = 0;
        trapRow = 0;
        trapCol = 0;
        trap2Row = 0;
        trap2Col = 0;
        moveCount = 0;
        playerMoveDir = 0;
        catchAnimFrame = 0;
        mummiesCollided = false;
        collisionEffectActive = false;
        mummyStep1Dir = 0;
        mummy2Step1Dir = 0;
        mummyStep2Dir = 0;
        mummy2Step2Dir = 0;
        playerCaught = false;
        levelWon = false;
        bannerVisible = false;
        flashOn = false;
        moveMade = false;
        keyRow = 0;
        keyCol = 0;
        exitDoorOffsetX = 0;
        exitDoorOffsetY = 0;
        exitOpen = true;
        // Loop bounds follow the array shapes: verticalWalls is 6 by 5, horizontalWalls is 5 by 6.
        for (int r = 0; r < 6; ++r) {
            for (int c = 0; c < 5; ++c) {
                verticalWalls[r][c] = 0;
            }
        }
        for (int r = 0; r < 5; ++r) {
            for (int c = 0; c < 6; ++c) {
                horizontalWalls[r][c] = 0;
            }
        }
    }

    /**
     * Lays out one level: resets state, picks a layout case, then copies that layout's start
     * values into the drawn-cell fields. The cases only ever write 1 into the grids, so a cell left
     * at 1 from an earlier level stays set unless it is cleared before the switch.
     */
    private void setupLevel()
    {
        // resetBoard clears the grids, positions and flags first, so each case only adds its own
        // walls and cells.
        resetBoard();
        // The if has no braces, so it governs only the next line. A new code is drawn only when
        // levelIndex is a multiple of 5 (including 0) and both gameRunning and gameStarted are true.
        // Otherwise the value left from the previous call is used.
        if(levelIndex % 5 == 0 && gameRunning && gameStarted)
        code = randomCode();
        // The lowest digit, 1 to 5 for a code from randomCode, picks one of the current block's
        // five layouts.
        int i = code % 10;
        // Keeps the full value before the division below. With code 37, codeAtLevelStart stays 37 while
        // code drops to 3.
        codeAtLevelStart = code;
        code /= 10;
        // Example: levelIndex 12 and digit 3 give 10 + 3 = 13; levelIndex 0 with digit 5 gives 5.
        layoutNumber = levelIndex / 5 * 5 + i;
        switch(layoutNumber)
        {
        // An unmatched number leaves the board as resetBoard set it.
        default:
            break;

        // Each case lists only the cells set to 1. It must also assign exitCol, exitRow, mummyRow, mummyCol,
        // playerRow and playerCol, because those are copied into the drawn-cell fields after the
        // switch. The position values lie in 1..6 in every case, unlike the 0-based grid indices.
        case 1:
            // Layout 1: exitCol 5 is neither 1 nor 6 and exitRow is 1, so the exit is drawn on the
            // top edge. One mummy, no key or trap.
            verticalWalls[0][3] = 1;
            verticalWalls[1][0] = 1;
            verticalWalls[1][1] = 1;
            verticalWalls[1][4] = 1;
            verticalWalls[3][3] = 1;
            verticalWalls[3][4] = 1;
            verticalWalls[4][1] = 1;
            verticalWalls[4][3] = 1;
            horizontalWalls[0][3] = 1;
            horizontalWalls[1][1] = 1;
            horizontalWalls[2][5] = 1;
            horizontalWalls[3][1] = 1;
            horizontalWalls[3][3] = 1;
            horizontalWalls[4][0] = 1;
            horizontalWalls[4][2] = 1;
            horizontalWalls[4][4] = 1;
            exitCol = 5;
            exitRow = 1;
            mummyRow = 6;
            mummyCol = 2;
            playerRow = 4;
            playerCol = 6;
            break;

        case 2:
            // Layout 2: exit column 1 puts the exit on the left edge at row 4.
            verticalWalls[1][2] = 1;
            verticalWalls[1][4] = 1;
            verticalWalls[2][0] = 1;
            verticalWalls[3][1] = 1;
            horizontalWalls[0][2] = 1;
            horizontalWalls[1][2] = 1;
            horizontalWalls[1][5] = 1;
            horizontalWalls[2][4] = 1;
            horizontalWalls[3][1] = 1;
            horizontalWalls[3][5] = 1;
            horizontalWalls[4][0] = 1;
            horizontalWalls[4][4] = 1;
            horizontalWalls[4][5] = 1;
            exitCol = 1;
            exitRow = 4;
            mummyRow = 1;
            mummyCol = 1;
            playerRow = 5;
            playerCol = 3;
            break;

        case 3:
            // Layout 3: left-edge exit at row 2, with a mummy starting in the same row.
            verticalWalls[0][3] = 1;
            verticalWalls[2][3] = 1;
            verticalWalls[3][0] = 1;
            horizontalWalls[1][0] = 1;
            horizontalWalls[2][1] = 1;
            horizontalWalls[2][4] = 1;
            exitCol = 1;
            exitRow = 2;
            mummyRow = 2;
            mummyCol = 3;
            playerRow = 5;
            playerCol = 5;
            break;

        case 4:
            // Layout 4: exit at row 6, column 2, which drawScreen puts on the bottom edge. This
            // layout sets no horizontal walls.
            verticalWalls[0][0] = 1;
            verticalWalls[1][3] = 1;
            verticalWalls[2][4] = 1;
            verticalWalls[3][2] = 1;
            verticalWalls[3][4] = 1;
            exitCol = 2;
            exitRow = 6;
            mummyRow = 4;
            mummyCol = 6;
            playerRow = 2;
            playerCol = 3;
            break;

        // Along with cases 15, 18 and 24, this is one of only four layouts that set trapRow and
        // trapCol. Other layouts keep whatever those fields held before.
        case 5:
            // Layout 5: left-edge exit at the top-left corner, because column 1 is tested before
            // row 1. Its trap also brings up banner 1.
            verticalWalls[3][3] = 1;
            verticalWalls[3][4] = 1;
            verticalWalls[4][4] = 1;
            horizontalWalls[0][1] = 1;
            horizontalWalls[0][4] = 1;
            horizontalWalls[1][2] = 1;
            horizontalWalls[1][3] = 1;
            horizontalWalls[3][1] = 1;
            horizontalWalls[4][4] = 1;
            horizontalWalls[4][5] = 1;
            exitCol = 1;
            exitRow = 1;
            mummyRow = 1;
            mummyCol = 2;
            trapRow = 2;
            trapCol = 4;
            playerRow = 6;
            playerCol = 1;
            break;

        case 6:
            // Layout 6: exit at row 6, column 1 goes on the left edge; it stays locked until the
            // key further down is collected.
            verticalWalls[1][0] = 1;
            verticalWalls[1][1] = 1;
            verticalWalls[2][3] = 1;
            verticalWalls[3][2] = 1;
            verticalWalls[5][1] = 1;
            verticalWalls[5][3] = 1;
            horizontalWalls[0][1] = 1;
            horizontalWalls[0][3] = 1;
            horizontalWalls[0][4] = 1;
            horizontalWalls[1][4] = 1;
            horizontalWalls[2][2] = 1;
            horizontalWalls[2][5] = 1;
            horizontalWalls[3][1] = 1;
            horizontalWalls[4][1] = 1;
            horizontalWalls[4][4] = 1;
            exitCol = 1;
            exitRow = 6;
            mummyRow = 5;
            mummyCol = 5;
            playerRow = 2;
            playerCol = 5;
            // Only cases 6 and 23 set keyRow and keyCol, and both also clear exitOpen.
            keyRow = 3;
            keyCol = 4;
            exitOpen = false;
            break;

        case 7:
            // Layout 7: bottom-edge exit at column 5.
            verticalWalls[0][4] = 1;
            verticalWalls[2][1] = 1;
            verticalWalls[3][1] = 1;
            verticalWalls[3][4] = 1;
            verticalWalls[4][4] = 1;
            verticalWalls[5][2] = 1;
            horizontalWalls[1][2] = 1;
            horizontalWalls[1][4] = 1;
            horizontalWalls[2][1] = 1;
            horizontalWalls[2][5] = 1;
            horizontalWalls[3][0] = 1;
            horizontalWalls[3][2] = 1;
            horizontalWalls[3][3] = 1;
            horizontalWalls[4][4] = 1;
            exitCol = 5;
            exitRow = 6;
            mummyRow = 5;
            mummyCol = 6;
            playerRow = 3;
            playerCol = 2;
            break;

        case 8:
            // Layout 8: top-edge exit at column 4, on the mummy's start cell.
            verticalWalls[0][1] = 1;
            verticalWalls[0][3] = 1;
            verticalWalls[0][4] = 1;
            verticalWalls[1][0] = 1;
            verticalWalls[1][1] = 1;
            verticalWalls[2][0] = 1;
            verticalWalls[2][2] = 1;
            verticalWalls[2][4] = 1;
            verticalWalls[3][1] = 1;
            verticalWalls[4][1] = 1;
            verticalWalls[4][3] = 1;
            verticalWalls[5][2] = 1;
            horizontalWalls[0][2] = 1;
            horizontalWalls[1][3] = 1;
            horizontalWalls[2][1] = 1;
            horizontalWalls[2][2] = 1;
            horizontalWalls[2][3] = 1;
            horizontalWalls[2][5] = 1;
            horizontalWalls[3][0] = 1;
            horizontalWalls[4][4] = 1;
            horizontalWalls[4][5] = 1;
            exitCol = 4;
            exitRow = 1;
            mummyRow = 1;
            mummyCol = 4;
            playerRow = 3;
            playerCol = 2;
            break;

        case 9:
            // Layout 9: right-edge exit at row 4; the second mummy starts on the exit cell.
            verticalWalls[0][3] = 1;
            verticalWalls[0][4] = 1;
            verticalWalls[2][0] = 1;
            verticalWalls[3][2] = 1;
            verticalWalls[4][2] = 1;
            verticalWalls[4][3] = 1;
            verticalWalls[4][4] = 1;
            verticalWalls[5][4] = 1;
            horizontalWalls[1][0] = 1;
            horizontalWalls[1][5] = 1;
            horizontalWalls[2][1] = 1;
            horizontalWalls[2][3] = 1;
            horizontalWalls[3][0] = 1;
            horizontalWalls[3][2] = 1;
            horizontalWalls[4][1] = 1;
            horizontalWalls[4][2] = 1;
            exitCol = 6;
            exitRow = 4;
            mummyRow = 6;
            mummyCol = 4;
            // Cases 9 and 22 are the only layouts that set mummy2Row and mummy2Col. In each,
            // mummy2DrawRow and mummy2DrawCol are given the same numbers, so the copy after the switch
            // leaves them unchanged.
            mummy2Row = 4;
            mummy2Col = 6;
            mummy2DrawRow = 4;
            mummy2DrawCol = 6;
            hasMummy2 = true;
            playerRow = 1;
            playerCol = 1;
            break;

        case 10:
            // Layout 10: top-edge exit at column 3.
            verticalWalls[0][4] = 1;
            verticalWalls[1][0] = 1;
            verticalWalls[2][1] = 1;
            verticalWalls[2][3] = 1;
            verticalWalls[4][0] = 1;
            verticalWalls[4][2] = 1;
            horizontalWalls[0][2] = 1;
            horizontalWalls[0][3] = 1;
            horizontalWalls[0][4] = 1;
            horizontalWalls[1][0] = 1;
            horizontalWalls[1][5] = 1;
            horizontalWalls[2][1] = 1;
            horizontalWalls[2][4] = 1;
            horizontalWalls[2][5] = 1;
            horizontalWalls[3][2] = 1;
            horizontalWalls[3][3] = 1;
            horizontalWalls[4][0] = 1;
            horizontalWalls[4][3] = 1;
            horizontalWalls[4][5] = 1;
            exitCol = 3;
            exitRow = 1;
            mummyRow = 2;
            mummyCol = 1;
            playerRow = 3;
            playerCol = 2;
            break;

        case 11:
            // Layout 11: right-edge exit at row 2.
            verticalWalls[0][3] = 1;
            verticalWalls[1][1] = 1;
            verticalWalls[1][2] = 1;
            verticalWalls[2][4] = 1;
            verticalWalls[3][2] = 1;
            verticalWalls[3][4] = 1;
            verticalWalls[4][3] = 1;
            verticalWalls[5][4] = 1;
            horizontalWalls[0][1] = 1;
            horizontalWalls[0][2] = 1;
            horizontalWalls[0][4] = 1;
            horizontalWalls[1][0] = 1;
            horizontalWalls[3][0] = 1;
            horizontalWalls[3][2] = 1;
            horizontalWalls[3][4] = 1;
            horizontalWalls[3][5] = 1;
            horizontalWalls[4][1] = 1;
            horizontalWalls[4][2] = 1;
            horizontalWalls[4][3] = 1;
            exitCol = 6;
            exitRow = 2;
            mummyRow = 1;
            mummyCol = 5;
            playerRow = 2;
            playerCol = 2;
            break;

        case 12:
            // Layout 12: left-edge exit at the corner, with the mummy starting on it.
            verticalWalls[2][2] = 1;
            verticalWalls[3][2] = 1;
            verticalWalls[4][2] = 1;
            horizontalWalls[0][0] = 1;
            horizontalWalls[1][4] = 1;
            horizontalWalls[4][1] = 1;
            exitCol = 1;
            exitRow = 1;
            mummyRow = 1;
            mummyCol = 1;
            playerRow = 3;
            playerCol = 1;
            break;

        case 13:
            // Layout 13: left-edge exit at row 1.
            verticalWalls[0][3] = 1;
            verticalWalls[1][2] = 1;
            verticalWalls[1][4] = 1;
            verticalWalls[2][0] = 1;
            verticalWalls[2][1] = 1;
            verticalWalls[3][2] = 1;
            verticalWalls[3][4] = 1;
            verticalWalls[4][0] = 1;
            verticalWalls[4][2] = 1;
            verticalWalls[4][4] = 1;
            verticalWalls[5][4] = 1;
            horizontalWalls[0][1] = 1;
            horizontalWalls[0][3] = 1;
            horizontalWalls[1][4] = 1;
            horizontalWalls[2][0] = 1;
            horizontalWalls[2][2] = 1;
            horizontalWalls[2][3] = 1;
            horizontalWalls[3][4] = 1;
            horizontalWalls[4][0] = 1;
            horizontalWalls[4][1] = 1;
            horizontalWalls[4][4] = 1;
            exitCol = 1;
            exitRow = 1;
            mummyRow = 1;
            mummyCol = 3;
            playerRow = 4;
            playerCol = 1;
            break;

        case 14:
            // Layout 14: right-edge exit at row 3.
            verticalWalls[0][3] = 1;
            verticalWalls[1][0] = 1;
            verticalWalls[1][3] = 1;
            verticalWalls[2][3] = 1;
            verticalWalls[3][3] = 1;
            verticalWalls[4][0] = 1;
            horizontalWalls[0][0] = 1;
            horizontalWalls[1][1] = 1;
            horizontalWalls[2][2] = 1;
            horizontalWalls[3][1] = 1;
            horizontalWalls[3][5] = 1;
            horizontalWalls[4][0] = 1;
            horizontalWalls[4][1] = 1;
            exitCol = 6;
            exitRow = 3;
            mummyRow = 3;
            mummyCol = 5;
            playerRow = 1;
            playerCol = 2;
            break;

        case 15:
            // Layout 15: right-edge exit at row 5, with two traps.
            verticalWalls[0][1] = 1;
            verticalWalls[1][3] = 1;
            verticalWalls[2][2] = 1;
            verticalWalls[3][1] = 1;
            verticalWalls[3][3] = 1;
            verticalWalls[4][2] = 1;
            verticalWalls[5][3] = 1;
            horizontalWalls[0][4] = 1;
            horizontalWalls[1][4] = 1;
            horizontalWalls[2][2] = 1;
            horizontalWalls[2][4] = 1;
            horizontalWalls[2][5] = 1;
            horizontalWalls[3][1] = 1;
            horizontalWalls[4][0] = 1;
            exitCol = 6;
            exitRow = 5;
            mummyRow = 6;
            mummyCol = 1;
            playerRow = 3;
            playerCol = 6;
            trapRow = 3;
            trapCol = 4;
            // trap2Row and trap2Col are set only in cases 15, 18 and 24. Here both are 1, while
            // case 24 uses 4 and 5.
            trap2Row = 1;
            trap2Col = 1;
            break;

        case 16:
            // Layout 16: left-edge exit at row 4.
            verticalWalls[0][4] = 1;
            verticalWalls[1][0] = 1;
            verticalWalls[2][1] = 1;
            verticalWalls[2][3] = 1;
            verticalWalls[4][1] = 1;
            verticalWalls[4][2] = 1;
            verticalWalls[4][4] = 1;
            verticalWalls[5][3] = 1;
            horizontalWalls[0][0] = 1;
            horizontalWalls[0][1] = 1;
            horizontalWalls[0][2] = 1;
            horizontalWalls[1][4] = 1;
            horizontalWalls[2][3] = 1;
            horizontalWalls[2][5] = 1;
            horizontalWalls[3][1] = 1;
            horizontalWalls[4][1] = 1;
            exitCol = 1;
            exitRow = 4;
            mummyRow = 1;
            mummyCol = 3;
            playerRow = 4;
            playerCol = 6;
            break;

        case 17:
            // Layout 17: top-edge exit at column 4.
            verticalWalls[0][3] = 1;
            verticalWalls[1][1] = 1;
            verticalWalls[2][1] = 1;
            verticalWalls[3][1] = 1;
            verticalWalls[4][3] = 1;
            horizontalWalls[0][3] = 1;
            horizontalWalls[1][0] = 1;
            horizontalWalls[1][4] = 1;
            horizontalWalls[1][5] = 1;
            horizontalWalls[2][0] = 1;
            horizontalWalls[3][1] = 1;
            horizontalWalls[4][0] = 1;
            horizontalWalls[4][3] = 1;
            horizontalWalls[4][4] = 1;
            exitCol = 4;
            exitRow = 1;
            mummyRow = 2;
            mummyCol = 1;
            playerRow = 4;
            playerCol = 6;
            break;

        case 18:
            // Layout 18: left-edge exit at row 3, with traps at (2, 5) and (1, 1).
            verticalWalls[1][1] = 1;
            verticalWalls[1][4] = 1;
            verticalWalls[2][1] = 1;
            verticalWalls[2][2] = 1;
            verticalWalls[4][1] = 1;
            verticalWalls[4][2] = 1;
            horizontalWalls[1][1] = 1;
            horizontalWalls[1][2] = 1;
            horizontalWalls[2][3] = 1;
            horizontalWalls[3][1] = 1;
            horizontalWalls[4][1] = 1;
            exitCol = 1;
            exitRow = 3;
            mummyRow = 4;
            mummyCol = 5;
            playerRow = 5;
            playerCol = 3;
            trapRow = 2;
            trapCol = 5;
            trap2Row = 1;
            trap2Col = 1;
            break;

        case 19:
            // Layout 19: bottom-edge exit at column 3, with the mummy starting on it.
            verticalWalls[0][1] = 1;
            verticalWalls[1][0] = 1;
            verticalWalls[1][4] = 1;
            verticalWalls[2][2] = 1;
            verticalWalls[2][3] = 1;
            verticalWalls[2][4] = 1;
            verticalWalls[3][0] = 1;
            verticalWalls[3][1] = 1;
            verticalWalls[3][3] = 1;
            verticalWalls[4][1] = 1;
            verticalWalls[4][2] = 1;
            verticalWalls[4][3] = 1;
            horizontalWalls[0][1] = 1;
            horizontalWalls[1][2] = 1;
            horizontalWalls[2][1] = 1;
            horizontalWalls[2][4] = 1;
            horizontalWalls[3][3] = 1;
            horizontalWalls[3][5] = 1;
            horizontalWalls[4][2] = 1;
            horizontalWalls[4][4] = 1;
            exitCol = 3;
            exitRow = 6;
            mummyRow = 6;
            mummyCol = 3;
            playerRow = 1;
            playerCol = 1;
            break;

        case 20:
            // Layout 20: right-edge exit at row 3.
            verticalWalls[1][1] = 1;
            verticalWalls[1][2] = 1;
            verticalWalls[2][4] = 1;
            verticalWalls[3][2] = 1;
            verticalWalls[4][2] = 1;
            horizontalWalls[0][1] = 1;
            horizontalWalls[0][2] = 1;
            horizontalWalls[0][3] = 1;
            horizontalWalls[0][4] = 1;
            horizontalWalls[0][5] = 1;
            horizontalWalls[1][0] = 1;
            horizontalWalls[1][3] = 1;
            horizontalWalls[1][5] = 1;
            horizontalWalls[2][2] = 1;
            horizontalWalls[2][3] = 1;
            horizontalWalls[3][2] = 1;
            horizontalWalls[3][3] = 1;
            horizontalWalls[3][5] = 1;
            horizontalWalls[4][3] = 1;
            horizontalWalls[4][4] = 1;
            exitCol = 6;
            exitRow = 3;
            mummyRow = 2;
            mummyCol = 4;
            playerRow = 5;
            playerCol = 4;
            break;

        case 21:
            // Layout 21: left-edge exit at row 5.
            verticalWalls[0][1] = 1;
            verticalWalls[0][3] = 1;
            verticalWalls[1][1] = 1;
            verticalWalls[1][3] = 1;
            verticalWalls[1][4] = 1;
            verticalWalls[2][0] = 1;
            verticalWalls[2][2] = 1;
            verticalWalls[3][1] = 1;
            verticalWalls[3][2] = 1;
            verticalWalls[4][0] = 1;
            verticalWalls[4][4] = 1;
            verticalWalls[5][1] = 1;
            verticalWalls[5][2] = 1;
            verticalWalls[5][3] = 1;
            horizontalWalls[0][2] = 1;
            horizontalWalls[2][1] = 1;
            horizontalWalls[2][2] = 1;
            horizontalWalls[2][3] = 1;
            horizontalWalls[2][4] = 1;
            horizontalWalls[4][1] = 1;
            exitCol = 1;
            exitRow = 5;
            mummyRow = 6;
            mummyCol = 2;
            playerRow = 4;
            playerCol = 1;
            break;

        case 22:
            // Layout 22: left-edge exit at row 1, plus a second mummy at row 2, column 5, which
            // brings up banner 2.
            verticalWalls[1][1] = 1;
            verticalWalls[1][3] = 1;
            verticalWalls[3][0] = 1;
            verticalWalls[3][2] = 1;
            verticalWalls[3][3] = 1;
            verticalWalls[4][3] = 1;
            verticalWalls[4][4] = 1;
            horizontalWalls[0][0] = 1;
            horizontalWalls[0][3] = 1;
            horizontalWalls[1][1] = 1;
            horizontalWalls[1][4] = 1;
            horizontalWalls[1][5] = 1;
            horizontalWalls[2][2] = 1;
            horizontalWalls[2][3] = 1;
            horizontalWalls[3][1] = 1;
            horizontalWalls[3][2] = 1;
            horizontalWalls[4][0] = 1;
            horizontalWalls[4][3] = 1;
            exitCol = 1;
            exitRow = 1;
            mummyRow = 1;
            mummy2Row = 2;
            mummyCol = 3;
            mummy2Col = 5;
            mummy2DrawRow = 2;
            mummy2DrawCol = 5;
            playerRow = 4;
            playerCol = 6;
            hasMummy2 = true;
            break;

        case 23:
            // Layout 23: bottom-edge exit at column 4, locked until the key at (1, 1) is
            // collected.
            verticalWalls[1][0] = 1;
            verticalWalls[2][1] = 1;
            verticalWalls[2][4] = 1;
            verticalWalls[3][1] = 1;
            verticalWalls[4][2] = 1;
            verticalWalls[4][4] = 1;
            horizontalWalls[0][0] = 1;
            horizontalWalls[0][1] = 1;
            horizontalWalls[0][2] = 1;
            horizontalWalls[0][3] = 1;
            horizontalWalls[0][5] = 1;
            horizontalWalls[1][4] = 1;
            horizontalWalls[2][1] = 1;
            horizontalWalls[3][0] = 1;
            horizontalWalls[3][2] = 1;
            horizontalWalls[3][3] = 1;
            horizontalWalls[4][1] = 1;
            horizontalWalls[4][4] = 1;
            exitCol = 4;
            exitRow = 6;
            mummyRow = 6;
            mummyCol = 1;
            playerRow = 5;
            playerCol = 4;
            keyRow = 1;
            keyCol = 1;
            exitOpen = false;
            break;

        case 24:
            // Layout 24: top-edge exit at column 4, with traps at (1, 1) and (4, 5).
            verticalWalls[0][4] = 1;
            verticalWalls[1][0] = 1;
            verticalWalls[1][2] = 1;
            verticalWalls[1][3] = 1;
            verticalWalls[2][4] = 1;
            verticalWalls[3][1] = 1;
            verticalWalls[3][3] = 1;
            verticalWalls[4][1] = 1;
            verticalWalls[4][2] = 1;
            verticalWalls[4][4] = 1;
            verticalWalls[5][3] = 1;
            horizontalWalls[0][1] = 1;
            horizontalWalls[2][0] = 1;
            horizontalWalls[2][3] = 1;
            horizontalWalls[2][4] = 1;
            horizontalWalls[3][0] = 1;
            horizontalWalls[4][1] = 1;
            horizontalWalls[4][2] = 1;
            exitCol = 4;
            exitRow = 1;
            mummyRow = 2;
            mummyCol = 6;
            playerRow = 1;
            playerCol = 2;
            trapRow = 1;
            trapCol = 1;
            trap2Row = 4;
            trap2Col = 5;
            break;

        case 25:
            // Layout 25: left-edge exit at row 3.
            verticalWalls[0][3] = 1;
            verticalWalls[1][0] = 1;
            verticalWalls[2][2] = 1;
            verticalWalls[2][3] = 1;
            verticalWalls[3][4] = 1;
            verticalWalls[4][3] = 1;
            horizontalWalls[0][0] = 1;
            horizontalWalls[0][2] = 1;
            horizontalWalls[0][4] = 1;
            horizontalWalls[1][2] = 1;
            horizontalWalls[1][4] = 1;
            horizontalWalls[3][0] = 1;
            horizontalWalls[3][1] = 1;
            horizontalWalls[3][3] = 1;
            horizontalWalls[3][4] = 1;
            horizontalWalls[4][2] = 1;
            horizontalWalls[4][3] = 1;
            horizontalWalls[4][4] = 1;
            exitCol = 1;
            exitRow = 3;
            mummyRow = 4;
            mummyCol = 1;
            playerRow = 3;
            playerCol = 2;
            break;
        }
        // Copies start values into the drawn-cell fields only after the switch has run, so the
        // drawn cells always reflect the chosen layout. Reordering these lines ahead of the
        // switch would copy the previous level's values.
        mummyDrawRow = mummyRow;
        mummyDrawCol = mummyCol;
        // For layouts that never set mummy2Row, this carries over its existing value. The same
        // applies to mummy2Col on the next line, which starts at -1.
        mummy2DrawRow = mummy2Row;
        mummy2DrawCol = mummy2Col;
        playerDrawRow = playerRow;
        playerDrawCol = playerCol;
        // Snapshot of the start cells, so an undo before any move returns here.
        saveUndoState();
    }
    
    /**
     * Picks a layout number from levelIndex and the next digit of code. It marks that layout's cells in
     * verticalWalls and horizontalWalls, sets its position fields, copies them into the drawn-cell fields and
     * ends with saveUndoState(). Position values in the cases run from 1 to 6, while grid indices start
     * at 0.
     */
    private void setupLevelMode2() {
        // The switch only ever writes 1s into the grids. Any cell it does not name keeps the value
        // it held once resetBoard() has run.
        this.resetBoard();
        // A new code is drawn only when levelIndex starts a block of five (0, 5, 10 …) and both
        // gameRunning and gameStarted are set. Otherwise the digits left over from the previous code
        // are used.
        if(this.levelIndex % 5 == 0) {
            if(this.gameRunning && this.gameStarted) {
                this.code = randomCode();
            }
        }
        // Takes the lowest decimal digit of code and then drops it, so repeated calls read the
        // digits right to left. For example, code 342 gives digit 2 now and leaves 34, and the
        // next call reads 4. codeAtLevelStart keeps the whole value from before the division.
        int i1 = this.code % 10;
        this.codeAtLevelStart = this.code;
        this.code /= 10;
        
        // Layout number: the current block of five plus the last digit of the code
        this.layoutNumber = (this.levelIndex / 5 * 5 + i1);
        // Only layoutNumber 1 to 25 matches a case. With levelIndex 7 and digit 2 the value is 5 + 2 = 7.
        // Digits above 5 reach into the next block: levelIndex 0 with digit 7 also gives layout 7. A
        // digit of 0 with levelIndex below 5 gives 0, and levelIndex 25 or more with a non-zero digit gives
        // more than 25. Neither matches, so the grids and every field keep what they held after
        // resetBoard(). Once code has run down to 0, each call picks a multiple of five (5, 10, 15,
        // 20 or 25), depending only on levelIndex. A negative code leaves a negative remainder, since
        // Java's % keeps the sign of the dividend.
        switch(this.layoutNumber) {
        case 1:
            // Layout 1: top-edge exit at column 5.
            this.verticalWalls[1][1] = 1;
            this.verticalWalls[2][0] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[3][0] = 1;
            this.verticalWalls[3][1] = 1;
            this.verticalWalls[3][4] = 1;
            this.verticalWalls[4][0] = 1;
            this.verticalWalls[4][4] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[0][3] = 1;
            this.horizontalWalls[1][4] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[4][2] = 1;
            this.horizontalWalls[4][3] = 1;
            this.horizontalWalls[4][5] = 1;
            // Every case sets exitCol, exitRow, mummyRow, mummyCol, playerRow and playerCol. The other
            // position fields are set only by some layouts and otherwise keep their values from
            // resetBoard().
            this.exitCol = 5;
            this.exitRow = 1;
            this.mummyRow = 2;
            this.mummyCol = 5;
            this.playerRow = 5;
            this.playerCol = 2;
            break;
        case 2:
            // Layout 2: top-edge exit at column 3.
            this.verticalWalls[1][0] = 1;
            this.verticalWalls[1][2] = 1;
            this.verticalWalls[2][4] = 1;
            this.verticalWalls[3][0] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[4][1] = 1;
            this.verticalWalls[4][2] = 1;
            this.verticalWalls[4][4] = 1;
            this.horizontalWalls[0][2] = 1;
            this.horizontalWalls[1][0] = 1;
            this.horizontalWalls[1][3] = 1;
            this.horizontalWalls[1][4] = 1;
            this.horizontalWalls[2][0] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][3] = 1;
            this.horizontalWalls[3][4] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][2] = 1;
            this.exitCol = 3;
            this.exitRow = 1;
            this.mummyRow = 2;
            this.mummyCol = 4;
            this.playerRow = 4;
            this.playerCol = 5;
            break;
        case 3:
            // Layout 3: left-edge exit at row 6.
            this.verticalWalls[0][0] = 1;
            this.verticalWalls[1][1] = 1;
            this.verticalWalls[1][4] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[2][3] = 1;
            this.verticalWalls[3][0] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[4][2] = 1;
            this.verticalWalls[5][3] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[1][4] = 1;
            this.horizontalWalls[2][0] = 1;
            this.horizontalWalls[2][3] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[3][3] = 1;
            this.horizontalWalls[3][4] = 1;
            this.exitCol = 1;
            this.exitRow = 6;
            this.mummyRow = 4;
            this.mummyCol = 1;
            this.playerRow = 1;
            this.playerCol = 1;
            // Cases 3, 7 and 21 are the only layouts that set keyRow and keyCol, and each of them
            // also turns exitOpen off. No case sets exitOpen back to true, so any other layout gets
            // whatever value resetBoard() left.
            this.keyRow = 4;
            this.keyCol = 6;
            this.exitOpen = false;
            break;
        case 4:
            // Layout 4: right-edge exit at row 1, with a second mummy starting just below it at
            // row 2.
            this.verticalWalls[0][0] = 1;
            this.verticalWalls[0][2] = 1;
            this.verticalWalls[1][0] = 1;
            this.verticalWalls[1][2] = 1;
            this.verticalWalls[1][4] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[3][4] = 1;
            this.verticalWalls[4][2] = 1;
            this.verticalWalls[5][0] = 1;
            this.horizontalWalls[1][1] = 1;
            this.horizontalWalls[1][3] = 1;
            this.horizontalWalls[1][5] = 1;
            this.horizontalWalls[2][3] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[3][4] = 1;
            this.horizontalWalls[4][2] = 1;
            this.horizontalWalls[4][3] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 6;
            this.exitRow = 1;
            this.mummyRow = 1;
            // The layouts that set mummy2Row and mummy2Col (cases 4, 5, 11, 15 and 24) are
            // exactly the ones that set hasMummy2 to true.
            this.mummy2Row = 2;
            this.mummyCol = 5;
            this.mummy2Col = 6;
            // After the switch, mummy2DrawRow and mummy2DrawCol are overwritten from mummy2Row and
            // mummy2Col, which hold the same numbers here. A layout therefore has to set
            // mummy2Row and mummy2Col for these values to last.
            this.mummy2DrawRow = 2;
            this.mummy2DrawCol = 6;
            this.playerRow = 3;
            this.playerCol = 2;
            this.hasMummy2 = true;
            break;
        case 5:
            // Layout 5: left-edge exit at row 6, second mummy at (4, 6).
            this.verticalWalls[1][3] = 1;
            this.verticalWalls[2][1] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[2][4] = 1;
            this.verticalWalls[3][0] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[4][0] = 1;
            this.horizontalWalls[0][4] = 1;
            this.horizontalWalls[1][1] = 1;
            this.horizontalWalls[1][2] = 1;
            this.horizontalWalls[2][1] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[3][0] = 1;
            this.horizontalWalls[3][3] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 1;
            this.exitRow = 6;
            this.mummyRow = 6;
            this.mummyCol = 2;
            this.playerRow = 4;
            this.playerCol = 3;
            this.mummy2Row = 4;
            this.mummy2Col = 6;
            this.mummy2DrawRow = 4;
            this.mummy2DrawCol = 6;
            this.hasMummy2 = true;
            break;
        case 6:
            // Layout 6: left-edge exit at the top-left corner.
            this.verticalWalls[0][3] = 1;
            this.verticalWalls[1][2] = 1;
            this.verticalWalls[1][4] = 1;
            this.verticalWalls[2][0] = 1;
            this.verticalWalls[2][1] = 1;
            this.verticalWalls[3][2] = 1;
            this.verticalWalls[3][4] = 1;
            this.verticalWalls[4][0] = 1;
            this.verticalWalls[4][2] = 1;
            this.verticalWalls[4][4] = 1;
            this.verticalWalls[5][4] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[0][3] = 1;
            this.horizontalWalls[1][4] = 1;
            this.horizontalWalls[2][0] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][3] = 1;
            this.horizontalWalls[3][4] = 1;
            this.horizontalWalls[4][0] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 1;
            this.exitRow = 1;
            this.mummyRow = 1;
            this.mummyCol = 3;
            this.playerRow = 4;
            this.playerCol = 1;
            break;
        case 7:
            // Layout 7: left-edge exit at row 5, where the mummy also starts; locked until the key
            // at (3, 1) is collected.
            this.verticalWalls[0][0] = 1;
            this.verticalWalls[1][1] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[2][4] = 1;
            this.verticalWalls[4][0] = 1;
            this.verticalWalls[4][3] = 1;
            this.verticalWalls[5][2] = 1;
            this.verticalWalls[5][4] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[0][3] = 1;
            this.horizontalWalls[1][2] = 1;
            this.horizontalWalls[1][4] = 1;
            this.horizontalWalls[2][0] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][3] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[3][0] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[3][2] = 1;
            this.horizontalWalls[4][2] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 1;
            this.exitRow = 5;
            this.mummyRow = 5;
            this.mummyCol = 1;
            this.playerRow = 5;
            this.playerCol = 6;
            this.keyRow = 3;
            this.keyCol = 1;
            this.exitOpen = false;
            break;
        case 8:
            // Layout 8: top-edge exit at column 5, with a trap at (4, 6).
            this.verticalWalls[0][1] = 1;
            this.verticalWalls[0][2] = 1;
            this.verticalWalls[0][4] = 1;
            this.verticalWalls[1][1] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[3][2] = 1;
            this.verticalWalls[4][1] = 1;
            this.verticalWalls[4][4] = 1;
            this.verticalWalls[5][3] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[0][4] = 1;
            this.horizontalWalls[1][0] = 1;
            this.horizontalWalls[1][4] = 1;
            this.horizontalWalls[2][5] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[3][2] = 1;
            this.horizontalWalls[4][3] = 1;
            this.horizontalWalls[4][5] = 1;
            this.exitCol = 5;
            this.exitRow = 1;
            this.mummyRow = 2;
            this.mummyCol = 6;
            // trapRow and trapCol are set only here and in cases 17 and 23.
            this.trapRow = 4;
            this.trapCol = 6;
            this.playerRow = 4;
            this.playerCol = 3;
            break;
        case 9:
            // Layout 9: bottom-edge exit at column 3.
            this.verticalWalls[1][2] = 1;
            this.verticalWalls[2][0] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[3][0] = 1;
            this.verticalWalls[3][1] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[3][4] = 1;
            this.verticalWalls[4][2] = 1;
            this.verticalWalls[4][4] = 1;
            this.verticalWalls[5][1] = 1;
            this.verticalWalls[5][3] = 1;
            this.horizontalWalls[0][2] = 1;
            this.horizontalWalls[0][3] = 1;
            this.horizontalWalls[0][4] = 1;
            this.horizontalWalls[1][0] = 1;
            this.horizontalWalls[1][3] = 1;
            this.horizontalWalls[1][4] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[4][2] = 1;
            this.horizontalWalls[4][1] = 1;
            this.exitCol = 3;
            this.exitRow = 6;
            this.mummyRow = 5;
            this.mummyCol = 5;
            this.playerRow = 2;
            this.playerCol = 3;
            break;
        case 10:
            // Layout 10: top-edge exit at column 4.
            this.verticalWalls[0][1] = 1;
            this.verticalWalls[0][2] = 1;
            this.verticalWalls[1][0] = 1;
            this.verticalWalls[2][1] = 1;
            this.verticalWalls[2][3] = 1;
            this.verticalWalls[4][3] = 1;
            this.horizontalWalls[0][0] = 1;
            this.horizontalWalls[0][5] = 1;
            this.horizontalWalls[1][5] = 1;
            this.horizontalWalls[2][1] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 4;
            this.exitRow = 1;
            this.mummyRow = 2;
            this.mummyCol = 5;
            this.playerRow = 3;
            this.playerCol = 3;
            break;
        case 11:
            // Layout 11: left-edge exit at row 3, second mummy at (4, 4).
            this.verticalWalls[1][1] = 1;
            this.verticalWalls[1][4] = 1;
            this.verticalWalls[2][0] = 1;
            this.verticalWalls[4][0] = 1;
            this.verticalWalls[4][1] = 1;
            this.verticalWalls[4][4] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[0][4] = 1;
            this.horizontalWalls[0][5] = 1;
            this.horizontalWalls[1][2] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][3] = 1;
            this.horizontalWalls[2][5] = 1;
            this.horizontalWalls[4][0] = 1;
            this.exitCol = 1;
            this.exitRow = 3;
            this.mummyRow = 5;
            this.mummyCol = 2;
            this.playerRow = 1;
            this.playerCol = 1;
            this.mummy2Row = 4;
            this.mummy2Col = 4;
            this.mummy2DrawRow = 4;
            this.mummy2DrawCol = 4;
            this.hasMummy2 = true;
            break;
        case 12:
            // Layout 12: bottom-edge exit at column 2.
            this.verticalWalls[0][2] = 1;
            this.verticalWalls[1][1] = 1;
            this.verticalWalls[2][1] = 1;
            this.verticalWalls[2][3] = 1;
            this.verticalWalls[3][0] = 1;
            this.verticalWalls[3][1] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[4][2] = 1;
            this.verticalWalls[5][1] = 1;
            this.verticalWalls[5][3] = 1;
            this.horizontalWalls[0][3] = 1;
            this.horizontalWalls[0][4] = 1;
            this.horizontalWalls[1][0] = 1;
            this.horizontalWalls[1][2] = 1;
            this.horizontalWalls[1][5] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[2][5] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][3] = 1;
            this.horizontalWalls[4][5] = 1;
            this.exitCol = 2;
            this.exitRow = 6;
            this.mummyRow = 6;
            this.mummyCol = 1;
            this.playerRow = 1;
            this.playerCol = 6;
            break;
        case 13:
            // Layout 13: bottom-edge exit at column 3.
            this.verticalWalls[0][1] = 1;
            this.verticalWalls[0][4] = 1;
            this.verticalWalls[1][0] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[2][4] = 1;
            this.verticalWalls[3][1] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[3][4] = 1;
            this.verticalWalls[4][2] = 1;
            this.verticalWalls[5][3] = 1;
            this.horizontalWalls[0][0] = 1;
            this.horizontalWalls[0][2] = 1;
            this.horizontalWalls[1][3] = 1;
            this.horizontalWalls[1][4] = 1;
            this.horizontalWalls[2][0] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[3][0] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][2] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 3;
            this.exitRow = 6;
            this.mummyRow = 6;
            this.mummyCol = 1;
            this.playerRow = 1;
            this.playerCol = 5;
            break;
        case 14:
            // Layout 14: right-edge exit at row 3.
            this.verticalWalls[0][3] = 1;
            this.verticalWalls[1][0] = 1;
            this.verticalWalls[1][3] = 1;
            this.verticalWalls[2][3] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[4][0] = 1;
            this.horizontalWalls[0][0] = 1;
            this.horizontalWalls[1][1] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[3][5] = 1;
            this.horizontalWalls[4][0] = 1;
            this.horizontalWalls[4][1] = 1;
            this.exitCol = 6;
            this.exitRow = 3;
            this.mummyRow = 3;
            this.mummyCol = 5;
            this.playerRow = 1;
            this.playerCol = 2;
            break;
        case 15:
            // Layout 15: left-edge exit at row 6, second mummy at (5, 1).
            this.verticalWalls[0][3] = 1;
            this.verticalWalls[1][0] = 1;
            this.verticalWalls[1][2] = 1;
            this.verticalWalls[2][1] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[4][0] = 1;
            this.verticalWalls[4][4] = 1;
            this.verticalWalls[5][0] = 1;
            this.verticalWalls[5][2] = 1;
            this.verticalWalls[5][3] = 1;
            this.horizontalWalls[0][0] = 1;
            this.horizontalWalls[0][3] = 1;
            this.horizontalWalls[0][5] = 1;
            this.horizontalWalls[1][3] = 1;
            this.horizontalWalls[1][5] = 1;
            this.horizontalWalls[2][0] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][3] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[3][4] = 1;
            this.exitCol = 1;
            this.exitRow = 6;
            this.mummyRow = 3;
            this.mummyCol = 1;
            this.playerRow = 3;
            this.playerCol = 6;
            this.mummy2Row = 5;
            this.mummy2Col = 1;
            this.mummy2DrawRow = 5;
            this.mummy2DrawCol = 1;
            this.hasMummy2 = true;
            break;
        case 16:
            // Layout 16: bottom-edge exit at column 3, with the mummy starting on it.
            this.verticalWalls[0][1] = 1;
            this.verticalWalls[1][0] = 1;
            this.verticalWalls[1][4] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[2][3] = 1;
            this.verticalWalls[2][4] = 1;
            this.verticalWalls[3][0] = 1;
            this.verticalWalls[3][1] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[4][1] = 1;
            this.verticalWalls[4][2] = 1;
            this.verticalWalls[4][3] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[1][2] = 1;
            this.horizontalWalls[2][1] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[3][3] = 1;
            this.horizontalWalls[3][5] = 1;
            this.horizontalWalls[4][2] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 3;
            this.exitRow = 6;
            this.mummyRow = 6;
            this.mummyCol = 3;
            this.playerRow = 1;
            this.playerCol = 1;
            break;
        case 17:
            // Layout 17: bottom-edge exit at column 5, trap at (3, 5).
            this.verticalWalls[0][2] = 1;
            this.verticalWalls[1][0] = 1;
            this.verticalWalls[2][0] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[3][1] = 1;
            this.verticalWalls[3][1] = 1;
            this.verticalWalls[3][2] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[3][4] = 1;
            this.verticalWalls[4][1] = 1;
            this.verticalWalls[5][3] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[0][2] = 1;
            this.horizontalWalls[1][1] = 1;
            this.horizontalWalls[1][3] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[3][5] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 5;
            this.exitRow = 6;
            this.mummyRow = 6;
            this.mummyCol = 6;
            this.trapRow = 3;
            this.trapCol = 5;
            this.playerRow = 1;
            this.playerCol = 1;
            break;
        case 18:
            // Layout 18: left-edge exit at row 1.
            this.verticalWalls[0][3] = 1;
            this.verticalWalls[1][2] = 1;
            this.verticalWalls[1][4] = 1;
            this.verticalWalls[2][0] = 1;
            this.verticalWalls[2][1] = 1;
            this.verticalWalls[3][2] = 1;
            this.verticalWalls[3][4] = 1;
            this.verticalWalls[4][0] = 1;
            this.verticalWalls[4][2] = 1;
            this.verticalWalls[4][4] = 1;
            this.verticalWalls[5][4] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[0][3] = 1;
            this.horizontalWalls[1][4] = 1;
            this.horizontalWalls[2][0] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][3] = 1;
            this.horizontalWalls[3][4] = 1;
            this.horizontalWalls[4][0] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 1;
            this.exitRow = 1;
            this.mummyRow = 1;
            this.mummyCol = 3;
            this.playerRow = 4;
            this.playerCol = 1;
            break;
        case 19:
            // Layout 19: left-edge exit at row 5.
            this.verticalWalls[0][0] = 1;
            this.verticalWalls[0][3] = 1;
            this.verticalWalls[1][1] = 1;
            this.verticalWalls[1][3] = 1;
            this.verticalWalls[1][4] = 1;
            this.verticalWalls[2][0] = 1;
            this.verticalWalls[3][0] = 1;
            this.verticalWalls[3][1] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[4][0] = 1;
            this.verticalWalls[4][3] = 1;
            this.verticalWalls[4][4] = 1;
            this.horizontalWalls[0][2] = 1;
            this.horizontalWalls[0][5] = 1;
            this.horizontalWalls[1][1] = 1;
            this.horizontalWalls[1][3] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[4][0] = 1;
            this.horizontalWalls[4][3] = 1;
            this.horizontalWalls[4][5] = 1;
            this.exitCol = 1;
            this.exitRow = 5;
            this.mummyRow = 1;
            this.mummyCol = 3;
            this.playerRow = 1;
            this.playerCol = 6;
            break;
        case 20:
            // Layout 20: top-edge exit at column 4.
            this.verticalWalls[0][4] = 1;
            this.verticalWalls[1][1] = 1;
            this.verticalWalls[4][1] = 1;
            this.verticalWalls[5][3] = 1;
            this.horizontalWalls[0][3] = 1;
            this.horizontalWalls[1][0] = 1;
            this.horizontalWalls[1][1] = 1;
            this.horizontalWalls[1][2] = 1;
            this.horizontalWalls[2][0] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][3] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[3][2] = 1;
            this.horizontalWalls[3][4] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][2] = 1;
            this.horizontalWalls[4][3] = 1;
            this.horizontalWalls[4][5] = 1;
            this.exitCol = 4;
            this.exitRow = 1;
            this.mummyRow = 2;
            this.mummyCol = 2;
            this.playerRow = 3;
            this.playerCol = 1;
            break;
        case 21:
            // Layout 21: bottom-edge exit at column 4, locked until the key at (6, 1) is
            // collected.
            this.verticalWalls[1][0] = 1;
            this.verticalWalls[2][1] = 1;
            this.verticalWalls[2][4] = 1;
            this.verticalWalls[3][1] = 1;
            this.verticalWalls[4][2] = 1;
            this.verticalWalls[4][4] = 1;
            this.horizontalWalls[0][0] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[0][2] = 1;
            this.horizontalWalls[0][3] = 1;
            this.horizontalWalls[0][5] = 1;
            this.horizontalWalls[1][4] = 1;
            this.horizontalWalls[2][1] = 1;
            this.horizontalWalls[3][0] = 1;
            this.horizontalWalls[3][0] = 1;
            this.horizontalWalls[3][2] = 1;
            this.horizontalWalls[3][3] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 4;
            this.exitRow = 6;
            this.mummyRow = 6;
            this.mummyCol = 1;
            this.playerRow = 5;
            this.playerCol = 4;
            this.keyRow = 6;
            this.keyCol = 1;
            this.exitOpen = false;
            break;
        case 22:
            // Layout 22: left-edge exit at row 5.
            this.verticalWalls[0][1] = 1;
            this.verticalWalls[0][3] = 1;
            this.verticalWalls[1][1] = 1;
            this.verticalWalls[1][3] = 1;
            this.verticalWalls[1][4] = 1;
            this.verticalWalls[2][0] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[3][1] = 1;
            this.verticalWalls[3][2] = 1;
            this.verticalWalls[4][0] = 1;
            this.verticalWalls[4][4] = 1;
            this.verticalWalls[5][1] = 1;
            this.verticalWalls[5][2] = 1;
            this.verticalWalls[5][3] = 1;
            this.horizontalWalls[0][2] = 1;
            this.horizontalWalls[2][1] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][3] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[3][3] = 1;
            this.horizontalWalls[4][1] = 1;
            this.exitCol = 1;
            this.exitRow = 5;
            this.mummyRow = 6;
            this.mummyCol = 2;
            this.playerRow = 4;
            this.playerCol = 1;
            break;
        case 23:
            // Layout 23: bottom-edge exit at column 5, trap at (3, 5).
            this.verticalWalls[0][2] = 1;
            this.verticalWalls[1][0] = 1;
            this.verticalWalls[2][0] = 1;
            this.verticalWalls[2][2] = 1;
            this.verticalWalls[3][1] = 1;
            this.verticalWalls[3][2] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[3][4] = 1;
            this.verticalWalls[4][1] = 1;
            this.verticalWalls[5][3] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[0][2] = 1;
            this.horizontalWalls[1][1] = 1;
            this.horizontalWalls[1][3] = 1;
            this.horizontalWalls[2][4] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[3][5] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 5;
            this.exitRow = 6;
            this.mummyRow = 6;
            this.mummyCol = 6;
            this.playerRow = 1;
            this.playerCol = 1;
            this.trapRow = 3;
            this.trapCol = 5;
            break;
        case 24:
            // Layout 24: right-edge exit at row 1, second mummy at (2, 6).
            this.verticalWalls[0][0] = 1;
            this.verticalWalls[2][3] = 1;
            this.verticalWalls[3][2] = 1;
            this.verticalWalls[3][3] = 1;
            this.verticalWalls[3][4] = 1;
            this.verticalWalls[4][2] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[0][2] = 1;
            this.horizontalWalls[0][4] = 1;
            this.horizontalWalls[1][2] = 1;
            this.horizontalWalls[2][1] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[3][1] = 1;
            this.horizontalWalls[3][4] = 1;
            this.horizontalWalls[3][5] = 1;
            this.horizontalWalls[4][2] = 1;
            this.horizontalWalls[4][3] = 1;
            this.exitCol = 6;
            this.exitRow = 1;
            this.mummyRow = 1;
            this.mummyCol = 5;
            this.playerRow = 3;
            this.playerCol = 1;
            this.mummy2Row = 2;
            this.mummy2Col = 6;
            this.mummy2DrawRow = 2;
            this.mummy2DrawCol = 6;
            this.hasMummy2 = true;
            break;
        case 25:
            // Layout 25: left-edge exit at row 1. It is the last case, so it needs no break.
            this.verticalWalls[0][3] = 1;
            this.verticalWalls[1][2] = 1;
            this.verticalWalls[1][4] = 1;
            this.verticalWalls[2][0] = 1;
            this.verticalWalls[2][1] = 1;
            this.verticalWalls[3][2] = 1;
            this.verticalWalls[3][4] = 1;
            this.verticalWalls[4][0] = 1;
            this.verticalWalls[4][2] = 1;
            this.verticalWalls[4][4] = 1;
            this.verticalWalls[5][4] = 1;
            this.horizontalWalls[0][1] = 1;
            this.horizontalWalls[0][3] = 1;
            this.horizontalWalls[1][4] = 1;
            this.horizontalWalls[2][0] = 1;
            this.horizontalWalls[2][2] = 1;
            this.horizontalWalls[2][3] = 1;
            this.horizontalWalls[3][4] = 1;
            this.horizontalWalls[4][1] = 1;
            this.horizontalWalls[4][0] = 1;
            this.horizontalWalls[4][4] = 1;
            this.exitCol = 1;
            this.exitRow = 1;
            this.mummyRow = 3;
            this.mummyCol = 4;
            this.playerRow = 6;
            this.playerCol = 4;
        }
        
        // These copies come after the switch so the drawn-cell fields start from the layout just
        // loaded. When no case matched, they start from whatever resetBoard() left. saveUndoState() runs
        // only once all six copies are in place.
        this.mummyDrawRow = this.mummyRow;
        this.mummy2DrawRow = this.mummy2Row;
        this.mummy2DrawCol = this.mummy2Col;
        this.mummyDrawCol = this.mummyCol;
        this.playerDrawRow = this.playerRow;
        this.playerDrawCol = this.playerCol;
        // Snapshot of the start cells for undo.
        this.saveUndoState();
    }

    /**
     * Carries out the highlighted main-menu entry: 0 continue or load, 1 new game in mode 2, 2
     * settings, 3 high scores, 4 help, 5 about, anything else exit.
     */
    private boolean selectMenuEntry() {
        boolean status = false;
        try {
            switch (menuIndex) {
                case 0:
                    gameState = 4;
                    levelWon = false;
                    status = unloadMenuImages();
                    loadGameImages();
                    status = true;
                    flashTicks = 0;
                    gamePaused = false;
                    // With no game in memory, this loads the save, builds its layout, then reads
                    // the save again so the saved cells replace the layout's start cells.
                    if (!gameStarted && !gameRunning) {
                        openDatabase();
                        readDatabase();
                        closeDatabase();
                        menuIndex = 2;
                        stopSound(0);
                        layoutNumber = levelIndex;
                        resumeAvailable = true;
                        if (gameMode == 1) {
                            setupLevel();
                        } else {
                            setupLevelMode2();
                        }
                        // The second read puts back the saved cells, code and exitOpen that the
                        // setup overwrote. code /= 10 then drops the digit the setup already used,
                        // as setup's own division did.
                        openDatabase();
                        readDatabase();
                        closeDatabase();
                        code /= 10;
                        if (hasMummy2 || trapRow != 0) {
                            bannerVisible = true;
                        }
                        // A saved mummy2Col of -1, left when the mummies merged, means no second
                        // mummy after loading.
                        if (mummy2Col == -1) {
                            hasMummy2 = false;
                            mummiesCollided = false;
                        }
                        loadBoardImage();
                        startTime = System.currentTimeMillis();
                        // Whole minutes from the saved seconds; for example, 185 s gives 3.
                        minutes = totalTime / 60L;
                    } else {
                        // On resume the seconds passed since lastPlayTime are added to accumulatedPause,
                        // which is kept from going below zero.
                        currentPlayTime = elapsedSeconds();
                        accumulatedPause += currentPlayTime - lastPlayTime;
                        if (accumulatedPause < 0L) {
                            accumulatedPause = 0L;
                        }
                    }
                    gameStarted = true;
                    repaint();
                    break;
                case 1:
                    highScoresOpened = false;
                    levelWon = false;
                    gameMode = 2;
                    // Same double setup as the other new-game paths: the second call, at
                    // levelIndex 0, decides the layout.
                    setupLevelMode2();
                    if (wrappedLines != null) {
                        wrappedLines = null;
                    }
                    gameRunning = true;
                    gameStarted = true;
                    levelIndex = 0;
                    if (gameMode == 1) {
                        setupLevel();
                    } else {
                        setupLevelMode2();
                    }
                    if (hasMummy2 || trapRow != 0) {
                        bannerVisible = true;
                    }
                    unloadMenuImages();
                    storyBackgroundImage = null;
                    loadBoardImage();
                    stopSound(0);
                    loadGameImages();
                    gameState = 4;
                    startTime = System.currentTimeMillis();
                    accumulatedPause = 0L;
                    elapsedTime = 0L;
                    gamePaused = false;
                    totalTime = 0L;
                    minutes = 0L;
                    repaint();
                    break;
                case 2:
                    gameState = 5;
                    repaint();
                    break;
                case 3:
                    gameState = 9;
                    // lastGameMode lets back restore the mode, and mode 1 makes the table read
                    // record IDs 1 to 3.
                    lastGameMode = gameMode;
                    gameMode = 1;
                    highScoresOpened = true;
                    repaint();
                    break;
                case 4:
                    gameState = 6;
                    repaint();
                    break;
                case 5:
                    if (wrappedLines != null) {
                        wrappedLines = null;
                    }
                    // Empty text yields four null lines, so wrappedLines holds only nulls here.
                    wrappedLines = wrapText("", 0, 0);
                    gameState = 7;
                    repaint();
                    break;
                default:
                    game.exitMIDlet();
                    break;
            }
            // status ends true whenever no exception occurs, whatever unloadMenuImages returned.
            status = true;
        } catch (Exception e) {
            System.out.println("Exception in menuOptions real" + e.toString());
        }
        return status;
    }

    private boolean drawSettingsScreen(Graphics gg) {
        boolean status = false;
        try {
            // menuButtonsImage is a strip of 114 x 22 cells; source rows 218, 240 and 262 are drawn
            // to three screen spots.
            drawImageClip(gg, screenWidth / 3 + 7, screenHeight / 2, menuButtonsImage, 0, 240, 114, 22);
            drawImageClip(gg, screenWidth / 3, screenHeight / 4 + 15, menuButtonsImage, 0, 218, 114, 22);
            drawImageClip(gg, screenWidth / 3 + 7, screenHeight / 2 + 19, menuButtonsImage, 0, 262, 114, 22);
            // highlight the current sound choice
            if (b_sound) {
                drawImageClip(gg, screenWidth / 3 + 7, screenHeight / 2, mrButtonImage, 0, 240, 114, 22);
            } else {
                drawImageClip(gg, screenWidth / 3 + 7, screenHeight / 2 + 19, mrButtonImage, 0, 262, 114, 22);
            }
            status = true;

        } catch (Exception o) {
            System.out.println("jordan");
            System.out.println("Exception in setting screen  jor" + o.toString());
        }
        return status;
    }

    /**
     * There is no try here, so an exception from a missing image reaches the catch in paint's
     * branch for states 5 to 9.
     */
    private static boolean drawHelpScreen(Graphics gf) {
        gf.drawImage(backgroundImage, 0, 0, 0);
        gf.drawImage(helpImage, 13, 125, 0);
        gf.drawImage(backImage, screenWidth - 25, screenHeight - 20, 0);
        return true;
    }

    private static boolean drawAboutScreen(Graphics g) {
        boolean status = false;
        try {
            g.drawImage(backgroundImage, 0, 0, 0);
            g.drawImage(aboutImage, 13, 125, 0);
            g.drawImage(backImage, screenWidth - 25, screenHeight - 20, 0);
            status = true;
        } catch (Exception r) {
            System.out.println("Exception in aboutScreen  11" + r.toString());
        }
        return status;
    }

    private static boolean isAvailable() {
        return true;
    }

    /**
     * Plays one clip after closing every player. With sound off the player is still created but
     * never started. Returns false only when starting fails.
     */
    private boolean playSound(int clip) {
        boolean status = true;
        releasePlayers();
        try {
            switch (clip) {
                case 0:
                    // Clips 0 to 4 are MIDI resources under /sound/, each opened as a fresh player
                    // from the class's resource stream.
                    introsound = Manager.createPlayer(getClass().getResourceAsStream("/sound/intro.mid"), "audio/midi");
                    break;
                case 1:
                    loosesound = Manager.createPlayer(getClass().getResourceAsStream("/sound/loose.mid"), "audio/midi");
                    break;
                case 2:
                    levelcompsound = Manager.createPlayer(getClass().getResourceAsStream("/sound/levelcomplete.mid"), "audio/midi");
                    break;
                case 3:
                    gamewinsound = Manager.createPlayer(getClass().getResourceAsStream("/sound/gamewin.mid"), "audio/midi");
                    break;
                case 4:
                    collectsound = Manager.createPlayer(getClass().getResourceAsStream("/sound/keyCollect.mid"), "audio/midi");
                    break;
                default:
                    break;
            }
        } catch (Exception sx) {
            // A player that cannot be created turns sound off for the rest of the session, so
            // later playSound and stopSound calls skip playback.
            b_sound = false;
        }
        if (b_sound) {
            try {
                switch (clip) {
                    case 0:
                        introsound.stop();
                        // The player is stopped first and started only if it is not still running.
                        if (introsound.getState() != Player.STARTED) {
                            introsound.start();
                        }
                        break;
                    case 1:
                        loosesound.stop();
                        if (loosesound.getState() != Player.STARTED) {
                            loosesound.start();
                        }
                        break;
                    case 2:
                        levelcompsound.stop();
                        if (levelcompsound.getState() != Player.STARTED) {
                            levelcompsound.start();
                        }
                        break;
                    case 3:
                        gamewinsound.stop();
                        if (gamewinsound.getState() != Player.STARTED) {
                            gamewinsound.start();
                        }
                        break;
                    case 4:
                        collectsound.stop();
                        if (collectsound.getState() != Player.STARTED) {
                            collectsound.start();
                        }
                        break;
                    case 5:
                        gamesound.stop();
                        if (gamesound.getState() != Player.STARTED) {
                            gamesound.start();
                        }
                        break;
                    case 6:
                        thrillsound.stop();
                        if (thrillsound.getState() != Player.STARTED) {
                            thrillsound.start();
                        }
                        break;
                    default:
                        thrillsound.stop();
                        if (thrillsound.getState() != Player.STARTED) {
                            thrillsound.start();
                        }
                        break;
                }
            } catch (Exception f) {
                // A start failure closes every player again and reports false.
                releasePlayers();
                status = false;
            }
        }
        return status;
    }

    /**
     * Stops clip n if it is playing, and does nothing while sound is off.
     */
    private void stopSound(int n) {

        if (b_sound) {
            try {
                switch (n) {
                    case 0:
                        // Only a running player is stopped; a null player lands in the catch and
                        // is logged.
                        if (introsound.getState() == Player.STARTED) {
                            introsound.stop();
                        }
                        break;
                    case 1:
                        if (loosesound.getState() == Player.STARTED) {
                            loosesound.stop();
                        }
                        break;
                    case 2:
                        if (levelcompsound.getState() == Player.STARTED) {
                            levelcompsound.stop();
                        }
                        break;
                    case 3:
                        if (gamewinsound.getState() == Player.STARTED) {
                            gamewinsound.stop();
                        }
                        break;
                    case 4:
                        if (collectsound.getState() == Player.STARTED) {
                            collectsound.stop();
                        }
                        break;
                    default:
                        if (thrillsound.getState() == Player.STARTED) {
                            thrillsound.start();
                        }
                        break;
                }
            } catch (Exception ex) {
                System.out.println("Error in stop sound : " + ex.toString());
            }
        }
    }

    /**
     * Each close sits in its own try, so a null player throws, is skipped and leaves the others
     * unaffected. A player that closes has its field set to null.
     */
    private void releasePlayers() {
        try {
            try {
                introsound.close();
                introsound = null;
            } catch (Exception ee) {
            }
            try {
                loosesound.close();
                loosesound = null;
            } catch (Exception ee) {
            }
            try {
                levelcompsound.close();
                levelcompsound = null;
            } catch (Exception ee) {
            }
            try {
                gamewinsound.close();
                gamewinsound = null;
            } catch (Exception ee) {
            }
            try {
                collectsound.close();
                collectsound = null;
            } catch (Exception ee) {
            }
            try {
                gamesound.close();
                gamesound = null;
            } catch (Exception ee) {
            }
            try {
                thrillsound.close();
                thrillsound = null;
            } catch (Exception ee) {
            }
        } catch (Exception sss) {
            introsound = null;
            loosesound = null;
            levelcompsound = null;
            gamewinsound = null;
            collectsound = null;
            gamesound = null;
            thrillsound = null;
            b_sound = false;
        }
    }

    private static boolean initRecordStore() {
        // records have the form name*level:time
        String temp_str = "Player*0:120000";
        byte[] temp_byte;
        try {
            // Opens the high-score store, creating it if missing.
            recordStore = RecordStore.openRecordStore(MenuText.highScoreKey, true);
            int num_recs = recordStore.getNumRecords();
            // A new store gets nine copies of the default entry, record IDs 1 to 9, three per
            // mode.
            if (num_recs == 0) {
                for (int i = 1; i <= 9; i++) {

                    temp_byte = temp_str.getBytes();
                    recordStore.addRecord(temp_byte, 0, temp_byte.length);
                }
            }
            return true;
        } catch (Exception e) {
            System.out.println("Error in opening the Record Store");
        }
        return false;
    }

    private boolean resetRecordStore() {

        String temp_str = "Player*0:120000";
        // The range comes from the current gameMode, which is 1 on the high-score screen, so IDs 1
        // to 3 are rewritten.
        setRecordRange();
        try {
            recordStore = RecordStore.openRecordStore(MenuText.highScoreKey, true);
            // The loop runs up to lastRecordId, so mode 1 rewrites IDs 1 to 3; setRecord needs
            // each ID to exist already.
            for (int i = firstRecordId; i <= lastRecordId; i++) {
                byte temp_byte[] = temp_str.getBytes();
                recordStore.setRecord(i, temp_byte, 0, temp_byte.length);
            }

            return true;
        } catch (Exception e) {
            System.out.println("Exception   AppScreen.openRS()" + e.toString());
        }
        return false;
    }

    private static String readRecord(int id) {
        byte temp_byte[] = new byte[20];
        try {
            // Modes 1 to 3 all read the record the same way. Any other mode turns the 20-byte zero
            // buffer into the string.
            switch (gameMode) {
                case 1:
                    temp_byte = recordStore.getRecord(id);
                    break;
                case 2:
                    temp_byte = recordStore.getRecord(id);
                    break;
                case 3:
                    temp_byte = recordStore.getRecord(id);
                    break;
            }
        } catch (Exception xe) {
            System.out.println("Exception in getHSRecord");
        }
        return new String(temp_byte);
    }

    private boolean isHighScore() {
        boolean status = false;
        long ticks = 0L;
        int levels = 0;
        // The range follows gameMode, which paintGame set to 1 just before this call.
        boolean rangeOk = setRecordRange();

        try {
            if (rangeOk) {
                for (int a = firstRecordId; a <= lastRecordId; a++) {

                    String levels_str;
                    String time_str;
                    String temp_str;

                    temp_str = readRecord(a);
                    // Each record is "name*level:time"; for example, "Player*3:95" gives levels 3
                    // and ticks 95.
                    int posLevels = temp_str.indexOf('*');
                    int starTime = temp_str.indexOf(':');

                    levels_str = temp_str.substring(posLevels + 1, starTime);
                    time_str = temp_str.substring(starTime + 1);

                    ticks = Integer.parseInt(time_str);
                    levels = Integer.parseInt(levels_str);


                }

                // Only the last record read by the loop is left in levels and ticks. A higher
                // level wins outright; on an equal level the stored time must exceed currentSeconds.
                // Level 0 never counts.
                if ((levels < levelIndex) && (levelIndex != 0)) {
                    status = true;
                } else if ((ticks > currentSeconds) && (levels == levelIndex) && (levelIndex != 0)) {
                    status = true;
                }
            }
        } catch (Exception e) {
            status = false;
            System.out.println("Exception in checkHighScore");
        }

        return status;
    }

    private static boolean setRecordRange() {
        boolean status = false;
        try {
            switch (gameMode) {
                case 1:
                    firstRecordId = 1;
                    lastRecordId = 3;
                    break;

                case 2:
                    firstRecordId = 4;
                    lastRecordId = 6;
                    break;

                case 3:
                    firstRecordId = 7;
                    lastRecordId = 9;
                    break;
            }
            status = true;
        } catch (Exception ex) {
            System.out.println("Exception in modeSetNumRecords");
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * Merges the new result into the mode's records. It reads them, appends the new entry, sorts
     * by level and then time, and writes the top ones back.
     */
    private boolean saveHighScores() {

        int temp_rec = 0;
        long temp_sc[] = new long[10];
        long temp_time[] = new long[10];
        byte j_byte[];

        String temp_rec_str[] = new String[10];

        // The new entry has no name before '*'; level 7 at 300 s gives "*7:300".
        String temp_str = "*" + levelIndex + ":" + currentSeconds;
        boolean status = false;
        try {
            // For mode 1 this reads record IDs 1 to 3 into slots 0 to 2, and the new score then
            // goes into slot 3.
            for (int b = firstRecordId - 1; b < lastRecordId; b++) {
                String by_str, levels_str, time_str = "";
                int star;
                int colon;

                by_str = readRecord(b + 1);

                colon = by_str.indexOf(':');
                star = by_str.indexOf('*');

                time_str = by_str.substring(colon + 1);

                levels_str = by_str.substring(star + 1, colon);

                temp_time[temp_rec] = Integer.parseInt(time_str);
                temp_sc[temp_rec] = Integer.parseInt(levels_str);
                temp_rec_str[temp_rec] = by_str;

                temp_rec++;
            }
            temp_time[temp_rec] = currentSeconds;
            temp_sc[temp_rec] = levelIndex;
            temp_rec_str[temp_rec] = temp_str;

            // order by level
            for (int ts = 0; ts <= temp_rec; ts++) {
                // Only the filled slots, 0 to temp_rec, take part in either sort.
                for (int tss = ts + 1; tss <= temp_rec; tss++) {

                    // Sorts by descending level. The <= also swaps equal levels, whose order the
                    // next pass settles by time.
                    if (temp_sc[ts] <= temp_sc[tss]) {

                        long temp_id;
                        long temp_time2;
                        String by_str;

                        temp_id = temp_sc[ts];
                        temp_sc[ts] = temp_sc[tss];
                        temp_sc[tss] = temp_id;

                        temp_time2 = temp_time[ts];
                        temp_time[ts] = temp_time[tss];
                        temp_time[tss] = temp_time2;

                        by_str = temp_rec_str[ts];
                        temp_rec_str[ts] = temp_rec_str[tss];
                        temp_rec_str[tss] = by_str;
                    }
                }
            }

            // same level: order by time
            for (int ts = 0; ts <= temp_rec; ts++) {
                for (int tss = ts + 1; tss <= temp_rec; tss++) {

                    // Within one level, the shorter time moves ahead.
                    if (temp_sc[ts] == temp_sc[tss] && temp_time[ts] >= temp_time[tss]) {

                        long temp_id;
                        long temp_time2;
                        String by_str;

                        temp_id = temp_sc[ts];
                        temp_sc[ts] = temp_sc[tss];
                        temp_sc[tss] = temp_id;

                        temp_time2 = temp_time[ts];
                        temp_time[ts] = temp_time[tss];
                        temp_time[tss] = temp_time2;

                        by_str = temp_rec_str[ts];
                        temp_rec_str[ts] = temp_rec_str[tss];
                        temp_rec_str[tss] = by_str;
                    }
                }
            }

            // Slot a is written to record ID firstRecordId + a, so the sorted list overwrites the
            // mode's own records and the slot after them drops out.
            for (int a = 0; a < lastRecordId - firstRecordId + 1; a++) {
                // Example: three default entries at level 0 plus "*5:300" leave the new entry in
                // slot 0, written to ID 1, and one default drops out.
                j_byte = temp_rec_str[a].getBytes();
                recordStore.setRecord(firstRecordId + a, j_byte, 0, j_byte.length);

            }
            // The store is closed here, so any later use of recordStore needs it opened again.
            recordStore.closeRecordStore();
            status = true;

        } catch (Exception e) {
            status = false;
            System.out.println("Exception in setHSRecord");
        }
        return status;

    }

    /**
     * Draws the times of the mode's three records as hh:mm:ss rows under a "Time" header, with the
     * back label at the bottom-right.
     */
    private void drawHighScores(Graphics g) {

        int xOff;
        int yOff;

        g.drawImage(backgroundImage, 0, 0, 0);
        g.drawImage(scoreImage, 70, 122, 0);

        // Column offset from width / 9. On a 240x320 screen xOff is 26 + 5 = 31, so "Time" sits at
        // x 92 and y 35 + 40 + 66 = 141.
        xOff = screenWidth / 9;
        yOff = screenHeight / 9;
        xOff += 5;

        drawChars(g, "Time".toCharArray(), (xOff << 2) / 2 + 30, yOff + screenHeight / 8 + 1 + 65);

        int star;
        int colon;

        boolean rangeOk = setRecordRange();

        int a = firstRecordId;

        if (rangeOk) {
            try {
                for (; a <= lastRecordId; a++) {

                    // Uses the store initRecordStore opened in paint; the IDs come from
                    // setRecordRange.
                    byte j_byte[] = recordStore.getRecord(a);
                    String temp_str = new String(j_byte);

                    star = temp_str.indexOf('*');
                    colon = temp_str.indexOf(':');

                    // Only the time part is shown; the name and level are not used here.
                    recordTimeText = temp_str.substring(colon + 1);

                    int tempTime = Integer.parseInt(recordTimeText);

                    // For example, 4000 s gives 1 h, 6 min and 40 s, drawn as 01:06:40.
                    int hours = tempTime / 3600;
                    int minutes = tempTime % 3600 / 60;
                    int seconds = tempTime % 3600 % 60;

                    String temp_hr0 = hours < 10 ? "0" : "";
                    String temp_hr1 = String.valueOf(hours);
                    String temp_min0 = minutes < 10 ? "0" : "";
                    String temp_min1 = String.valueOf(minutes);
                    String temp_sec0 = seconds < 10 ? "0" : "";
                    String temp_sec1 = String.valueOf(seconds);

                    // 120000 marks an empty slot
                    if (tempTime == 120000) {
                        temp_hr0 = "0";
                        temp_hr1 = "0";
                        temp_min0 = "0";
                        temp_min1 = "0";
                        temp_sec0 = "0";
                        temp_sec1 = "0";
                        minutes = 0;
                        seconds = 0;
                        hours = 0;
                    }
                    g.setColor(255, 255, 0);

                    // A one-digit value gets a leading zero at x 84 and its digit at x 92; a
                    // two-digit value starts at x 84.
                    if (hours <= 9) {
                        drawChars(g, temp_hr0.toCharArray(), 84, yOff + screenHeight / 4 + 6 + 55);
                        drawChars(g, temp_hr1.toCharArray(), 92, yOff + screenHeight / 4 + 6 + 55);
                    } else {
                        drawChars(g, temp_hr1.toCharArray(), 84, yOff + screenHeight / 4 + 6 + 55);
                    }

                    // The colons are drawn 2 px higher than the digits.
                    drawChars(g, ":".toCharArray(), 104, yOff + screenHeight / 4 + 4 + 55);

                    if (minutes <= 9) {
                        drawChars(g, temp_min0.toCharArray(), 112, yOff + screenHeight / 4 + 6 + 55);
                        drawChars(g, temp_min1.toCharArray(), 120, yOff + screenHeight / 4 + 6 + 55);
                    } else {
                        drawChars(g, temp_min1.toCharArray(), 112, yOff + screenHeight / 4 + 6 + 55);
                    }

                    drawChars(g, ":".toCharArray(), 132, yOff + screenHeight / 4 + 4 + 55);

                    if (seconds <= 9) {
                        drawChars(g, temp_sec0.toCharArray(), 140, yOff + screenHeight / 4 + 6 + 55);
                        drawChars(g, temp_sec1.toCharArray(), 147, yOff + screenHeight / 4 + 6 + 55);
                    } else {
                        drawChars(g, temp_sec1.toCharArray(), 140, yOff + screenHeight / 4 + 6 + 55);
                    }

                    // Each record row is drawn height / 16 below the previous one.
                    yOff += screenHeight / 16;
                }
                recordStore.closeRecordStore();
            } catch (Exception x) {
            }
        }

        g.drawImage(backImage, screenWidth - 25, screenHeight - 20, 0);
    }

    /**
     * Acts only when both arguments are null: it returns to the menu and makes this canvas
     * current.
     */
    public final void commandAction(Command command, Displayable displayable) {
        if (command == null && displayable == null) {
            gameState = 2;
            game.display.setCurrent(this);
            repaint();
        }
    }

    /**
     * Draws the w x h region of image that starts at (srcX, srcY) at (destX, destY). It returns
     * false only after an exception.
     */
    private static boolean drawImageClip(Graphics g, int destX, int destY, Image image, int srcX, int srcY, int w, int h) {
        boolean status = true;
        try {
            // The clip limits drawing to the w x h box at (destX, destY), and the image is shifted by
            // (srcX, srcY) so only that region of the source appears there.
            g.setClip(destX, destY, w, h);
            g.drawImage(image, destX - srcX, destY - srcY, 0);
            g.setClip(0, 0, screenWidth, screenHeight);
        } catch (Exception ex) {
            status = false;
            System.out.println("133 in clip Image " + ex.toString());
        }
        return status;
    }

    // draws each character as an 8x8 cell of the font image, starting at ' '
    private static boolean drawChars(Graphics gs, char[] chars, int x, int y) {
        boolean status = false;
        try {
            int j;
            int k;
            int character;
            int index = 0;
            while (index++ < chars.length) {
                // The cell index is the character minus 32. 'A' (65) gives 33, so k = 8 and j =
                // 32: column 1, row 4 of an 8-cell-wide sheet.
                character = chars[index - 1] - 32;
                k = character % 8 << 3;
                j = character / 8 << 3;
                try {
                    gs.setClip(x, y, 8, 8);
                    // The image is shifted left and up by the cell offset so the 8x8 clip shows
                    // only that glyph.
                    gs.drawImage(fontImage, x - k, y - j, Graphics.TOP | Graphics.LEFT);
                    gs.setClip(0, 0, screenWidth, screenHeight);
                    status = true;
                } catch (Exception e) {
                    System.out.println("Exception in drawChars" + e);
                }
                // Each glyph advances 8 px, so all text is fixed-width.
                x += 8;
            }
            status = true;
        } catch (Exception f) {
            System.out.println("Exception in drawChars" + f);
        }
        return status;
    }

    // splits text into lines that fit the screen width; '*' forces a line break
    private static String[] wrapText(String text, int x, int y) {
        byte line = 0;
        StringBuffer buffer = new StringBuffer();
        int lineWidth = 0;
        // For example, a text four screens wide in the bold font gets 4 + 4 = 8 slots.
        String[] lines = new String[boldFont.stringWidth(text) / screenWidth + 4];
        for (int idx = 0; idx < text.length(); idx++) {
            // '*' is left out of the output and only ends the current line.
            if (text.charAt(idx) != '*') {
                buffer.append(text.charAt(idx));
            }
            if (text.charAt(idx) == ' ' || text.charAt(idx) == '*') {
                // A word stays on the line while the running width plus the word's width is below
                // the screen width.
                if (lineWidth + smallFont.stringWidth(buffer.toString()) < screenWidth && text.charAt(idx) != '*') {
                    lineWidth += smallFont.stringWidth(buffer.toString());
                    if (lines[line] != null) {
                        lines[line] = lines[line] + buffer.toString();
                    } else {
                        lines[line] = buffer.toString();
                    }
                } else {
                    lineWidth = smallFont.stringWidth(buffer.toString());
                    line++;
                    if (lines[line] != null) {
                        lines[line] = lines[line] + buffer.toString();
                    } else {
                        lines[line] = buffer.toString();
                    }
                }
                buffer.delete(0, buffer.length());
            }
        }
        return lines;
    }

    /**
     * Draws one board frame into the buffer and moves each animation on by a frame: walls, exit,
     * trap, key, player, door, mummies, effects, banner, soft keys and timer. It also moves the
     * game to state 12, 14 or 15 when an animation ends.
     */
    private boolean drawScreen(Graphics gfx) {
        try {
            // Images dropped by a hide are reloaded here when found missing.
            if (boardImage == null) {
                loadBoardImage();
            }
            if (frameImage == null) {
                frameImage = Image.createImage("/frame.png");
            }
            if (skipImage == null) {
                skipImage = Image.createImage("/skip.png");
            }
            if (undoImage == null) {
                undoImage = Image.createImage("/undo.png");
            }
            if (arrowUpImage == null) {
                arrowUpImage = Image.createImage("/left.png");
            }
            if (arrowDownImage == null) {
                arrowDownImage = Image.createImage("/left2.png");
            }
            if (arrowLeftImage == null) {
                arrowLeftImage = Image.createImage("/left3.png");
            }
            if (arrowRightImage == null) {
                arrowRightImage = Image.createImage("/left4.png");
            }
            // The board goes at (15, 14) with the frame drawn over it.
            gfx.drawImage(boardImage, 15, 14, 0);
            gfx.drawImage(frameImage, 0, 0, 0);
            // The on-screen controls appear only after a pointer event.
            if (touchEnabled) {
                gfx.drawImage(skipImage, 25, 256, 0);
                gfx.drawImage(undoImage, 200, 256, 0);
                gfx.drawImage(arrowUpImage, 110, 248, 0);
                gfx.drawImage(arrowDownImage, 110, 306, 0);
                gfx.drawImage(arrowLeftImage, 68, 272, 0);
                gfx.drawImage(arrowRightImage, 152, 272, 0);
            }
            // The clock is read once per frame and kept from going below zero.
            currentSeconds = elapsedSeconds();
            if (currentSeconds < 0L) {
                currentSeconds = 0L;
            }
            // A vertical wall at [row][col] is drawn at x = (col + 1) * 35 + 10 and y = row * 35 +
            // 10. [1][2] gives (115, 45), a 10x45 slice from x 70 of wallsImage.
            for (int row = 0; row < 6; row++) {
                for (int col = 0; col < 5; col++) {
                    if (verticalWalls[row][col] == 1) {
                        drawImageClip(gfx, (col + 1) * 35 + 10, row * 35 + 10, wallsImage, 70, 0, 10, 45);
                    }
                }
            }
            // A horizontal wall at [row][col] is drawn at x = col * 35 + 10 and y = (row + 1) * 35
            // + 10. [0][3] gives (115, 45), a 45x10 slice.
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 6; col++) {
                    if (horizontalWalls[row][col] == 1) {
                        drawImageClip(gfx, col * 35 + 10, (row + 1) * 35 + 10, wallsImage, 0, 24, 45, 10);
                    }
                }
            }
            // exit on the board edge
            if (exitCol == 1) {
                // exitRow and exitCol are 1-based here. Column 1 puts the exit on the left edge,
                // column 6 on the right, row 1 on the top, and anything else on the bottom. With
                // exitRow 3, the left exit is drawn at y 81.
                drawImageClip(gfx, 3, (exitRow - 1) * 35 + 11, wallsImage, 46, 0, 11, 42);
            } else if (exitCol == 6) {
                drawImageClip(gfx, exitCol * 35 + 13, (exitRow - 1) * 35 + 12, wallsImage, 46, 0, 11, 42);
            } else if (exitRow == 1) {
                drawImageClip(gfx, (exitCol - 1) * 35 + 11, (exitRow - 1) * 35 + 3, wallsImage, 0, 0, 42, 11);
            } else {
                drawImageClip(gfx, (exitCol - 1) * 35 + 13, exitRow * 35 + 12 + 3, wallsImage, 0, 0, 42, 11);
            }
            // Drawn every frame. With trapRow and trapCol still 0, it lands at (-12,
            // -18), mostly off the canvas.
            drawImageClip(gfx, (trapCol - 1) * 35 + 23, (trapRow - 1) * 35 + 17, heroImage, 76, 29, 22, 22);
            if (!exitOpen) {
                if (flashOn) {
                    flashOn = false;
                    drawImageClip(gfx, (keyCol - 1) * 35 + 23, (keyRow - 1) * 35 + 25, heroImage, 100, 33, 17, 15);
                } else {
                    flashOn = true;
                    drawImageClip(gfx, (keyCol - 1) * 35 + 23, (keyRow - 1) * 35 + 25, heroImage, 118, 33, 17, 15);
                }
            }
            if (levelWon && exitOpen) {
                // player walks out through the exit
                try {
                    // Cell (c, r) has its top-left at ((c - 1) * 35 + 14, (r - 1) * 35 + 10), and
                    // the sprite sits 10 px further in. Row 2, column 3 gives a walker at (94,
                    // 55).
                    int targetX = (playerDrawCol - 1) * 35 + 14;
                    int targetY = (playerDrawRow - 1) * 35 + 10;
                    int walkerX = targetX + 10;
                    int walkerY = targetY + 10;
                    // The walk-out direction follows the same edge rule as the exit drawing:
                    // column 1, then column 6, then row 1, else down.
                    if (exitCol == 1) {
                        switch (exitAnimFrame) {
                            case 0:
                                drawImageClip(gfx, walkerX, walkerY, heroImage, 104, 0, 18, 26);
                                break;
                            case 1:
                                drawImageClip(gfx, walkerX - 4, walkerY, heroImage, 122, 0, 18, 26);
                                break;
                            case 2:
                                drawImageClip(gfx, walkerX - 8, walkerY, heroImage, 140, 0, 17, 26);
                                break;
                            case 3:
                                drawImageClip(gfx, walkerX - 12, walkerY, heroImage, 122, 0, 18, 26);
                                break;
                            case 4:
                                drawImageClip(gfx, walkerX - 16, walkerY, heroImage, 104, 0, 18, 26);
                                break;
                            case 5:
                                drawImageClip(gfx, walkerX - 20, walkerY, heroImage, 104, 0, 18, 26);
                                break;
                            default:
                                drawImageClip(gfx, walkerX - 16, walkerY, heroImage, 104, 0, 18, 26);
                                // Frames 0 to 5 walk; the frame after them, the seventh call, ends
                                // the level and shows the level-complete screen.
                                gameState = 14;
                                rollDie(1, 5);
                                lastPlayTime = currentSeconds;
                                // Finishing levelIndex 24 goes to the win picture instead, with
                                // levelIndex set to 25 for the high-score check.
                                if (levelIndex + 1 == 25) {
                                    levelIndex = 25;
                                    gameState = 12;
                                    showResultScreen = true;
                                }
                                exitAnimFrame = 0;
                                break;
                        }
                    } else if (exitCol == 6) {
                        switch (exitAnimFrame) {
                            case 0:
                                drawImageClip(gfx, walkerX, walkerY, heroImage, 0, 26, 16, 25);
                                break;
                            case 1:
                                drawImageClip(gfx, walkerX + 4, walkerY, heroImage, 16, 26, 18, 25);
                                break;
                            case 2:
                                drawImageClip(gfx, walkerX + 8, walkerY, heroImage, 34, 26, 18, 25);
                                break;
                            case 3:
                                drawImageClip(gfx, walkerX + 12, walkerY, heroImage, 0, 26, 16, 25);
                                break;
                            case 4:
                                drawImageClip(gfx, walkerX + 16, walkerY, heroImage, 16, 26, 18, 25);
                                drawImageClip(gfx, walkerX + 20, walkerY, heroImage, 16, 26, 18, 25);
                                break;
                            case 5:
                                drawImageClip(gfx, walkerX + 20, walkerY, heroImage, 16, 26, 18, 25);
                                break;
                            default:
                                drawImageClip(gfx, walkerX + 16, walkerY, heroImage, 16, 26, 18, 25);
                                gameState = 14;
                                rollDie(1, 5);
                                lastPlayTime = currentSeconds;
                                if (levelIndex + 1 == 25) {
                                    levelIndex = 25;
                                    gameState = 12;
                                    showResultScreen = true;
                                }
                                exitAnimFrame = 0;
                                break;
                        }
                    } else if (exitRow == 1) {
                        switch (exitAnimFrame) {
                            case 0:
                                drawImageClip(gfx, walkerX, walkerY, heroImage, 41, 0, 21, 26);
                                break;
                            case 1:
                                drawImageClip(gfx, walkerX, walkerY - 4, heroImage, 62, 0, 21, 26);
                                break;
                            case 2:
                                drawImageClip(gfx, walkerX, walkerY - 8, heroImage, 41, 0, 21, 26);
                                break;
                            case 3:
                                drawImageClip(gfx, walkerX, walkerY - 12, heroImage, 62, 0, 21, 26);
                                break;
                            case 4:
                                drawImageClip(gfx, walkerX, walkerY - 16, heroImage, 41, 0, 21, 26);
                                break;
                            case 5:
                                drawImageClip(gfx, walkerX, walkerY - 20, heroImage, 62, 0, 21, 26);
                                break;
                            default:
                                drawImageClip(gfx, walkerX, walkerY - 20, heroImage, 41, 0, 21, 26);
                                gameState = 14;
                                rollDie(1, 5);
                                lastPlayTime = currentSeconds;
                                if (levelIndex + 1 == 25) {
                                    levelIndex = 25;
                                    gameState = 12;
                                    showResultScreen = true;
                                }
                                exitAnimFrame = 0;
                                break;
                        }
                    } else {
                        switch (exitAnimFrame) {
                            case 0:
                                drawImageClip(gfx, walkerX, walkerY, heroImage, 0, 0, 20, 26);
                                break;
                            case 1:
                                drawImageClip(gfx, walkerX, walkerY + 4, heroImage, 20, 0, 21, 26);
                                break;
                            case 2:
                                drawImageClip(gfx, walkerX, walkerY + 8, heroImage, 0, 0, 20, 26);
                                break;
                            case 3:
                                drawImageClip(gfx, walkerX, walkerY + 12, heroImage, 20, 0, 21, 26);
                                break;
                            case 4:
                                drawImageClip(gfx, walkerX, walkerY + 16, heroImage, 0, 0, 20, 26);
                                break;
                            case 5:
                                drawImageClip(gfx, walkerX, walkerY + 20, heroImage, 0, 0, 20, 26);
                                break;
                            default:
                                drawImageClip(gfx, walkerX, walkerY + 16, heroImage, 0, 0, 20, 26);
                                gameState = 14;
                                rollDie(1, 5);
                                lastPlayTime = currentSeconds;
                                if (levelIndex + 1 == 25) {
                                    levelIndex = 25;
                                    gameState = 12;
                                    showResultScreen = true;
                                }
                                exitAnimFrame = 0;
                                break;
                        }
                    }
                    exitAnimFrame++;
                    // Music follows the state just set. The walking frames leave gameState at 4,
                    // so a clip plays only on the final frame.
                    if (gameState == 12) {
                        playSound(3);
                    } else if (gameState == 14) {
                        playSound(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                repaint();
            } else {
                // player standing or stepping one cell
                int heroX = (playerDrawCol - 1) * 35 + 14;
                int heroY = (playerDrawRow - 1) * 35 + 10;
                heroX += 10;
                heroY += 10;
                // Idle: frames 0 to 12 show the standing pose and 13 to 19 the other pose, and
                // frame 20 restarts the cycle.
                switch (playerMoveDir) {
                    case 0:
                        switch (playerAnimFrame) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                                drawImageClip(gfx, heroX, heroY, heroImage, 83, 0, 21, 26);
                                break;
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                                drawImageClip(gfx, heroX - 2, heroY + 1, heroImage, 52, 26, 23, 25);
                                break;
                            default:
                                drawImageClip(gfx, heroX, heroY, heroImage, 83, 0, 21, 26);
                                playerAnimFrame = 0;
                                break;
                        }
                        break;
                    // Up and down use six frames 4 px apart. Only when the animation ends does
                    // playerDrawRow change and playerMoveDir return to 0.
                    case 1:
                        switch (playerAnimFrame) {
                            case 0:
                                drawImageClip(gfx, heroX, heroY, heroImage, 41, 0, 21, 26);
                                break;
                            case 1:
                                drawImageClip(gfx, heroX, heroY - 4, heroImage, 62, 0, 21, 26);
                                break;
                            case 2:
                                drawImageClip(gfx, heroX, heroY - 8, heroImage, 41, 0, 21, 26);
                                break;
                            case 3:
                                drawImageClip(gfx, heroX, heroY - 12, heroImage, 62, 0, 21, 26);
                                break;
                            case 4:
                                drawImageClip(gfx, heroX, heroY - 16, heroImage, 41, 0, 21, 26);
                                break;
                            case 5:
                                drawImageClip(gfx, heroX, heroY - 20, heroImage, 62, 0, 21, 26);
                                break;
                            default:
                                drawImageClip(gfx, heroX, heroY - 20, heroImage, 41, 0, 21, 26);
                                playerAnimFrame = 0;
                                playerDrawRow--;
                                playerMoveDir = 0;
                                break;
                        }
                        break;
                    case 2:
                        switch (playerAnimFrame) {
                            case 0:
                                drawImageClip(gfx, heroX, heroY, heroImage, 0, 0, 20, 26);
                                break;
                            case 1:
                                drawImageClip(gfx, heroX, heroY + 4, heroImage, 20, 0, 21, 26);
                                break;
                            case 2:
                                drawImageClip(gfx, heroX, heroY + 8, heroImage, 0, 0, 20, 26);
                                break;
                            case 3:
                                drawImageClip(gfx, heroX, heroY + 12, heroImage, 20, 0, 21, 26);
                                break;
                            case 4:
                                drawImageClip(gfx, heroX, heroY + 16, heroImage, 0, 0, 20, 26);
                                break;
                            case 5:
                                drawImageClip(gfx, heroX, heroY + 20, heroImage, 20, 0, 21, 26);
                                break;
                            default:
                                drawImageClip(gfx, heroX, heroY + 20, heroImage, 0, 0, 20, 26);
                                playerAnimFrame = 0;
                                playerDrawRow++;
                                playerMoveDir = 0;
                                break;
                        }
                        break;
                    // Left and right use seven frames over 24 px, against six frames over 20 px
                    // for up and down, before the drawn column changes.
                    case 3:
                        switch (playerAnimFrame) {
                            case 0:
                                drawImageClip(gfx, heroX, heroY, heroImage, 104, 0, 18, 26);
                                break;
                            case 1:
                                drawImageClip(gfx, heroX - 4, heroY, heroImage, 122, 0, 18, 26);
                                break;
                            case 2:
                                drawImageClip(gfx, heroX - 8, heroY, heroImage, 140, 0, 17, 26);
                                break;
                            case 3:
                                drawImageClip(gfx, heroX - 12, heroY, heroImage, 122, 0, 18, 26);
                                break;
                            case 4:
                                drawImageClip(gfx, heroX - 16, heroY, heroImage, 104, 0, 18, 26);
                                break;
                            case 5:
                                drawImageClip(gfx, heroX - 20, heroY, heroImage, 122, 0, 18, 26);
                                break;
                            case 6:
                                drawImageClip(gfx, heroX - 24, heroY, heroImage, 140, 0, 17, 26);
                                break;
                            default:
                                drawImageClip(gfx, heroX - 24, heroY, heroImage, 122, 0, 18, 26);
                                playerAnimFrame = 0;
                                playerDrawCol--;
                                playerMoveDir = 0;
                                break;
                        }
                        break;
                    case 4:
                        switch (playerAnimFrame) {
                            case 0:
                                drawImageClip(gfx, heroX, heroY, heroImage, 0, 26, 16, 25);
                                break;
                            case 1:
                                drawImageClip(gfx, heroX + 4, heroY, heroImage, 16, 26, 18, 25);
                                break;
                            case 2:
                                drawImageClip(gfx, heroX + 8, heroY, heroImage, 34, 26, 18, 25);
                                break;
                            case 3:
                                drawImageClip(gfx, heroX + 12, heroY, heroImage, 0, 26, 16, 25);
                                break;
                            case 4:
                                drawImageClip(gfx, heroX + 16, heroY, heroImage, 16, 26, 18, 25);
                                break;
                            case 5:
                                drawImageClip(gfx, heroX + 20, heroY, heroImage, 34, 26, 18, 25);
                                break;
                            case 6:
                                drawImageClip(gfx, heroX + 24, heroY, heroImage, 16, 26, 18, 25);
                                break;
                            default:
                                drawImageClip(gfx, heroX + 24, heroY, heroImage, 0, 26, 16, 25);
                                playerAnimFrame = 0;
                                playerDrawCol++;
                                playerMoveDir = 0;
                                break;
                        }
                        break;
                }
                // Advanced after drawing, so the next frame shows the next step of whichever
                // animation runs.
                playerAnimFrame++;
            }
            // exit opening animation
            if (exitDoorOffsetY < 30 && exitOpen) {
                exitDoorOffsetY++;
            } else if (exitDoorOffsetX < 30 && exitOpen) {
                exitDoorOffsetX++;
            }
            if (exitCol == 1) {
                drawImageClip(gfx, 4, (exitRow - 1) * 35 + 17, wallsImage, 58, exitDoorOffsetY, 11, 30 - exitDoorOffsetY);
            } else if (exitCol == 6) {
                drawImageClip(gfx, exitCol * 35 + 14, (exitRow - 1) * 35 + 18, wallsImage, 58, exitDoorOffsetY, 11, 30 - exitDoorOffsetY);
            } else if (exitRow == 1) {
                drawImageClip(gfx, (exitCol - 1) * 35 + 17, (exitRow - 1) * 35 + 4, wallsImage, exitDoorOffsetX, 12, 30 - exitDoorOffsetX, 11);
            } else {
                drawImageClip(gfx, (exitCol - 1) * 35 + 18, exitRow * 35 + 15, wallsImage, exitDoorOffsetX, 12, 30 - exitDoorOffsetX, 11);
            }
            // One of these three branches always runs, so the first walker is drawn every frame.
            // When it is idle, mummyStep2Dir is 0 and mode 2 is used.
            if (mummyStep1Dir != 0) {
                drawMummy(gfx, mummyStep1Dir, 1);
            } else if (mummyStep2Dir != 0 && mummyStep1Dir == 0) {
                drawMummy(gfx, mummyStep2Dir, 2);
            } else if (mummyStep1Dir == 0 && mummyStep2Dir == 0) {
                drawMummy(gfx, mummyStep2Dir, 2);
            }
            // The second walker is drawn only while hasMummy2 is set.
            if (mummy2Step1Dir != 0 && hasMummy2) {
                drawSecondMummy(gfx, mummy2Step1Dir, 1);
            } else if (mummy2Step2Dir != 0 && mummy2Step1Dir == 0 && hasMummy2) {
                drawSecondMummy(gfx, mummy2Step2Dir, 2);
            } else if (mummy2Step1Dir == 0 && mummy2Step2Dir == 0 && hasMummy2) {
                drawSecondMummy(gfx, mummy2Step2Dir, 2);
            }
            // The merge effect plays at the first mummy's logical cell. Its last frame moves the
            // second mummy's cell to -1, off the board.
            if (collisionEffectActive) {
                int effectX = (mummyCol - 1) * 35 + 10;
                int effectY = (mummyRow - 1) * 35 + 10;
                effectX += 10;
                effectY += 10;
                switch (effectAnimFrame) {
                    case 0:
                        drawImageClip(gfx, effectX, effectY, effectImage, 0, 0, 28, 27);
                        break;
                    case 1:
                        drawImageClip(gfx, effectX, effectY, effectImage, 28, 0, 26, 27);
                        break;
                    case 2:
                        drawImageClip(gfx, effectX - 1, effectY, effectImage, 54, 0, 29, 27);
                        break;
                    case 3:
                        drawImageClip(gfx, effectX, effectY, effectImage, 28, 0, 26, 27);
                        break;
                    default:
                        drawImageClip(gfx, effectX, effectY, effectImage, 28, 0, 26, 27);
                        effectAnimFrame = 0;
                        mummy2Row = -1;
                        mummy2Col = -1;
                        collisionEffectActive = false;
                        break;
                }
                effectAnimFrame++;
            } else if (playerCaught && playerMoveDir == 0 && mummyStep2Dir == 0 && mummyStep1Dir == 0) {
                // player caught: play the animation, then end the game
                try {
                    // The effect is placed by the logical player cell, which matches the drawn one
                    // once movement has stopped.
                    int symX = (playerCol - 1) * 35 + 10;
                    int symY = (playerRow - 1) * 35 + 10;
                    int symX2 = symX + 10;
                    int symY2 = symY + 10;
                    // Frame 0 starts sound 1. Count 8 is the first to reach default. It ends the
                    // game with state 15, sets menuIndex to 1 and moves spriteX 30 px left of
                    // the right edge.
                    switch (catchAnimFrame) {
                        case 0:
                            playSound(1);
                            drawImageClip(gfx, symX2, symY2, effectImage, 0, 0, 28, 27);
                            break;
                        case 1:
                            drawImageClip(gfx, symX2, symY2, effectImage, 28, 0, 26, 27);
                            break;
                        case 2:
                            drawImageClip(gfx, symX2 - 1, symY2, effectImage, 54, 0, 29, 27);
                            break;
                        case 3:
                            drawImageClip(gfx, symX2, symY2, effectImage, 28, 0, 26, 27);
                            break;
                        case 4:
                            drawImageClip(gfx, symX2, symY2, effectImage, 83, 0, 24, 27);
                            break;
                        case 5:
                            drawImageClip(gfx, symX2, symY2, effectImage, 83, 0, 24, 27);
                            break;
                        case 6:
                            drawImageClip(gfx, symX2, symY2, effectImage, 83, 0, 24, 27);
                        case 7:
                            drawImageClip(gfx, symX2, symY2, effectImage, 83, 0, 24, 27);
                            break;
                        default:
                            drawImageClip(gfx, symX2, symY2, effectImage, 83, 0, 24, 27);
                            gameState = 15;
                            spriteX = screenWidth - 30;
                            resumeAvailable = false;
                            continueDisabled = true;
                            gameRunning = false;
                            menuIndex = 1;
                            gameStarted = false;
                            showResultScreen = true;
                            catchAnimFrame = 0;
                            break;
                    }
                    catchAnimFrame++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Banner 2 shows when a second mummy is present, and banner 1 otherwise when the level
            // has a trap.
            if (hasMummy2) {
                drawBanner(gfx, 2);
            } else if (trapRow != 0) {
                drawBanner(gfx, 1);
            }
            // soft keys
            if (flashing) {
                // The highlight lasts 11 frames, then clears, and flashTicks is not reset
                // here. The highlighted key is drawn only while nothing moves, so during movement
                // no left key appears.
                flashTicks++;
                if (playerMoveDir == 0 && mummyStep1Dir == 0 && mummyStep2Dir == 0) {
                    drawImageClip(gfx, 3, screenHeight - 11, buttonImage, 3, 64, 53, 23);
                }
                if (flashTicks > 10) {
                    flashing = false;
                }
            } else {
                // Plain save key, drawn when no save flash is running.
                drawImageClip(gfx, -2, screenHeight - 11, buttonImage, 4, 44, 53, 23);
            }
            // Menu key at the bottom-right.
            drawImageClip(gfx, screenWidth - 45, screenHeight - 12, buttonImage, 0, 4, 53, 23);
            // Counts one minute per multiple of 60 s. elapsedTime stops repeated repaints
            // within the same second from counting it twice. At 120 s with elapsedTime at
            // 60, minutes goes up by one.
            if (elapsedTime != currentSeconds && currentSeconds % 60L == 0L && currentSeconds != 0L) {
                minutes += 1L;
                elapsedTime = currentSeconds;
            }
            // timer as hh:mm:ss
            // For example, 3725 s gives 1 hour, 2 minutes and 5 seconds, drawn as 01:02:05.
            int totalSec = (int) currentSeconds;
            int hours = totalSec / 3600;
            int minutes = totalSec % 3600 / 60;
            int seconds = totalSec % 3600 % 60;
            // The timer sits at one third of the width, 20 px above the bottom, in 8 px character
            // cells.
            int timerY = screenHeight - 20;
            int timerX = screenWidth / 3;
            String strZeroH;
            String strH;
            if (hours < 10) {
                strZeroH = "0";
                strH = String.valueOf(hours);
            } else {
                strZeroH = "";
                strH = String.valueOf(hours);
            }
            String strZeroM;
            String strM;
            if (minutes < 10) {
                strZeroM = "0";
                strM = String.valueOf(minutes);
            } else {
                strZeroM = "";
                strM = String.valueOf(minutes);
            }
            String strZeroS;
            String strS;
            if (seconds < 10) {
                strZeroS = "0";
                strS = String.valueOf(seconds);
            } else {
                strZeroS = "";
                strS = String.valueOf(seconds);
            }
            // Ten hours or more are printed from timerX without a leading zero.
            if (hours > 9) {
                drawChars(gfx, strH.toCharArray(), timerX, timerY);
            } else {
                drawChars(gfx, strZeroH.toCharArray(), timerX, timerY);
                drawChars(gfx, strH.toCharArray(), timerX + 8, timerY);
            }
            drawChars(gfx, ":".toCharArray(), timerX + 16, timerY);
            if (minutes > 9) {
                drawChars(gfx, strM.toCharArray(), timerX + 24, timerY);
            } else {
                drawChars(gfx, strZeroM.toCharArray(), timerX + 24, timerY);
                drawChars(gfx, strM.toCharArray(), timerX + 32, timerY);
            }
            drawChars(gfx, ":".toCharArray(), timerX + 40, timerY);
            if (seconds > 9) {
                drawChars(gfx, strS.toCharArray(), timerX + 48, timerY);
            } else {
                drawChars(gfx, strZeroS.toCharArray(), timerX + 48, timerY);
                drawChars(gfx, strS.toCharArray(), timerX + 56, timerY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reports true even after an exception, which is only printed.
        return true;
    }

	/**
	 * Draws the current sprite frame and, every ticksPerFrame ticks, advances to the next
	 * frame and moves the sprite one pixel to the left, wrapping around past
	 * the screen edge.
	 */
	private boolean animateFrames(Graphics graphics, byte ticksPerFrame, Image image) {

		try {
			switch (spriteFrame) {
			case 1:
				
				drawClip(graphics, spriteX, spriteY, image, 0, 0, 31, 45);
				
				break;

			case 2:
				
				drawClip(graphics, spriteX, spriteY, image, 32, 0, 31, 45);
				
				break;

			case 3:
				
				drawClip(graphics, spriteX, spriteY, image, 64, 1, 31, 44);
				
				break;

			case 4:

				drawClip(graphics, spriteX, spriteY, image, 96, 1, 31, 44);
				
				break;

			case 5:

				drawClip(graphics, spriteX, spriteY, image, 128, 0, 32, 45);

				break;
			case 6:
				drawClip(graphics, spriteX, spriteY, image, 0, 46, 31, 45);
				
				break;
			case 7:

				drawClip(graphics, spriteX, spriteY, image, 32, 46, 33, 45);

				break;

			case 8:
				drawClip(graphics, spriteX, spriteY, image, 66, 47, 33, 44);
				
				break;
			case 9:
				drawClip(graphics, spriteX, spriteY, image, 100, 46, 31, 45);

				break;

			case 10:
				drawClip(graphics, spriteX, spriteY, image, 132, 46, 31, 45);

				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The frame changes only when the tick counter reaches ticksPerFrame, and the counter then
		// restarts from 1. So the first frame lasts ticksPerFrame + 1 calls and later frames last
		// ticksPerFrame calls. With ticksPerFrame = 3,
		// the first change comes on the 4th call and then every 3rd call.
		if (spriteTicks == ticksPerFrame) {
			spriteTicks = 0;
			spriteFrame++;
			// The walker moves 1 px left per frame change and wraps from x -21 to width + 20.
			if (spriteX > (-20)) {
				spriteX = spriteX - 1;
			} else {
				spriteX = screenWidth + 20;
			}
		}
		// Frame 10 turns back into 1 before it is drawn, so the cycle shows frames 1 to 9.
		if (spriteFrame == 10) {
			spriteFrame = 1;
		}
		// The counter is a byte and is only compared for equality. If ticksPerFrame is 0 or negative,
		// the counter only reaches it again after wrapping from 127 to -128. For ticksPerFrame = 0
		// that means 256
		// calls between frame changes.
		spriteTicks++;
		return false;

	}

	/**
	 * Draws one of two banner images and slides it by 5 pixels per call.
	 */
	private void drawBanner(Graphics graphics, int bannerNumber) {


		// Only 1 selects bannerImageOne. Every other bannerNumber, including 0 and negatives, draws
		// bannerImageTwo.
		if (bannerNumber == 1) {

			graphics.drawImage(bannerImageOne, 40, -bannerY, 0);

		} else {

			graphics.drawImage(bannerImageTwo, 40, -bannerY, 0);

		}
	
		// Hidden: bannerY rises by 5 and the banner slides up, settling back and forth between 80
		// and 85. Shown: it falls by 5 until it goes below 0, so from 80 it stops at -5, drawn at
		// y 5.
		if ((!bannerVisible) && (bannerY < 81)) {
			bannerY += 5;
		} 
		else if (bannerY >= 0) {
			bannerY -= 5;
		}

	}

	/**
	 * Draws the loading bar: the filled cells in a 5-wide grid plus a blinking
	 * cell for the next one.
	 */
	private void drawLevelProgress(Graphics graphics) {

	
		// paint state 14 requests no repaint, so this flips on the run() thread's 200 ms repaints
		// and any input repaints.
		if (blinkOn) {
			blinkOn = false;
		} else {
			blinkOn = true;
		}
		// Cells fill row by row in a 5-by-5 grid spaced 40 pixels apart. Cell n sits at x = 35 +
		// 40 * (n % 5) and y = 54 + 40 * (n / 5). For example, levelIndex = 7 draws 7 solid cells: a
		// full first row plus (35, 94) and (75, 94). It then blinks cell 7 at (115, 94). The sum
		// is computed as an int, so it can't wrap as a byte. Any levelIndex outside 0 to 24 matches no
		// case and draws no cells, but the blink flag still flips.
		switch ( 1 + levelIndex) {
		case 1:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 2:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 3:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 4:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 5:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 6:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 7:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 8:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 9:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 10:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			}
			break;

		case 11:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			}
			break;
		case 12:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			}
			break;
		case 13:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			}
			break;
		case 14:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			}
			break;
		case 15:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 35, 174, wallsImage, 0, 35, 10, 10);
			}
			break;
		case 16:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 75, 174, wallsImage, 0, 35, 10, 10);
			}
			break;
		case 17:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 115, 174, wallsImage, 0, 35, 10, 10);
			}
			break;
		case 18:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 155, 174, wallsImage, 0, 35, 10, 10);
			}
			break;
		case 19:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 195, 174, wallsImage, 0, 35, 10, 10);
			}
			break;
		case 20:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 35, 214, wallsImage, 0, 35, 10, 10);
			}
			break;
		case 21:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 214, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 75, 214, wallsImage, 0, 35, 10, 10);
			}
			break;

		case 22:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 214, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 214, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 115, 214, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 23:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 214, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 214, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 214, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 155, 214, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 24:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 214, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 214, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 214, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 214, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 195, 214, wallsImage, 0, 35, 10, 10);

			}
			break;
		case 25:
			drawImageClip(graphics, 35, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 214, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 214, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 214, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 214, wallsImage, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 214, wallsImage, 0, 35, 10, 10);
			if (blinkOn) {
				// With levelIndex = 24, all 24 earlier cells are solid and the 25th cell at (195, 214)
				// blinks. This is the last cell the grid holds.
				drawImageClip(graphics, 195, 214, wallsImage, 0, 35, 10, 10);
			}
		
		}

	}

	// draws one animation frame of the first mummy; direction 0 = standing, 1 = up, 2 = down, 3 = left, 4 = right
	private void drawMummy(Graphics graphics, int direction, int step) {
		// Same cell geometry as the player: cell (c, r) is drawn at ((c - 1) * 35 + 24, (r - 1) *
		// 35 + 20).
		int x = (mummyDrawCol - 1) * 35 + 14;
		int y = (mummyDrawRow - 1) * 35 + 10;
		x += 10;
		y += 10;
		// Directions 1 and 2 take six frames over 20 px, and 3 and 4 seven frames over 24 px; then
		// the drawn cell moves and the step flag clears.
		switch (direction) {
			case 0:
				switch (mummyFrame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 0, 0, 21, 25);
						break;
					case 1:
						drawClip(graphics, x, y, mummyStripImage, 133, 25, 21, 25);
						break;
					case 2:
						drawClip(graphics, x - 1, y, mummyStripImage, 21, 0, 22, 25);
						break;
					case 3:
						drawClip(graphics, x, y, mummyStripImage, 133, 25, 21, 25);
						break;
					case 4:
						drawClip(graphics, x, y, mummyStripImage, 0, 0, 21, 25);
						break;
					default:
						drawClip(graphics, x - 1, y, mummyStripImage, 21, 0, 22, 25);
						mummyFrame = 0;
						break;
				}
				break;
			case 1:
				switch (mummyFrame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 65, 25, 22, 26);
						break;
					case 1:
						drawClip(graphics, x, y - 4, mummyStripImage, 43, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x, y - 8, mummyStripImage, 65, 25, 22, 26);
						break;
					case 3:
						drawClip(graphics, x, y - 12, mummyStripImage, 43, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x, y - 16, mummyStripImage, 65, 25, 22, 26);
						break;
					case 5:
						drawClip(graphics, x, y - 20, mummyStripImage, 43, 25, 22, 26);
						break;
					default:
						drawClip(graphics, x, y - 20, mummyStripImage, 43, 25, 22, 26);
						mummyFrame = 0;
						mummyDrawRow--;
						// step 1 clears mummyStep1Dir, the first planned step. Any other value clears
						// mummyStep2Dir, the second step.
						if (step == 1) {
							mummyStep1Dir = 0;
						} else {
							mummyStep2Dir = 0;
						}
						break;
				}
				break;
			case 2:
				switch (mummyFrame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 0, 25, 21, 26);
						break;
					case 1:
						drawClip(graphics, x, y + 4, mummyStripImage, 21, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x, y + 8, mummyStripImage, 0, 25, 21, 26);
						break;
					case 3:
						drawClip(graphics, x, y + 12, mummyStripImage, 21, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x, y + 16, mummyStripImage, 0, 25, 21, 26);
						break;
					case 5:
						drawClip(graphics, x, y + 20, mummyStripImage, 21, 25, 22, 26);
						break;
					default:
						drawClip(graphics, x, y + 20, mummyStripImage, 21, 25, 22, 26);
						mummyFrame = 0;
						mummyDrawRow++;
						if (step == 1) {
							mummyStep1Dir = 0;
						} else {
							mummyStep2Dir = 0;
						}
						break;
				}
				break;
			case 3:
				switch (mummyFrame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 1:
						drawClip(graphics, x - 4, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x - 8, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 3:
						drawClip(graphics, x - 12, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x - 16, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 5:
						drawClip(graphics, x - 20, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 6:
						drawClip(graphics, x - 24, y, mummyStripImage, 88, 25, 23, 26);
						break;
					default:
						drawClip(graphics, x - 24, y, mummyStripImage, 88, 25, 23, 26);
						mummyFrame = 0;
						mummyDrawCol--;
						if (step == 1) {
							mummyStep1Dir = 0;
						} else {
							mummyStep2Dir = 0;
						}
						break;
				}
				break;
			case 4:
				switch (mummyFrame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 1:
						drawClip(graphics, x + 4, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 2:
						drawClip(graphics, x + 8, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 3:
						drawClip(graphics, x + 12, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 4:
						drawClip(graphics, x + 16, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 5:
						drawClip(graphics, x + 20, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 6:
						drawClip(graphics, x + 24, y, mummyStripImage, 133, 0, 21, 25);
						break;
					default:
						drawClip(graphics, x + 24, y, mummyStripImage, 133, 0, 21, 25);
						mummyFrame = 0;
						mummyDrawCol++;
						if (step == 1) {
							mummyStep1Dir = 0;
						} else {
							mummyStep2Dir = 0;
						}
						break;
				}
				break;
			default:
				break;
		}
		// Runs on every frame where at least one step flag is 0, including every idle frame, so
		// the board is judged continuously.
		if (mummyStep1Dir == 0 || mummyStep2Dir == 0) {
			checkMummyStep();
		}
		// Advanced after drawing; move planning sets it back to 0 for a new step.
		mummyFrame++;
	}

	// draws one animation frame of the second mummy; directions as in drawMummy
	private void drawSecondMummy(Graphics graphics, int direction, int step) {
		// Same layout as drawMummy, but it uses the second mummy's draw cell, frame counter and
		// step flags mummy2Step1Dir/mummy2Step2Dir.
		int x = (mummy2DrawCol - 1) * 35 + 14;
		int y = (mummy2DrawRow - 1) * 35 + 10;
		x += 10;
		y += 10;
		switch (direction) {
			case 0:
				switch (mummy2Frame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 0, 0, 21, 25);
						break;
					case 1:
						drawClip(graphics, x, y, mummyStripImage, 133, 25, 21, 25);
						break;
					case 2:
						drawClip(graphics, x - 1, y, mummyStripImage, 21, 0, 22, 25);
						break;
					case 3:
						drawClip(graphics, x, y, mummyStripImage, 133, 25, 21, 25);
						break;
					case 4:
						drawClip(graphics, x, y, mummyStripImage, 0, 0, 21, 25);
						break;
					default:
						drawClip(graphics, x - 1, y, mummyStripImage, 21, 0, 22, 25);
						mummy2Frame = 0;
						break;
				}
				break;
			case 1:
				switch (mummy2Frame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 65, 25, 22, 26);
						break;
					case 1:
						drawClip(graphics, x, y - 4, mummyStripImage, 43, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x, y - 8, mummyStripImage, 65, 25, 22, 26);
						break;
					case 3:
						drawClip(graphics, x, y - 12, mummyStripImage, 43, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x, y - 16, mummyStripImage, 65, 25, 22, 26);
						break;
					case 5:
						drawClip(graphics, x, y - 20, mummyStripImage, 43, 25, 22, 26);
						break;
					default:
						drawClip(graphics, x, y - 20, mummyStripImage, 43, 25, 22, 26);
						mummy2Frame = 0;
						mummy2DrawRow--;
						if (step == 1) {
							mummy2Step1Dir = 0;
						} else {
							mummy2Step2Dir = 0;
						}
						break;
				}
				break;
			case 2:
				switch (mummy2Frame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 0, 25, 21, 26);
						break;
					case 1:
						drawClip(graphics, x, y + 4, mummyStripImage, 21, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x, y + 8, mummyStripImage, 0, 25, 21, 26);
						break;
					case 3:
						drawClip(graphics, x, y + 12, mummyStripImage, 21, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x, y + 16, mummyStripImage, 0, 25, 21, 26);
						break;
					case 5:
						drawClip(graphics, x, y + 20, mummyStripImage, 21, 25, 22, 26);
						break;
					default:
						drawClip(graphics, x, y + 20, mummyStripImage, 21, 25, 22, 26);
						mummy2Frame = 0;
						mummy2DrawRow++;
						if (step == 1) {
							mummy2Step1Dir = 0;
						} else {
							mummy2Step2Dir = 0;
						}
						break;
				}
				break;
			case 3:
				switch (mummy2Frame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 1:
						drawClip(graphics, x - 4, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x - 8, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 3:
						drawClip(graphics, x - 12, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x - 16, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 5:
						drawClip(graphics, x - 20, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 6:
						drawClip(graphics, x - 24, y, mummyStripImage, 88, 25, 23, 26);
						break;
					default:
						drawClip(graphics, x - 24, y, mummyStripImage, 88, 25, 23, 26);
						mummy2Frame = 0;
						mummy2DrawCol--;
						if (step == 1) {
							mummy2Step1Dir = 0;
						} else {
							mummy2Step2Dir = 0;
						}
						break;
				}
				break;
			case 4:
				switch (mummy2Frame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 1:
						drawClip(graphics, x + 4, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 2:
						drawClip(graphics, x + 8, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 3:
						drawClip(graphics, x + 12, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 4:
						drawClip(graphics, x + 16, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 5:
						drawClip(graphics, x + 20, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 6:
						drawClip(graphics, x + 24, y, mummyStripImage, 133, 0, 21, 25);
						break;
					default:
						drawClip(graphics, x + 24, y, mummyStripImage, 133, 0, 21, 25);
						mummy2Frame = 0;
						mummy2DrawCol++;
						if (step == 1) {
							mummy2Step1Dir = 0;
						} else {
							mummy2Step2Dir = 0;
						}
						break;
				}
				break;
			default:
				break;
		}
		if (mummy2Step1Dir == 0 || mummy2Step2Dir == 0) {
			checkMummyStep();
		}
		// Advanced after drawing, like mummyFrame in drawMummy.
		mummy2Frame++;
	}

	private void collectKeyIfReached() {
		// Uses the logical cell and runs right after the player's cell changes, so the key counts
		// before the mummies move. The sound plays only while the exit is still shut, so only the
		// first pickup sounds.
		if (playerRow == keyRow && playerCol == keyCol) {
			if (!exitOpen) {
				playSound(4);
			}
			exitOpen = true;
		}
	}

	// evaluates the board after a mummy step: exit reached, player caught, trap hit or mummies colliding
	private void checkMummyStep() {
		// A win needs the player's drawn cell on the exit, no second mummy steps pending and an
		// open exit; a catch below can still clear it.
		if (playerDrawCol == exitCol && playerDrawRow == exitRow && mummyStep2Dir == 0 && mummy2Step2Dir == 0 && exitOpen) {
			levelWon = true;
		}
		// A catch or trap is checked before the mummy collision, so only one outcome is recorded
		// per call. A catch also clears levelWon, which overrides reaching the exit.
		if (mummyDrawRow == playerRow && mummyDrawCol == playerCol) {
			playerCaught = true;
			mummyStep2Dir = 0;
			levelWon = false;
		} else if (mummy2DrawRow == playerRow && mummy2DrawCol == playerCol) {
			playerCaught = true;
			mummyStep2Dir = 0;
			levelWon = false;
		} else if (playerDrawRow == trapRow && playerDrawCol == trapCol) {
			playerCaught = true;
			mummyStep2Dir = 0;
			levelWon = false;
		} else if (playerDrawRow == trap2Row && playerDrawCol == trap2Col) {
			playerCaught = true;
			mummyStep2Dir = 0;
			levelWon = false;
		} else if (mummyDrawRow == mummy2DrawRow && mummyDrawCol == mummy2DrawCol) {
			mummiesCollided = true;
			collisionEffectActive = true;
			mummy2DrawRow = -1;
			mummy2DrawCol = -1;
		}
		mummyTurn = false;
		gameStarted = true;
		state = 2;
		// Each call adds one. Since drawMummy calls this on most frames, the count grows fast
		// during animation.
		moveCount++;
	}

	private void checkSecondMummyCatch() {
		// Compares logical cells at planning time, so a catch is known before the step is drawn;
		// checkMummyStep later compares the drawn cells.
		if (mummy2Row == playerRow && mummy2Col == playerCol) {
			playerCaught = true;
			levelWon = false;
		}
		// The second mummy also counts toward moveCount, even when it does not catch the player.
		moveCount++;
	}

	// plans up to two mummy steps towards the player, respecting the walls
	private void moveMummy() {
		// Plans up to two steps for the first mummy toward the player's logical cell. It moves
		// straight when they share a column or row; otherwise it moves horizontally first and
		// vertically once only one horizontal step is free. It changes mummyRow and mummyCol at
		// once and records each step's direction for drawMummy.
		if (playerCol == mummyCol) {
			if (playerRow < mummyRow) {
				if (mummyRow > 2) {
					// Two steps up need both gaps free: [mummyRow - 2] just above and [mummyRow -
					// 3] above that. For example, a mummy at row 5 with both gaps free ends at row
					// 3.
					if (horizontalWalls[mummyRow - 2][mummyCol - 1] != 1 && horizontalWalls[mummyRow - 3][mummyCol - 1] != 1 && mummyRow >= 2) {
						mummyRow--;
						mummyStep1Dir = 1;
						mummyRow--;
						mummyStep2Dir = 1;
					} else if (horizontalWalls[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
						mummyRow--;
						mummyStep1Dir = 1;
					}
				} else if (horizontalWalls[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
					mummyStep1Dir = 1;
				}
			} else if (playerRow > mummyRow) {
				if (mummyRow < 5) {
					// Two steps down need gaps [mummyRow - 1] and [mummyRow] free.
					if (horizontalWalls[mummyRow][mummyCol - 1] != 1 && horizontalWalls[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= gridDimension - 2) {
						mummyRow++;
						mummyStep1Dir = 2;
						mummyRow++;
						mummyStep2Dir = 2;
					} else if (horizontalWalls[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= gridDimension - 1) {
						mummyRow++;
						mummyStep1Dir = 2;
					}
				} else if (horizontalWalls[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= gridDimension - 1) {
					mummyRow++;
					mummyStep1Dir = 2;
				}
			}
		} else if (playerRow == mummyRow) {
			if (playerCol < mummyCol) {
				if (mummyCol > 2) {
					// Two steps left need verticalWalls columns mummyCol - 2 and mummyCol - 3 of
					// the mummy's row free.
					if (verticalWalls[mummyRow - 1][mummyCol - 2] != 1 && verticalWalls[mummyRow - 1][mummyCol - 3] != 1) {
						mummyCol--;
						mummyStep1Dir = 3;
						mummyCol--;
						mummyStep2Dir = 3;
					} else if (verticalWalls[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
						mummyCol--;
						mummyStep1Dir = 3;
					}
				} else if (verticalWalls[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
					mummyCol--;
					mummyStep1Dir = 3;
				}
			} else if (playerCol > mummyCol) {
				if (mummyCol < gridDimension - 1) {
					// Two steps right need verticalWalls columns mummyCol - 1 and mummyCol free.
					if (verticalWalls[mummyRow - 1][mummyCol - 1] != 1 && verticalWalls[mummyRow - 1][mummyCol] != 1 && mummyCol <= gridDimension - 2) {
						mummyCol++;
						mummyStep1Dir = 4;
						mummyCol++;
						mummyStep2Dir = 4;
					} else if (verticalWalls[mummyRow - 1][mummyCol - 1] != 1 && mummyCol <= gridDimension - 1) {
						mummyCol++;
						mummyStep1Dir = 4;
					}
				} else if (verticalWalls[mummyRow - 1][mummyCol - 1] != 1 && mummyCol <= gridDimension - 1) {
					mummyCol++;
					mummyStep1Dir = 4;
				}
			}
		} else if (playerCol < mummyCol) {
			// The player is more than one column to the left and in another row.
			if (mummyCol - playerCol > 1) {
				if (verticalWalls[mummyRow - 1][mummyCol - 2] != 1 && verticalWalls[mummyRow - 1][mummyCol - 3] != 1 && mummyCol >= 2) {
					mummyCol--;
					mummyStep1Dir = 3;
					mummyCol--;
					mummyStep2Dir = 3;
				} else if (verticalWalls[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
					mummyCol--;
					mummyStep1Dir = 3;
					if (playerRow > mummyRow) {
						if (horizontalWalls[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= gridDimension - 1) {
							mummyRow++;
							mummyStep2Dir = 2;
						}
					} else if (playerRow < mummyRow && horizontalWalls[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
						mummyRow--;
						mummyStep2Dir = 1;
					}
				} else if (playerRow > mummyRow) {
					if (horizontalWalls[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= gridDimension - 1) {
						mummyRow++;
						mummyStep1Dir = 2;
						if (verticalWalls[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
							mummyCol--;
							mummyStep2Dir = 3;
						}
					}
				} else if (playerRow < mummyRow && horizontalWalls[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
					mummyRow--;
					mummyStep1Dir = 1;
					if (verticalWalls[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
						mummyCol--;
						mummyStep2Dir = 3;
					}
				}
			} else if (mummyCol - playerCol == 1) {
				if (verticalWalls[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
					mummyCol--;
					mummyStep1Dir = 3;
					if (playerRow < mummyRow) {
						if (horizontalWalls[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
							mummyRow--;
							mummyStep2Dir = 1;
						}
					} else if (playerRow > mummyRow && horizontalWalls[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= gridDimension - 1) {
						mummyRow++;
						mummyStep2Dir = 2;
					}
				} else if (playerRow < mummyRow) {
					if (horizontalWalls[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
						mummyRow--;
						mummyStep1Dir = 1;
						if (verticalWalls[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0 && moveCount < 2) {
							mummyCol--;
							mummyStep2Dir = 3;
						}
					}
				} else if (playerRow > mummyRow && horizontalWalls[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= gridDimension - 1) {
					mummyRow++;
					mummyStep1Dir = 2;
					if (verticalWalls[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0 && moveCount < 2) {
						mummyCol--;
						mummyStep2Dir = 3;
					}
				}
			}
		} else if (playerCol > mummyCol) {
			// Mirror of the left-hand cases for a player to the right.
			if (playerCol - mummyCol > 1) {
				if (verticalWalls[mummyRow - 1][mummyCol - 1] != 1 && verticalWalls[mummyRow - 1][mummyCol] != 1) {
					mummyCol++;
					mummyStep1Dir = 4;
					mummyCol++;
					mummyStep2Dir = 4;
				} else if (verticalWalls[mummyRow - 1][mummyCol - 1] != 1) {
					mummyCol++;
					mummyStep1Dir = 4;
				} else if (playerRow > mummyRow) {
					if (horizontalWalls[mummyRow - 1][mummyCol - 1] != 1) {
						mummyRow++;
						mummyStep1Dir = 2;
						if (verticalWalls[mummyRow - 1][mummyCol - 1] != 1) {
							mummyCol++;
							mummyStep2Dir = 4;
						}
					}
				} else if (playerRow < mummyRow && horizontalWalls[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
					mummyRow--;
					mummyStep1Dir = 1;
					if (verticalWalls[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= gridDimension - 1) {
						mummyCol++;
						mummyStep2Dir = 4;
					}
				}
			} else if (playerCol - mummyCol == 1) {
				if (verticalWalls[mummyRow - 1][mummyCol - 1] != 1) {
					mummyCol++;
					mummyStep1Dir = 4;
					if (playerRow > mummyRow) {
						if (horizontalWalls[mummyRow - 1][mummyCol - 1] != 1) {
							mummyRow++;
							mummyStep2Dir = 2;
						}
					} else if (playerRow < mummyRow && horizontalWalls[mummyRow - 2][mummyCol - 1] != 1) {
						mummyRow--;
						mummyStep2Dir = 1;
					}
				} else if (playerRow < mummyRow) {
					if (horizontalWalls[mummyRow - 2][mummyCol - 1] != 1) {
						mummyRow--;
						mummyStep1Dir = 1;
						if (mummyCol < 6 && moveCount < 2 && verticalWalls[mummyRow - 1][mummyCol - 1] != 1 && moveCount < 2) {
							mummyCol++;
							mummyStep2Dir = 4;
						}
					}
				} else if (playerRow > mummyRow && horizontalWalls[mummyRow - 1][mummyCol - 1] != 1) {
					mummyRow++;
					mummyStep1Dir = 2;
					if (moveCount < 2 && mummyCol < gridDimension && verticalWalls[mummyRow - 1][mummyCol - 1] != 1 && moveCount < 2) {
						mummyCol++;
						mummyStep2Dir = 4;
					}
				}
			}
		}
		// moveCount and the frame counter restart so drawMummy begins each planned step at frame
		// 0.
		moveCount = 0;
		mummyFrame = 0;
	}

    // Moves the second mummy at (mummy2Row, mummy2Col) up to two steps towards (playerRow, playerCol),
    // stopping at walls marked with 1 in horizontalWalls / verticalWalls.
    private void moveSecondMummy() {
        // mummy2Row and mummy2Col are 1-based (1..gridDimension), hence the -1, -2 and -3 offsets
        // into the wall arrays. mummy2Step1Dir records the first step and mummy2Step2Dir the second: 1
        // decreases X, 2 increases X, 3 decreases Y, 4 increases Y. checkSecondMummyCatch() runs after every
        // single step, so it also sees the intermediate cell.
        if (playerCol == mummy2Col) {
            if (playerRow < mummy2Row) {
                // mummy2Row > 2 keeps mummy2Row - 3 a valid index for the two-step check.
                if (mummy2Row > 2) {
                    if (horizontalWalls[mummy2Row - 2][mummy2Col - 1] != 1 && horizontalWalls[mummy2Row - 3][mummy2Col - 1] != 1 && mummy2Row >= 2) {
                        mummy2Row--;
                        mummy2Step1Dir = 1;
                        checkSecondMummyCatch();
                        mummy2Row--;
                        mummy2Step2Dir = 1;
                        checkSecondMummyCatch();
                    } else if (horizontalWalls[mummy2Row - 2][mummy2Col - 1] != 1 && mummy2Row > 0) {
                        mummy2Row--;
                        mummy2Step1Dir = 1;
                        checkSecondMummyCatch();
                    }
                } else {
                    if (horizontalWalls[mummy2Row - 2][mummy2Col - 1] != 1 && mummy2Row > 0) {
                        mummy2Step1Dir = 1;
                        checkSecondMummyCatch();
                    }
                }
            } else if (playerRow > mummy2Row) {
                // mummy2Row < 5 keeps horizontalWalls[mummy2Row] within its five rows.
                if (mummy2Row < 5) {
                    if (horizontalWalls[mummy2Row][mummy2Col - 1] != 1 && horizontalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && mummy2Row <= gridDimension - 2) {
                        mummy2Row++;
                        mummy2Step1Dir = 2;
                        checkSecondMummyCatch();
                        mummy2Row++;
                        mummy2Step2Dir = 2;
                        checkSecondMummyCatch();
                    } else if (horizontalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && mummy2Row <= gridDimension - 1) {
                        mummy2Row++;
                        mummy2Step1Dir = 2;
                        checkSecondMummyCatch();
                    }
                } else {
                    if (horizontalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && mummy2Row <= gridDimension - 1) {
                        mummy2Row++;
                        mummy2Step1Dir = 2;
                        checkSecondMummyCatch();
                    }
                }
            }
        } else if (playerRow == mummy2Row) {
            if (playerCol < mummy2Col) {
                // mummy2Col > 2 keeps mummy2Col - 3 a valid index for the two-step check.
                if (mummy2Col > 2) {
                    if (verticalWalls[mummy2Row - 1][mummy2Col - 2] != 1 && verticalWalls[mummy2Row - 1][mummy2Col - 3] != 1) {
                        mummy2Col--;
                        mummy2Step1Dir = 3;
                        checkSecondMummyCatch();
                        mummy2Col--;
                        mummy2Step2Dir = 3;
                        checkSecondMummyCatch();
                    } else if (verticalWalls[mummy2Row - 1][mummy2Col - 2] != 1 && mummy2Col > 0) {
                        mummy2Col--;
                        mummy2Step1Dir = 3;
                        checkSecondMummyCatch();
                    }
                } else {
                    if (verticalWalls[mummy2Row - 1][mummy2Col - 2] != 1 && mummy2Col > 0) {
                        mummy2Col--;
                        mummy2Step1Dir = 3;
                        checkSecondMummyCatch();
                    }
                }
            } else if (playerCol > mummy2Col) {
                // mummy2Col below gridDimension - 1 keeps verticalWalls[..][mummy2Col] within its five
                // entries.
                if (mummy2Col < gridDimension - 1) {
                    if (verticalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && verticalWalls[mummy2Row - 1][mummy2Col] != 1 && mummy2Col <= gridDimension - 2) {
                        mummy2Col++;
                        mummy2Step1Dir = 4;
                        checkSecondMummyCatch();
                        mummy2Col++;
                        mummy2Step2Dir = 4;
                        checkSecondMummyCatch();
                    } else if (verticalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && mummy2Col <= gridDimension - 1) {
                        mummy2Col++;
                        mummy2Step1Dir = 4;
                        checkSecondMummyCatch();
                    }
                } else {
                    if (verticalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && mummy2Col <= gridDimension - 1) {
                        mummy2Col++;
                        mummy2Step1Dir = 4;
                        checkSecondMummyCatch();
                    }
                }
            }
        } else if (playerCol < mummy2Col) {
            if (mummy2Col - playerCol > 1) {
                if (verticalWalls[mummy2Row - 1][mummy2Col - 2] != 1 && verticalWalls[mummy2Row - 1][mummy2Col - 3] != 1 && mummy2Col >= 2) {
                    mummy2Col--;
                    mummy2Step1Dir = 3;
                    checkSecondMummyCatch();
                    mummy2Col--;
                    mummy2Step2Dir = 3;
                    checkSecondMummyCatch();
                } else if (verticalWalls[mummy2Row - 1][mummy2Col - 2] != 1 && mummy2Col > 0) {
                    mummy2Col--;
                    mummy2Step1Dir = 3;
                    checkSecondMummyCatch();
                    if (playerRow > mummy2Row) {
                        if (horizontalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && mummy2Row <= gridDimension - 1) {
                            mummy2Row++;
                            mummy2Step2Dir = 2;
                            checkSecondMummyCatch();
                        }
                    } else if (playerRow < mummy2Row) {
                        if (horizontalWalls[mummy2Row - 2][mummy2Col - 1] != 1 && mummy2Row > 0) {
                            mummy2Row--;
                            mummy2Step2Dir = 1;
                            checkSecondMummyCatch();
                        }
                    }
                } else {
                    if (playerRow > mummy2Row) {
                        if (horizontalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && mummy2Row <= gridDimension - 1) {
                            mummy2Row++;
                            mummy2Step1Dir = 2;
                            checkSecondMummyCatch();
                            if (verticalWalls[mummy2Row - 1][mummy2Col - 2] != 1 && mummy2Col > 0) {
                                mummy2Col--;
                                mummy2Step2Dir = 3;
                                checkSecondMummyCatch();
                            }
                        }
                    } else if (playerRow < mummy2Row) {
                        if (horizontalWalls[mummy2Row - 2][mummy2Col - 1] != 1 && mummy2Row > 0) {
                            mummy2Row--;
                            mummy2Step1Dir = 1;
                            checkSecondMummyCatch();
                            if (verticalWalls[mummy2Row - 1][mummy2Col - 2] != 1 && mummy2Col > 0) {
                                mummy2Col--;
                                mummy2Step2Dir = 3;
                                checkSecondMummyCatch();
                            }
                        }
                    }
                }
            } else if (mummy2Col - playerCol == 1) {
                if (verticalWalls[mummy2Row - 1][mummy2Col - 2] != 1 && mummy2Col > 0) {
                    mummy2Col--;
                    mummy2Step1Dir = 3;
                    checkSecondMummyCatch();
                    if (playerRow > mummy2Row) {
                        if (horizontalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && mummy2Row <= gridDimension - 1) {
                            mummy2Row++;
                            mummy2Step2Dir = 2;
                            checkSecondMummyCatch();
                        }
                    } else if (playerRow < mummy2Row) {
                        if (horizontalWalls[mummy2Row - 2][mummy2Col - 1] != 1 && mummy2Row > 0) {
                            mummy2Row--;
                            mummy2Step2Dir = 1;
                            checkSecondMummyCatch();
                        }
                    }
                } else {
                    if (playerRow > mummy2Row) {
                        if (horizontalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && mummy2Row <= gridDimension - 1) {
                            mummy2Row++;
                            mummy2Step1Dir = 2;
                            checkSecondMummyCatch();
                            if (verticalWalls[mummy2Row - 1][mummy2Col - 2] != 1 && mummy2Col > 0 && moveCount < 2) {
                                mummy2Col--;
                                mummy2Step2Dir = 3;
                                checkSecondMummyCatch();
                            }
                        }
                    } else if (playerRow < mummy2Row) {
                        if (horizontalWalls[mummy2Row - 2][mummy2Col - 1] != 1 && mummy2Row > 0) {
                            mummy2Row--;
                            mummy2Step1Dir = 1;
                            checkSecondMummyCatch();
                            if (verticalWalls[mummy2Row - 1][mummy2Col - 2] != 1 && mummy2Col > 0 && moveCount < 2) {
                                mummy2Col--;
                                mummy2Step2Dir = 3;
                                checkSecondMummyCatch();
                            }
                        }
                    }
                }
            }
        } else if (playerCol > mummy2Col) {
            if (playerCol - mummy2Col > 1) {
                if (verticalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && verticalWalls[mummy2Row - 1][mummy2Col] != 1) {
                    mummy2Col++;
                    mummy2Step1Dir = 4;
                    checkSecondMummyCatch();
                    mummy2Col++;
                    mummy2Step2Dir = 4;
                    checkSecondMummyCatch();
                } else if (verticalWalls[mummy2Row - 1][mummy2Col - 1] != 1) {
                    mummy2Col++;
                    mummy2Step1Dir = 4;
                    checkSecondMummyCatch();
                } else {
                    if (playerRow > mummy2Row) {
                        if (horizontalWalls[mummy2Row - 1][mummy2Col - 1] != 1) {
                            mummy2Row++;
                            mummy2Step1Dir = 2;
                            checkSecondMummyCatch();
                            if (verticalWalls[mummy2Row - 1][mummy2Col - 1] != 1) {
                                mummy2Col++;
                                mummy2Step2Dir = 4;
                                checkSecondMummyCatch();
                            }
                        }
                    } else if (playerRow < mummy2Row) {
                        if (horizontalWalls[mummy2Row - 2][mummy2Col - 1] != 1 && mummy2Row > 0) {
                            mummy2Row--;
                            mummy2Step1Dir = 1;
                            checkSecondMummyCatch();
                            if (verticalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && mummy2Row <= gridDimension - 1) {
                                mummy2Col++;
                                mummy2Step2Dir = 4;
                                checkSecondMummyCatch();
                            }
                        }
                    }
                }
            } else if (playerCol - mummy2Col == 1) {
                if (verticalWalls[mummy2Row - 1][mummy2Col - 1] != 1) {
                    mummy2Col++;
                    mummy2Step1Dir = 4;
                    checkSecondMummyCatch();
                    if (playerRow > mummy2Row) {
                        if (horizontalWalls[mummy2Row - 1][mummy2Col - 1] != 1) {
                            mummy2Row++;
                            mummy2Step2Dir = 2;
                            checkSecondMummyCatch();
                        }
                    } else if (playerRow < mummy2Row) {
                        if (horizontalWalls[mummy2Row - 2][mummy2Col - 1] != 1) {
                            mummy2Row--;
                            mummy2Step2Dir = 1;
                            checkSecondMummyCatch();
                        }
                    }
                } else {
                    if (playerRow < mummy2Row) {
                        if (horizontalWalls[mummy2Row - 2][mummy2Col - 1] != 1) {
                            mummy2Row--;
                            mummy2Step1Dir = 1;
                            checkSecondMummyCatch();
                            if (mummy2Col < 6 && moveCount < 2 && verticalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && moveCount < 2) {
                                mummy2Col++;
                                mummy2Step2Dir = 4;
                                checkSecondMummyCatch();
                            }
                        }
                    } else if (playerRow > mummy2Row) {
                        if (horizontalWalls[mummy2Row - 1][mummy2Col - 1] != 1) {
                            mummy2Row++;
                            mummy2Step1Dir = 2;
                            checkSecondMummyCatch();
                            if (moveCount < 2 && mummy2Col < gridDimension && verticalWalls[mummy2Row - 1][mummy2Col - 1] != 1 && moveCount < 2) {
                                mummy2Col++;
                                mummy2Step2Dir = 4;
                                checkSecondMummyCatch();
                            }
                        }
                    }
                }
            }
        }
        // The second mummy's animation restarts at frame 0.
        mummy2Frame = 0;
    }

    private static int rollDie(int i, int j) {
        // nextInt() >>> 1 is never negative, so % 5 gives 0 to 4 and the result is 1 to 5.
        return 1 + Math.abs(rand.nextInt() >>> 1) % 5;
    }

    private static boolean openDatabase() {
        try {
            // Opens the saved-game store, creating it if missing.
            recordStore = RecordStore.openRecordStore("sudo434", true);

            // A new store gets 13 records holding "0", IDs 1 to 13, so every ID readDatabase and
            // writeRecords use exists. A "0" in record 1 reads as no saved game.
            if (recordStore.getNumRecords() == 0) {
                for (int i = 1; i <= 13; i++) {
                    recordStore
                            .addRecord("0".getBytes(), 0, 1);
                }
            }
            return true;
        } catch (Exception e) {
            log("openDB " + e.toString(), false);
        }
        return false;
    }

    /**
     * recordStore is null afterwards whether or not closing succeeded, so each later use must be
     * preceded by openDatabase().
     */
    private static boolean closeDatabase() {
        try {
            recordStore.closeRecordStore();
        } catch (Exception e) {
            log("Error in closeDB - " + e.toString(), false);
            recordStore = null;
            return false;
        }
        recordStore = null;
        System.gc();
        return true;
    }

    /**
     * Requires recordStore to be open. Every record holds decimal text. Layout: 1 levelIndex + 1,
     * 2 mummyRow, 3 mummyCol, 4 playerRow, 5 playerCol, 6 seconds played, 7 gameMode, 8 code, 9
     * layoutNumber, 10 mummy2Row, 11 mummy2Col, 12 exitLockedFlag (0 means the exit is open). Returns true only when every
     * record parses.
     */
    private boolean readDatabase() {
        boolean tf = false;
        try {
            if (recordStore.getNumRecords() > 0) {
                try {
                    // levelIndex stays -1 if reading or parsing record 1 fails. If a later parse
                    // fails, the fields already assigned keep their new values even though the
                    // result is false.
                    levelIndex = -1;
                    String s1 = new String(recordStore.getRecord(1));
                    String s2 = new String(recordStore.getRecord(2));
                    String s3 = new String(recordStore.getRecord(3));
                    String s4 = new String(recordStore.getRecord(4));
                    String s5 = new String(recordStore.getRecord(5));
                    String s6 = new String(recordStore.getRecord(6));
                    String s7 = new String(recordStore.getRecord(7));
                    String s8 = new String(recordStore.getRecord(8));
                    String s9 = new String(recordStore.getRecord(9));
                    String s10 = new String(recordStore.getRecord(10));
                    String s11 = new String(recordStore.getRecord(11));
                    String s12 = new String(recordStore.getRecord(12));
                    levelIndex = (byte) Integer.parseInt(s1);
                    // A stored 0 means no save, so Continue is hidden.
                    if (levelIndex == 0) {
                        continueDisabled = true;
                    } else {
                        continueDisabled = false;
                    }
                    // Back to zero-based; a stored "4" gives levelIndex 3.
                    levelIndex--;
                    mummyRow = Integer.parseInt(s2);
                    mummyCol = Integer.parseInt(s3);
                    mummyDrawRow = mummyRow;
                    mummyDrawCol = mummyCol;
                    mummy2Row = Integer.parseInt(s10);
                    mummy2Col = Integer.parseInt(s11);
                    mummy2DrawRow = mummy2Row;
                    mummy2DrawCol = mummy2Col;
                    playerRow = Integer.parseInt(s4);
                    playerCol = Integer.parseInt(s5);
                    playerDrawCol = playerCol;
                    playerDrawRow = playerRow;
                    totalTime = Integer.parseInt(s6);
                    gameMode = Integer.parseInt(s7);
                    code = Integer.parseInt(s8);
                    layoutNumber = Integer.parseInt(s9);
                    // 0 means the exit was open when saved.
                    exitLockedFlag = Integer.parseInt(s12);
                    if (exitLockedFlag == 0) {
                        exitOpen = true;
                    } else {
                        exitOpen = false;
                    }
                    tf = true;
                } catch (Exception inner) {
                    tf = false;
                    log("readDB 1 - " + inner.toString(), true);
                }
            } else {
                tf = false;
            }
        } catch (Exception outer) {
            log("readDB 2 -" + outer.toString(), true);
        }
        return tf;
    }

    /**
     * Writes the twelve values as decimal text to record IDs 1 to 12 of the open store. It returns
     * 1 whether or not the writes succeed.
     */
    private static int writeRecords(int i1, int i2, int i3, int i4, int i5,
                                    long l1, int i6, int i7, int i8, int i9,
                                    int i10, int i11) {// 12 records

        try {
            String s1 = Integer.toString(i1);
            String s2 = Integer.toString(i2);
            String s3 = Integer.toString(i3);
            String s4 = Integer.toString(i4);
            String s5 = Integer.toString(i5);
            String s6 = Long.toString(l1);
            String s7 = Integer.toString(i6);
            String s8 = Integer.toString(i7);
            String s9 = Integer.toString(i8);
            String s10 = Integer.toString(i9);
            String s11 = Integer.toString(i10);
            String s12 = Integer.toString(i11);
            // s1.length() equals the byte count, since decimal digits and a minus sign take one
            // byte each.
            recordStore.setRecord(1, s1.getBytes(),
                    0, s1.length());
            recordStore.setRecord(2, s2.getBytes(),
                    0, s2.length());
            recordStore.setRecord(3, s3.getBytes(),
                    0, s3.length());
            recordStore.setRecord(4, s4.getBytes(),
                    0, s4.length());
            recordStore.setRecord(5, s5.getBytes(),
                    0, s5.length());
            recordStore.setRecord(6, s6.getBytes(),
                    0, s6.length());
            recordStore.setRecord(7, s7.getBytes(),
                    0, s7.length());
            recordStore.setRecord(8, s8.getBytes(),
                    0, s8.length());
            recordStore.setRecord(9, s9.getBytes(),
                    0, s9.length());
            recordStore.setRecord(10, s10.getBytes(),
                    0, s10.length());
            recordStore.setRecord(11, s11.getBytes(),
                    0, s11.length());
            recordStore.setRecord(12, s12.getBytes(),
                    0, s12.length());
        } catch (Exception e) {
            log("addRecords - " + e.toString(), false);
        }
        return 1;
    }

    /**
     * Opens and closes the store around each save. i1 is stored + 1 so that 0 can mean "no saved
     * game". Records 6..9 come from currentSeconds, gameMode, codeAtLevelStart and layoutNumber,
     * not from the arguments.
     */
    private int saveGame(int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        try {
            // openDatabase creates the 13 records on first use, so the setRecord calls in
            // writeRecords find them.
            openDatabase();
            // Mirrors the read in readDatabase: an open exit is stored as 0, otherwise 1.
            if (exitOpen) {
                exitLockedFlag = 0;
            } else {
                exitLockedFlag = 1;
            }
            writeRecords(i1 + 1, i2, i3, i4, i5, currentSeconds, gameMode, codeAtLevelStart,
                    layoutNumber, i6, i7, exitLockedFlag);
            closeDatabase();
        } catch (Exception e) {
            log("Error in storeData  : " + e.toString(), false);
        }
        return 1;
    }

    /**
     * accumulatedPause and totalTime are in seconds, and the millisecond division truncates.
     * Example: 125,400 ms since startTime, accumulatedPause 20, totalTime 300 gives 125 - 20 + 300
     * = 405.
     */
    private long elapsedSeconds() {
        return (System.currentTimeMillis() - startTime) / 1000L - accumulatedPause + totalTime;
    }

    /**
     * Shows the clipWidth × clipHeight region of img that starts at (srcX, srcY), placing it at
     * screen position (destX, destY). For example, srcX = 32 with clipWidth 16 draws source columns
     * 32..47. Anchor 0 is treated as TOP|LEFT. The clip is then reset to the full screen, so
     * screenWidth and screenHeight must already be set. Exceptions are swallowed and the result is
     * always false.
     */
    private static boolean drawClip(Graphics g, int destX, int destY,
                                       Image img, int srcX, int srcY, int clipWidth,
                                       int clipHeight) {
        try {
            g.setClip(destX, destY, clipWidth, clipHeight);
            g.drawImage(img, destX - srcX, destY - srcY, 0);
            g.setClip(0, 0, screenWidth, screenHeight);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * True when pointX lies within rangeX + margin of centerX and pointY within rangeY + margin of
     * centerY, with both bounds inclusive. Example: centerX 10, rangeX 4, margin 2, pointX 16
     * passes horizontally, since 6 ≤ 6.
     */
    private static boolean isNear(int centerX, int centerY, int rangeX, int rangeY, int pointX,
                                  int pointY, int margin) {
        if (Math.abs(pointX - centerX) <= rangeX + margin && Math.abs(pointY - centerY) <= rangeY + margin)
            return true;
        return false;
    }

    public static void log(String text, boolean flag) {
        System.out.println(text);
    }

    public final void pointerReleased(int x, int y) {
        // A release reports pressed 0, so handlers that require 1 ignore it.
        handlePointer(0, x, y);
    }

    public final void pointerPressed(int x, int y) {
        // A press reports pressed 1.
        handlePointer(1, x, y);
    }
}
