/*
 * Runs the game's menu screens, sound and high-score table on a MIDP Canvas. advanceState
 * dispatches on the static phase field: it sets screenState for the screen to show, builds or
 * resumes a board in case 0, starts a fresh mode-2 game in case 1, and exits the MIDlet for any
 * other phase above 5. High scores live in a RecordStore of nine "name*boards:seconds" records,
 * and setModeRecordRange must pick the current mode's three record IDs before isNewHighScore,
 * saveHighScore, resetHighScores or drawHighScores walk them. The store must also be open before
 * any read. Sound goes through MMAPI Players, and playSound closes every player before creating
 * the next one. The draw helpers cut sprites from sheet images with clipping and then restore a
 * full-screen clip.
 */
package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

/**
 * Most images and the screen, mode and record-range fields are static, so they are shared by every
 * instance of this class.
 */
public final class GameCanvas extends Canvas
    implements Runnable, CommandListener {

    private Game game = null;
    private Thread gameThread = null;
    private static Image backBuffer = null;
    private static Image backImage = null;
    private static Image logoImage = null;
    private static Image fontsImage = null;
    private static Image boardImage = null;
    private static Image frameImage = null;
    private static Image overlay = null;
    private static Image loseImage = null;
    private static Image menuButtonImage = null;
    private static Image cellImage=null;
    private static Image chamberImage=null;
    private static Image bannerImage=null;

   private static Image mummyAnimImage=null;
    private static Image menuButtonsImage = null;
       private static Image backButtonImage = null;
    private static Image menuHighlightImage = null;
       private static Image aboutImage2=null;
    private static Image scoreImage=null;
    private static Image backBgImage=null;
    private static Image helpImage=null;
    private Graphics backBufferGraphics;
    private static String[] menuItems = null;
    /**
     * Holds the time string last parsed by drawHighScores.
     */
    private static String message;
    private static final Font font = Font.getFont(Font.FACE_MONOSPACE,
        Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * playSound calls releasePlayers before creating its player, so a new sound replaces the
     * previous one instead of overlapping it.
     */
    private Player introPlayer, battleSound, levelCompletePlayer,
        bgmPlayer, clickSound, extraPlayerA,
        ambientSound;
    /**
     * Gates both starting and stopping of sounds. playSound clears it when a player cannot be
     * created, which silences all later sound until it is set again.
     */
    private static boolean musicEnabled;
    private static int screenWidth;
    private static int screenHeight;
    private long startTime = 0;
    private long elapsedTime = 0;
    private boolean busy = false;
    /**
     * Selects the high-score record range (modes 1, 2 or 3). In advanceState case 0 it also
     * decides whether loadLevel (mode 1) or setupPattern (any other mode) builds the board.
     */
    private static int gameMode;
    private static int selectedIndex;
    /**
     * Chooses the advanceState branch; case 0 itself moves it to 2.
     */
    private static int phase;
    private static boolean modeSelected;
    /**
     * Screen id set by advanceState (4, 5, 6, 7, 9) and by commandAction (2).
     */
    private static int screenState;
    /**
     * First record ID of the current mode's inclusive range, written only by setModeRecordRange.
     */
    private static int firstRecordIndex;
    /**
     * Last record ID of the current mode's inclusive range, e.g. 6 for mode 2.
     */
    private static int cursorState;
    /**
     * Opened by openHighScoreStore and resetHighScores. saveHighScore and drawHighScores close it
     * after use, so a read after either of them needs a reopen first.
     */
    private static RecordStore recordStore;
    private int cellCol = -1;
    private int currentY2 = -1;
   private boolean dualShape = false;
    private int hintCount = 0;
    /**
     * Boards solved. It is written into the high-score record, compared in isNewHighScore, and
     * copied into lives when case 0 builds a board. Being a byte, it holds at most 127.
     */
    private byte boardIndex = 0;
    private boolean collided = false;
    private boolean gameOverFlag = false;
    /**
     * bonusActive and bonusCollected decide the case 0 branch: if either is set, advanceState
     * resumes the timer instead of rebuilding the board.
     */
    private boolean bonusActive = false;
    private boolean bonusCollected =false;
    /**
     * Seconds recorded with a score; among entries with equal boards, fewer seconds rank higher.
     */
    private long elapsedTime2;
    private long nowTicks;
    private long lastEventTime;
    private long elapsedMinutes = 0;
    private long totalSeconds = 0;
    /**
     * Accumulated paused seconds. It grows in advanceState case 0 when resuming and is reset to 0
     * by case 1.
     */
    private long pauseOffset = 0;
    private int counter = 0;
    private int lives;
    private boolean timerHeld = false;
    private boolean cheatsUsed = false;

    /**
     * Acts on the menu entry held in phase and returns the success flag. Cases 2 to 5 only switch
     * screenState (to 5, 9, 6 and 7) and repaint. Case 3 also fixes gameMode to 1 and sets
     * modeSelected, and case 5 rebuilds menuItems with wrapText. Exceptions are printed and
     * swallowed, so the caller sees only the boolean.
     */
    private boolean advanceState() {

        boolean result = false;
        try{
            switch (phase) {
            case 0:
                
                screenState = 4;
                gameOverFlag = false;
                // The unload result is overwritten on the next lines, so result stays true once
                // loadImages returns, even if a later step of this case throws.
                result= unloadSplashImages();
                loadImages();
                result = true;
                selectedIndex = 0;
                timerHeld = false;
                // Resume path: either flag means a board already exists, so only the time spent
                // away is added to pauseOffset. Example: lastEventTime 40 and getElapsedSeconds()
                // 55 add 15 seconds. If a negative difference drives the total below zero, it is
                // clamped to 0.
                if (bonusCollected || bonusActive) {
                    nowTicks = getElapsedSeconds();
                    pauseOffset += nowTicks - lastEventTime;
                    if (pauseOffset < 0L) {
                        pauseOffset = 0L;
                    }
                } else {
                    // First-entry path: the database is read here and again after the board is
                    // built, and it is closed after each read.
                    openDatabase();
                    readDatabase();
                    closeDatabase();
                    // Setting phase to 2 here means a later call with phase unchanged lands in
                    // case 2, which only shows screen 5.
                    phase = 2;
                    stopSound(0);
                    // Lives start at the boards-solved count.
                    lives = boardIndex;
                    busy = true;
                    if (gameMode == 1) {
                        loadLevel();
                    } else {
                        setupPattern();
                    }
                    openDatabase();
                    readDatabase();
                    closeDatabase();
                    // Integer division, e.g. counter 47 becomes 4.
                    counter /= 10;
                    // Any hint count or dual shape read back marks the run as cheated.
                    if (dualShape || hintCount != 0) {
                        cheatsUsed = true;
                    }
                    // A currentY2 of -1 clears dualShape and collided, after they have already
                    // been counted into cheatsUsed above.
                    if (currentY2 == -1) {
                        dualShape = false;
                        collided = false;
                    }
                    loadBoardImage();
                    startTime = System.currentTimeMillis();
                    // Whole minutes from totalSeconds, e.g. 135 seconds give 2.
                    elapsedMinutes = totalSeconds / 60L;
                    long elapsedCopy = elapsedMinutes;
                }
                // Set on both paths so that the next case 0 call takes the resume branch.
                bonusCollected = true;
                repaint();
                break;
            case 1:
                // New game in mode 2. gameMode is set before setupPattern, so the mode check below
                // also takes the setupPattern branch.
                modeSelected = false;
                gameOverFlag = false;
                gameMode = 2;
                setupPattern();
                if (menuItems != null) {
                    menuItems = null;
                }
                // Both flags are set so a later case 0 call resumes this board instead of
                // rebuilding it.
                bonusActive = true;
                bonusCollected = true;
                 // Resets the boards-solved count for the new game.
                 boardIndex = 0;
                if (gameMode == 1) {
                    loadLevel();
                } else {
                    setupPattern();
                }
              
                if (dualShape || hintCount != 0) {
                    cheatsUsed = true;
                }
                unloadSplashImages();
                // backImage is dropped before loadBoardImage and loadImages reload the graphics.
                backImage = null;
                loadBoardImage();
                stopSound(0);
                loadImages();
                screenState = 4;
                // The timer restarts from scratch: the start time is now, and every paused,
                // elapsed and total counter returns to 0.
                startTime = System.currentTimeMillis();
                pauseOffset = 0L;
                elapsedTime = 0L;
                timerHeld = false;
                totalSeconds = 0L;
                elapsedMinutes = 0L;
                repaint();
                break;
            case 2:
                screenState = 5;
                repaint();
                break;
            case 3:
                screenState = 9;
                gameMode = 1;
                modeSelected = true;
                repaint();
                break;
            case 4:
                screenState = 6;
                repaint();
                break;
            case 5:
                if (menuItems != null) {
                    menuItems = null;
                }
                // Screen 7 gets a freshly built menuItems array from wrapText.
                menuItems = wrapText("", 0, 0);
                screenState = 7;
                repaint();
                break;
            default:
                // Any phase outside 0 to 5, including negative ones, ends the application.
                game.exitMIDlet();
                break;
            }
            result = true;
        }catch (Exception ex) {
           String error="Exception in menuOptions real";
            error+=ex.toString();
            System.out.println(error);
            
        }
        return result;
    }

    /**
     * Draws the three 114x22 button strips cut from menuButtonsImage at sheet rows 218, 240 and
     * 262. It then lays the matching strip from menuHighlightImage over the 240 row when music is
     * on, or over the 262 row when it is off. drawImageClip catches its own exceptions, so this
     * method returns true even when a strip fails to draw.
     */
    private boolean drawMainMenu(Graphics graphics) {

        boolean result = false;
        try{
            // Example: on a 240-wide, 320-high screen the top strip lands at (80, 95), the 240 row
            // at (87, 160) and the 262 row at (87, 179), 19 pixels lower.
            drawImageClip(graphics, screenWidth / 3 + 7, screenHeight / 2,
                   menuButtonsImage,0,240,114,22);
           drawImageClip(graphics, screenWidth / 3 , screenHeight / 4 + 15,
                  menuButtonsImage,0,218,114,22);
           drawImageClip(graphics, screenWidth / 3 + 7, screenHeight / 2 + 19,
                  menuButtonsImage,0,262,114,22);
            // highlight the currently selected sound setting
            if (musicEnabled) {

                drawImageClip(graphics, screenWidth / 3 + 7, screenHeight / 2,
                              menuHighlightImage,0,240,114,22);
            } else {
                drawImageClip(graphics, screenWidth / 3 + 7, screenHeight / 2 + 19,
                               menuHighlightImage,0,262,114,22);
            }
            result = true;
        }catch (Exception ex) {
         String error = "tomas";
         System.out.println(error);
                error = "Exception in setting screen  tom";
                error += ex.toString();
         System.out.println(error);
         }
        return result;
    }

   
    /**
     * Draws the help image over the shared background and puts the back button 25 pixels from the
     * right edge and 20 from the bottom; MIDP treats anchor 0 as top-left. With no catch here, a
     * drawing exception reaches the caller; otherwise the method returns true.
     */
    private  static boolean drawIntroScreen(Graphics graphics) {
        boolean result = false;
        graphics.drawImage(backBgImage, 0, 0, 0);
        graphics.drawImage(helpImage, 0, 0, 0);
        graphics.drawImage(backButtonImage, screenWidth - 25, screenHeight - 20, 0);
        result = true;
        return result;
    }

    /**
     * Same layout as drawIntroScreen but with aboutImage2. Here drawing exceptions are printed and
     * the method returns false.
     */
    private  static boolean drawAboutScreen(Graphics graphics) {
        boolean result = false;
        try{
            graphics.drawImage(backBgImage, 0, 0, 0);
        graphics.drawImage(aboutImage2, 0, 0, 0);
        graphics.drawImage(backButtonImage, screenWidth - 25, screenHeight - 20, 0);
        result = true;
          }catch (Exception ex) {

            String error = "Exception in aboutScreen  11";
            error += ex.toString();
            System.out.println(error);
        }
        return result;
    }

    /**
     * Always returns true.
     */
    private  static boolean isAvailable() {
        boolean result = false;
        result = true;
        return result;
    }

    /**
     * Plays one of the bundled MIDI tunes. releasePlayers runs first, so whatever was playing is
     * closed before the new player exists. Indices 0 to 4 load intro, loose, levelcomplete,
     * gamewin and keyCollect from /sound. Indices 5 and above create no player and act on
     * extraPlayerA as releasePlayers left it. A creation failure turns musicEnabled off yet still
     * returns true. A failure while starting releases every player and returns false.
     */
    private boolean playSound(int soundIndex) {
       boolean result = true;
       releasePlayers();
       try{
            switch (soundIndex) {
            case 0:
                introPlayer = Manager.createPlayer(
                  getClass().getResourceAsStream("/sound/intro.mid"),
                   "audio/midi");
                break;

            case 1:
                battleSound = Manager.createPlayer(
                   getClass().getResourceAsStream("/sound/loose.mid"),
                    "audio/midi");
                break;

            case 2:
                levelCompletePlayer = Manager.createPlayer(
                        getClass().getResourceAsStream(
                        "/sound/levelcomplete.mid"),
                     "audio/midi");
                break;

            case 3:
                bgmPlayer = Manager.createPlayer(
                   getClass().getResourceAsStream("/sound/gamewin.mid"),
                      "audio/midi");
                break;
            case 4:
                clickSound = Manager.createPlayer(
                    getClass().getResourceAsStream("/sound/keyCollect.mid"),
                    "audio/midi");
                break;
            default:
                break;
            }
        } catch (Exception ex) {
           // Clearing the flag makes the start step below, and every later stopSound call, do
           // nothing.
           musicEnabled = false;
        }
        if (musicEnabled) {
             try {
                 // 400 is Player.STARTED
                 switch (soundIndex) {

                 case 0:
                     // stop() takes a started player out of the STARTED state, so the state check
                     // that follows passes and start() is reached; each case repeats this pattern.
                     introPlayer.stop();
                     if (introPlayer.getState() != 400) {
                         introPlayer.start();
                     }
                     break;

                 case 1:
                     battleSound.stop();
                     if (battleSound.getState() != 400) {
                         battleSound.start();
                     }
                     break;
                 case 2:
                     levelCompletePlayer.stop();
                     if (levelCompletePlayer.getState() != 400) {
                         levelCompletePlayer.start();
                     }
                     break;
                 case 3:
                     bgmPlayer.stop();
                     if (bgmPlayer.getState() != 400) {
                         bgmPlayer.start();
                     }
                     break;
                 case 4:
                     clickSound.stop();
                     if (clickSound.getState() != 400) {
                         clickSound.start();
                     }
                     break;
                 case 5:
                     extraPlayerA.stop();
                     if (extraPlayerA.getState() != 400) {
                         extraPlayerA.start();
                     }
                     break;
                 case 6:
                     extraPlayerA.stop();
                     if (extraPlayerA.getState() != 400) {
                         extraPlayerA.start();
                     }
                     break;
                 default:
                     extraPlayerA.stop();
                     if (extraPlayerA.getState() != 400) {
                         extraPlayerA.start();
                     }
                     break;
                 }
            } catch (Exception ex) {
                 releasePlayers();
                 result = false;
             }
        }
        return result;
    }

    /**
     * Stops the player for soundIndex if it is currently STARTED, and does nothing while
     * musicEnabled is off. A null player, such as one closed by releasePlayers, raises an
     * exception that is only printed.
     */
    private void stopSound(int soundIndex) {
        if (musicEnabled) {
           try {
              switch (soundIndex) {
              case 0:
                  if (introPlayer.getState() == 400) {
                      introPlayer.stop();
                  }
                  break;
              case 1:
                  if (battleSound.getState() == 400) {
                      battleSound.stop();
                  }
                  break;
              case 2:
                  if (levelCompletePlayer.getState() == 400) {
                      levelCompletePlayer.stop();
                  }
                  break;
              case 3:
                  if (bgmPlayer.getState() == 400) {
                      bgmPlayer.stop();
                  }
                  break;
              case 4:
                  if (clickSound.getState() == 400) {
                      clickSound.stop();
                  }
                  break;
              default:
                  if (extraPlayerA.getState() == 400) {
                      extraPlayerA.start();
                  }
                  break;
              }

            } catch (Exception ex) {
                String error = "Error in stop sound : ";
                error += ex.toString();
                System.out.println(error);

            }
        }
    }

    /**
     * Closes and nulls every player. Each close sits in its own try, so a null or failing player
     * does not stop the rest from being closed. A field is set to null only when its close
     * succeeds.
     */
    private void releasePlayers() {
        try {
            try {
                introPlayer.close();
                introPlayer = null;
            } catch (Exception ex) {

            }
            try {
                battleSound.close();
                battleSound = null;
            } catch (Exception ex1) {
            }
            try {
                levelCompletePlayer.close();
                levelCompletePlayer = null;
            } catch (Exception ex2) {
            }
            try {
                bgmPlayer.close();
                bgmPlayer = null;
            } catch (Exception ex3) {
            }
            try {
                clickSound.close();
                clickSound = null;
            } catch (Exception ex4) {
            }

            try {
                extraPlayerA.close();
                extraPlayerA = null;
            } catch (Exception ex5) {
            }
            try {
                ambientSound.close();
                ambientSound = null;
            } catch (Exception ex6) {
            }
        } catch (Exception ex6) {
            introPlayer = null;
            battleSound = null;
            levelCompletePlayer = null;
            bgmPlayer = null;

            clickSound = null;
            extraPlayerA = null;
            ambientSound = null;
            musicEnabled = false;
        }
    }

    /**
     * Opens the store, creating it if missing, and seeds an empty store with nine default records.
     * A new store numbers records from 1, so the seeds get IDs 1 to 9, matching the three ranges
     * in setModeRecordRange. The store is left open for later reads. If opening or adding fails,
     * it prints a message and returns false.
     */
    private static boolean openHighScoreStore() {

    boolean result = false;
    // Default entry: name Player, 0 boards, 120000 seconds; drawHighScores shows that time as
    // 00:00:00.
    String  defaultRecord = "Player*0:120000";
    try {
            recordStore = RecordStore.openRecordStore(Constants.recordStoreName, true);
            int numRecords = recordStore.getNumRecords();
            // Seeding only an empty store keeps existing scores across launches.
            if (numRecords == 0) {
                for (int i = 1; i <= 9; i++) {
                    recordStore.addRecord(defaultRecord.getBytes(), 0, defaultRecord.length());
                }
            }
            result = true;
    } catch (Exception ex) {
            result = false;
            System.out.println("Error in opening the Record Store");
        }

       return result;
    }
   /**
    * Overwrites the current mode's three records with the default entry and leaves the other modes
    * alone; e.g. mode 3 resets records 7 to 9. The store is left open afterwards.
    */
   private  boolean resetHighScores() {

        boolean result = false;
        String defaultRecord = "Player*0:120000";
        setModeRecordRange();
        try {
            recordStore = RecordStore.openRecordStore(Constants.recordStoreName, true);
            for (int i = firstRecordIndex; i <= cursorState; i++) {
                recordStore.setRecord(i, defaultRecord.getBytes(), 0, defaultRecord.length());
            }
            result = true;
         } catch (Exception ex) {
              String error = "Exception   AppScreen.openRS()";
              error += ex.toString();
              System.out.println(error);
               result = false;
           }
            return result;
    }

    // Records are stored as "name*boards:seconds".
    private static String getHighScoreRecord(int index) {

        byte recordBytes[] = new byte[20];
           try {
               // Modes 1 to 3 read the requested record from the open store. Any other mode skips
               // the read and converts the initial 20-byte buffer instead.
               switch (gameMode) {

               case 1:
                   recordBytes = recordStore.getRecord(index);
                   break;

               case 2:
                   recordBytes = recordStore.getRecord(index);
                   break;

               case 3:
                   recordBytes = recordStore.getRecord(index);
                   break;

               default:
                   break;
               }
           } catch (Exception ex) {
               System.out.println("Exception in getHSRecord");
           }
           String record = new String(recordBytes);
            return record;
        }

    /**
     * Decides whether the finished game earns a place in the current mode's table by comparing it
     * with the mode's last record, which is the lowest-ranked one after saveHighScore's sort. The
     * game qualifies with more boards, or with the same boards in fewer seconds, and zero boards
     * never qualify. A record that cannot be parsed makes it return false.
     */
    private boolean isNewHighScore() {

        String str;
        String s1;
        boolean result = false;
        long storedElapsed;
        int storedBoard = 0;
        storedElapsed = 0L;
        storedBoard = 0;
        boolean setNumResult = setModeRecordRange();
        try {
            if (setNumResult) {
                // Every record is parsed, but each pass overwrites the two values, so only the
                // last record's numbers remain after the loop.
                for (int i = firstRecordIndex; i <= cursorState; i++) {
                    str = getHighScoreRecord(i);
                    int starIndex = str.indexOf('*');
                    int colonIndex = str.indexOf(':');
                    s1 = str.substring(starIndex + 1, colonIndex);
                    String s2 = str.substring(colonIndex + 1);
                    storedElapsed = Integer.parseInt(s2);
                    storedBoard = Integer.parseInt(s1);
                }
                // Example: a last record of Player*0:120000 with boardIndex 2 gives 0 < 2, so the
                // result is true. A last record with 2 boards and 300 seconds against elapsedTime2
                // 250 takes the second test and is also true.
                if ((storedBoard < boardIndex) && (boardIndex != 0)) {
                    result = true;
                } else if ((storedElapsed > elapsedTime2) &&
                    (storedBoard == boardIndex) && (boardIndex != 0)) {
                    result = true;
                }
            }
        } catch (Exception ex) {
            result = false;
            System.out.println("Exception in checkHighScore");
        }
        return result;
    }

    /**
     * Each mode owns three records: mode 1 owns 1-3, mode 2 owns 4-6 and mode 3 owns 7-9. Other
     * modes leave both fields as they were. The loops over this range run from firstRecordIndex to
     * cursorState inclusive, so mode 1 visits records 1 to 3.
     */
    private static boolean setModeRecordRange() {
        boolean result = false;
        try {
            switch (gameMode) {
            case 1:
                firstRecordIndex = 1;
                cursorState = 3;
                break;

            case 2:
                firstRecordIndex = 4;
                cursorState = 6;
                break;

            case 3:
                firstRecordIndex = 7;
                cursorState = 9;
                break;

            default:
                break;
            }
            result = true;
        } catch (Exception ex) {
            System.out.println("Exception in modeSetNumRecords");
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Builds the new entry from the name, boardIndex and elapsedTime2, merges it with the mode's
     * three stored entries, ranks the four and writes the best three back, so the weakest entry is
     * dropped. It relies on setModeRecordRange having set the range and on the store being open.
     * It closes the store on success. Any read, parse or write failure returns false, and the
     * store then stays open.
     */
    private boolean saveHighScore(String userName) {

        boolean result;
        int i = 0;
        long levelsSolved[] = new long[10];
        long elapsed[] = new long[10];
        String highScores[] = new String[10];
        // A blank name becomes Player. Names of 6 or more characters are cut to their first 6,
        // spaces included, since the cut uses the untrimmed string.
        if (userName.trim().length() == 0) {
            userName = "Player";
        }
        if (userName.length() >= 6) {
            userName = userName.substring(0, 6);
        }
        // E.g. the name Ann with 3 boards and 200 seconds gives Ann*3:200.
        String newRecord = (new StringBuffer()).append(userName).append("*").
            append(boardIndex).append(":").append(elapsedTime2).toString();
        byte bytes[] = newRecord.getBytes();
        try {
            String s3;
            // idx runs one below the record IDs, so mode 2 reads records 4 to 6 into slots 0 to 2.
            // i ends at 3, the slot the new entry takes.
            for (int idx = firstRecordIndex - 1; idx < cursorState;
                 idx++) {
                s3 = getHighScoreRecord(idx + 1);
                int colonIdx = s3.indexOf(':');
                int starIdx = s3.indexOf('*');
                String timeStr = s3.substring(colonIdx + 1);
                String levelStr = s3.substring(starIdx + 1, colonIdx);
                elapsed[i] = Integer.parseInt(timeStr);
                levelsSolved[i] = Integer.parseInt(levelStr);
                highScores[i] = s3;
                i++;
            }
            elapsed[i] = elapsedTime2;
            levelsSolved[i] = boardIndex;
            highScores[i] = newRecord;
            int i1 = recordStore.getNumRecords();
            for (int numRec = 0; numRec < i1 - 1; numRec++) {
            }
            // order by boards solved, highest first
            for (int i2 = 0; i2 < i + 1; i2++) {
                for (int j3 = i2 + 1; j3 < i + 1; j3++) {
                    // Swapping on <= also swaps equal board counts, so after this pass their order
                    // is arbitrary with respect to time, and the next pass settles it. The three
                    // arrays are swapped together to keep each entry's fields aligned.
                    if (levelsSolved[i2] <= levelsSolved[j3]) {
                        long tempLevel = levelsSolved[i2];
                        levelsSolved[i2] = levelsSolved[j3];
                        levelsSolved[j3] = tempLevel;
                        long tempElapsed = elapsed[i2];
                        elapsed[i2] = elapsed[j3];
                        elapsed[j3] = tempElapsed;
                        String tempScore = highScores[i2];
                        highScores[i2] = highScores[j3];
                        highScores[j3] = tempScore;
                    }
                }
            }
            int rec = recordStore.getNumRecords();
            for (int numRec1 = 0; numRec1 < rec - 1; numRec1++) {
            }
            // on equal boards, order by time
            for (int k3 = 0; k3 < i + 1; k3++) {
                for (int l3 = k3 + 1; l3 < i + 1; l3++) {
                    // Swaps when the earlier of two equal-board entries has the same or a longer
                    // time, leaving fewer seconds first. Example: stored 5:90, 3:300 and 0:120000
                    // plus the new 3:200 end up as 5:90, 3:200, 3:300, 0:120000.
                    if (levelsSolved[k3] == levelsSolved[l3] &&
                        elapsed[k3] >= elapsed[l3]) {
                        long tempBoard = levelsSolved[k3];
                        levelsSolved[k3] = levelsSolved[l3];
                        levelsSolved[l3] = tempBoard;
                        long tempElapsed = elapsed[k3];
                        elapsed[k3] = elapsed[l3];
                        elapsed[l3] = tempElapsed;
                        String tempRecord = highScores[k3];
                        highScores[k3] = highScores[l3];
                        highScores[l3] = tempRecord;
                    }
                }
            }
            // The write-back starts at the mode's first record and writes its records. The
            // store is closed afterwards, so it must be reopened before the next read.
            for (int n3 = 0; n3 < cursorState - firstRecordIndex + 1; n3++) {
                String score = highScores[n3];
                byte scoreBytes[] = score.getBytes();
                recordStore.setRecord(firstRecordIndex + n3, scoreBytes, 0,
                                      scoreBytes.length);
            }
            recordStore.closeRecordStore();
            result = true;
        } catch (Exception ex) {
            result = false;
            System.out.println("Exception in setHSRecord");
        }
        return result;
    }

    /**
     * Draws the score screen: background, score image and a Time header, then one hh:mm:ss row per
     * record of the current mode. It reads the records straight from recordStore, so the store
     * must be open, and closes it after the last row. On an exception the message is printed and
     * the rows drawn so far stay on screen. The back button is drawn in every case.
     */
    private void drawHighScores(Graphics graphics) {

        graphics.drawImage(backBgImage, 0, 0, 0);
        graphics.drawImage(scoreImage, 0, 0, 0);
        // On a 180-wide screen tmpWidth becomes 20 + 5 = 25 and the header starts at x 25 * 3 / 2
        // + 30 = 67. tmpWidth2 is the row's vertical position and starts at screenHeight / 9 - 25.
        int tmpWidth = screenWidth / 9;
        int tmpWidth2 = screenHeight / 9 - 25;
        tmpWidth += 5;
        drawChars(graphics, "Time".toCharArray(),
                    tmpWidth * 3 / 2 + 30, tmpWidth2 + screenHeight / 8 + 1+35);
        boolean setNumResult = setModeRecordRange();
        int x = firstRecordIndex;
        if (setNumResult) {
            try {
                for (x = firstRecordIndex; x <= cursorState; x++) {
                    byte dataBytes[] = recordStore.getRecord(x);
                    String record = new String(dataBytes);
                    int starIndex = record.indexOf('*');
                    int colonIndex = record.indexOf(':');
                    String nameStr = record.substring(0, starIndex);
                    String boardsStr = record.substring(starIndex + 1,
                        colonIndex);
                    String timeStr = record.substring(colonIndex + 1);
                    message = timeStr;
                    // Example: 3725 seconds split into hh 1, mm 2 and ss 5 and are drawn as
                    // 01:02:05; ss uses % 3600 % 60, which equals % 60.
                    int elapsedSeconds = Integer.parseInt(message);
                    int hh = elapsedSeconds / 3600;
                    int mm = elapsedSeconds % 3600 / 60;
                    int ss = elapsedSeconds % 3600 % 60;
                     String hhStr="";
                    String hhStrB="";
                    // Values below 10 get a separate 0 glyph drawn 8 pixels left of the digit.
                    // Values of 10 or more draw both digits from the left position, since
                    // drawChars advances 8 pixels per character.
                    if (hh < 10) {
                        hhStr = "0";
                      hhStrB = String.valueOf(hh);
                    } else {
                        hhStrB = String.valueOf(hh);
                    }
                    String mmStr="";
                    String mmStrB="";
                    if (mm < 10) {
                       mmStr = "0";
                     mmStrB = String.valueOf(mm);
                    } else {
                        mmStrB = String.valueOf(mm);
                    }
                    String ssStr="";
                    String ssStrB="";
                    if (ss < 10) {
                      ssStr = "0";
                    ssStrB = String.valueOf(ss);
                    } else {
                       ssStrB = String.valueOf(ss);
                    }
                     // 120000 marks an unused default entry
                     if(elapsedSeconds==120000){
                        // Zeroing hh, mm and ss also routes each field into the padded branch
                        // below, so the default entry shows 00:00:00 rather than the 33:20:00 its
                        // 120000 seconds would give.
                        hh=0;
                        mm=0;
                        ss=0;
                        hhStr = "0";
                      hhStrB = "0";
                      mmStr = "0";
                     mmStrB = "0";
                     ssStr = "0";
                    ssStrB = "0";
                    }
                    graphics.setColor(255, 255, 0);
                    if (hh <= 9) {
                        drawChars(graphics,
                                  (new StringBuffer()).append(hhStr).toString().
                                  toCharArray(),
                                  44 + 20, tmpWidth2 + screenHeight / 4 + 6+55);
                        drawChars(graphics,
                                  (new StringBuffer()).append(hhStrB).toString().
                                  toCharArray(),
                                  52 + 20, tmpWidth2 + screenHeight / 4 + 6+55);
                    } else {
                        drawChars(graphics,
                                  (new StringBuffer()).append(hhStrB).toString().
                                  toCharArray(),
                                  44 + 20, tmpWidth2 + screenHeight / 4 + 6+55);
                    }
                    // Colons sit 2 pixels higher than the digits.
                    drawChars(graphics, ":".toCharArray(),
                              65 + 20, tmpWidth2 + screenHeight / 4 + 4+55);
                    if (mm <= 9) {
                        drawChars(graphics,
                                  (new StringBuffer()).append(mmStr).toString().
                                  toCharArray(),
                                  72 + 20, tmpWidth2 + screenHeight / 4 + 6+55);
                        drawChars(graphics,
                                  (new StringBuffer()).append(mmStrB).toString().
                                  toCharArray(),
                                  80 + 20, tmpWidth2 + screenHeight / 4 + 6+55);
                    } else {
                        drawChars(graphics,
                                  (new StringBuffer()).append(mmStrB).toString().
                                  toCharArray(),
                                  72 + 20, tmpWidth2 + screenHeight / 4 + 6+55);
                    }
                    drawChars(graphics, ":".toCharArray(),
                              90 + 22, tmpWidth2 + screenHeight / 4 + 4+55);
                    if (ss <= 9) {
                        drawChars(graphics,
                                  (new StringBuffer()).append(ssStr).toString().
                                  toCharArray(),
                                 110 + 20, tmpWidth2 + screenHeight / 4 + 6+55);
                        drawChars(graphics,
                                  (new StringBuffer()).append(ssStrB).toString().
                                  toCharArray(),
                                 117 + 20, tmpWidth2 + screenHeight / 4 + 6+55);
                    } else {
                        drawChars(graphics,
                                  (new StringBuffer()).append(ssStrB).toString().
                                  toCharArray(),
                                 110 + 20, tmpWidth2 + screenHeight / 4 + 6+55);
                    }

                    // Each record's row is drawn screenHeight / 16 below the previous one.
                    tmpWidth2 += screenHeight / 16;
                }

                // After this close, the next read of recordStore needs it reopened first.
                recordStore.closeRecordStore();
            } catch (Exception ex) {
                System.out.println((new StringBuffer()).append(
                    "Exception in showing high score").append(ex.toString()).
                                   toString());
            }
        }
        graphics.drawImage(backButtonImage, screenWidth - 25, screenHeight - 20, 0);
    }

    /**
     * Acts only when both the command and the displayable are null, and then only if saveHighScore
     * succeeds. In that case it selects screen 2, makes this canvas the current display and
     * repaints.
     */
    public final void commandAction(Command cmd, Displayable displayable) {

        if (cmd == null && displayable == null
                && saveHighScore(((TextField) null).getString())) {
            screenState = 2;
            game.display.setCurrent(this);
            repaint();
        }
    }

    /**
     * Copies one sub-rectangle of a sprite sheet to the screen. The clip is set to the paramC by
     * paramD box at (x, y) and the image is shifted by (paramA, paramB), so only the sheet region
     * starting at that offset shows. Example: paramA 0, paramB 240 and size 114 by 22 show sheet
     * rows 240 to 261 at (x, y). Afterwards the clip is reset to the full screen so later drawing
     * is not cut. Failures are printed and return false.
     */
    private static boolean drawImageClip(Graphics graphics, int x, int y,
                              Image image, int paramA,
                              int paramB, int paramC, int paramD) {
        boolean flag = true;
        try{
            graphics.setClip(x, y, paramC, paramD);
            graphics.drawImage(image, x - paramA, y - paramB, 0);
            graphics.setClip(0, 0, screenWidth, screenHeight);
            
        }catch (Exception ex) {
            flag = false;
              String error = "133 in clip Image ";
            error += ex.toString();
            System.out.println(error);
        }
        return flag;
    }

    // Draws text from the 8x8 bitmap font, 8 glyphs per row starting at ' '.
    private static boolean drawChars(Graphics graphics,
                                 char chars[], int startX, int startY) {

        boolean flag, result = false;
        try {
            flag = false;
            // idx is incremented in the test, so the body reads chars[idx - 1] and visits each
            // character once; an empty array draws nothing and returns true.
            for (int idx = 0; idx++ < chars.length;) {

                // Example: 'A' (65) gives code 33, column 33 % 8 = 1 and row 33 / 8 = 4, so the
                // glyph is cut from (8, 32) of the sheet.
                int code = chars[idx - 1] - 32;
                int clipX = (code % 8) << 3;
                int clipY = (code / 8) << 3;

                try {
                    graphics.setClip(startX, startY, 8, 8);
                    // 4 | 16 is LEFT | TOP, so the sheet's top-left corner is placed at the
                    // shifted point and the 8x8 clip exposes one glyph.
                    graphics.drawImage(fontsImage, startX - clipX,
                                       startY - clipY, 4 | 16);
                    graphics.setClip(0, 0, screenWidth, screenHeight);
                    flag = true;
                } catch (Exception ex) {
                    String error = "Exception in drawChars";
                    error += ex.toString();
                    System.out.println(error);
                }
                startX += 8;
            }
            result = true;
        } catch (Exception ex1) {
            String error = "Exception in drawChars";
            error += ex1.toString();
            System.out.println(error);
        }
        return result;
    }

}
