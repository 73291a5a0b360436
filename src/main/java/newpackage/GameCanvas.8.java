/*
 * Draws one frame of a grid maze game on a MIDP Canvas: the board, its walls, the exit, the
 * player, several effect animations, the menu buttons and a play-time clock. drawGame first loads
 * any image still missing into the static image fields, then paints in a fixed order, so later
 * layers cover earlier ones. Each animation is a frame counter kept in a field that moves on by
 * one per call and wraps in a switch's default branch. That branch also applies the effect, such
 * as moving the player one cell, changing screenState or clearing a flag. Because of this, every
 * call both draws and changes game state, and animation speed follows how often drawGame is
 * called.
 */
package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Grid positions in these fields are 1-based column and row numbers. They become pixels with a
 * 26-pixel cell pitch plus fixed offsets, so column 1 and row 1 put the player at (36, 13).
 */
public final class GameCanvas extends Canvas implements Runnable, CommandListener {
   private Game      game       = null;
   private Thread    gameThread = null;
   // --- Image Resources ---
   private static Image boardImage = null;
   private static Image frameImage = null;
   private static Image overlay = null;
   private static Image menuButtonImage = null;
   private static Image cellImage = null;
   private static Image backgroundImage = null;
   private static Image chamberImageT = null; // "/left.png", drawn above the centre
   private static Image chamberImageU = null; // "/left2.png", drawn below the centre
   private static Image chamberImageV = null; // "/left3.png", drawn left of the centre
   private static Image chamberImageW = null; // "/left4.png", drawn right of the centre
   private static Image skipImage = null;
   private static Image undoImage = null;
   private static Image aboutImage = null;
   // --- String Constants & Font ---
   private static String message;
   /**
    * In MIDP, 32, 0 and 8 are Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN and Font.SIZE_SMALL.
    */
   private static final Font font = Font.getFont(32, 0, 8);
   private static int screenWidth;
   private static int screenHeight;
   private long elapsedTime = 0L;  // last elapsed second at which a full minute was counted
   private boolean busy = false;
   /**
    * Counts the frames of the highlighted Menu button; the highlight ends once this passes 10.
    */
   private static int selectedIndex;
   private static int phase;
   private static int screenState;
   /**
    * Six rows of five entries. A 1 at [row][col] draws a wall between cells col+1 and col+2 of row
    * row+1; entry [0][0] is drawn at x 51, between column 1 (x 36) and column 2 (x 62).
    */
   private byte[][] verticalWalls = {{0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0},
           {0, 0, 0, 0, 0}};
   /**
    * Five rows of six entries. A 1 at [row][col] draws a wall between rows row+1 and row+2 of
    * column col+1, so entry [0][0] is drawn at y 33.
    */
   private byte[][] horizontalWalls = {{0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0},
           {0, 0, 0, 0, 0, 0}};
   /**
    * Used as the exit's row. When cursorCol is neither 1 nor 6, a value of 1 puts the exit on the
    * top edge and any other value puts it on the bottom edge.
    */
   private byte colorIndex;
   /**
    * Used as the exit's column. A value of 1 puts the exit on the left edge and 6 on the right
    * edge; these two tests come before the row test.
    */
   private byte cursorCol;
   /**
    * Row of the sparkle animation; cellCol below is its column.
    */
   private int startX;
   private int altStartX;
   private int cellCol = -1;
   private int currentY2 = -1;
   /**
    * Row of the hint animation; targetY is its column.
    */
   private int targetX;
   private int targetY;
   /**
    * Player row. Finishing an up or down step changes it by one.
    */
   private int currentCol;
   /**
    * Player column. Finishing a left or right step changes it by one.
    */
   private int currentDepth;
   private boolean dualShape = false;
   /**
    * Row of the item drawn at bonusB. A non-zero value also selects banner 1 when dualShape is
    * false.
    */
   private int hintCount = 0;
   private int bonusB = 0;
   /**
    * Row of the blinking marker drawn while atRest is false; keyCount is its column.
    */
   private int markerRow = 0;
   private int keyCount = 0;
   /**
    * When the exit animation ends and this is 24, it is set to 25 and screenState becomes 12
    * rather than 14.
    */
   private byte boardIndex = 0;
   private byte doorState = 0;            // Current movement direction of the player (0 = idle)
   private boolean sparkleActive = false;
   private boolean introShown = true;
   /**
    * Non-zero means an action icon is drawn in mode 1; at zero the icon comes from itemC in mode
    * 2.
    */
   private byte activeAction = 0;
   /**
    * Non-zero means the enemy is drawn in mode 1; at zero it is drawn from itemD in mode 2. Both
    * cases need dualShape.
    */
   private byte animDirEnemy = 0;
   private byte itemC = 0;
   private byte itemD = 0;
   private boolean canHint = false;
   /**
    * Together with atRest, this swaps the normal player animation for the walk out through the
    * exit.
    */
   private boolean gameOverFlag = false;
   private boolean menuBlink = false;
   private boolean bonusActive = false;
   private boolean bonusCollected = false;
   private boolean firstRun = false;
   private long elapsedTime2;             // Elapsed play time in seconds
   private long lastEventTime;
   private long elapsedG = 0L;            // Number of full minutes counted
   /**
    * Takes whatever value the static screenWidth holds when the instance is created; the hint
    * animation later sets it to screenWidth - 30.
    */
   private int maxScore = screenWidth;
   private boolean blink = false;
   private int animFrameV = 0;            // Horizontal shrink of the exit marker
   private int animFrameH = 0;            // Vertical shrink of the exit marker
   /**
    * Gates the exit-marker shrink and the exit walk. When false, the blinking marker is drawn
    * instead.
    */
   private boolean atRest = true;
   private int animStep = 0;              // Frame counter for the player's movement animation
   private int itemCountS = 0;            // Frame counter for the exit animation
   private int hintFrame = 0;             // Frame counter for the hint overlay animation
   private int itemCountU = 0;            // Frame counter for the sparkle animation
   private boolean showControls = false;  // Whether the on-screen control buttons are drawn

    /**
     * Paints a full game frame and advances each running animation by one step. An exception
     * anywhere, including a failed image load, ends drawing for this call and is only printed. The
     * method returns true in every case.
     */
    private boolean drawGame(Graphics g) {
        try {
            // Load essential game graphics if not already loaded
            if (boardImage == null) {
                // The board image comes from loadBoardImage. The frame, the two buttons and the
                // four arrows come straight from resource paths.
                loadBoardImage();
            }
            if (frameImage == null) {
                // If Image.createImage throws, the field stays null, the outer catch skips the
                // rest of the frame, and the next call tries the load again.
                frameImage = Image.createImage("/frame.png");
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

            // Draw the main game board and border
            g.drawImage(boardImage, 31, 10, 0);
            g.drawImage(frameImage, 0, 0, 0);

            // Draw the on-screen control buttons
            if (showControls) {
                g.drawImage(skipImage, 25, 256, 0);
                g.drawImage(undoImage, 200, 256, 0);
                g.drawImage(chamberImageT, 116, 238, 0);
                g.drawImage(chamberImageU, 116, 272, 0);
                g.drawImage(chamberImageV, 74, 256, 0);
                g.drawImage(chamberImageW, 158, 256, 0);
            }

            // Update and ensure elapsed time is non-negative
            this.elapsedTime2 = getElapsedSeconds();
            // A negative value from getElapsedSeconds would make the clock and the minute count
            // below wrong, so it is held at zero.
            if (this.elapsedTime2 < 0L) {
                this.elapsedTime2 = 0L;
            }

            // --- Draw Static Walls ---

            // Vertical walls
            for (int row = 0; row < 6; row++) {
                for (int col = 0; col < 5; col++) {
                    if (verticalWalls[row][col] == 1) { // If wall exists
                        // Each vertical wall is an 8-by-33 strip cut at x 51 from cellImage. Row
                        // 2, col 3 draws at ((3+1)*26+25, 2*26+7) = (129, 59).
                        drawImageClip(g, (col + 1) * 26 + 25, row * 26 + 7, cellImage, 51, 0, 8, 33);
                    }
                }
            }

            // Horizontal walls
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 6; col++) {
                    if (horizontalWalls[row][col] == 1) { // If wall exists
                        // Each horizontal wall is a 33-by-8 strip cut at y 17. Row 1, col 2 draws
                        // at (2*26+25, 2*26+7) = (77, 59).
                        drawImageClip(g, col * 26 + 25, (row + 1) * 26 + 7, cellImage, 0, 17, 33, 8);
                    }
                }
            }

            // Exit marker along the board edges
            if (cursorCol == 1) {
                drawImageClip(g, 20, (colorIndex - 1) * 26 + 8, cellImage, 34, 0, 8, 31);
            }
            else if (cursorCol == 6) {
                drawImageClip(g, (cursorCol) * 26 + 32, (colorIndex - 1) * 26 + 10, cellImage, 34, 0, 8, 31);
            }
            else if ((colorIndex == 1)) {
                drawImageClip(g, (cursorCol - 1) * 26 + 5, (colorIndex - 1) * 26 + 3, cellImage, 0, 0, 31, 8);
            }
            else {
                // Bottom edge: with colorIndex 6 and cursorCol 3 the frame goes to (57, 6*26+15) =
                // (57, 171).
                drawImageClip(g, (cursorCol - 1) * 26 + 5, (colorIndex * 26) + 12 + 3, cellImage, 0, 0, 31, 8);
            }

            // A 17-by-16 sprite at column bonusB and row hintCount; with both at 2 it lands at
            // (61, 36).
            drawImageClip(g, (bonusB - 1) * 26 + 35, (hintCount - 1) * 26 + 10, aboutImage, 57, 22, 17, 16);

            // Blinking marker while the player is not at rest
            if (!atRest) {
                if (blink) {
                    blink = false;
                    drawImageClip(g, (keyCount - 1) * 26 + 36, (markerRow - 1) * 26 + 17, aboutImage, 75, 25, 12, 11);
                } else {
                    blink = true;
                    drawImageClip(g, (keyCount - 1) * 26 + 36, (markerRow - 1) * 26 + 17, aboutImage, 88, 25, 12, 11);
                }
            }

            // The exit walk runs only when the game-over flag is set and the player is at rest.
            // Its direction is chosen by the same tests that placed the exit marker.
            if (gameOverFlag && atRest) {
                // Player walks out through the exit
                try {
                    // Column currentDepth and row currentCol give the sprite's top-left corner;
                    // column 2, row 3 gives (62, 65).
                    int playerX = (currentDepth - 1) * 26 + 26;
                    int playerY = (currentCol - 1) * 26 + 3;
                    playerX += 10;
                    playerY += 10;
                    // On a left-edge exit the sprite moves 4 pixels left per frame for frames 0 to
                    // 5.
                    if (cursorCol == 1) {
                        switch (itemCountS) {
                            case 0:
                                drawImageClip(g, playerX, playerY, aboutImage, 81, 0, 11, 20);
                                break;
                            case 1:
                                drawImageClip(g, playerX - 4, playerY, aboutImage, 95, 0, 10, 20);
                                break;
                            case 2:
                                drawImageClip(g, playerX - 8, playerY, aboutImage, 106, 0, 11, 20);
                                break;
                            case 3:
                                drawImageClip(g, playerX - 12, playerY, aboutImage, 95, 0, 10, 20);
                                break;
                            case 4:
                                drawImageClip(g, playerX - 16, playerY, aboutImage, 81, 0, 11, 20);
                                break;
                            case 5:
                                drawImageClip(g, playerX - 20, playerY, aboutImage, 81, 0, 11, 20);
                                break;
                            // Frame 6 ends the walk. The sprite is drawn once more, screenState
                            // becomes 14 and the time is saved in lastEventTime; on the 25th
                            // board, 12 is used instead.
                            default:
                                drawImageClip(g, playerX - 16, playerY, aboutImage, 81, 0, 11, 20);
                                screenState = 14;
                                randomInRange(1, 5);
                                lastEventTime = elapsedTime2;
                                // Only the step from board 24 to 25 takes this branch, which sets
                                // screenState 12 and introShown instead of the usual 14.
                                if (boardIndex + 1 == 25) {
                                    boardIndex = 25;
                                    screenState = 12;
                                    introShown = true;
                                }
                                // Set to zero here, then raised to 1 by the increment after the
                                // switch.
                                itemCountS = 0; // Reset animation frame
                                break;
                        }
                    } else if (cursorCol == 6) {
                        switch (itemCountS) {
                            case 0:
                                drawImageClip(g, playerX, playerY, aboutImage, 3, 20, 10, 18);
                                break;
                            case 1:
                                drawImageClip(g, playerX + 4, playerY, aboutImage, 16, 20, 10, 18);
                                break;
                            case 2:
                                drawImageClip(g, playerX + 8, playerY, aboutImage, 28, 20, 11, 18);
                                break;
                            case 3:
                                drawImageClip(g, playerX + 12, playerY, aboutImage, 3, 20, 10, 18);
                                break;
                            case 4:
                                drawImageClip(g, playerX + 16, playerY, aboutImage, 16, 20, 10, 18);
                                drawImageClip(g, playerX + 20, playerY, aboutImage, 16, 20, 10, 18);
                                break;
                            case 5:
                                drawImageClip(g, playerX + 20, playerY, aboutImage, 16, 20, 10, 18);
                                break;
                            default:
                                drawImageClip(g, playerX + 16, playerY, aboutImage, 16, 20, 10, 18);
                                screenState = 14;
                                randomInRange(1, 5);
                                lastEventTime = elapsedTime2;
                                if (boardIndex + 1 == 25) {
                                    boardIndex = 25;
                                    screenState = 12;
                                    introShown = true;
                                }
                                itemCountS = 0; // Reset animation frame
                                break;
                        }
                    } else if (colorIndex == 1) {
                        switch (itemCountS) {
                            case 0:
                                drawImageClip(g, playerX, playerY, aboutImage, 36, 0, 11, 20);
                                break;
                            case 1:
                                drawImageClip(g, playerX, playerY - 4, aboutImage, 51, 0, 20, 12);
                                break;
                            case 2:
                                drawImageClip(g, playerX, playerY - 8, aboutImage, 36, 0, 11, 20);
                                break;
                            case 3:
                                drawImageClip(g, playerX, playerY - 12, aboutImage, 51, 0, 20, 12);
                                break;
                            case 4:
                                drawImageClip(g, playerX, playerY - 16, aboutImage, 36, 0, 11, 20);
                                break;
                            case 5:
                                drawImageClip(g, playerX, playerY - 20, aboutImage, 51, 0, 20, 12);
                                break;
                            default:
                                drawImageClip(g, playerX, playerY - 20, aboutImage, 36, 0, 11, 20);
                                screenState = 14;
                                randomInRange(1, 5);
                                lastEventTime = elapsedTime2;
                                if (boardIndex + 1 == 25) {
                                    boardIndex = 25;
                                    screenState = 12;
                                    introShown = true;
                                }
                                itemCountS = 0; // Reset animation frame
                                break;
                        }
                    } else {
                        switch (itemCountS) {
                            case 0:
                                drawImageClip(g, playerX, playerY, aboutImage, 4, 0, 12, 20);
                                break;
                            case 1:
                                drawImageClip(g, playerX, playerY + 4, aboutImage, 20, 0, 12, 20);
                                break;
                            case 2:
                                drawImageClip(g, playerX, playerY + 8, aboutImage, 4, 0, 12, 20);
                                break;
                            case 3:
                                drawImageClip(g, playerX, playerY + 12, aboutImage, 20, 0, 12, 20);
                                break;
                            case 4:
                                drawImageClip(g, playerX, playerY + 16, aboutImage, 4, 0, 12, 20);
                                break;
                            case 5:
                                drawImageClip(g, playerX, playerY + 20, aboutImage, 4, 0, 12, 20);
                                break;
                            default:
                                drawImageClip(g, playerX, playerY + 16, aboutImage, 4, 0, 12, 20);
                                screenState = 14;
                                randomInRange(1, 5);
                                lastEventTime = elapsedTime2;
                                if (boardIndex + 1 == 25) {
                                    boardIndex = 25;
                                    screenState = 12;
                                    introShown = true;
                                }
                                itemCountS = 0; // Reset animation frame
                                break;
                        }
                    }
                    itemCountS++;
                    // screenState is read after the switch, so the sound for 12 or 14 also plays
                    // on the very frame the walk ends.
                    if (screenState == 12) {
                        playSound(3);
                    } else if (screenState == 14) {
                        playSound(2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Asks for another paint right away, so the exit walk keeps moving without outside
                // input.
                repaint(); // Request to repaint the canvas

            } else {
                // Player idle or moving one cell in the direction given by doorState
                int playerX = (currentDepth - 1) * 26 + 26;
                int playerY = (currentCol - 1) * 26 + 3;
                playerX += 10;
                playerY += 10;
                switch (doorState) {
                    case 0: // Idle
                        // Idle cycle: one pose for steps 0 to 12 and a second pose, shifted by
                        // (-2, +1), for steps 13 to 19.
                        switch (animStep) {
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
                                drawImageClip(g, playerX, playerY, aboutImage, 67, 0, 12, 20);
                                break;
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                                drawImageClip(g, playerX - 2, playerY + 1, aboutImage, 43, 20, 14, 18);
                                break;
                            // Step 20 restarts the cycle. The increment after the switch makes the
                            // next step 1, so a full idle loop covers steps 1 to 20.
                            default:
                                drawImageClip(g, playerX, playerY, aboutImage, 67, 0, 12, 20);
                                animStep = 0; // Reset animation frame
                                break;
                        }
                        break;

                    // Up and down steps move 4 pixels per frame for frames 0 to 5, reaching 20
                    // pixels before the position changes on frame 6.
                    case 1: // Moving up
                        switch (animStep) {
                            case 0:
                                drawImageClip(g, playerX, playerY, aboutImage, 36, 0, 9, 20);
                                break;
                            case 1:
                                drawImageClip(g, playerX, playerY - 4, aboutImage, 51, 0, 17, 12);
                                break;
                            case 2:
                                drawImageClip(g, playerX, playerY - 8, aboutImage, 36, 0, 9, 20);
                                break;
                            case 3:
                                drawImageClip(g, playerX, playerY - 12, aboutImage, 51, 0, 17, 12);
                                break;
                            case 4:
                                drawImageClip(g, playerX, playerY - 16, aboutImage, 36, 0, 9, 20);
                                break;
                            case 5:
                                drawImageClip(g, playerX, playerY - 20, aboutImage, 51, 0, 17, 12);
                                break;
                            // Frame 6 draws at the 20-pixel offset, then moves currentCol up one
                            // row, so the next frame draws the sprite from the new cell.
                            default:
                                drawImageClip(g, playerX, playerY - 20, aboutImage, 36, 0, 9, 20);
                                animStep = 0; // Reset animation frame
                                currentCol--;     // Move player one row up
                                doorState = 0;    // Back to idle
                                break;
                        }
                        break;

                    case 2: // Moving down
                        switch (animStep) {
                            case 0:
                                drawImageClip(g, playerX, playerY, aboutImage, 4, 0, 12, 20);
                                break;
                            case 1:
                                drawImageClip(g, playerX, playerY + 4, aboutImage, 20, 0, 12, 20);
                                break;
                            case 2:
                                drawImageClip(g, playerX, playerY + 8, aboutImage, 4, 0, 12, 20);
                                break;
                            case 3:
                                drawImageClip(g, playerX, playerY + 12, aboutImage, 20, 0, 12, 20);
                                break;
                            case 4:
                                drawImageClip(g, playerX, playerY + 16, aboutImage, 4, 0, 12, 20);
                                break;
                            case 5:
                                drawImageClip(g, playerX, playerY + 20, aboutImage, 20, 0, 12, 20);
                                break;
                            default:
                                drawImageClip(g, playerX, playerY + 20, aboutImage, 4, 0, 12, 20);
                                animStep = 0; // Reset animation frame
                                currentCol++;     // Move player one row down
                                doorState = 0;    // Back to idle
                                break;
                        }
                        break;

                    // Left and right steps take seven frames, moving 4 pixels each up to 24, and
                    // the column changes on frame 7.
                    case 3: // Moving left
                        switch (animStep) {
                            case 0:
                                drawImageClip(g, playerX, playerY, aboutImage, 81, 0, 11, 20);
                                break;
                            case 1:
                                drawImageClip(g, playerX - 4, playerY, aboutImage, 95, 0, 10, 20);
                                break;
                            case 2:
                                drawImageClip(g, playerX - 8, playerY, aboutImage, 106, 0, 11, 20);
                                break;
                            case 3:
                                drawImageClip(g, playerX - 12, playerY, aboutImage, 95, 0, 10, 20);
                                break;
                            case 4:
                                drawImageClip(g, playerX - 16, playerY, aboutImage, 81, 0, 11, 20);
                                break;
                            case 5:
                                drawImageClip(g, playerX - 20, playerY, aboutImage, 95, 0, 10, 20);
                                break;
                            case 6:
                                drawImageClip(g, playerX - 24, playerY, aboutImage, 106, 0, 11, 20);
                                break;
                            default:
                                drawImageClip(g, playerX - 24, playerY, aboutImage, 95, 0, 10, 20);
                                animStep = 0; // Reset animation frame
                                // currentDepth is the column, so a left step lowers it.
                                currentDepth--;   // Move player one column left
                                doorState = 0;    // Back to idle
                                break;
                        }
                        break;

                    case 4: // Moving right
                        switch (animStep) {
                            case 0:
                                drawImageClip(g, playerX, playerY, aboutImage, 3, 20, 10, 18);
                                break;
                            case 1:
                                drawImageClip(g, playerX + 4, playerY, aboutImage, 16, 20, 10, 18);
                                break;
                            case 2:
                                drawImageClip(g, playerX + 8, playerY, aboutImage, 28, 20, 11, 18);
                                break;
                            case 3:
                                drawImageClip(g, playerX + 12, playerY, aboutImage, 3, 20, 10, 18);
                                break;
                            case 4:
                                drawImageClip(g, playerX + 16, playerY, aboutImage, 16, 20, 10, 18);
                                break;
                            case 5:
                                drawImageClip(g, playerX + 20, playerY, aboutImage, 28, 20, 11, 18);
                                break;
                            case 6:
                                drawImageClip(g, playerX + 24, playerY, aboutImage, 16, 20, 10, 18);
                                break;
                            default:
                                drawImageClip(g, playerX + 24, playerY, aboutImage, 3, 20, 10, 18);
                                animStep = 0; // Reset animation frame
                                // A right step raises the column by one.
                                currentDepth++;   // Move player one column right
                                doorState = 0;    // Back to idle
                                break;
                        }
                        break;

                    // Any doorState outside 0 to 4 draws no player sprite, but animStep still
                    // moves on.
                    default:
                        break;
                }
                // Runs after every doorState case, including the ones that just set animStep to 0.
                animStep++; // Increment animation frame
            }

            // --- Exit Marker Animation ---
            // shrinks the exit marker step by step
            if (animFrameH < 30 && atRest) {
                animFrameH++;
            } else if (animFrameV < 30 && atRest) {
                animFrameV++;
            }

            // Left and right exits use animFrameH: after 5 frames at rest the 5-pixel-wide source
            // starts at row 5 and is 17 pixels tall. Top and bottom exits use animFrameV in the
            // same way.
            if (cursorCol == 1) {
                drawImageClip(g, 23, (colorIndex - 1) * 26 + 10, cellImage, 44, 0 + animFrameH, 5, 22 - animFrameH);
            } else if (cursorCol == 6) {
                drawImageClip(g, (cursorCol) * 26 + 32, (colorIndex - 1) * 26 + 16, cellImage, 44, 0 + animFrameH, 5, 22 - animFrameH);
            } else if ((colorIndex == 1)) {
                drawImageClip(g, (cursorCol - 1) * 26 + 7, (colorIndex - 1) * 26 + 6, cellImage, 0 + animFrameV, 10, 22 - animFrameV, 5);
            } else {
                drawImageClip(g, (cursorCol - 1) * 26 + 7, (colorIndex * 26) + 17, cellImage, 0 + animFrameV, 10, 22 - animFrameV, 5);
            }

            // Draw current action overlay
            if (activeAction != 0) {
                drawActionIcon(g, activeAction, 1);
            } else if (itemC != 0 && activeAction == 0) {
                drawActionIcon(g, itemC, 2);
            } else if (activeAction == 0 && itemC == 0) {
                drawActionIcon(g, itemC, 2);
            }

            // Draw enemy animation
            if (animDirEnemy != 0 && dualShape) {
                drawEnemy(g, animDirEnemy, 1);
            } else if (itemD != 0 && animDirEnemy == 0 && dualShape) {
                drawEnemy(g, itemD, 2);
            } else if (animDirEnemy == 0 && itemD == 0 && dualShape) {
                drawEnemy(g, itemD, 2);
            }

            // --- Sparkle Animation ---
            if (sparkleActive) {
                int swordOffsetX = (cellCol - 1) * 26 + 24;
                int swordOffsetY = (startX - 1) * 26 + 4;
                swordOffsetX += 10;
                swordOffsetY += 10;

                switch (itemCountU) {
                    case 0:
                        drawImageClip(g, swordOffsetX, swordOffsetY, backgroundImage, 3, 3, 15, 15);
                        break;
                    case 1:
                        drawImageClip(g, swordOffsetX, swordOffsetY, backgroundImage, 21, 1, 19, 18);
                        break;
                    case 2:
                        drawImageClip(g, swordOffsetX - 1, swordOffsetY, backgroundImage, 40, 0, 22, 20);
                        break;
                    case 3:
                        drawImageClip(g, swordOffsetX, swordOffsetY, backgroundImage, 21, 1, 19, 18);
                        break;
                    // Frame 4 ends the sparkle. It resets altStartX and currentY2 to -1 and clears
                    // sparkleActive, so the hint branch below can run again.
                    default:
                        drawImageClip(g, swordOffsetX, swordOffsetY, backgroundImage, 21, 1, 19, 18);
                        itemCountU = 0; // Reset animation frame
                        altStartX = -1;
                        currentY2 = -1;
                        sparkleActive = false;
                        break;
                }
                itemCountU++;
            }
            // --- Hint Animation  ---
            else if (canHint && doorState == 0 && itemC == 0 && activeAction == 0) {

                try {
                    // targetY is the column and targetX the row here, the reverse of their names'
                    // order; column 3, row 2 gives (86, 40).
                    int animX = (targetY - 1) * 26 + 24;
                    int animY = (targetX - 1) * 26 + 4;
                    animX += 10;
                    animY += 10;
                    switch (hintFrame) {
                        case 0:
                            // Sound 1 plays once, on the first frame of the hint.
                            playSound(1);
                            drawImageClip(g, animX, animY, backgroundImage, 3, 3, 15, 15);
                            break;
                        case 1:
                            drawImageClip(g, animX, animY, backgroundImage, 21, 1, 19, 18);
                            break;
                        case 2:
                            drawImageClip(g, animX - 1, animY, backgroundImage, 40, 0, 22, 20);
                            break;
                        case 3:
                            drawImageClip(g, animX, animY, backgroundImage, 21, 1, 19, 18);
                            break;
                        case 4:
                            drawImageClip(g, animX, animY, backgroundImage, 62, 1, 17, 19);
                            break;
                        case 5:
                            drawImageClip(g, animX, animY, backgroundImage, 62, 1, 17, 19);
                            break;
                        // Case 6 has no break, so it also runs case 7's identical draw.
                        case 6:
                            drawImageClip(g, animX, animY, backgroundImage, 62, 1, 17, 19);
                        case 7:
                            drawImageClip(g, animX, animY, backgroundImage, 62, 1, 17, 19);
                            break;
                        // Frame 8 ends the hint. It switches to screenState 15, sets maxScore and
                        // phase, and resets the bonus and busy flags.
                        default:
                            drawImageClip(g, animX, animY, backgroundImage, 62, 1, 17, 19);
                            screenState = 15;
                            maxScore = screenWidth - 30;
                            busy = false;
                            firstRun = true;
                            bonusActive = false;
                            phase = 1;
                            bonusCollected = false;
                            introShown = true;
                            hintFrame = 0; // Reset hint animation frame
                            break;
                    }
                    hintFrame++;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // --- UI Elements & Controls ---

            if (dualShape) {
                drawSlidingBanner(g, 2);
            } else if (hintCount != 0) {
                drawSlidingBanner(g, 1);
            }

            // Draw menu buttons
            if (menuBlink) { // Animate "Menu" button
                selectedIndex++;
                if (doorState == 0 && activeAction == 0 && itemC == 0) {
                    drawImageClip(g, 3, screenHeight - 11, menuButtonImage, 3, 64, 53, 23);
                }
                // After a certain duration, switch to static "Menu" button appearance
                if (selectedIndex > 10) {
                    menuBlink = false;
                }
            } else { // Static "Menu" button
                // The plain Menu button sits 2 pixels further left than the highlighted one and is
                // cut from a different part of menuButtonImage.
                drawImageClip(g, -2, screenHeight - 11, menuButtonImage, 4, 44, 53, 23);
            }
            // The right-hand button is drawn in every frame, whatever the blink state.
            drawImageClip(g, screenWidth - 45, screenHeight - 12, menuButtonImage, 0, 4, 53, 23);

            // Count each full minute once
            if (elapsedTime != this.elapsedTime2) {
                if ((this.elapsedTime2 % 60L == 0L) && (this.elapsedTime2 != 0L)) {
                    this.elapsedG += 1L;
                    this.elapsedTime = this.elapsedTime2;
                }
            }

            // Display elapsed play time as hours, minutes, seconds
            int totalSeconds = (int) this.elapsedTime2;
            int hours   = totalSeconds / 3600;
            int minutes = totalSeconds % 3600 / 60;
            int seconds = totalSeconds % 3600 % 60;

            int textPosY = screenHeight - 20;
            int textPosX = screenWidth / 3;
            String hoursPadding;
            String hoursStr;
            // The padding is "0" only below 10, the same limit the drawing branches test, so the
            // two-digit branches never use it.
            if (hours < 10) {
                hoursPadding = "0";
                hoursStr = String.valueOf(hours);
            } else {
                hoursPadding = "";
                hoursStr = String.valueOf(hours);
            }
            String minutesPadding;
            String minutesStr;
            if (minutes < 10) {
                minutesPadding = "0";
                minutesStr = String.valueOf(minutes);
            } else {
                minutesPadding = "";
                minutesStr = String.valueOf(minutes);
            }
            String secondsPadding;
            String secondsStr;
            if (seconds < 10) {
                secondsPadding = "0";
                secondsStr = String.valueOf(seconds);
            } else {
                secondsPadding = "";
                secondsStr = String.valueOf(seconds);
            }
            String timeSeparator = ":";
            // Each character takes an 8-pixel slot from screenWidth / 3, with separators at +16
            // and +40, so hours, minutes and seconds each fill two slots.
            if (hours > 9) {
                drawChars(g, new StringBuffer().append(hoursStr).toString().toCharArray(), textPosX, textPosY);
            } else {
                drawChars(g, new StringBuffer().append(hoursPadding).toString().toCharArray(), textPosX, textPosY);
                drawChars(g, new StringBuffer().append(hoursStr).toString().toCharArray(), textPosX + 8, textPosY);
            }
            drawChars(g, timeSeparator.toCharArray(), textPosX + 16, textPosY);
            if (minutes > 9) {
                drawChars(g, new StringBuffer().append(minutesStr).toString().toCharArray(), textPosX + 24, textPosY);
            } else {
                drawChars(g, new StringBuffer().append(minutesPadding).toString().toCharArray(), textPosX + 24, textPosY);
                drawChars(g, new StringBuffer().append(minutesStr).toString().toCharArray(), textPosX + 32, textPosY);
            }
            drawChars(g, timeSeparator.toCharArray(), textPosX + 40, textPosY);
            if (seconds > 9) {
                drawChars(g, new StringBuffer().append(secondsStr).toString().toCharArray(), textPosX + 48, textPosY);
            } else {
                drawChars(g, new StringBuffer().append(secondsPadding).toString().toCharArray(), textPosX + 48, textPosY);
                drawChars(g, new StringBuffer().append(secondsStr).toString().toCharArray(), textPosX + 56, textPosY);
            }

        } catch (Exception e1) {
            System.out.println("  error loading level comlete images");
            e1.printStackTrace();
        }
        return true;
    }
}
