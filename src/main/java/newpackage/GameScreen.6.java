package newpackage;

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

public final class GameScreen extends Canvas implements Runnable, CommandListener {

    // Parent
    private Game game = null;
    private Thread gameThread = null;
    private static Image splashImage = null;
    private static Image loadingImage = null;
    private static Image logoImage = null;
    private static Image fontImage = null;
    private static Image tileImage = null;
    private static Image playerImage = null;
    private static Image enemyImage = null;
    private static Image keyImage = null;
    private static Image doorImage = null;
    private static Image wallImage = null;
    private static Image itemImage = null;
    private static Image hudImage = null;
    private static Image digitImage = null;
    private static Image arrowImage = null;
    private static Image frameImage = null;
    private static Image settingsImage = null;
    private static Image backIcon = null;
    private static Image settingsHighlight = null;
    private static Image aboutImage = null;
    private static Image highScoreImage = null;
    private static Image backgroundImage = null;
    private static Image titleImage = null;
    private Graphics offscreen;

    private static String[] hudText = null;
    private static String statusText;

    private static final Font fontArial_small = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static final Font fontArial_med = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    // Sound
    private Player introsound;
    private Player loosesound;
    private Player levelcompsound;
    private Player gamewinsound;
    private Player collectsound;
    private Player gamesound;
    private Player thrillsound;

    private static boolean b_sound;

    private static int width, height;
    private long startTime = 0L;

    private long elapsedTime = 0L;

    private boolean animate = false;

    /**
     * mode also picks the high-score record range: 1, 2 or 3.
     */
    private static int mode, action;

    private static int menuOpt;
    private static boolean modeOneChosen;
    private static int screenState;
    private static int modeSetRS_1;
    private static int modeSetRS_2;
    private static RecordStore rs;
    private int keyUpDown = -1;
    private boolean moveD = false;
    private int moveSteps = 0;
    private byte frame = 0;
    private boolean moveU = false;
    private boolean paused = false;
    private boolean newGameStarted = false;
    private boolean gameRunning = false;

    private long hiScore;
    private long currentTime;
    private long oldTime;

    private long minutes = 0L;
    private long totalTime = 0L;
    private long timeOffset = 0L;
    private int counter = 0;
    private int startLevel;
    private boolean levelOver = false;
    private boolean resumeMove = false;

    private boolean menuOptions() {
        boolean status = false;
        try {
            switch (menuOpt) {
                case 0:
                    screenState = 4;
                    paused = false;
                    status = loadGameResources();
                    initLevel();
                    status = true;
                    action = 0;
                    levelOver = false;
                    // Full setup runs only when no game is running and none was started through
                    // option 1; otherwise this is a resume.
                    if (!gameRunning && !newGameStarted) {
                        initPlayerState();
                        initMazeState();
                        initCounters();
                        menuOpt = 2;
                        stopSound(0);
                        startLevel = frame;
                        animate = true;
                        if (mode == 1) {
                            setUpMaze();
                        } else {
                            populateGrid();
                        }
                        initPlayerState();
                        initMazeState();
                        initCounters();
                        counter /= 10;
                        if (moveD || moveSteps != 0) {
                            resumeMove = true;
                        }
                        if (keyUpDown == -1) {
                            moveD = false;
                            moveU = false;
                        }
                        startGame();
                        startTime = System.currentTimeMillis();
                        minutes = totalTime / 60L;
                    } else {
                        // On resume the seconds passed since oldTime are added to timeOffset,
                        // which is kept from going below zero.
                        currentTime = elapsedSeconds();
                        timeOffset += currentTime - oldTime;
                        if (timeOffset < 0L) {
                            timeOffset = 0L;
                        }
                    }
                    gameRunning = true;
                    repaint();
                    break;
                case 1:
                    modeOneChosen = false;
                    paused = false;
                    mode = 2;
                    populateGrid();
                    if (hudText != null) {
                        hudText = null;
                    }
                    newGameStarted = true;
                    gameRunning = true;
                    frame = 0;
                    if (mode == 1) {
                        setUpMaze();
                    } else {
                        populateGrid();
                    }
                    if (moveD || moveSteps != 0) {
                        resumeMove = true;
                    }
                    loadGameResources();
                    loadingImage = null;
                    startGame();
                    stopSound(0);
                    initLevel();
                    screenState = 4;
                    // A new game restarts every timer and the elapsed time from zero.
                    startTime = System.currentTimeMillis();
                    timeOffset = 0L;
                    elapsedTime = 0L;
                    levelOver = false;
                    totalTime = 0L;
                    minutes = 0L;
                    repaint();
                    break;
                case 2:
                    screenState = 5;
                    repaint();
                    break;
                case 3:
                    screenState = 9;
                    mode = 1;
                    modeOneChosen = true;
                    repaint();
                    break;
                case 4:
                    screenState = 6;
                    repaint();
                    break;
                case 5:
                    if (hudText != null) {
                        hudText = null;
                    }
                    // Empty text yields four null lines, so hudText holds only nulls here.
                    hudText = wrapText("", 0, 0);
                    screenState = 7;
                    repaint();
                    break;
                default:
                    // Any option above 5 exits the MIDlet.
                    game.exitMIDlet();
                    break;
            }
            // status ends true whenever no exception occurs, whatever loadGameResources returned.
            status = true;
        } catch (Exception e) {
            System.out.println("Exception in menuOptions real" + e.toString());
        }
        return status;
    }

    private boolean drawMenuButtons(Graphics gg) {
        boolean status = false;
        try {
            // settingsImage is a strip of 114 x 22 cells; source rows 218, 240 and 262 are drawn
            // to three screen spots.
            drawImageClip(gg, width / 3 + 7, height / 2, settingsImage, 0, 240, 114, 22);
            drawImageClip(gg, width / 3, height / 4 + 15, settingsImage, 0, 218, 114, 22);
            drawImageClip(gg, width / 3 + 7, height / 2 + 19, settingsImage, 0, 262, 114, 22);
            // highlight the current sound choice
            if (b_sound) {
                // Sound on highlights the row-240 button and sound off the row-262 button, each
                // drawn over the same spot as the plain button.
                drawImageClip(gg, width / 3 + 7, height / 2, settingsHighlight, 0, 240, 114, 22);
            } else {
                drawImageClip(gg, width / 3 + 7, height / 2 + 19, settingsHighlight, 0, 262, 114, 22);
            }
            status = true;

        } catch (Exception o) {
            System.out.println("jordan");
            System.out.println("Exception in setting screen  jor" + o.toString());
        }
        return status;
    }

    private static boolean drawTitleScreen(Graphics gf) {
        gf.drawImage(backgroundImage, 0, 0, 0);
        gf.drawImage(titleImage, 13, 125, 0);
        gf.drawImage(backIcon, width - 25, height - 20, 0);
        return true;
    }

    private static boolean drawAboutScreen(Graphics g) {
        boolean status = false;
        try {
            g.drawImage(backgroundImage, 0, 0, 0);
            g.drawImage(aboutImage, 13, 125, 0);
            g.drawImage(backIcon, width - 25, height - 20, 0);
            status = true;
        } catch (Exception r) {
            System.out.println("Exception in aboutScreen  11" + r.toString());
        }
        return status;
    }

    private static boolean isAvailable() {
        boolean status = true;
        return status;
    }

    private boolean loadSound(int clip) {
        boolean status = true;
        // Every player is closed before a new one is made, so at most one clip exists at a time
        // and the chosen clip is always created fresh.
        releasePlayers();
        try {
            switch (clip) {
                case 0:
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
            // later loadSound and stopSound calls skip playback.
            b_sound = false;
        }
        if (b_sound) {
            try {
                switch (clip) {
                    case 0:
                        introsound.stop();
                        // 400 is Player.STARTED; the player is stopped first and started only if
                        // it is not still running.
                        if (introsound.getState() != 400) {
                            introsound.start();
                        }
                        break;
                    case 1:
                        loosesound.stop();
                        if (loosesound.getState() != 400) {
                            loosesound.start();
                        }
                        break;
                    case 2:
                        levelcompsound.stop();
                        if (levelcompsound.getState() != 400) {
                            levelcompsound.start();
                        }
                        break;
                    case 3:
                        gamewinsound.stop();
                        if (gamewinsound.getState() != 400) {
                            gamewinsound.start();
                        }
                        break;
                    case 4:
                        collectsound.stop();
                        if (collectsound.getState() != 400) {
                            collectsound.start();
                        }
                        break;
                    case 5:
                        gamesound.stop();
                        if (gamesound.getState() != 400) {
                            gamesound.start();
                        }
                        break;
                    case 6:
                        thrillsound.stop();
                        if (thrillsound.getState() != 400) {
                            thrillsound.start();
                        }
                        break;
                    default:
                        thrillsound.stop();
                        if (thrillsound.getState() != 400) {
                            thrillsound.start();
                        }
                        break;
                }
            } catch (Exception f) {
                releasePlayers();
                status = false;
            }
        }
        return status;
    }

    private void stopSound(int n) {

        if (b_sound) {
            try {
                switch (n) {
                    case 0:
                        // Only a running player (state 400, Player.STARTED) is stopped; a null
                        // player lands in the catch and is logged.
                        if (introsound.getState() == 400) {
                            introsound.stop();
                        }
                        break;
                    case 1:
                        if (loosesound.getState() == 400) {
                            loosesound.stop();
                        }
                        break;
                    case 2:
                        if (levelcompsound.getState() == 400) {
                            levelcompsound.stop();
                        }
                        break;
                    case 3:
                        if (gamewinsound.getState() == 400) {
                            gamewinsound.stop();
                        }
                        break;
                    case 4:
                        if (collectsound.getState() == 400) {
                            collectsound.stop();
                        }
                        break;
                    default:
                        if (thrillsound.getState() == 400) {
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
     * Each player is closed in its own try so a null or failing one does not stop the rest from
     * closing; a field is set to null only after its close succeeds.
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
            rs = RecordStore.openRecordStore(MenuItems.recordStoreName, true);
            int num_recs = rs.getNumRecords();
            // The store is seeded only when empty; nine placeholder records give IDs 1 to 9, three
            // per mode as split by setRecordRange.
            if (num_recs == 0) {
                for (int i = 1; i <= 9; i++) {

                    temp_byte = temp_str.getBytes();
                    rs.addRecord(temp_byte, 0, temp_byte.length);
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
        setRecordRange();
        try {
            rs = RecordStore.openRecordStore(MenuItems.recordStoreName, true);
            // The loop runs up to modeSetRS_2 + 1, so mode 1 rewrites IDs 1 to 4; setRecord needs
            // each ID to exist already.
            for (int i = modeSetRS_1; i <= modeSetRS_2 + 1; i++) {
                byte temp_byte[] = temp_str.getBytes();
                rs.setRecord(i, temp_byte, 0, temp_byte.length);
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
            // If mode is not 1, 2 or 3, or the read fails, the result is built from the fresh
            // 20-byte array, which holds no '*' or ':' for callers to find.
            switch (mode) {
                case 1:
                    temp_byte = rs.getRecord(id);
                    break;
                case 2:
                    temp_byte = rs.getRecord(id);
                    break;
                case 3:
                    temp_byte = rs.getRecord(id);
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
        boolean rangeOk = setRecordRange();

        try {
            if (rangeOk) {
                for (int a = modeSetRS_1; a <= modeSetRS_2 + 1; a++) {

                    String levels_str;
                    String time_str;
                    String temp_str;

                    temp_str = readRecord(a);
                    int posLevels = temp_str.indexOf('*');
                    int starTime = temp_str.indexOf(':');

                    levels_str = temp_str.substring(posLevels + 1, starTime);
                    time_str = temp_str.substring(starTime + 1);

                    // Time and level fields are parsed as int; a field with non-digits lands in
                    // the catch and reports no high score.
                    ticks = Integer.parseInt(time_str);
                    levels = Integer.parseInt(levels_str);


                }

                // Only the last record read by the loop is left in levels and ticks. A higher
                // level wins outright; on an equal level the stored time must exceed hiScore.
                // Level 0 never counts.
                if ((levels < frame) && (frame != 0)) {
                    status = true;
                } else if ((ticks > hiScore) && (levels == frame) && (frame != 0)) {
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
            // Mode 1 uses IDs 1 to 3, mode 2 IDs 4 to 6, mode 3 IDs 7 to 9; any other mode keeps
            // the previous range and still returns true.
            switch (mode) {
                case 1:
                    modeSetRS_1 = 1;
                    modeSetRS_2 = 3;
                    break;

                case 2:
                    modeSetRS_1 = 4;
                    modeSetRS_2 = 6;
                    break;

                case 3:
                    modeSetRS_1 = 7;
                    modeSetRS_2 = 9;
                    break;
            }
            status = true;
        } catch (Exception ex) {
            System.out.println("Exception in modeSetNumRecords");
            ex.printStackTrace();
        }
        return status;
    }

    private boolean saveHighScores() {

        int temp_rec = 0;
        long temp_sc[] = new long[10];
        long temp_time[] = new long[10];
        byte j_byte[];

        String temp_rec_str[] = new String[10];

        // The new entry has nothing before '*', so its name part is empty when the table is parsed
        // again.
        String temp_str = "*" + frame + ":" + hiScore;
        boolean status = false;
        try {
            // For mode 1 this reads record IDs 1 to 4 into slots 0 to 3, and the new score then
            // goes into slot 4.
            for (int b = modeSetRS_1 - 1; b < modeSetRS_2 + 1; b++) {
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
            temp_time[temp_rec] = hiScore;
            temp_sc[temp_rec] = frame;
            temp_rec_str[temp_rec] = temp_str;

            for (int s = 0; s < rs.getNumRecords() - 1; s++) {
            }

            // order by level
            for (int ts = 0; ts < 5; ts++) {
                // Only slots 0 to 4 take part in either sort, whatever the mode.
                for (int tss = ts + 1; tss < 5; tss++) {

                    // Swapping on <= orders levels from highest to lowest; equal levels swap too,
                    // and the next pass settles their order by time.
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

            for (int s = 0; s < rs.getNumRecords() - 1; s++) {
            }

            // same level: order by time
            for (int ts = 0; ts < 5; ts++) {
                for (int tss = ts + 1; tss < 5; tss++) {

                    // Among equal levels the smaller time moves forward; equal times also swap, so
                    // their earlier order is not kept.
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

            // Slot a is written to record ID a + 1, so the sorted list overwrites the records
            // starting at ID 1.
            for (int a = 0; a < modeSetRS_2 + 1; a++) {
                j_byte = temp_rec_str[a].getBytes();
                rs.setRecord(a + 1, j_byte, 0, j_byte.length);

            }
            // The store is closed here, so any later use of rs needs it opened again.
            rs.closeRecordStore();
            status = true;

        } catch (Exception e) {
            status = false;
            System.out.println("Exception in setHSRecord");
        }
        return status;

    }

    private void drawHighScores(Graphics g) {

        int xOff;
        int yOff;

        g.drawImage(backgroundImage, 0, 0, 0);
        g.drawImage(highScoreImage, 70, 122, 0);

        xOff = width / 9;
        yOff = height / 9;
        xOff += 5;

        drawChars(g, "Time".toCharArray(), (xOff << 2) / 2 + 30, yOff + height / 8 + 1 + 65);

        int star;
        int colon;

        boolean rangeOk = setRecordRange();

        int a = modeSetRS_1;

        if (rangeOk) {
            try {
                for (; a <= modeSetRS_2 + 1; a++) {

                    byte j_byte[] = rs.getRecord(a);
                    String temp_str = new String(j_byte);

                    star = temp_str.indexOf('*');
                    colon = temp_str.indexOf(':');

                    String nameStr = temp_str.substring(0, star);
                    String levelStr = temp_str.substring(star + 1, colon);
                    statusText = temp_str.substring(colon + 1);

                    int tempTime = Integer.parseInt(statusText);

                    // Times are in seconds: 3725 gives 1 h, 2 min and 5 s, shown as 01:02:05.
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

                    if (hours <= 9) {
                        drawChars(g, temp_hr0.toCharArray(), 84, yOff + height / 4 + 6 + 55);
                        drawChars(g, temp_hr1.toCharArray(), 92, yOff + height / 4 + 6 + 55);
                    }

                    drawChars(g, ":".toCharArray(), 104, yOff + height / 4 + 4 + 55);

                    if (minutes <= 9) {
                        drawChars(g, temp_min0.toCharArray(), 112, yOff + height / 4 + 6 + 55);
                        drawChars(g, temp_min1.toCharArray(), 120, yOff + height / 4 + 6 + 55);
                    }

                    drawChars(g, ":".toCharArray(), 132, yOff + height / 4 + 4 + 55);

                    if (seconds <= 9) {
                        drawChars(g, temp_sec0.toCharArray(), 140, yOff + height / 4 + 6 + 55);
                        drawChars(g, temp_sec1.toCharArray(), 147, yOff + height / 4 + 6 + 55);
                    }

                    // Each record row is drawn height / 2 below the previous one.
                    yOff += height / 2;
                }
                // The store is closed after drawing; an exception skips the close and leaves the
                // rows drawn so far on screen.
                rs.closeRecordStore();
            } catch (Exception x) {
            }
        }

        g.drawImage(backIcon, width - 25, height - 20, 0);
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Only a call with both arguments null has any effect: it switches to state 2 and brings
        // this canvas to the front.
        if (command == null && displayable == null) {
            screenState = 2;
            game.display.setCurrent(this);
            repaint();
        }
    }

    private static boolean drawImageClip(Graphics g, int v, int a, Image n, int x, int y, int w, int h) {
        boolean status = true;
        try {
            // The clip limits drawing to the w x h box at (v, a), and the image is shifted by (x,
            // y) so only that region of the source appears there.
            g.setClip(v, a, w, h);
            g.drawImage(n, v - x, a - y, 0);
            // The clip is restored to the full screen so later drawing is not cut off.
            g.setClip(0, 0, width, height);
        } catch (Exception ex) {
            status = false;
            System.out.println("133 in clip Image " + ex.toString());
        }
        return status;
    }

    // draws each character as an 8x8 cell of the font image, starting at ' '
    private static boolean drawChars(Graphics gs, char[] cc, int a, int w) {
        boolean status = false;
        try {
            int j;
            int k;
            int character;
            int index = 0;
            while (index++ < cc.length) {
                // Character codes start at 32 (space), so 'A' (65) becomes cell 33: column 33 % 8
                // = 1 and row 33 / 8 = 4, giving k = 8 and j = 32 pixels into the font image.
                character = cc[index - 1] - 32;
                k = character % 8 << 3;
                j = character / 8 << 3;
                try {
                    gs.setClip(a, w, 8, 8);
                    // The image is shifted left and up by the cell offset so the 8x8 clip shows
                    // only that glyph; anchor 20 is TOP | LEFT.
                    gs.drawImage(fontImage, a - k, w - j, 20);
                    // The clip is reset to the full screen after each glyph so later drawing is
                    // not confined to the last cell.
                    gs.setClip(0, 0, width, height);
                    status = true;
                } catch (Exception e) {
                    System.out.println("Exception in drawChars" + e);
                }
                a += 8;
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
        // Slots come from the medium-font width plus 4 spare lines: 500 px of text on a 176 px
        // wide screen gives 500 / 176 + 4 = 6 slots, and empty text gives 4. Unfilled slots stay
        // null, so callers must skip nulls.
        String[] lines = new String[fontArial_med.stringWidth(text) / width + 4];
        for (int idx = 0; idx < text.length(); idx++) {
            if (text.charAt(idx) != '*') {
                buffer.append(text.charAt(idx));
            }
            // Text is committed only at a space or '*'; a word carries its trailing space, and '*'
            // always starts a new line.
            if (text.charAt(idx) == ' ' || text.charAt(idx) == '*') {
                // Line width is measured with the small font, while the slot count above uses the
                // medium font.
                if (lineWidth + fontArial_small.stringWidth(buffer.toString()) < width && text.charAt(idx) != '*') {
                    lineWidth += fontArial_small.stringWidth(buffer.toString());
                    if (lines[line] != null) {
                        lines[line] = lines[line] + buffer.toString();
                    } else {
                        lines[line] = buffer.toString();
                    }
                } else {
                    // The new line starts out as wide as the word that did not fit.
                    lineWidth = fontArial_small.stringWidth(buffer.toString());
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

}
