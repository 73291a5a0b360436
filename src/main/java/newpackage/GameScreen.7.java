package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas that draws the maze board, walkers, exit and timer. The image fields are static, so they
 * are loaded once and shared by every instance.
 */
public final class GameScreen extends Canvas implements Runnable, CommandListener {

    // --- references ---
    private Game game = null;
    private Thread gameThread = null;

    // --- images ---
    private static Image backgroundImage = null;
    private static Image frameImage = null;
    private static Image hintImage = null;
    private static Image softkeyImage = null;
    private static Image boardImage = null;
    private static Image effectImage = null;
    private static Image arrowUpImage = null;
    private static Image arrowDownImage = null;
    private static Image arrowLeftImage = null;
    private static Image arrowRightImage = null;
    private static Image skipImage = null;
    private static Image undoImage = null;
    private static Image heroImage = null;
    private static String message;
    /**
     * 32, 0 and 8 are Font.FACE_MONOSPACE, STYLE_PLAIN and SIZE_SMALL.
     */
    private static final Font smallFont = Font.getFont(32, 0, 8);

    // --- screen dimensions ---
    private static int screenWidth;
    private static int screenHeight;
    private long lastMinuteSeconds = 0L;
    private boolean isPlaying = false;
    private static int highlightTicks;
    private static int selectedOption;
    private static int gameState;

    // --- 1 = wall ---
    private byte[][] verticalWalls = {
        {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0}
    };
    /**
     * The 5 gaps between rows, each 6 columns wide. 1 marks a wall.
     */
    private byte[][] horizontalWalls = {
        {0, 0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0, 0},
        {0, 0, 0, 0, 0, 0}
    };
    private byte heroRow;
    private byte heroCol;
    private int effectRow;
    private int queuedEffectRow;
    private int effectCol = -1;
    private int queuedEffectCol = -1;
    private int catchRow;
    private int catchCol;
    private int playerRow;
    private int playerCol;
    private boolean hasSecondWalker = false;
    private int canUpTargetRow = 0;
    private int canUpTargetCol = 0;
    private int flashRow = 0;
    private int flashCol = 0;
    private byte levelIndex = 0;
    private byte playerMove = 0;
    private boolean effectActive = false;
    private boolean stateChanged = true;
    private byte walkerStep = 0;
    private byte secondWalkerStep = 0;
    private byte walkerTurn = 0;
    private byte secondWalkerTurn = 0;
    private boolean catchActive = false;
    private boolean exitReached = false;
    private boolean highlightActive = false;
    private boolean playerMoving = false;
    private boolean walkersMoving = false;
    private boolean gameOver = false;

    // --- timer ---
    private long currentSeconds;
    private long levelEndSeconds;
    private long timerMinutes = 0L;

    /**
     * Reads screenWidth as it is when this instance is built. Later changes to screenWidth do not
     * update it.
     */
    private int panelX = screenWidth;
    private boolean flashOn = false;

    // --- animation ---
    private int doorOpenHorizontal = 0;
    private int doorOpenVertical = 0;
    private boolean doorUnlocked = true;
    private int playerAnimFrame = 0;
    private int exitAnimFrame = 0;
    private int catchAnimFrame = 0;
    private int effectAnimFrame = 0;
    private boolean showControls = false;

    /**
     * Paints one frame and also advances every animation counter by one step. Each call therefore
     * changes state, and painting twice per frame runs the animations twice as fast.
     */
    private boolean drawScreen(Graphics gfx) {
        try {
            // Each image is loaded on the first paint that finds it null. If a resource is
            // missing, createImage throws. The outer catch prints the error, and the rest of this
            // frame is skipped.
            if (backgroundImage == null) {
                loadMenuBackground();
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
            // In MIDP, anchor 0 is treated as TOP|LEFT.
            gfx.drawImage(backgroundImage, 15, 14, 0);
            gfx.drawImage(frameImage, 0, 0, 0);
            if (showControls) {
                gfx.drawImage(skipImage, 25, 256, 0);
                gfx.drawImage(undoImage, 200, 256, 0);
                gfx.drawImage(arrowUpImage, 110, 248, 0);
                gfx.drawImage(arrowDownImage, 110, 306, 0);
                gfx.drawImage(arrowLeftImage, 68, 272, 0);
                gfx.drawImage(arrowRightImage, 152, 272, 0);
            }
            // Clamped so the timer never shows a negative value.
            currentSeconds = elapsedSeconds();
            if (currentSeconds < 0L) {
                currentSeconds = 0L;
            }
            // Board cells are 35 px wide from an origin of 10. verticalWalls[row][col] marks the
            // gap to the right of column col. For example, [2][0] draws at x 45, y 80.
            for (int row = 0; row < 6; row++) {
                for (int col = 0; col < 5; col++) {
                    if (verticalWalls[row][col] == 1) {
                        drawImageClip(gfx, (col + 1) * 35 + 10, row * 35 + 10, boardImage, 70, 0, 10, 45);
                    }
                }
            }
            // horizontalWalls[row][col] marks the gap below row row. For example, [0][3] draws at
            // x 115, y 45.
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 6; col++) {
                    if (horizontalWalls[row][col] == 1) {
                        drawImageClip(gfx, col * 35 + 10, (row + 1) * 35 + 10, boardImage, 0, 24, 45, 10);
                    }
                }
            }
            // exit on the board edge
            if (heroCol == 1) {
                // heroRow and heroCol are 1-based here. Column 1 puts the exit on the left edge,
                // column 6 on the right, row 1 on the top, and anything else on the bottom. With
                // heroRow 3, the left exit is drawn at y 81.
                drawImageClip(gfx, 3, (heroRow - 1) * 35 + 11, boardImage, 46, 0, 11, 42);
            } else if (heroCol == 6) {
                drawImageClip(gfx, heroCol * 35 + 13, (heroRow - 1) * 35 + 12, boardImage, 46, 0, 11, 42);
            } else if (heroRow == 1) {
                drawImageClip(gfx, (heroCol - 1) * 35 + 11, (heroRow - 1) * 35 + 3, boardImage, 0, 0, 42, 11);
            } else {
                drawImageClip(gfx, (heroCol - 1) * 35 + 13, heroRow * 35 + 12 + 3, boardImage, 0, 0, 42, 11);
            }
            // Drawn every frame. With canUpTargetRow and canUpTargetCol still 0, it lands at (-12,
            // -18), mostly off the canvas.
            drawImageClip(gfx, (canUpTargetCol - 1) * 35 + 23, (canUpTargetRow - 1) * 35 + 17, heroImage, 76, 29, 22, 22);
            // flashOn flips on each repaint, so while the door is locked the marker alternates
            // between two sprites frame by frame.
            if (!doorUnlocked) {
                if (flashOn) {
                    flashOn = false;
                    drawImageClip(gfx, (flashCol - 1) * 35 + 23, (flashRow - 1) * 35 + 25, heroImage, 100, 33, 17, 15);
                } else {
                    flashOn = true;
                    drawImageClip(gfx, (flashCol - 1) * 35 + 23, (flashRow - 1) * 35 + 25, heroImage, 118, 33, 17, 15);
                }
            }
            if (exitReached && doorUnlocked) {
                // player walks out through the exit
                try {
                    // Same pixel origin as the standing player: column 1, row 1 gives 24, 20.
                    int targetX = (playerCol - 1) * 35 + 14;
                    int targetY = (playerRow - 1) * 35 + 10;
                    int walkerX = targetX + 10;
                    int walkerY = targetY + 10;
                    // The walk-out direction uses the same edge test as the exit drawing above.
                    if (heroCol == 1) {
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
                                // Count 6 ends the walk-out: state 14 is set and the level end
                                // time is recorded. When levelIndex is 24, the index becomes 25
                                // and the state becomes 12 instead.
                                gameState = 14;
                                rollDie(1, 5);
                                levelEndSeconds = currentSeconds;
                                if (levelIndex + 1 == 25) {
                                    levelIndex = 25;
                                    gameState = 12;
                                    stateChanged = true;
                                }
                                exitAnimFrame = 0;
                                break;
                        }
                    } else if (heroCol == 6) {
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
                                levelEndSeconds = currentSeconds;
                                if (levelIndex + 1 == 25) {
                                    levelIndex = 25;
                                    gameState = 12;
                                    stateChanged = true;
                                }
                                exitAnimFrame = 0;
                                break;
                        }
                    } else if (heroRow == 1) {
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
                                levelEndSeconds = currentSeconds;
                                if (levelIndex + 1 == 25) {
                                    levelIndex = 25;
                                    gameState = 12;
                                    stateChanged = true;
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
                                levelEndSeconds = currentSeconds;
                                if (levelIndex + 1 == 25) {
                                    levelIndex = 25;
                                    gameState = 12;
                                    stateChanged = true;
                                }
                                exitAnimFrame = 0;
                                break;
                        }
                    }
                    // This also runs after a default branch has reset the counter to 0, so a later
                    // exit sequence begins at frame 1.
                    exitAnimFrame++;
                    // Checked on every pass through this branch, not only on the pass that changed
                    // the state.
                    if (gameState == 12) {
                        loadSound(3);
                    } else if (gameState == 14) {
                        loadSound(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Requests another paint so the walk-out keeps advancing without input.
                repaint();
            } else {
                // player standing or stepping one cell
                int heroX = (playerCol - 1) * 35 + 14;
                int heroY = (playerRow - 1) * 35 + 10;
                heroX += 10;
                heroY += 10;
                switch (playerMove) {
                    // Idle: the standing sprite up to count 12, the alternate pose for 13 to 19,
                    // and count 20 restarts the cycle.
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
                    // playerRow change and playerMove return to 0.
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
                                playerRow--;
                                playerMove = 0;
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
                                playerRow++;
                                playerMove = 0;
                                break;
                        }
                        break;
                    // Left and right use seven frames 4 px apart, up to 24 px. playerCol changes
                    // only on the final frame.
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
                                playerCol--;
                                playerMove = 0;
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
                                playerCol++;
                                playerMove = 0;
                                break;
                        }
                        break;
                }
                // This also runs after a default branch resets the counter. The idle cycle
                // therefore shows counts 1 to 20, not 0 to 20.
                playerAnimFrame++;
            }
            // exit opening animation
            if (doorOpenVertical < 30 && doorUnlocked) {
                doorOpenVertical++;
            } else if (doorOpenHorizontal < 30 && doorUnlocked) {
                doorOpenHorizontal++;
            }
            // The panel is clipped one pixel shorter per frame. At counter 12 the source starts 12
            // px in and 18 px remain. It is drawn after the player, so it covers the sprite where
            // they overlap.
            if (heroCol == 1) {
                drawImageClip(gfx, 4, (heroRow - 1) * 35 + 17, boardImage, 58, doorOpenVertical, 11, 30 - doorOpenVertical);
            } else if (heroCol == 6) {
                drawImageClip(gfx, heroCol * 35 + 14, (heroRow - 1) * 35 + 18, boardImage, 58, doorOpenVertical, 11, 30 - doorOpenVertical);
            } else if (heroRow == 1) {
                drawImageClip(gfx, (heroCol - 1) * 35 + 17, (heroRow - 1) * 35 + 4, boardImage, doorOpenHorizontal, 12, 30 - doorOpenHorizontal, 11);
            } else {
                drawImageClip(gfx, (heroCol - 1) * 35 + 18, heroRow * 35 + 15, boardImage, doorOpenHorizontal, 12, 30 - doorOpenHorizontal, 11);
            }
            // One of these three branches always runs, so the first walker is drawn every frame.
            // When it is idle, walkerTurn is 0 and mode 2 is used.
            if (walkerStep != 0) {
                drawWalker(gfx, walkerStep, 1);
            } else if (walkerTurn != 0 && walkerStep == 0) {
                drawWalker(gfx, walkerTurn, 2);
            } else if (walkerStep == 0 && walkerTurn == 0) {
                drawWalker(gfx, walkerTurn, 2);
            }
            // The second walker is drawn only while hasSecondWalker is set.
            if (secondWalkerStep != 0 && hasSecondWalker) {
                drawSecondWalker(gfx, secondWalkerStep, 1);
            } else if (secondWalkerTurn != 0 && secondWalkerStep == 0 && hasSecondWalker) {
                drawSecondWalker(gfx, secondWalkerTurn, 2);
            } else if (secondWalkerStep == 0 && secondWalkerTurn == 0 && hasSecondWalker) {
                drawSecondWalker(gfx, secondWalkerTurn, 2);
            }
            if (effectActive) {
                int effectX = (effectCol - 1) * 35 + 10;
                int effectY = (effectRow - 1) * 35 + 10;
                effectX += 10;
                effectY += 10;
                // Four frames. Count 4 resets the queued effect cell to -1 and ends the effect,
                // which lets the catch branch run.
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
                        queuedEffectRow = -1;
                        queuedEffectCol = -1;
                        effectActive = false;
                        break;
                }
                effectAnimFrame++;
            } else if (catchActive && playerMove == 0 && walkerTurn == 0 && walkerStep == 0) {
                // player caught: play the animation, then end the game
                try {
                    // Reached only when no effect is playing and both the player and the first
                    // walker are at rest. The catch waits for pending moves to finish.
                    int symX = (catchCol - 1) * 35 + 10;
                    int symY = (catchRow - 1) * 35 + 10;
                    int symX2 = symX + 10;
                    int symY2 = symY + 10;
                    // Frame 0 starts sound 1. Count 8 is the first to reach default. It ends the
                    // game with state 15, sets selectedOption to 1 and moves panelX 30 px left of
                    // the right edge.
                    switch (catchAnimFrame) {
                        case 0:
                            loadSound(1);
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
                            panelX = screenWidth - 30;
                            isPlaying = false;
                            gameOver = true;
                            playerMoving = false;
                            selectedOption = 1;
                            walkersMoving = false;
                            stateChanged = true;
                            catchAnimFrame = 0;
                            break;
                    }
                    catchAnimFrame++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The banner for the second walker takes precedence over banner 1.
            if (hasSecondWalker) {
                drawBanner(gfx, 2);
            } else if (canUpTargetRow != 0) {
                drawBanner(gfx, 1);
            }
            // soft keys
            if (highlightActive) {
                // The highlight lasts 11 frames, then clears, and highlightTicks is not reset
                // here. The highlighted key is drawn only while nothing moves, so during movement
                // no left key appears.
                highlightTicks++;
                if (playerMove == 0 && walkerStep == 0 && walkerTurn == 0) {
                    drawImageClip(gfx, 3, screenHeight - 11, softkeyImage, 3, 64, 53, 23);
                }
                if (highlightTicks > 10) {
                    highlightActive = false;
                }
            } else {
                drawImageClip(gfx, -2, screenHeight - 11, softkeyImage, 4, 44, 53, 23);
            }
            drawImageClip(gfx, screenWidth - 45, screenHeight - 12, softkeyImage, 0, 4, 53, 23);
            // Counts one minute per multiple of 60 s. lastMinuteSeconds stops repeated repaints
            // within the same second from counting it twice. At 120 s with lastMinuteSeconds at
            // 60, timerMinutes goes up by one.
            if (lastMinuteSeconds != currentSeconds && currentSeconds % 60L == 0L && currentSeconds != 0L) {
                timerMinutes += 1L;
                lastMinuteSeconds = currentSeconds;
            }
            // timer as hh:mm:ss
            long elapsed = currentSeconds;
            // For example, 3725 s gives 1 hour, 2 minutes and 5 seconds, drawn as 01:02:05.
            int totalSec = (int) elapsed;
            int hours = totalSec / 3600;
            int minutes = totalSec % 3600 / 60;
            int seconds = totalSec % 3600 % 60;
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
            // Each character takes 8 px: hours at +0 and +8, a colon at +16, minutes at +24 and
            // +32, a colon at +40, seconds at +48 and +56. Two-digit values fill the same two
            // slots as a padded single digit.
            if (hours > 9) {
                drawChars(gfx, (new StringBuffer()).append(strH).toString().toCharArray(), timerX, timerY);
            } else {
                drawChars(gfx, (new StringBuffer()).append(strZeroH).toString().toCharArray(), timerX, timerY);
                drawChars(gfx, (new StringBuffer()).append(strH).toString().toCharArray(), timerX + 8, timerY);
            }
            drawChars(gfx, ":".toCharArray(), timerX + 16, timerY);
            if (minutes > 9) {
                drawChars(gfx, (new StringBuffer()).append(strM).toString().toCharArray(), timerX + 24, timerY);
            } else {
                drawChars(gfx, (new StringBuffer()).append(strZeroM).toString().toCharArray(), timerX + 24, timerY);
                drawChars(gfx, (new StringBuffer()).append(strM).toString().toCharArray(), timerX + 32, timerY);
            }
            drawChars(gfx, ":".toCharArray(), timerX + 40, timerY);
            if (seconds > 9) {
                drawChars(gfx, (new StringBuffer()).append(strS).toString().toCharArray(), timerX + 48, timerY);
            } else {
                drawChars(gfx, (new StringBuffer()).append(strZeroS).toString().toCharArray(), timerX + 48, timerY);
                drawChars(gfx, (new StringBuffer()).append(strS).toString().toCharArray(), timerX + 56, timerY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true on every path, including after an exception.
        return true;
    }
}
