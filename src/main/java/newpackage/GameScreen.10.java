package newpackage;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

public final class GameScreen extends Canvas
        implements Runnable, CommandListener {
    private Game              game = null;
    private static Image highlightImage = null;
    private static Image diceImage = null;
    private static Image bannerImageOne = null;
    private static String      statusText;
    private static final Font f = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private Player audio;
    private static int   screenWidth, screenHeight;
    private long startTime         = 0;
    private static               int   gameMode;
    private static       RecordStore settingsDB;
    /**
     * Walls crossed when Y changes, six columns by five gaps. For 1-based cell (x, y), [x - 1][y -
     * 2] is checked before Y decreases and [x - 1][y - 1] before Y increases. A value of 1 blocks
     * the step.
     */
    private byte[][]     gridInt = {{0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}};
    /**
     * Walls crossed when X changes, five gaps by six rows. For 1-based cell (x, y), [x - 2][y - 1]
     * is checked before X decreases and [x - 1][y - 1] before X increases. A value of 1 blocks the
     * step.
     */
    private byte[][]     gridAxis = {{0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}};
    private int          pageNumber;
    private int          gridCorX;
    private int          maxPage        = -1;
    private int          gridCorY         = -1;
    private int          cursorCol, colPos;
    private int          cursorRow, colH;
    private int          cursorAX, cursorX;
    private int          cursorAY       = -1;
    private int          cursorY        = -1;
    private byte         gridDimension    = 6;
    private byte         settingNo               = (byte) 0;
    private byte         moveCount             = (byte) 0;
    private byte         walkFrame = 0;
    private byte         groundFrame = 0;
    private boolean      continueDisabled = false;
    private long score;
    private long aScore            = 0;
    private long pauseTime         = 0;
    private int          loadedDifTime = 0;
    private int          gTime;
    private int          difTime;
    private boolean      heroic         = true;
    private int          horizontalOffsetX = 0;
    private int          verticalFrame   = 0;
    private static Random        rand;

    // Moves the piece at (gridCorX, gridCorY) up to two steps towards (cursorCol, colPos),
    // stopping at walls marked with 1 in gridAxis / gridInt.
    private void runHorizontalAnim() {
        // gridCorX and gridCorY are 1-based (1..gridDimension), hence the -1, -2 and -3 offsets
        // into the wall arrays. walkFrame records the first step and groundFrame the second: 1
        // decreases X, 2 increases X, 3 decreases Y, 4 increases Y. checkLogo() runs after every
        // single step, so it also sees the intermediate cell.
        if (colPos == gridCorY) {
            if (cursorCol < gridCorX) {
                // gridCorX > 2 keeps gridCorX - 3 a valid index for the two-step check.
                if (gridCorX > 2) {
                    if (gridAxis[gridCorX - 2][gridCorY - 1] != 1 && gridAxis[gridCorX - 3][gridCorY - 1] != 1 && gridCorX >= 2) {
                        gridCorX--;
                        walkFrame = 1;
                        checkLogo();
                        gridCorX--;
                        groundFrame = 1;
                        checkLogo();
                    } else if (gridAxis[gridCorX - 2][gridCorY - 1] != 1 && gridCorX > 0) {
                        gridCorX--;
                        walkFrame = 1;
                        checkLogo();
                    }
                } else {
                    if (gridAxis[gridCorX - 2][gridCorY - 1] != 1 && gridCorX > 0) {
                        walkFrame = 1;
                        checkLogo();
                    }
                }
            } else if (cursorCol > gridCorX) {
                // gridCorX < 5 keeps gridAxis[gridCorX] within its five rows.
                if (gridCorX < 5) {
                    if (gridAxis[gridCorX][gridCorY - 1] != 1 && gridAxis[gridCorX - 1][gridCorY - 1] != 1 && gridCorX <= gridDimension - 2) {
                        gridCorX++;
                        walkFrame = 2;
                        checkLogo();
                        gridCorX++;
                        groundFrame = 2;
                        checkLogo();
                    } else if (gridAxis[gridCorX - 1][gridCorY - 1] != 1 && gridCorX <= gridDimension - 1) {
                        gridCorX++;
                        walkFrame = 2;
                        checkLogo();
                    }
                } else {
                    if (gridAxis[gridCorX - 1][gridCorY - 1] != 1 && gridCorX <= gridDimension - 1) {
                        gridCorX++;
                        walkFrame = 2;
                        checkLogo();
                    }
                }
            }
        } else if (cursorCol == gridCorX) {
            if (colPos < gridCorY) {
                // gridCorY > 2 keeps gridCorY - 3 a valid index for the two-step check.
                if (gridCorY > 2) {
                    if (gridInt[gridCorX - 1][gridCorY - 2] != 1 && gridInt[gridCorX - 1][gridCorY - 3] != 1) {
                        gridCorY--;
                        walkFrame = 3;
                        checkLogo();
                        gridCorY--;
                        groundFrame = 3;
                        checkLogo();
                    } else if (gridInt[gridCorX - 1][gridCorY - 2] != 1 && gridCorY > 0) {
                        gridCorY--;
                        walkFrame = 3;
                        checkLogo();
                    }
                } else {
                    if (gridInt[gridCorX - 1][gridCorY - 2] != 1 && gridCorY > 0) {
                        gridCorY--;
                        walkFrame = 3;
                        checkLogo();
                    }
                }
            } else if (colPos > gridCorY) {
                // gridCorY below gridDimension - 1 keeps gridInt[..][gridCorY] within its five
                // entries.
                if (gridCorY < gridDimension - 1) {
                    if (gridInt[gridCorX - 1][gridCorY - 1] != 1 && gridInt[gridCorX - 1][gridCorY] != 1 && gridCorY <= gridDimension - 2) {
                        gridCorY++;
                        walkFrame = 4;
                        checkLogo();
                        gridCorY++;
                        groundFrame = 4;
                        checkLogo();
                    } else if (gridInt[gridCorX - 1][gridCorY - 1] != 1 && gridCorY <= gridDimension - 1) {
                        gridCorY++;
                        walkFrame = 4;
                        checkLogo();
                    }
                } else {
                    if (gridInt[gridCorX - 1][gridCorY - 1] != 1 && gridCorY <= gridDimension - 1) {
                        gridCorY++;
                        walkFrame = 4;
                        checkLogo();
                    }
                }
            }
        } else if (colPos < gridCorY) {
            // The target differs in both X and Y. If two Y steps are free, both are taken. If only
            // one is free, Y moves first and then X gets one step. If the Y wall blocks, X moves
            // first and Y is retried from the new column.
            if (gridCorY - colPos > 1) {
                if (gridInt[gridCorX - 1][gridCorY - 2] != 1 && gridInt[gridCorX - 1][gridCorY - 3] != 1 && gridCorY >= 2) {
                    gridCorY--;
                    walkFrame = 3;
                    checkLogo();
                    gridCorY--;
                    groundFrame = 3;
                    checkLogo();
                } else if (gridInt[gridCorX - 1][gridCorY - 2] != 1 && gridCorY > 0) {
                    gridCorY--;
                    walkFrame = 3;
                    checkLogo();
                    if (cursorCol > gridCorX) {
                        if (gridAxis[gridCorX - 1][gridCorY - 1] != 1 && gridCorX <= gridDimension - 1) {
                            gridCorX++;
                            groundFrame = 2;
                            checkLogo();
                        }
                    } else if (cursorCol < gridCorX) {
                        if (gridAxis[gridCorX - 2][gridCorY - 1] != 1 && gridCorX > 0) {
                            gridCorX--;
                            groundFrame = 1;
                            checkLogo();
                        }
                    }
                } else {
                    if (cursorCol > gridCorX) {
                        if (gridAxis[gridCorX - 1][gridCorY - 1] != 1 && gridCorX <= gridDimension - 1) {
                            gridCorX++;
                            walkFrame = 2;
                            checkLogo();
                            if (gridInt[gridCorX - 1][gridCorY - 2] != 1 && gridCorY > 0) {
                                gridCorY--;
                                groundFrame = 3;
                                checkLogo();
                            }
                        }
                    } else if (cursorCol < gridCorX) {
                        if (gridAxis[gridCorX - 2][gridCorY - 1] != 1 && gridCorX > 0) {
                            gridCorX--;
                            walkFrame = 1;
                            checkLogo();
                            if (gridInt[gridCorX - 1][gridCorY - 2] != 1 && gridCorY > 0) {
                                gridCorY--;
                                groundFrame = 3;
                                checkLogo();
                            }
                        }
                    }
                }
            } else if (gridCorY - colPos == 1) {
                if (gridInt[gridCorX - 1][gridCorY - 2] != 1 && gridCorY > 0) {
                    gridCorY--;
                    walkFrame = 3;
                    checkLogo();
                    if (cursorCol > gridCorX) {
                        if (gridAxis[gridCorX - 1][gridCorY - 1] != 1 && gridCorX <= gridDimension - 1) {
                            gridCorX++;
                            groundFrame = 2;
                            checkLogo();
                        }
                    } else if (cursorCol < gridCorX) {
                        if (gridAxis[gridCorX - 2][gridCorY - 1] != 1 && gridCorX > 0) {
                            gridCorX--;
                            groundFrame = 1;
                            checkLogo();
                        }
                    }
                } else {
                    if (cursorCol > gridCorX) {
                        if (gridAxis[gridCorX - 1][gridCorY - 1] != 1 && gridCorX <= gridDimension - 1) {
                            gridCorX++;
                            walkFrame = 2;
                            checkLogo();
                            // After a sideways step, the Y step is only taken while moveCount is
                            // below 2.
                            if (gridInt[gridCorX - 1][gridCorY - 2] != 1 && gridCorY > 0 && moveCount < 2) {
                                gridCorY--;
                                groundFrame = 3;
                                checkLogo();
                            }
                        }
                    } else if (cursorCol < gridCorX) {
                        if (gridAxis[gridCorX - 2][gridCorY - 1] != 1 && gridCorX > 0) {
                            gridCorX--;
                            walkFrame = 1;
                            checkLogo();
                            if (gridInt[gridCorX - 1][gridCorY - 2] != 1 && gridCorY > 0 && moveCount < 2) {
                                gridCorY--;
                                groundFrame = 3;
                                checkLogo();
                            }
                        }
                    }
                }
            }
        } else if (colPos > gridCorY) {
            if (colPos - gridCorY > 1) {
                if (gridInt[gridCorX - 1][gridCorY - 1] != 1 && gridInt[gridCorX - 1][gridCorY] != 1) {
                    gridCorY++;
                    walkFrame = 4;
                    checkLogo();
                    gridCorY++;
                    groundFrame = 4;
                    checkLogo();
                } else if (gridInt[gridCorX - 1][gridCorY - 1] != 1) {
                    gridCorY++;
                    walkFrame = 4;
                    checkLogo();
                } else {
                    if (cursorCol > gridCorX) {
                        if (gridAxis[gridCorX - 1][gridCorY - 1] != 1) {
                            gridCorX++;
                            walkFrame = 2;
                            checkLogo();
                            if (gridInt[gridCorX - 1][gridCorY - 1] != 1) {
                                gridCorY++;
                                groundFrame = 4;
                                checkLogo();
                            }
                        }
                    } else if (cursorCol < gridCorX) {
                        if (gridAxis[gridCorX - 2][gridCorY - 1] != 1 && gridCorX > 0) {
                            gridCorX--;
                            walkFrame = 1;
                            checkLogo();
                            if (gridInt[gridCorX - 1][gridCorY - 1] != 1 && gridCorX <= gridDimension - 1) {
                                gridCorY++;
                                groundFrame = 4;
                                checkLogo();
                            }
                        }
                    }
                }
            } else if (colPos - gridCorY == 1) {
                if (gridInt[gridCorX - 1][gridCorY - 1] != 1) {
                    gridCorY++;
                    walkFrame = 4;
                    checkLogo();
                    if (cursorCol > gridCorX) {
                        if (gridAxis[gridCorX - 1][gridCorY - 1] != 1) {
                            gridCorX++;
                            groundFrame = 2;
                            checkLogo();
                        }
                    } else if (cursorCol < gridCorX) {
                        if (gridAxis[gridCorX - 2][gridCorY - 1] != 1) {
                            gridCorX--;
                            groundFrame = 1;
                            checkLogo();
                        }
                    }
                } else {
                    if (cursorCol < gridCorX) {
                        if (gridAxis[gridCorX - 2][gridCorY - 1] != 1) {
                            gridCorX--;
                            walkFrame = 1;
                            checkLogo();
                            if (gridCorY < 6 && moveCount < 2 && gridInt[gridCorX - 1][gridCorY - 1] != 1 && moveCount < 2) {
                                gridCorY++;
                                groundFrame = 4;
                                checkLogo();
                            }
                        }
                    } else if (cursorCol > gridCorX) {
                        if (gridAxis[gridCorX - 1][gridCorY - 1] != 1) {
                            gridCorX++;
                            walkFrame = 2;
                            checkLogo();
                            if (moveCount < 2 && gridCorY < gridDimension && gridInt[gridCorX - 1][gridCorY - 1] != 1 && moveCount < 2) {
                                gridCorY++;
                                groundFrame = 4;
                                checkLogo();
                            }
                        }
                    }
                }
            }
        }
        // Cleared after every call, whichever branch ran, including when no step was possible.
        verticalFrame = 0;
    }

    /**
     * Always returns 1..5, and i and j are unused. nextInt() >>> 1 is already non-negative, so % 5
     * yields 0..4. rand must be assigned before the first call.
     */
    private static int rollDie(int i, int j) {
        return 1 + Math.abs(rand.nextInt() >>> 1) % 5;
    }

    /**
     * Opens the store, creating it if absent. A new store is seeded with 13 records of "0" so that
     * IDs 1..13 exist, because setRecord only replaces existing records. Returns false after
     * logging if anything throws.
     */
    private static boolean openDatabase() {
        try {
            settingsDB = RecordStore.openRecordStore("sudo434", true);

            if (settingsDB.getNumRecords() == 0) {
                for (int i = 1; i <= 13; i++) {
                    settingsDB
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
     * settingsDB is null afterwards whether or not closing succeeded, so each later use must be
     * preceded by openDatabase().
     */
    private static boolean closeDatabase() {
        try {
            settingsDB.closeRecordStore();
        } catch (Exception e) {
            log("Error in closeDB - " + e.toString(), false);
            settingsDB = null;
            return false;
        }
        settingsDB = null;
        System.gc();
        return true;
    }

    /**
     * Requires settingsDB to be open. Every record holds decimal text. Layout: 1 slot number + 1,
     * 2 pageNumber, 3 maxPage, 4 cursorCol, 5 colPos, 6 aScore, 7 gameMode, 8 loadedDifTime, 9
     * gTime, 10 gridCorX, 11 gridCorY, 12 heroic (0 means true). Returns true only when every
     * record parses.
     */
    private boolean readDatabase() {
        boolean tf = false;
        try {
            if (settingsDB.getNumRecords() > 0) {
                try {
                    // settingNo stays -1 if reading or parsing record 1 fails. If a later parse
                    // fails, the fields already assigned keep their new values even though the
                    // result is false.
                    settingNo = -1;
                    String s1 = new String(settingsDB.getRecord(1));
                    String s2 = new String(settingsDB.getRecord(2));
                    String s3 = new String(settingsDB.getRecord(3));
                    String s4 = new String(settingsDB.getRecord(4));
                    String s5 = new String(settingsDB.getRecord(5));
                    String s6 = new String(settingsDB.getRecord(6));
                    String s7 = new String(settingsDB.getRecord(7));
                    String s8 = new String(settingsDB.getRecord(8));
                    String s9 = new String(settingsDB.getRecord(9));
                    String s10 = new String(settingsDB.getRecord(10));
                    String s11 = new String(settingsDB.getRecord(11));
                    String s12 = new String(settingsDB.getRecord(12));
                    // Record 1 holds the slot + 1. A "0" from a freshly seeded store gives -1
                    // after the decrement and disables continue. A "4" gives 3.
                    settingNo = (byte) Integer.parseInt(s1);
                    if (settingNo == 0) {
                        continueDisabled = true;
                    } else {
                        continueDisabled = false;
                    }
                    settingNo--;
                    pageNumber = Integer.parseInt(s2);
                    maxPage = Integer.parseInt(s3);
                    cursorAX = pageNumber;
                    cursorAY = maxPage;
                    gridCorX = Integer.parseInt(s10);
                    gridCorY = Integer.parseInt(s11);
                    cursorX = gridCorX;
                    cursorY = gridCorY;
                    cursorCol = Integer.parseInt(s4);
                    colPos = Integer.parseInt(s5);
                    colH = colPos;
                    cursorRow = cursorCol;
                    // Record 6 is written with Long.toString. A value beyond int range makes
                    // parseInt throw, so the whole load returns false.
                    aScore = Integer.parseInt(s6);
                    gameMode = Integer.parseInt(s7);
                    loadedDifTime = Integer.parseInt(s8);
                    gTime = Integer.parseInt(s9);
                    horizontalOffsetX = Integer.parseInt(s12);
                    if (horizontalOffsetX == 0) {
                        heroic = true;
                    } else {
                        heroic = false;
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
     * Writes records 1..12 in order. The byte count uses String.length(), which matches because
     * the text is only digits and '-'. If an exception occurs, the records already written stay
     * changed. The result is always 1.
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
            settingsDB.setRecord(1, s1.getBytes(),
                    0, s1.length());
            settingsDB.setRecord(2, s2.getBytes(),
                    0, s2.length());
            settingsDB.setRecord(3, s3.getBytes(),
                    0, s3.length());
            settingsDB.setRecord(4, s4.getBytes(),
                    0, s4.length());
            settingsDB.setRecord(5, s5.getBytes(),
                    0, s5.length());
            settingsDB.setRecord(6, s6.getBytes(),
                    0, s6.length());
            settingsDB.setRecord(7, s7.getBytes(),
                    0, s7.length());
            settingsDB.setRecord(8, s8.getBytes(),
                    0, s8.length());
            settingsDB.setRecord(9, s9.getBytes(),
                    0, s9.length());
            settingsDB.setRecord(10, s10.getBytes(),
                    0, s10.length());
            settingsDB.setRecord(11, s11.getBytes(),
                    0, s11.length());
            settingsDB.setRecord(12, s12.getBytes(),
                    0, s12.length());
        } catch (Exception e) {
            log("addRecords - " + e.toString(), false);
        }
        return 1;
    }

    /**
     * Opens and closes the store around each save. i1 is stored + 1 so that 0 can mean "no saved
     * game". Records 6..9 come from score, gameMode, difTime and gTime, not from the arguments.
     */
    private int storeData(int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        try {
            openDatabase();
            // Mirrors the read in readDatabase: heroic is stored as 0, otherwise 1.
            if (heroic) {
                horizontalOffsetX = 0;
            } else {
                horizontalOffsetX = 1;
            }
            writeRecords(i1 + 1, i2, i3, i4, i5, score, gameMode, difTime,
                    gTime, i6, i7, horizontalOffsetX);
            closeDatabase();
        } catch (Exception e) {
            log("Error in storeData  : " + e.toString(), false);
        }
        return 1;
    }

    /**
     * pauseTime and aScore are in seconds, and the millisecond division truncates. Example:
     * 125,400 ms since startTime, pauseTime 20, aScore 300 gives 125 - 20 + 300 = 405.
     */
    private long elapsedSeconds() {
        long l1 = System.currentTimeMillis();
        long ts = (l1 - startTime) / 1000L - pauseTime + aScore;
        return ts;
    }

    /**
     * Shows the clipWidth × clipHeight region of img that starts at (x, y), placing it at screen
     * position (xOffset, yOffset). For example, x = 32 with clipWidth 16 draws source columns
     * 32..47. Anchor 0 is treated as TOP|LEFT. The clip is then reset to the full screen, so
     * screenWidth and screenHeight must already be set. Exceptions are swallowed and the result is
     * always false.
     */
    private static boolean drawClipped(Graphics g, int xOffset, int yOffset,
                                       Image img, int x, int y, int clipWidth,
                                       int clipHeight) {
        try {
            g.setClip(xOffset, yOffset, clipWidth, clipHeight);
            g.drawImage(img, xOffset - x, yOffset - y, 0);
            g.setClip(0, 0, screenWidth, screenHeight);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * True when i5 lies within i3 + i7 of i1 and i6 within i4 + i7 of i2, with both bounds
     * inclusive. Example: i1 10, i3 4, i7 2, i5 16 passes horizontally, since 6 ≤ 6.
     */
    private static boolean isNear(int i1, int i2, int i3, int i4, int i5,
                                  int i6, int i7) {
        if (Math.abs(i5 - i1) <= i3 + i7 && Math.abs(i6 - i2) <= i4 + i7)
            return true;
        return false;
    }

    /**
     * flag is ignored, and every message goes to standard output.
     */
    public static void log(String text, boolean flag) {
        System.out.println(text);
    }

    /**
     * handlePointer receives 0 for a release and 1 for a press.
     */
    public final void pointerReleased(int x, int y) {
        handlePointer(0, x, y);
    }

    public final void pointerPressed(int x, int y) {
        handlePointer(1, x, y);
    }
}
