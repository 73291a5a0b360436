/*
 * Drives a MIDP game screen: it loads and drops the game's shared image resources and turns key
 * presses and touches into moves between numbered screens, held in the static screenState.
 * keyPressed and handlePointer both switch on that value and pass their input either to a
 * per-screen handler or straight into game play. From the menus, a stored game can be resumed from
 * the record store or a new game started at board 0, and this resets the timing fields. Finishing
 * a level bumps boardIndex, builds the next level or pattern and, on every fifth board, swaps the
 * board image. Nearly all state is shared static or instance fields, so the order in which these
 * branches set them matters.
 */
package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

/**
 * A full-screen Canvas that also acts as Runnable and CommandListener. keyPressed and
 * handlePointer are the two input paths and move the same fields in nearly the same way.
 */
public final class GameCanvas extends Canvas implements Runnable, CommandListener {
        
    /**
     * Owning game object; the exit menu items call its exitMIDlet.
     */
    private Game game = null;
    private Thread gameThread=null;
    /**
     * The images are static, so all instances share them and they stay loaded across screen
     * changes until unloadImages or a board change sets them to null.
     */
    private static Image backBuffer = null;
    private static Image backImage = null;
    private static Image  logoImage = null;
    private static Image fontsImage = null;
    private static Image boardImage = null;
    private static Image frameImage = null;
    private static Image overlay = null;
    private static Image loseImage = null;
    private static Image menuButtonImage = null;
    private static Image cellImage = null;
    private static Image chamberImageK = null;
    private static Image backgroundImage = null;
    private static Image bannerImage = null;
    private static Image mummyAnimImage = null;
    private static Image chamberImageO = null;
    private static Image backImage2 = null;
    private static Image chamberImageT = null;
    private static Image chamberImageU = null;
    private static Image chamberImageV = null;
    private static Image chamberImageW = null;
    private static Image skipImage = null;
    private static Image undoImage = null;
    private static Image aboutImage = null;
    /**
     * Text lines for the text screen (state 7), built with wrapText just before that screen is
     * entered and set to null when a pattern game starts.
     */
    private static String[] menuItems = null;
    /**
     * One small monospace font, made once when the class loads and shared by every instance.
     */
    private final static Font font = Font.getFont(Font.FACE_MONOSPACE, 
            Font.STYLE_PLAIN,Font.SIZE_SMALL);
    
    private Player introPlayer,clickSound,extraPlayerA;
    
    /**
     * Flipped by the second toggle on the touch settings screen.
     */
    private static boolean musicEnabled;  
    
    /**
     * Screen size; every touch hit area is given as an offset back from these two values, so each
     * area stays anchored to the bottom-right corner.
     */
    private static int screenWidth , screenHeight;
 
    /**
     * Wall-clock start of the current game, set with System.currentTimeMillis whenever a game is
     * started or restarted.
     */
    private long startTime = 0L;
    private long elapsedTime = 0L;
 
    /**
     * Set to true when a stored game is loaded and set back to false when the score screen is left
     * outside a pattern game, or when state 15 is closed.
     */
    private boolean busy = false;
    /**
     * Picks how the next board is built: 1 calls loadLevel and any other value calls setupPattern.
     * Starting a new pattern game sets it to 2 and opening the scores sets it to 1.
     */
    private static int gameMode;
    private static int selectedIndex ;
    /**
     * Secondary tag that tracks which screen was picked from the menus: 1 after leaving state 15,
     * 2 for a game start or settings, 3 for scores, 4 for state 6, 5 for the text screen and 0
     * when the in-game menu resumes play.
     */
    private static int phase = 0;
    /**
     * True while the score screen (state 9) is open from the main menu. It is cleared on leaving
     * only when no pattern game is active.
     */
    private static boolean scoreScreenActive;
    /**
     * Main dispatch value for both input paths. The values seen here are 0 and 1 (input only
     * repaints), 2 the main menu, 3, 4, 11 and 12 (play), 5 settings, 6 two help pages, 7 a text
     * screen, 8 the in-game menu, 9 scores, 14 the level-end screen and 15 the exit-to-menu
     * screen.
     */
    private static int screenState;
    
    private int cellCol=-1;
    /**
     * When this is still -1 after a stored game is loaded, dualShape and collided are both
     * cleared.
     */
    private int currentY2  = -1;
    /**
     * dualShape together with a nonzero hintCount, checked right after a board is built, makes the
     * next game input be swallowed through cheatsUsed.
     */
    private boolean dualShape = false;
    private int hintCount = 0;
    /**
     * Current board number. It is a byte, so incrementing it past 127 wraps it to -128. It also
     * picks the board image at multiples of 5 and is copied into lives when a stored game starts.
     */
    private byte boardIndex = 0;
    private boolean collided = false;
    private boolean introShown = true;
    private boolean canHint = false;
    private boolean gameOverFlag = false;
    /**
     * Set once a pattern game has started. While it is true, closing the help, text or score
     * screens goes to the in-game menu (state 8) instead of the main menu (state 2).
     */
    private boolean bonusActive = false;
    /**
     * Together with bonusActive, decides whether the first menu item loads a stored game (both
     * false) or only resumes the clock. Both menu entries set it to true.
     */
    private boolean bonusCollected = false;
    /**
     * Set to true when state 15 is closed. While it is true, the main menu's first touch item does
     * nothing.
     */
    private boolean firstRun = false;
    private long  nowTicks;
    /**
     * Timestamp that pauseOffset is measured against when play resumes. It is read here but set
     * elsewhere.
     */
    private long lastEventTime ;

    /**
     * Derived from totalTime by whole division by 60, so 150 gives 2.
     */
    private long totalMinutes = 0L;
    private  long totalTime = 0L;
    /**
     * Total paused time that has built up. On resume it grows by nowTicks minus lastEventTime and
     * is clamped at zero, so a negative total becomes 0.
     */
    private long pauseOffset = 0L;
    
    /**
     * Which of two help pages is shown on state 6; it flips between 0 and 1 and is reset to 0 when
     * the screen is left.
     */
    private int hintIndex = 0;
    /**
     * Divided by ten after a stored game is reread, with the remainder dropped, so 125 becomes 12.
     */
    private int counter = 0;
    
    /**
     * Copied from boardIndex when a stored game starts.
     */
    private int lives;
    
    private boolean timerFlag = false;
    
    /**
     * When true, the next key or touch in a play state is used only to clear this flag and never
     * reaches gameKey or gameTouch.
     */
    private boolean cheatsUsed = false;
    
    /**
     * Records the kind of the last input: false for keys and true for touch. Each input path sets
     * it first.
     */
    private boolean touchInput = false;

    /**
     * Loads every game image whose static field is null, so a repeat call only reloads what
     * unloadImages cleared. The first failing createImage jumps to the catch, which leaves the
     * later images null and returns false; the images loaded before it stay set. It returns true
     * only when every load succeeds.
     */
    private boolean loadImages() {
        boolean imageLoading = false;
        try {
            // The board image is handled by its own method, which runs before the other loads.
            loadBoardImage();
            if (cellImage == null) {
                cellImage = Image.createImage("/walls.png");
            } 
            if (chamberImageK == null) {
                chamberImageK = Image.createImage("/mummy_strip.png");
            }
            if (aboutImage == null) {
                aboutImage = Image.createImage("/hero_strip.png");
            }
            if (skipImage == null) {
                skipImage = Image.createImage("/skip.png");
            }
               if (undoImage == null) {
                undoImage = Image.createImage("/undo.png");
            }
            if (chamberImageT == null) {
                chamberImageT = Image.createImage("/left.png");
            }
            if (chamberImageU == null) {
                chamberImageU = Image.createImage("/left2.png");
            }
            if (chamberImageV == null) {
                chamberImageV = Image.createImage("/left3.png");
            }
            if (chamberImageW == null) {
                chamberImageW = Image.createImage("/left4.png");
            }
            if (backgroundImage == null) {
                backgroundImage = Image.createImage("/hero_Diestrip.png");
            }
            
            if (frameImage == null) {
                frameImage = Image.createImage("/frame.png");
            } 
         if (menuButtonImage == null) {
             menuButtonImage = Image.createImage("/menuButton.png");
            }
            if (fontsImage == null){
                fontsImage = Image.createImage("/fonts.png");
            } 
            if (bannerImage == null){
                bannerImage = Image.createImage("/levelcomplete.png");
            } 
           
            if (overlay == null) {
                overlay = Image.createImage("/win_image.png");
            }
            if (loseImage == null) {
                loseImage = Image.createImage("/lose_image.png");
            }
            if (mummyAnimImage == null) {
                mummyAnimImage = Image.createImage("/mummyAnimImage.png");
            }
          if (chamberImageO == null) {
            chamberImageO = Image.createImage("/gamemessage1.png");
            }
          if (backImage2 == null) {
            backImage2 = Image.createImage("/gamemessage2.png");
            }

            // Reached only after every createImage above succeeded.
            imageLoading = true;
           
        } catch (Exception e) {
            System.out.println("Error IN initImages() : " + e.toString());
        }
        return imageLoading;
    }
    
    /**
     * Drops the game images so the garbage collector can reclaim them before the menu images are
     * loaded. fontsImage, backImage and logoImage are not cleared and stay loaded. It is static,
     * so it works only on the shared fields.
     */
    private static boolean unloadImages() {
        boolean unloading = false;
        try {
            boardImage = null;
            frameImage = null;
            cellImage = null;
            chamberImageK = null;
            aboutImage = null;
            undoImage = null;
             skipImage  = null;
            chamberImageT = null;
            chamberImageU = null;
            chamberImageV = null;
            chamberImageW = null;
            backgroundImage = null;
           
            menuButtonImage = null;
            bannerImage = null;
            overlay = null;
            loseImage = null;
            mummyAnimImage = null;
            chamberImageO = null;
            backImage2 = null;
            
            unloading = true;
        } catch (Exception e) {
            System.out.println("Exception in unloadImages" + e.toString());
        }
        // Asks for a collection straight away, so the memory freed by the nulls can be reused by
        // the menu images loaded next.
        System.gc();
        return unloading;
    }

    /**
     * Key input path. It switches on screenState and either hands the key to a per-screen handler
     * or acts on the soft keys itself. Most branches repaint and return. Any exception is printed
     * with its stack trace and the key is dropped.
     */
    public final void keyPressed(int keyCode) {
        this.touchInput = false;
        try {
            // Each handler call follows one pattern: when the handler returns false, screenState
            // is written back to the screen the key came from, which keeps the state that was
            // active before.
            switch (screenState) {
                // These two states only repaint and ignore the key itself.
                case 0:
                case 1:
                    repaint();
                    return;
                // Main menu: mainMenuSelect gets the key, and a false result keeps the menu state.
                case 2:
                    if (!this.mainMenuSelect(keyCode)) {
                        screenState = 2;
                    }
                    repaint();
                    return;
                case 3:
                    if (!this.modeSelect(keyCode)) {
                        screenState = 3;
                    }
                    repaint();
                    return;
                case 4:
                case 11:
                case 12:
                    {
                        // All three play states share one path, and a false result from gameKey
                        // makes state 4 the current state.
                        boolean calStop;
                        if (!this.cheatsUsed) {
                            calStop = this.gameKey(keyCode);
                        } else {
                            // the first key after a level change is swallowed
                            this.cheatsUsed = false;
                            calStop = true;
                        }
                        if (!calStop) {
                            screenState = 4;
                        }
                        repaint();
                        return;
                    }
                case 5:
                    if (!settingsSelect(keyCode)) {
                        screenState = 5;
                    }
                    repaint();
                    return;
                case 6:
                    // right soft key leaves the screen
                    if (keyCode == -7) {
                        System.out.println("333333333333333333333333333333");
                        // Where closing leads depends on whether a pattern game is running: to the
                        // in-game menu if one is, otherwise to the main menu.
                        if (this.bonusActive) {
                            screenState = 8;
                        } else {
                            screenState = 2;
                        }
                        this.hintIndex = 0;
                    }
                    // Key codes -1 and -2 both flip hintIndex between the two pages. Any other
                    // value of hintIndex is left as it is.
                    if (keyCode == -1 || keyCode == -2) {
                        if (this.hintIndex == 0) {
                            this.hintIndex = 1;
                        } else if (this.hintIndex == 1) {
                            this.hintIndex = 0;
                        }
                    }
                    repaint();
                    return;
                // Text screen: only the right soft key (-7) does anything, and it returns to a
                // menu in the same way as state 6.
                case 7:
                    if (keyCode == -7) {
                        System.out.println("444444444444444444444444");
                        if (this.bonusActive) {
                            screenState = 8;
                        } else {
                            screenState = 2;
                        }
                    }
                    repaint();
                    return;
                // In-game menu: neither branch repaints. A false result from continueSelect keeps
                // state 8 and returns, and a true result breaks out to the final return.
                case 8:
                    if (!this.continueSelect(keyCode)) {
                        screenState = 8;
                        return;
                    }
                    break;
                // Score screen. The right soft key closes it, and the left soft key is handled
                // below it.
                case 9:
                    if (keyCode == -7) {
                        System.out.println("5555555555555555555555555");
                        if (this.bonusActive) {
                            screenState = 8;
                        } else {
                            screenState = 2;
                        }
                        // Leaving the scores from the main menu also clears scoreScreenActive and
                        // busy. From within a pattern game both are left as they are.
                        if (!this.bonusActive) {
                            scoreScreenActive = false;
                            this.busy = false;
                        }
                        phase = 3;
                    }
                    // left soft key clears the scores
                    if (keyCode == -6) {
                        this.resetHighScores();
                    }
                    repaint();
                    return;
                // Level-end screen: the right soft key moves to the next board and goes back to
                // play.
                case 14:
                    System.out.println("2222222222222222222222222");
                    if (keyCode == -7) {
                        // The increment comes before the board is built, so loadLevel and
                        // setupPattern already see the new board number.
                        this.boardIndex++;
                        if (gameMode == 1) {
                            this.loadLevel();
                        } else {
                            this.setupPattern();
                        }
                        // A board built with dualShape or with hints makes cheatsUsed true, so the
                        // next play input is swallowed.
                        if (this.dualShape || this.hintCount != 0) {
                            this.cheatsUsed = true;
                        }
                        // every fifth level switches the board
                        if (this.boardIndex % 5 == 0) {
                            boardImage = null;
                            try {
                                // The board number divided by 5 picks the image: 5 gives board2,
                                // 10 gives board3, 15 gives board1 and 20 gives board2 again. From
                                // 25 on the default case loads nothing, so the image was set to
                                // null just above and stays null.
                                switch (this.boardIndex / 5) {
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
                                    default:
                                        break;
                                }
                            } catch (Exception e) {
                                System.out.println("error in loading game board");
                            }
                        }
                        // Play resumes at once, and sound 2 is stopped.
                        screenState = 4;
                        this.stopSound(2);
                        // The time spent on this screen is added to pauseOffset. For example, with
                        // nowTicks 130 and lastEventTime 100, 30 is added.
                        this.nowTicks = this.getElapsedSeconds();
                        this.pauseOffset += this.nowTicks - this.lastEventTime;
                        if (this.pauseOffset < 0L) {
                            this.pauseOffset = 0L;
                        }
                    }
                    repaint();
                    return;
                // Exit-to-menu screen. The right soft key drops the game images, loads the menu
                // images and resets the game flags. screenState is not changed here.
                case 15:
                    if (keyCode == -7) {
                        System.out.println("1111111111111111111111");
                        unloadImages();
                        loadMenuImages();
                        this.introShown = false;
                        this.stopSound(1);
                        this.canHint = false;
                        this.busy = false;
                        this.firstRun = true;
                        // phase 1 marks the return to the menu, and firstRun now blocks the first
                        // menu item.
                        phase = 1;
                    }
                    repaint();
                    return;
                // Any other state, such as 10 or 13, is treated as play: the key goes to gameKey,
                // and a false result makes state 4 current.
                default:
                    if (!this.gameKey(keyCode)) {
                        screenState = 4;
                    }
                    repaint();
                    break;
            }
            // Reached only through the break in state 8, which returns without a repaint.
            return;
        } catch (Exception e) {
            final String errorValue = "Exception in keyPressed" + e.toString();
            final int errorFlag = 1;
            System.out.println(errorValue);
            e.printStackTrace();
            return;
        }
    }
    
    /**
     * Touch input path. It uses the same states as keyPressed, but each menu choice is found by
     * testing the point against rectangles anchored to the screen corner instead of by a key. Menu
     * items act only when keyCode is 1. The method always returns true, even after an exception
     * has been caught and printed.
     */
    private boolean handlePointer(int keyCode, int x, int y){
        this.touchInput = true;
        try{
            switch (screenState) {
                case 0:
                case 1:
                    repaint();
                    break;
                case 2:
                    {
                        // main menu
                        boolean handled = false;
                        // Each test below also checks screenState == 2. Once one item has changed
                        // the state, the later rectangles are skipped, so a single touch triggers
                        // at most one item.
                        if (keyCode == 1) {
                            // First item: it starts or resumes play, but not while firstRun is
                            // set.
                            if (!this.firstRun && screenState == 2 && isTouched(screenWidth - 114, screenHeight - 234, 50, 12, x, y, 1)) {
                                screenState = 4;
                                this.gameOverFlag = false;
                                unloadSplashImages();
                                this.loadImages();
                                handled = true;
                                selectedIndex = 0;
                                this.timerFlag = false;
                                // With neither a pattern game nor an earlier entry, the stored
                                // game is loaded. Otherwise only the paused time is added to
                                // pauseOffset.
                                if (!this.bonusCollected && !this.bonusActive) {
                                    // The record store is opened, read and closed around each
                                    // read, so it never stays open between reads.
                                    openDatabase();
                                    this.readDatabase();
                                    closeDatabase();
                                    phase = 2;
                                    this.stopSound(0);
                                    // lives takes the board number that the read just before it
                                    // restored.
                                    this.lives = this.boardIndex;
                                    this.busy = true;
                                    if (gameMode == 1) {
                                        this.loadLevel();
                                    } else {
                                        this.setupPattern();
                                    }
                                    // A second read comes after the board has been built, so any
                                    // fields it sets override the values the level code left.
                                    openDatabase();
                                    this.readDatabase();
                                    closeDatabase();
                                    // This runs after the second read, so the value that was read
                                    // back is divided by ten, with the remainder dropped.
                                    this.counter /= 10;
                                    if (this.dualShape || this.hintCount != 0) {
                                        this.cheatsUsed = true;
                                    }
                                    if (this.currentY2 == -1) {
                                        this.dualShape = false;
                                        this.collided = false;
                                    }
                                    this.loadBoardImage();
                                    // The clock restarts now, and totalMinutes is derived from the
                                    // restored totalTime.
                                    this.startTime = System.currentTimeMillis();
                                    this.totalMinutes = this.totalTime / 60L;
                                } else {
                                    // Resume path: the time spent in the menu becomes paused time,
                                    // and a negative total is clamped to 0.
                                    this.nowTicks = this.getElapsedSeconds();
                                    this.pauseOffset += this.nowTicks - this.lastEventTime;
                                    if (this.pauseOffset < 0L) {
                                        this.pauseOffset = 0L;
                                    }
                                }
                                // Set on both paths, so later entries through this item only
                                // resume.
                                this.bonusCollected = true;
                                this.repaint();
                            }
                            // Second item: a new pattern game at board 0.
                            if (screenState == 2 && isTouched(screenWidth - 115, screenHeight - 217, 50, 10, x, y, 1)) {
                                gameMode = 2;
                                // gameMode is already 2, so setupPattern runs again in the branch
                                // below, after boardIndex has been reset to 0.
                                this.setupPattern();
                                if (menuItems != null) {
                                    menuItems = null;
                                }
                                this.bonusActive = true;
                                this.bonusCollected = true;
                                this.boardIndex = 0;
                                if (gameMode == 1) {
                                    this.loadLevel();
                                } else {
                                    this.setupPattern();
                                }
                                if (this.dualShape || this.hintCount != 0) {
                                    this.cheatsUsed = true;
                                }
                                unloadSplashImages();
                                // backImage is dropped here because unloadImages never clears it.
                                backImage = null;
                                this.loadBoardImage();
                                this.stopSound(0);
                                this.loadImages();
                                screenState = 4;
                                this.startTime = System.currentTimeMillis();
                                // Every timer is zeroed, so the new game's time does not carry
                                // over from any earlier one.
                                this.pauseOffset = 0L;
                                this.elapsedTime = 0L;
                                this.timerFlag = false;
                                this.totalTime = 0L;
                                this.totalMinutes = 0L;
                                handled = true;
                            }
                            // Third item: settings (state 5), with phase 2.
                            if (screenState == 2 && isTouched(screenWidth - 125, screenHeight - 195, 25, 7, x, y, 1)) {
                                phase = 2;
                                screenState = 5;
                                handled = true;
                            }
                            // Fourth item: the scores. It also sets gameMode to 1, which sends
                            // later board builds through loadLevel.
                            if (screenState == 2 && isTouched(screenWidth - 114, screenHeight - 170, 25, 7, x, y, 1)) {
                                gameMode = 1;
                                scoreScreenActive = true;
                                phase = 3;
                                screenState = 9;
                                handled = true;
                            }
                            // Fifth item: the help pages (state 6).
                            if (screenState == 2 && isTouched(screenWidth - 138, screenHeight - 149, 25, 7, x, y, 1)) {
                                phase = 4;
                                screenState = 6;
                                handled = true;
                            }
                            if (screenState == 2 && isTouched(screenWidth - 112, screenHeight - 129, 25, 7, x, y, 1)) {
                                if (menuItems != null) {
                                    menuItems = null;
                                }
                                // The text lines are rebuilt on each entry. The first assignment
                                // of state 7 comes before the repaint request, and the second one
                                // comes after it.
                                menuItems = wrapText("", 0, 0);
                                screenState = 7;
                                this.repaint();
                                phase = 5;
                                screenState = 7;
                                handled = true;
                            }
                            // Last item: it exits the application and sets neither handled nor the
                            // state.
                            if (screenState == 2 && isTouched(screenWidth - 140, screenHeight - 107, 25, 7, x, y, 1)) {
                                this.game.exitMIDlet();
                            }
                        }
                        // If no item matched, including the exit item, the menu state is set
                        // again.
                        if (!handled) {
                            screenState = 2;
                        }
                        repaint();
                        break;
                    }
                // In state 3 any touch at all starts a new pattern game at board 0, in the same
                // steps as the main menu's second item.
                case 3:
                    gameMode = 2;
                    this.setupPattern();
                    if (menuItems != null) {
                        menuItems = null;
                    }
                    this.bonusActive = true;
                    this.bonusCollected = true;
                    this.boardIndex = 0;
                    if (gameMode == 1) {
                        this.loadLevel();
                    } else {
                        this.setupPattern();
                    }
                    if (this.dualShape || this.hintCount != 0) {
                        this.cheatsUsed = true;
                    }
                    unloadSplashImages();
                    backImage = null;
                    this.loadBoardImage();
                    this.stopSound(0);
                    this.loadImages();
                    screenState = 4;
                    this.startTime = System.currentTimeMillis();
                    this.pauseOffset = 0L;
                    this.elapsedTime = 0L;
                    this.timerFlag = false;
                    this.totalTime = 0L;
                    this.totalMinutes = 0L;
                    repaint();
                    break;
                // Play states. As on the key path, the first touch after a board with cheatsUsed
                // set only clears the flag.
                case 4:
                case 11:
                case 12:
                    {
                        boolean oxygenCall;
                        if (!this.cheatsUsed) {
                            oxygenCall = this.gameTouch(x, y);
                        } else {
                            this.cheatsUsed = false;
                            oxygenCall = true;
                        }
                        if (!oxygenCall) {
                            screenState = 4;
                        }
                        repaint();
                        break;
                    }
                case 5:
                    {
                        // settings
                        boolean handled = false;
                        if (keyCode == 1) {
                            if (isTouched(screenWidth - 134, screenHeight - 151, 12, 2, x, y, 1)) {
                            }
                            // This toggle flips musicEnabled on each touch that falls inside its
                            // rectangle.
                            if (isTouched(screenWidth - 134, screenHeight - 131, 12, 2, x, y, 1)) {
                                musicEnabled = !musicEnabled;
                            }
                            // This rectangle, anchored 17 and 11 pixels back from the corner,
                            // returns to the main menu.
                            if (isTouched(screenWidth - 17, screenHeight - 11, 13, 50, x, y, 1)) {
                                screenState = 2;
                            }
                            // With keyCode 1, handled is always true, so the state is 2 only when
                            // the back area was hit and stays 5 otherwise.
                            handled = true;
                        }
                        if (!handled) {
                            screenState = 5;
                        }
                        repaint();
                        break;
                    }
                // Help pages. The back rectangle closes them as the right soft key does, and codes
                // -1 and -2 flip the page on this path as well.
                case 6:
                    if (keyCode == 1 && isTouched(screenWidth - 17, screenHeight - 11, 50, 12, x, y, 1)) {
                        if (this.bonusActive) {
                            screenState = 8;
                        } else {
                            screenState = 2;
                        }
                        this.hintIndex = 0;
                    }
                    if (keyCode == -1 || keyCode == -2) {
                        if (this.hintIndex == 0) {
                            this.hintIndex = 1;
                        } else if (this.hintIndex == 1) {
                            this.hintIndex = 0;
                        }
                    }
                    repaint();
                    break;
                // Text screen: the same back rectangle leads to the in-game menu or to the main
                // menu.
                case 7:
                    if (keyCode == 1 && isTouched(screenWidth - 17, screenHeight - 11, 50, 12, x, y, 1)) {
                        if (this.bonusActive) {
                            screenState = 8;
                        } else {
                            screenState = 2;
                        }
                    }
                    repaint();
                    break;
                case 8:
                    // in-game menu
                    if (screenState == 8 && isTouched(screenWidth - 116, screenHeight - 235, 25, 7, x, y, 1)) {
                        // In-game menu resume: advanceState runs first, and a false result is only
                        // printed. The steps that follow match the main menu's first item.
                        boolean status = this.advanceState();
                        if (!status) {
                            System.out.println("Error in menu options");
                        }
                        // phase becomes 0 here, and is changed to 2 only if the stored game is
                        // then loaded.
                        phase = 0;
                        screenState = 4;
                        this.gameOverFlag = false;
                        unloadSplashImages();
                        this.loadImages();
                        selectedIndex = 0;
                        this.timerFlag = false;
                        if (!this.bonusCollected && !this.bonusActive) {
                            openDatabase();
                            this.readDatabase();
                            closeDatabase();
                            phase = 2;
                            this.stopSound(0);
                            this.lives = this.boardIndex;
                            this.busy = true;
                            if (gameMode == 1) {
                                this.loadLevel();
                            } else {
                                this.setupPattern();
                            }
                            openDatabase();
                            this.readDatabase();
                            closeDatabase();
                            this.counter /= 10;
                            if (this.dualShape || this.hintCount != 0) {
                                this.cheatsUsed = true;
                            }
                            if (this.currentY2 == -1) {
                                this.dualShape = false;
                                this.collided = false;
                            }
                            this.loadBoardImage();
                            this.startTime = System.currentTimeMillis();
                            this.totalMinutes = this.totalTime / 60L;
                        } else {
                            this.nowTicks = this.getElapsedSeconds();
                            this.pauseOffset += this.nowTicks - this.lastEventTime;
                            if (this.pauseOffset < 0L) {
                                this.pauseOffset = 0L;
                            }
                        }
                        this.bonusCollected = true;
                        this.repaint();
                    }
                    // Its layout matches the main menu, but the first two rectangles sit at 235
                    // and 213 instead of 234 and 217. No keyCode check is made, and no fallback
                    // state is set.
                    if (screenState == 8 && isTouched(screenWidth - 116, screenHeight - 213, 25, 7, x, y, 1)) {
                        gameMode = 2;
                        this.setupPattern();
                        if (menuItems != null) {
                            menuItems = null;
                        }
                        this.bonusActive = true;
                        this.bonusCollected = true;
                        this.boardIndex = 0;
                        if (gameMode == 1) {
                            this.loadLevel();
                        } else {
                            this.setupPattern();
                        }
                        if (this.dualShape || this.hintCount != 0) {
                            this.cheatsUsed = true;
                        }
                        unloadSplashImages();
                        backImage = null;
                        this.loadBoardImage();
                        this.stopSound(0);
                        this.loadImages();
                        screenState = 4;
                        this.startTime = System.currentTimeMillis();
                        this.pauseOffset = 0L;
                        this.elapsedTime = 0L;
                        this.timerFlag = false;
                        this.totalTime = 0L;
                        this.totalMinutes = 0L;
                    }
                    if (screenState == 8 && isTouched(screenWidth - 125, screenHeight - 195, 25, 7, x, y, 1)) {
                        phase = 2;
                        screenState = 5;
                    }
                    if (screenState == 8 && isTouched(screenWidth - 114, screenHeight - 170, 25, 7, x, y, 1)) {
                        gameMode = 1;
                        scoreScreenActive = true;
                        phase = 3;
                        screenState = 9;
                    }
                    if (screenState == 8 && isTouched(screenWidth - 138, screenHeight - 149, 25, 7, x, y, 1)) {
                        phase = 4;
                        screenState = 6;
                    }
                    if (screenState == 8 && isTouched(screenWidth - 112, screenHeight - 129, 25, 7, x, y, 1)) {
                        if (menuItems != null) {
                            menuItems = null;
                        }
                        menuItems = wrapText("", 0, 0);
                        screenState = 7;
                        this.repaint();
                        phase = 5;
                        screenState = 7;
                    }
                    // Exit from the in-game menu, as on the main menu.
                    if (screenState == 8 && isTouched(screenWidth - 140, screenHeight - 107, 25, 7, x, y, 1)) {
                        this.game.exitMIDlet();
                    }
                    break;
                // Score screen: the back rectangle closes it in the same way as the right soft
                // key. Code -6 clears the high scores.
                case 9:
                    if (keyCode == 1 && isTouched(screenWidth - 17, screenHeight - 11, 50, 12, x, y, 1)) {
                        if (this.bonusActive) {
                            screenState = 8;
                        } else {
                            screenState = 2;
                        }
                        if (!this.bonusActive) {
                            scoreScreenActive = false;
                            this.busy = false;
                        }
                        phase = 3;
                    }
                    if (keyCode == -6) {
                        this.resetHighScores();
                    }
                    repaint();
                    break;
                case 14:
                    // As on the key path, level mode loads the level and the other modes a pattern.
                    if (keyCode == 1 && isTouched(screenWidth - 29, screenHeight - 6, 40, 10, x, y, 1)) {
                        System.out.println("8989898989898989898989898989898898");
                        this.boardIndex++;
                        if (gameMode == 1) {
                            this.loadLevel();
                        } else {
                            this.setupPattern();
                        }
                        if (this.dualShape || this.hintCount != 0) {
                            this.cheatsUsed = true;
                        }
                        if (this.boardIndex % 5 == 0) {
                            boardImage = null;
                            try {
                                switch (this.boardIndex / 5) {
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
                                    default:
                                        break;
                                }
                            } catch (Exception e) {
                                System.out.println("error in loading game board");
                            }
                        }
                        screenState = 4;
                        this.stopSound(2);
                        this.nowTicks = this.getElapsedSeconds();
                        this.pauseOffset += this.nowTicks - this.lastEventTime;
                        if (this.pauseOffset < 0L) {
                            this.pauseOffset = 0L;
                        }
                        repaint();
                    }
                    break;
                // The back rectangle drops the game images and loads the menu images, as the right
                // soft key does on this screen.
                case 15:
                    if (keyCode == 1 && isTouched(screenWidth - 17, screenHeight - 11, 50, 12, x, y, 1)) {
                        unloadImages();
                        loadMenuImages();
                        this.introShown = false;
                        this.stopSound(1);
                        this.canHint = false;
                        this.busy = false;
                        this.firstRun = true;
                        phase = 1;
                    }
                    repaint();
                    break;
                // Any other state passes the point to gameTouch, and a false result makes state 4
                // current.
                default:
                    if (!this.gameTouch(x, y)) {
                        screenState = 4;
                    }
                    repaint();
                    break;
            }
        } catch(Exception e){
            final String errorValue = "Exception in keyPressed" + e.toString();
            final int errorFlag = 1;
            System.out.println(errorValue);
            e.printStackTrace();
        }
        
        // Callers cannot tell a handled touch from an ignored one, because this is true in every
        // case.
        return true;
    }
    
}
