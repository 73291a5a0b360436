package newpackage;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * Canvas for every screen of the game. A background thread repaints every 200 ms, and gameState
 * picks what paint draws: 0 is the logo, 1 the splash, 2 and 8 the main menu, 3 mode select, 4,
 * 11, 12 and 15 the game, 5, 6, 7 and 9 the settings, help, about and high-score screens, and 14
 * the screen between levels. Images are static, so they stay loaded until a method sets them to
 * null.
 */
public final class GameScreen extends Canvas implements Runnable, CommandListener {

    private Game midlet = null;
    private Thread gameThread = null;
    private boolean running = true;
    // Off-screen buffer used while the game screens are drawn.
    private static Image offscreenImage = null;
    private static Image bannerImage = null;
    // Logo and splash image, loaded one after the other.
    private static Image helpImage2 = null;
    private static Image fontImage = null;
    private static Image boardImage = null;
    private static Image frameImage = null;
    private static Image levelImage = null;
    private static Image hudImage = null;
    private static Image buttonImage = null;
    private static Image helpImage3 = null;
    private static Image mummyStripImage = null;
    private static Image cursorImage = null;
    private static Image highlightImage = null;
    private static Image diceImage = null;
    private static Image bannerImageOne = null;
    private static Image backgroundImage2 = null;
    private static Image buttonImage2 = null;
    private static Image selectImage = null;
    private static Image backImage = null;
    private static Image leftImage = null;
    private static Image left2Image = null;
    private static Image hintImage = null;
    private static Image left4Image = null;
    private static Image skipImage = null;
    private static Image undoImage = null;
    private static Image mrButtonImage = null;
    private static Image heroStripImage = null;
    private static Image aboutImage = null;
    private static Image scoreImage = null;
    private static Image backgroundImage = null;
    private static Image helpImage = null;
    private Graphics offscreenGraphics;
    private static String[] message = null;
    private static String statusText;
    private static final Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static final Font FONT_BOLD = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Player introSoundPlayers;
    private Player endSoundPlayers;
    private Player bkgSound;
    private Player clickPlayer;
    private Player gamePlayers;
    private Player clickPlayers2;
    private Player extraPlayer;
    private static boolean soundEnable;
    private static int width;
    private static int height;
    private long startTime = 0L;
    private long elapsedTime = 0L;
    private long currentTime = 0L;
    private boolean initialized = false;
    private boolean animating = false;
    private boolean enterFlag = false;
    private static int gameMode;
    private static int actionCode;
    private static int menuStatus;
    private static boolean startFlag;
    private static int gameState;
    private static int backGroundValue;
    private static int machinePlayerCount;
    private static int menuItem;
    private static RecordStore recordStore;
    private byte[][] map = {{0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0}};
    private byte[][] mapBlock = {{0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0}};
    private byte src;
    private byte dest;
    private int xPos;
    private int xStart;
    private int shiftXPos = -1;
    private int shiftYPos = -1;
    private int yPos;
    private int moveNumber;
    private int xPosHint;
    private int yPosHint;
    private int exitPos;
    private int srcHint;
    private int destHint;
    private int hintShiftCount;
    private int hintMoveTime;
    private int animX;
    private int animY;
    private int scrRow;
    private boolean math = false;
    private int sleepCount = -1;
    private int fuelY = -1;
    private int undoNumber = 0;
    private int xPos2 = 0;
    private int yPos2 = 0;
    private int playerCount1W = 0;
    private int playerCount2W = 0;
    private int playerCountSlot = 0;
    private byte rowCount = 6;
    private byte frame = 0;
    private byte columnCount = 0;
    private byte playerCount = 0;
    private boolean equation = false;
    private boolean eggEquation = false;
    private boolean firstRun = true;
    private byte hero2 = 0;
    private byte dest2 = 0;
    private byte monster2 = 0;
    private byte mode = 0;
    private boolean lifeline = false;
    private boolean actionVisible = false;
    private boolean moveFlag = false;
    private boolean gameOver = false;
    private boolean autoAdvance = false;
    private boolean continueDisabled = false;
    private long currGameTime;
    private long startGameTime;
    private long lastTime;
    private long startRunTime = 0L;
    private long endRunTime = 0L;
    private long runTime = 0L;
    private int CAno = 0;
    private int ATno = 0;
    private int mapWid;
    private int tileWid;
    private boolean getTime = false;
    private byte movement = 1;
    private byte animRecord = 0;
    /**
     * Field initializers run before the constructor body sets width, so this takes the static
     * width left by an earlier instance, or 0 on the first construction.
     */
    private int initialWidth = width;
    private int yPosTO = 250;
    private int yPosBO = 80;
    private boolean bannerFlag = false;
    private boolean isBannerStarted = false;
    private boolean isBannerStarted2 = false;
    private int firstMapPart = 0;
    private int mapWid2 = 0;
    private boolean storyMessage = true;
    private int code = 0;
    private int curPlayerCount = 0;
    private int curPlayerCount2 = 0;
    private int mapTotalTile = 0;
    private int letterSelected = 0;
    private int itemCount = 0;
    private int insideInstructionCode = 0;
    private boolean pushing = false;
    private static Random rand;
    private boolean active = false;

    static {
        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        soundEnable = true;
        width = 0;
        height = 0;
        gameMode = 1;
        actionCode = 0;
        menuStatus = 1;
        startFlag = false;
        gameState = 0;
        backGroundValue = 0;
        machinePlayerCount = 0;
        menuItem = 0;
        recordStore = null;
        rand = new Random();
    }

    // The constructor.
    GameScreen(Game midlet) {
        // Full-screen mode is set before getWidth and getHeight are read, so the stored size is
        // the full-screen area.
        setFullScreenMode(true);
        this.midlet = midlet;
        width = getWidth();
        height = getHeight();
        // A sound loading failure is only logged; the screen is still built and the thread still
        // starts.
        boolean checkSound = loadSounds();
        startTime = System.currentTimeMillis();
        if (!checkSound) {
            System.out.println("Exception in loading the sounds");
        }
        boolean checkThreadStart = startThread();
        if (!checkThreadStart) {
            System.out.println("Exception in starting the thread");
        }
    }

    // Thread is started.
    private boolean startThread() {
        boolean isStarted = false;
        try {
            // The flag is set before start so the loop in run is entered.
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
        try {
            while (running) {
                // The catch is outside the loop, so an interrupt or any other exception stops the
                // repaint thread for good.
                Thread.sleep(200L);
                repaint();
            }
        } catch (Exception e) {
            System.out.println("Exeption in run()" + e);
        }
    }

    protected final void hideNotify() {
        try {
            // When hidden during play, the game images are dropped and the menu images loaded.
            // menuStatus 0 puts the highlight on the Continue slot.
            if (gameState == 4) {
                if (unloadImages()) {
                    loadMenuImages();
                }
                if (gameOver) {
                    // animating makes paintMenu draw the other Continue button from the strip.
                    animating = true;
                }
                menuStatus = 0;
            }
        } catch (Exception e) {
            System.out.println("Exception in hideNotify" + e);
            gameState = 2;
        }
        // Keeps the game time reached so far at the moment the screen was hidden.
        lastTime = currGameTime;
        // This runs even after the catch above, so a hide always ends on the menu (2), or on 8
        // once the game is over, unless actionVisible is set.
        if (!actionVisible) {
            if (gameOver) {
                gameState = 8;
            } else {
                gameState = 2;
            }
        }
        repaint();
    }

    /**
     * Loads into helpImage2 only while it is null. A second call with another file name does
     * nothing until helpImage2 is cleared. On failure a 1x1 image takes its place, so drawImage
     * still has an image, and false is returned.
     */
    private static boolean loadImage(String filename) {
        boolean isLoaded = false;
        try {
            if (helpImage2 == null) {
                helpImage2 = Image.createImage(filename);
            }
            isLoaded = true;
        } catch (Exception exception) {
            helpImage2 = Image.createImage(1, 1);
            System.out.println("Error in paintLogoSplash : " + exception.toString());
        }
        return isLoaded;
    }

    // The paint method.
    public final void paint(Graphics graphics) {
        graphics.setFont(font);
        switch (gameState) {
            case 0: {
                graphics.setColor(255, 255, 255);
                graphics.fillRect(0, 0, width, height);
                // Called on every paint of the logo, but the file is read only the first time.
                boolean isLoaded = loadImage("/logo.png");
                graphics.drawImage(helpImage2, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
                if (!isLoaded) {
                    message = wrapText("", 0, 0);
                }
                currentTime = System.currentTimeMillis();
                // The logo stays for more than two seconds, then the splash follows.
                if ((currentTime - startTime) / 1000L > 2L) {
                    // Integer division makes this fire only from 3000 ms on: 2999 / 1000 is 2,
                    // which is not greater than 2.
                    gameState = 1;
                    elapsedTime = System.currentTimeMillis();
                    // Cleared so the next loadImage call reads the splash file instead of keeping
                    // the logo.
                    helpImage2 = null;
                    startTime = 0L;
                    currentTime = 0L;
                    loadSound(0);
                }
                repaint();
                break;
            }
            case 1: {
                boolean success = loadImage("/splashScreen.png");
                graphics.drawImage(helpImage2, 0, 0, 0);
                // The record store is read once. A failure to open or read is ignored, and
                // closeDatabase still runs.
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
                    message = wrapText("", 0, 0);
                }
                currentTime = System.currentTimeMillis();
                // After two seconds on the splash, switch to the menu images.
                if ((currentTime - elapsedTime) / 1000L >= 2L) {
                    // Here 1999 ms gives 1, so the switch comes at 2000 ms or later.
                    gameState = 2;
                    startTime = 0L;
                    currentTime = 0L;
                    // unloadSplash also drops the menu images, which loadMenuImages then loads
                    // again. It runs only when the unload reports success.
                    boolean unloaded = unloadSplash();
                    elapsedTime = 0L;
                    helpImage2 = null;
                    if (unloaded) {
                        loadMenuImages();
                    }
                }
                repaint();
                break;
            }
            // Drawing the start menu.
            case 2:
            // State 8 draws the same menu as 2; hideNotify picks 8 when the game was over.
            case 8:
                try {
                    helpImage2 = null;
                    graphics.setColor(0x00241C13);
                    graphics.fillRect(0, 0, width, height);
                    graphics.drawImage(bannerImage, 0, 0, 0);
                    animateFrames(graphics, (byte) 0x4, diceImage);
                    paintMenu(graphics);
                } catch (Exception e) {
                    System.out.println("Error  in Main Menu: " + e.toString());
                }
                repaint();
                break;
            case 3: {
                graphics.setColor(0x00241C13);
                graphics.fillRect(0, 0, width, height);
                // bannerImage may have been dropped by unloadSplash, so it is loaded again when
                // needed.
                if (bannerImage == null) {
                    try {
                        bannerImage = Image.createImage("/storyBg.png");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                graphics.drawImage(bannerImage, 0, 0, 0);
                animateFrames(graphics, (byte) 0x4, diceImage);
                boolean isItPainted = paintModeSelect(graphics);
                if (!isItPainted) {
                    // A failed mode-select paint sends the player back to the main menu.
                    gameState = 2;
                }
                repaint();
                break;
            }
            case 4:
            case 11:
            case 12:
            case 15: {
                // These states draw into the off-screen buffer; paintGame schedules its own
                // repaint.
                boolean isItPainted = paintGame(graphics);
                if (!isItPainted) {
                    System.out.println("Exception in paintGame 1111");
                }
                break;
            }
            case 5:
            case 6:
            case 7:
            case 9:
                try {
                    graphics.drawImage(bannerImage, 0, 0, 0);
                    if (gameState == 9) {
                        animateFrames(graphics, (byte) 0x2, diceImage);
                    } else {
                        animateFrames(graphics, (byte) 0x4, diceImage);
                    }
                    graphics.drawImage(backImage, width - 25, height - 20, 0);
                    if (gameState == 5) {
                        if (!drawMenuButtons(graphics)) {
                            System.out.println("Exception in settingScreen12");
                        }
                    } else if (gameState == 6) {
                        if (!drawTitleScreen(graphics)) {
                            System.out.println("Exception in helpScreen");
                        }
                    } else if (gameState == 7) {
                        if (!drawAboutScreen(graphics)) {
                            System.out.println("Exception in aboutScreen");
                        }
                    } else {
                        // High scores.
                        try {
                            // The record store is set up again on every repaint of the high-score
                            // screen.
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
                graphics.drawImage(highlightImage, 0, 0, 0);
                drawLoadingBar(graphics);
                // frame + 1 picks the story text. For example, frame 4 gives case 5 and the first
                // text, and frame 9 gives case 10. Every other frame shows the generic line.
                switch (frame + 1) {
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
                drawImageClip(graphics, width - 40, height - 14, buttonImage, 4, 83, 45, 19);
                break;
            }
            default:
                // An unknown state becomes the game state. No repaint is scheduled here; the
                // thread's next repaint, within 200 ms, draws it.
                gameState = 4;
                break;
        }
        graphics.setColor(0, 0, 255);
    }

    // Paint the available game modes.
    private boolean paintModeSelect(Graphics graphics) {
        boolean isPainted = false;
        try {
            // Any gameMode other than 2 or 3 is drawn as mode 1.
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
            graphics.drawImage(selectImage, 5, height - 18, 0);
            graphics.drawImage(backImage, width - 22, height - 20, 0);
        } catch (Exception e) {
            System.out.println("Exception in paintModeselect" + e.toString());
        }
        return isPainted;
    }

    private boolean paintModeOptions(int listOption, Graphics graphics) {
        boolean isPainted = false;
        try {
            // (height << 1) / 5 is two fifths of the height; with a height of 320 the first button
            // is at y 128. The second is 21 px lower, so the 22 px tall clips overlap by one row.
            drawImageClip(graphics, width / 3, (height << 1) / 5, buttonImage2, 0, 174, 114, 22);
            drawImageClip(graphics, width / 3, (height << 1) / 5 + 21, buttonImage2, 0, 196, 114, 22);
            // The selected option is drawn again with the highlighted buttons.
            switch (listOption) {
                case 1:
                    drawImageClip(graphics, width / 3, (height << 1) / 5, mrButtonImage, 0, 174, 114, 22);
                    break;
                case 2:
                    drawImageClip(graphics, width / 3, (height << 1) / 5 + 21, mrButtonImage, 0, 196, 114, 22);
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
            // The buffer is made once, at the size the screen had on the first game paint.
            if (offscreenImage == null) {
                offscreenImage = Image.createImage(width, height);
                offscreenGraphics = offscreenImage.getGraphics();
            }
            switch (gameState) {
                case 4:
                    drawScreen(offscreenGraphics);
                    break;
                case 12:
                case 15:
                    // On first pass, state 12 draws the image from win_image.png and state 15 the
                    // one from lose_image.png. The break inside the try leaves the switch with
                    // firstRun still true, so this screen stays until firstRun is cleared.
                    if (firstRun) {
                        try {
                            if (bannerImage == null) {
                                bannerImage = Image.createImage("/storyBg.png");
                            }
                            offscreenGraphics.drawImage(bannerImage, 0, 0, 0);
                            if (gameState == 15) {
                                animateFrames(offscreenGraphics, (byte) 0x4, diceImage);
                                offscreenGraphics.drawImage(hudImage, 30, 50, 0);
                            } else {
                                offscreenGraphics.drawImage(levelImage, 30, 50, 0);
                            }
                            drawImageClip(offscreenGraphics, width - 45, height - 12, buttonImage, 0, 4, 53, 23);
                            break;
                        } catch (Exception e) {
                            break;
                        }
                    }
                    // Leaving the result screen frees the game and splash images and loads the
                    // menu set, so the menu can be drawn on the next paint.
                    unloadImages();
                    unloadSplash();
                    loadMenuImages();
                    // Reset so the next result screen is shown again on its first pass.
                    firstRun = true;
                    actionCode = 0;
                    if (!initRecordStore()) {
                        System.out.println("Exception openRS");
                    }
                    // A qualifying score is saved before returning to the menu. Both branches end
                    // in state 2.
                    if (isHighScore()) {
                        gameOver = false;
                        gameState = 2;
                        isPainted = saveHighScores();
                    } else {
                        gameState = 2;
                    }
                    animating = false;
                    // The Continue button is hidden after a finished game.
                    continueDisabled = true;
                    gameOver = false;
                    autoAdvance = false;
                    menuStatus = 1;
                    break;
                default:
                    break;
            }
            isPainted = true;
        } catch (Exception exp) {
            System.out.println("Exception in paintGame" + exp.toString());
            exp.printStackTrace();
        }
        // The buffer is copied even when drawing into it failed, so the last good frame stays on
        // screen.
        graphics.drawImage(offscreenImage, 0, 0, 0);
        graphics.drawString(" ", 0, 10, 0);
        repaint();
        return isPainted;
    }

    // Paint the main menu buttons, the selected one highlighted.
    private boolean paintMenu(Graphics graphics) {
        boolean isPainted = false;
        try {
            // The buttons start at x = width / 3 - 1 and rows are 21 px apart from height / 6 + 2.
            // With a height of 320 the offset is 55, so rows are at 76, 97 and so on up to 202.
            int btnPanX = width / 3 - 17;
            int yBUPOffset = height / 6 + 2;
            // The Continue slot uses strip row 22 while animating and row 0 otherwise. It is not
            // drawn at all when continueDisabled is set and animating is not.
            if (animating) {
                drawImageClip(graphics, btnPanX + 16, yBUPOffset + 21, buttonImage2, 0, 22, 114, 22);
            } else if (!continueDisabled) {
                drawImageClip(graphics, btnPanX + 16, yBUPOffset + 21, buttonImage2, 0, 0, 114, 22);
            }
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 42, buttonImage2, 0, 44, 114, 22);
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 63, buttonImage2, 0, 66, 114, 22);
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 84, buttonImage2, 0, 88, 114, 22);
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 105, buttonImage2, 0, 110, 114, 22);
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 126, buttonImage2, 0, 132, 114, 22);
            drawImageClip(graphics, btnPanX + 16, yBUPOffset + 147, buttonImage2, 0, 154, 114, 20);
            // menuStatus 0 to 6 picks the highlighted row. Status 0 highlights nothing while the
            // Continue slot is hidden, and values outside 0 to 6 highlight nothing.
            switch (menuStatus) {
                case 0:
                    if (animating) {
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
        graphics.drawImage(selectImage, 5, height - 18, 0);
        return isPainted;
    }

    /**
     * Each image is loaded only while null, so repeated calls cost little. The first failure stops
     * the remaining loads, keeps those already loaded, and returns false.
     */
    private static boolean loadMenuImages() {
        boolean isLoaded = false;
        try {
            if (bannerImage == null) {
                bannerImage = Image.createImage("/storyBg.png");
            }
            if (fontImage == null) {
                fontImage = Image.createImage("/fonts.png");
            }
            if (buttonImage2 == null) {
                buttonImage2 = Image.createImage("/menu-buttons h19.png");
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
            if (diceImage == null) {
                diceImage = Image.createImage("/mummyAnimImage.png");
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
     * Drops the menu images and runs the garbage collector. fontImage and diceImage are left
     * loaded.
     */
    private static boolean unloadSplash() {
        boolean isUnloaded = false;
        try {
            bannerImage = null;
            buttonImage2 = null;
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
        System.gc();
        return isUnloaded;
    }

    // Loads the board image for the current level.
    private void loadBoardImage() {
        // Cleared first, so a failed load or an unmatched frame leaves no board. Frames 0 to 4 and
        // 15 to 19 use board1, 5 to 9 and 20 to 24 board2, and 10 to 14 board3. Negative frames
        // also get board1, and frame 25 or more gets none.
        boardImage = null;
        try {
            if (frame < 5) {
                boardImage = Image.createImage("/board1.png");
            } else if (frame < 10) {
                boardImage = Image.createImage("/board2.png");
            } else if (frame < 15) {
                boardImage = Image.createImage("/board3.png");
            } else if (frame < 20) {
                boardImage = Image.createImage("/board1.png");
            } else if (frame < 25) {
                boardImage = Image.createImage("/board2.png");
            }
        } catch (Exception e) {
        }
    }

    private boolean loadGameImages() {
        boolean isLoaded = false;
        try {
            // The board is reloaded on every call so a level change gets its board. The other
            // images are kept once loaded.
            loadBoardImage();
            if (helpImage3 == null) {
                helpImage3 = Image.createImage("/walls.png");
            }
            if (mummyStripImage == null) {
                mummyStripImage = Image.createImage("/mummy_strip.png");
            }
            if (heroStripImage == null) {
                heroStripImage = Image.createImage("/hero_strip.png");
            }
            if (skipImage == null) {
                skipImage = Image.createImage("/skip.png");
            }
            if (undoImage == null) {
                undoImage = Image.createImage("/undo.png");
            }
            if (leftImage == null) {
                leftImage = Image.createImage("/left.png");
            }
            if (left2Image == null) {
                left2Image = Image.createImage("/left2.png");
            }
            if (hintImage == null) {
                hintImage = Image.createImage("/left3.png");
            }
            if (left4Image == null) {
                left4Image = Image.createImage("/left4.png");
            }
            if (cursorImage == null) {
                cursorImage = Image.createImage("/hero_Diestrip.png");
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
            if (highlightImage == null) {
                highlightImage = Image.createImage("/levelcomplete.png");
            }
            if (levelImage == null) {
                levelImage = Image.createImage("/win_image.png");
            }
            if (hudImage == null) {
                hudImage = Image.createImage("/lose_image.png");
            }
            if (diceImage == null) {
                diceImage = Image.createImage("/mummyAnimImage.png");
            }
            if (bannerImageOne == null) {
                bannerImageOne = Image.createImage("/gamemessage1.png");
            }
            if (backgroundImage2 == null) {
                backgroundImage2 = Image.createImage("/gamemessage2.png");
            }
            isLoaded = true;
        } catch (Exception exception) {
            System.out.println("Error IN initImages() : " + exception.toString());
        }
        return isLoaded;
    }
}
