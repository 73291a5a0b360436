/*
 * Handles key and pointer input for a turn-based chase game on a 6 by 6 grid, with separate
 * handlers for the main menu, the mode choice, the sound setting, a wrapping menu and play, each
 * moving between screens by setting the static gameState. During play a move, wait or undo is
 * accepted only while playerMoveDir, enemyMoveDir and secondEnemyMoveDir are all zero, so a new
 * turn never starts while a piece is still moving. An accepted move first calls storeState, which
 * copies the saved positions into a one-step undo snapshot. It then shifts the player one cell,
 * calls checkArrival, and lets the enemies answer through chooseEnemyMove and, for an active
 * second enemy, stepTowardTarget. restoreState writes the snapshot back, and resetState zeroes
 * positions, flags and both wall tables.
 */
package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public final class GameCanvas
  extends Canvas
  implements Runnable, CommandListener
{
  /**
   * Owning object; the only use in this code is exitMIDlet, reached from main-menu entry 6.
   */
  private Game game = null;
  private Thread gameThread = null;
  private boolean running = true;
  /**
   * The images are static, so every instance shares them; titleImage is set to null whenever a new
   * game starts.
   */
  private static Image playerAnimImage = null;
  private static Image titleImage = null;
  private static Image wallImage = null;
  private static Image backgroundImage = null;
  private static Image enemyImage = null;
  private static Image gateImage = null;
  private static Image exitImage = null;
  private static Image objectAnimImage = null;
  private static Image keyImage = null;
  /**
   * Set to null when a new game starts from either the main menu or the mode screen.
   */
  private static String[] menuItems = null;
  private static String statusText;
  /**
   * In MIDP Font constants this is a monospace, plain, small font (face 32, style 0, size 8);
   * boldFont is monospace, bold, medium.
   */
  private static final Font textFont = Font.getFont(32, 0, 8);
  private static final Font boldFont = Font.getFont(32, 1, 0);
  private Player introPlayer;
  private Player levelCompletePlayer;
  private Player gameBgmPlayer;
  private Player clickSound;
  private Player gameOverPlayer;
  /**
   * Flipped by any of the four up or down codes on the settings screen.
   */
  private static boolean soundEnabled;
  private static int screenWidth;
  private static int screenHeight;
  /**
   * Set to System.currentTimeMillis() each time a game starts or is loaded.
   */
  private long startTime = 0L;
  private long pauseOffset = 0L;
  private boolean gameActive = false;
  /**
   * Holds 1 or 2, cycled with wraparound on the mode screen; 1 builds the board with loadLevel and
   * any other value uses setupPattern.
   */
  private static int gameMode;
  /**
   * Reset to 0 when play starts and on every save request.
   */
  private static int tickCount;
  /**
   * Cursor on the menu screens; in the main menu entries 0 and 1 start play, 2 to 5 open other
   * screens and 6 exits.
   */
  private static int menuIndex;
  /**
   * While set, backing out of the mode screen puts the cursor on entry 3, and confirming opens
   * state 9 at the top of help page 1 instead of starting a game.
   */
  private static boolean firstRun;
  /**
   * Screen selector; this code sets 2, 3, 4, 5, 6, 7, 8 and 9 and tests 12 for the music key, with
   * 4 set whenever play starts.
   */
  private static int gameState;
  private static int levelNumber;
  // walls between neighbouring columns, checked on left/right moves
  private byte[][] verticalWalls = { { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 } };
  // walls between neighbouring rows, checked on up/down moves
  private byte[][] horizontalWalls = { { 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 } };
  private int enemyRow;
  private int enemyCol;
  /**
   * A value of -1 means there is no second enemy; a column of -1 clears secondEnemyActive when a
   * game is loaded or a snapshot is taken.
   */
  private int secondEnemyRow = -1;
  private int secondEnemyCol = -1;
  /**
   * One-step undo snapshot, written by storeState and read back by restoreState.
   */
  private int undoSecondEnemyRow;
  private int undoSecondEnemyCol;
  private int undoPlayerRow;
  private int undoPlayerCol;
  private int undoEnemyRow;
  private int undoEnemyCol;
  /**
   * Player cell in 1-based coordinates from 1 to 6; wall lookups subtract 1 for the current cell
   * and 2 for the cell behind it.
   */
  private int playerRow;
  private int playerCol;
  /**
   * Positions as of the last completed turn; storeState copies these, not the live positions, into
   * the undo snapshot.
   */
  private int savedPlayerRow;
  private int savedPlayerCol;
  private int savedEnemyRow;
  private int savedEnemyCol;
  private boolean secondEnemyActive = false;
  private int savedSecondEnemyRow = -1;
  private int savedSecondEnemyCol = -1;
  /**
   * A nonzero row marks an extra enemy and sets enemiesPresent when play starts.
   */
  private int extraEnemyRow = 0;
  private int extraEnemyCol = 0;
  private int savedExtraEnemyRow = 0;
  private int savedExtraEnemyCol = 0;
  private int undoExtraEnemyRow = 0;
  private int undoExtraEnemyCol = 0;
  /**
   * Board side; the right and down checks also require the coordinate to be at most gridSize - 1,
   * which matches their < 6 test while the value stays 6.
   */
  private byte gridSize = 6;
  private byte level = 0;
  private byte moveFrame = 0;
  /**
   * 1 up, 2 down, 3 left, 4 right, 0 idle; any nonzero value blocks new moves, waits and undo.
   */
  private byte playerMoveDir = 0;
  private boolean secondEnemyMoved = false;
  /**
   * While true, undo is refused; restoreState clears it.
   */
  private boolean undoLocked = false;
  private boolean musicOn = true;
  private byte enemyMoveDir = 0;
  private byte enemyMoveFrame = 0;
  private byte secondEnemyMoveDir = 0;
  private byte secondEnemyMoveFrame = 0;
  private boolean levelWon = false;
  private boolean playerCaught = false;
  /**
   * Set together with the storeData call, from both the soft key and the touch save button.
   */
  private boolean saveRequested = false;
  private boolean newGame = false;
  private boolean gameInProgress = false;
  private boolean fromMainMenu = false;
  /**
   * Copied into pauseSeconds when play pauses; on resume, the gap between the two is added to
   * pausedSeconds.
   */
  private long currentSeconds;
  private long resumeSeconds;
  private long pauseSeconds;
  private long elapsedMinutes = 0L;
  private long elapsedSeconds = 0L;
  private long pausedSeconds = 0L;
  /**
   * Divided by 10 right after the database is read for a loaded game.
   */
  private int score = 0;
  private int startLevel;
  private boolean paused = false;
  /**
   * Help screen position; the first-run path resets it to page 1 with scroll 0.
   */
  private byte helpPage = 1;
  private byte helpScroll = 0;
  private boolean enemiesPresent = false;
  private boolean extraEnemiesMoved = false;
  private int hintStep = 0;
  private int hintFrame = 0;
  /**
   * While true, the next move sets hasMoved; an undo while hasMoved is still false clears this
   * flag and both hint counters.
   */
  private boolean firstMove = true;
  private int idleTicks = 0;
  private int animTick = 0;
  private boolean hasMoved = false;
  /**
   * Gates handlePointer; while false, taps do nothing and it returns false.
   */
  private boolean touchEnabled = false;
  
  /**
   * Main-menu handler: the select codes act on menuIndex and the up and down pairs move the cursor
   * with wraparound; it returns true unless an exception escapes the switch.
   */
  private boolean mainMenuSelect(int key)
  {
    boolean handled = false;
    try
    {
      switch (key)
      {
      case -6: 
      case -5: 
      case 53: 
        // The result of advanceState has no lasting effect, since handled is set to true after the
        // switch.
        if (!advanceState()) {
          handled = false;
        }
        if (menuIndex == 0)
        {
          gameState = 4;
          playerCaught = false;
          handled = loadGameImages();
          prepareLevel();
          handled = true;
          tickCount = 0;
          paused = false;
          // With no game in progress and no new game requested, the stored game is read from the
          // database and play begins at that level.
          if ((!gameInProgress) && (!newGame))
          {
            openDatabase();
            readDatabase();
            closeDatabase();
            // The cursor becomes 2 here, yet the later index checks don't run, because gameState
            // is already 4 and the code breaks before reaching them.
            menuIndex = 2;
            stopSound(0);
            startLevel = level;
            gameActive = true;
            if (gameMode == 1) {
              loadLevel();
            } else {
              setupPattern();
            }
            openDatabase();
            readDatabase();
            closeDatabase();
            score /= 10;
            if ((secondEnemyActive) || (extraEnemyRow != 0)) {
              enemiesPresent = true;
            }
            // A column of -1 in the loaded data means there is no second enemy, so both of its
            // flags are cleared.
            if (secondEnemyCol == -1)
            {
              secondEnemyActive = false;
              secondEnemyMoved = false;
            }
            loadBoardImage();
            startTime = System.currentTimeMillis();
            // Whole minutes from the seconds count, e.g. 135 seconds gives 2.
            elapsedMinutes = (elapsedSeconds / 60L);
          }
          else
          {
            // resuming: add the time spent in the menu to the paused total
            resumeSeconds = getElapsedSeconds();
            // Time spent in the menu counts as paused time: paused at 100 s and resumed at 130 s
            // adds 30; a negative total is clamped to 0.
            pausedSeconds += resumeSeconds - pauseSeconds;
            if (pausedSeconds < 0L) {
              pausedSeconds = 0L;
            }
          }
          gameInProgress = true;
          repaint();
        }
        // Entry 1 forces mode 2, starts from level 0 and clears every timer and pause counter.
        if (menuIndex == 1)
        {
          gameMode = 2;
          setupPattern();
          if (menuItems != null) {
            menuItems = null;
          }
          newGame = true;
          gameInProgress = true;
          level = 0;
          if (gameMode == 1) {
            loadLevel();
          } else {
            setupPattern();
          }
          if ((secondEnemyActive) || (extraEnemyRow != 0)) {
            enemiesPresent = true;
          }
          loadGameImages();
          titleImage = null;
          loadBoardImage();
          stopSound(0);
          prepareLevel();
          gameState = 4;
          startTime = System.currentTimeMillis();
          pausedSeconds = 0L;
          pauseOffset = 0L;
          paused = false;
          elapsedSeconds = 0L;
          elapsedMinutes = 0L;
        }
        // Both play entries end here, so the screen mappings below apply only to entries 2 to 6.
        if (gameState == 4) {
          break;
        }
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
        if (menuIndex == 6) {
          game.exitMIDlet();
        }
        break;
      case -2: 
      case 56: 
        try
        {
          menuIndex++;
          // With fromMainMenu set, the cursor wraps from the last index to 1, so moving down never
          // lands on entry 0.
          if ((fromMainMenu) && (menuIndex >= Constants.menuOptions.length))
          {
            menuIndex = 1;
            break;
          }
          if (menuIndex >= Constants.menuOptions.length) {
            menuIndex = 0;
          }
          break;
        }
        catch (Exception e)
        {
          String message = new StringBuffer("Exception in DOWN").append(e.toString()).toString();
          System.out.println(message);
          e.printStackTrace();
          break;
        }
      case -1: 
      case 50: 
        try
        {
          // The lower bound is 1 when fromMainMenu is set and 0 otherwise; pressing up at that
          // bound wraps to the last entry.
          if (menuIndex > (fromMainMenu ? 1 : 0))
          {
            menuIndex--;
            break;
          }
          if (menuIndex <= 1) {
            menuIndex = (byte)(Constants.menuOptions.length - 1);
          }
          break;
        }
        catch (Exception e)
        {
          String message = new StringBuffer("Exception in UP").append(e.toString()).toString();
          System.out.println(message);
          e.printStackTrace();
          break;
        }
      default: 
        System.out.println("Improper key pressed");
        break;
      }
      handled = true;
    }
    catch (Exception e)
    {
      String message = new StringBuffer("Exception in mainMenuSelect").append(e.toString()).toString();
      System.out.println(message);
      e.printStackTrace();
    }
    return handled;
  }
  
  /**
   * Mode-choice handler: up and down cycle gameMode between 1 and 2, select starts a new game in
   * that mode, -7 backs out, any other code sets gameState 3, and every key triggers a repaint.
   */
  private boolean modeSelect(int key)
  {
    boolean handled = false;
    try
    {
      switch (key)
      {
      case -7: 
        // With no game running and fromMainMenu set, this returns to state 2; otherwise it goes to
        // state 8, where gameActive becomes true for a new game and false when fromMainMenu is
        // unset.
        if ((!gameInProgress) && (fromMainMenu))
        {
          gameState = 2;
          gameActive = false;
          fromMainMenu = true;
          newGame = false;
          menuIndex = 1;
        }
        else
        {
          gameState = 8;
          if (!fromMainMenu) {
            gameActive = false;
          }
          if (newGame)
          {
            gameActive = true;
            fromMainMenu = true;
          }
          menuIndex = 1;
        }
        if (firstRun)
        {
          menuIndex = 3;
          firstRun = false;
        }
        break;
      case -6: 
      case -5: 
      case 53: 
        menuIndex = 0;
        // On a first run, select opens help state 9 instead of starting play, and firstRun stays
        // set.
        if (firstRun)
        {
          gameState = 9;
          helpScroll = 0;
          helpPage = 1;
          break;
        }
        if (menuItems != null) {
          menuItems = null;
        }
        // The same start sequence as main-menu entry 1, except that the chosen gameMode is kept.
        newGame = true;
        gameInProgress = true;
        level = 0;
        if (gameMode == 1) {
          loadLevel();
        } else {
          setupPattern();
        }
        if ((secondEnemyActive) || (extraEnemyRow != 0)) {
          enemiesPresent = true;
        }
        loadGameImages();
        titleImage = null;
        loadBoardImage();
        stopSound(0);
        prepareLevel();
        gameState = 4;
        startTime = System.currentTimeMillis();
        pausedSeconds = 0L;
        pauseOffset = 0L;
        paused = false;
        elapsedSeconds = 0L;
        elapsedMinutes = 0L;
        break;
      case -2: 
      case 56: 
        // Example: from 2, down gives 3, which wraps to 1; from 1, up gives 0, which wraps to 2.
        if (++gameMode > 2) {
          gameMode = 1;
        }
        break;
      case -1: 
      case 50: 
        if (--gameMode <= 0) {
          gameMode = 2;
        }
        break;
      default: 
        gameState = 3;
        break;
      }
      repaint();
      handled = true;
    }
    catch (Exception e)
    {
      String message = new StringBuffer("Exception in modeSelect").append(e.toString()).toString();
      System.out.println(message);
      e.printStackTrace();
    }
    return handled;
  }
  
  /**
   * Sound-settings handler: -7 returns to state 2 and each of the four up or down codes flips
   * soundEnabled; it touches only static fields, so it is static.
   */
  private static boolean settingsSelect(int key)
  {
    boolean handled = false;
    try
    {
      switch (key)
      {
      case -7: 
        gameState = 2;
        break;
      case -2: 
      case -1: 
      case 50: 
      case 56: 
        soundEnabled = !soundEnabled;
        break;
      default: 
        System.out.println("Improper key pressed");
        break;
      }
      handled = true;
    }
    catch (Exception e)
    {
      String message = new StringBuffer("Exception in settingsSelect").append(e.toString()).toString();
      System.out.println(message);
      e.printStackTrace();
    }
    return handled;
  }
  
  /**
   * Menu handler whose cursor wraps across every entry from 0 to the last, unlike the main menu,
   * which can skip entry 0; select passes control to advanceState.
   */
  private boolean continueSelect(int key)
  {
    boolean handled = false;
    try
    {
      switch (key)
      {
      case -6: 
      case -5: 
      case 53: 
        // A false result is only logged, and handled is still set to true after the switch.
        if (!(handled = advanceState())) {
          System.out.println("Error in menu options");
        }
        break;
      case -2: 
      case 56: 
        if (menuIndex >= Constants.menuOptions.length - 1)
        {
          menuIndex = 0;
          break;
        }
        menuIndex++;
        break;
      case -1: 
      case 50: 
        if (menuIndex <= 0)
        {
          menuIndex = (byte)(Constants.menuOptions.length - 1);
          break;
        }
        menuIndex--;
        break;
      default: 
        break;
      }
      handled = true;
    }
    catch (Exception e)
    {
      String message = new StringBuffer("Exception in continueSelect").append(e.toString()).toString();
      System.out.println(message);
      e.printStackTrace();
    }
    return handled;
  }
  
  private boolean gameKey(int key)
  {
    boolean handled = false;
    try
    {
      switch (key)
      {
      case -7: 
        // In state 12 this key only turns musicOn off and stops sound 3; it does not pause.
        if (gameState == 12)
        {
          musicOn = false;
          stopSound(3);
          break;
        }
        paused = true;
        fromMainMenu = false;
        // mainMenuSelect subtracts this value when play resumes in order to measure the paused
        // gap.
        pauseSeconds = currentSeconds;
        if (paused)
        {
          gameState = 8;
          // The save is written only if openSaveData reports success.
          if (handled = openSaveData()) {
            writeSaveData();
          }
          if (newGame)
          {
            gameActive = true;
            menuIndex = 0;
          }
          else
          {
            menuIndex = 1;
          }
        }
        if (!paused) {
          paused = true;
        }
        break;
      case -6: 
        // Saving is allowed only while no piece is moving, so the stored positions are whole
        // cells.
        if ((playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0))
        {
          saveRequested = true;
          tickCount = 0;
          storeData(level, enemyRow, secondEnemyRow, playerRow, playerCol, enemyCol, secondEnemyCol);
        }
        break;
      case -4: 
      case 54: 
        // Example: at row 2, column 3, moving right checks verticalWalls[1][2], the wall between
        // columns 3 and 4, and a 1 there blocks the move.
        if ((playerCol < 6) && (playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0) && (!levelWon) && (!playerCaught) && (verticalWalls[(playerRow - 1)][(playerCol - 1)] != 1) && (playerCol <= gridSize - 1))
        {
          // The snapshot is taken before the coordinate changes, so undo returns to the positions
          // from before this turn.
          storeState();
          playerCol++;
          if (firstMove) {
            hasMoved = true;
          }
          playerMoveDir = 4;
          idleTicks = 0;
          // checkArrival runs after the coordinate change, so it sees the destination cell.
          checkArrival();
          moveFrame = 0;
          // The enemies answer every accepted move; stepTowardTarget is skipped if
          // secondEnemyMoved is already set or no second enemy is active.
          chooseEnemyMove();
          if ((!secondEnemyMoved) && (secondEnemyActive)) {
            stepTowardTarget();
          }
        }
        break;
      case -3: 
      case 52: 
        // Moving left reads column index playerCol - 2, the wall on the cell's left side;
        // playerCol > 1 keeps that index at 0 or above.
        if ((playerCol > 1) && (playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0) && (!levelWon) && (!playerCaught) && (verticalWalls[(playerRow - 1)][(playerCol - 2)] != 1) && (playerCol > 0))
        {
          storeState();
          playerCol--;
          if (firstMove) {
            hasMoved = true;
          }
          playerMoveDir = 3;
          moveFrame = 0;
          idleTicks = 0;
          checkArrival();
          chooseEnemyMove();
          if ((!secondEnemyMoved) && (secondEnemyActive)) {
            stepTowardTarget();
          }
        }
        break;
      case -2: 
      case 56: 
        // Moving down reads row index playerRow - 1, the wall below the current cell.
        if ((playerRow < 6) && (playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0) && (!levelWon) && (!playerCaught) && (horizontalWalls[(playerRow - 1)][(playerCol - 1)] != 1) && (playerRow <= gridSize - 1))
        {
          storeState();
          playerRow++;
          playerMoveDir = 2;
          if (firstMove) {
            hasMoved = true;
          }
          idleTicks = 0;
          moveFrame = 0;
          checkArrival();
          chooseEnemyMove();
          if ((!secondEnemyMoved) && (secondEnemyActive)) {
            stepTowardTarget();
          }
        }
        break;
      case -1: 
      case 50: 
        // Moving up reads row index playerRow - 2, the wall above the cell; playerRow > 1 keeps
        // the index valid.
        if ((playerRow > 1) && (playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0) && (!playerCaught) && (!levelWon) && (horizontalWalls[(playerRow - 2)][(playerCol - 1)] != 1) && (playerRow > 0) && (!levelWon))
        {
          storeState();
          playerRow--;
          playerMoveDir = 1;
          idleTicks = 0;
          moveFrame = 0;
          if (firstMove) {
            hasMoved = true;
          }
          checkArrival();
          chooseEnemyMove();
          if ((!secondEnemyMoved) && (secondEnemyActive)) {
            stepTowardTarget();
          }
        }
        break;
      case 42: 
      case 48: 
        // The star and 0 keys undo a single step.
        if ((playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0) && (!levelWon) && (!undoLocked)) {
          restoreState();
        }
        break;
      // Keys 1 and 9 are accepted and do nothing.
      case 49: 
      case 57: 
        break;
      case 53: 
        // skip the player's turn and let the enemies move
        if ((playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0))
        {
          chooseEnemyMove();
          if ((!secondEnemyMoved) && (secondEnemyActive)) {
            stepTowardTarget();
          }
          if ((enemyMoveDir == 0) && (secondEnemyMoveDir == 0)) {
            break;
          }
          storeState();
        }
        break;
      default: 
        // Unmapped keys are only logged, and handled still ends up true.
        System.out.println("Error in game key");
        break;
      }
      handled = true;
    }
    catch (Exception e)
    {
      String message = new StringBuffer("Exception in gameKey").append(e.toString()).toString();
      System.out.println(message);
      e.printStackTrace();
    }
    return handled;
  }
  
  /**
   * Touch counterpart of gameKey: each on-screen button is a rectangle placed relative to the
   * bottom-right corner, tested with isPointerInside, and runs the same steps and checks as the
   * matching key.
   */
  private boolean handlePointer(int x, int y)
  {
    boolean handled = false;
    if (touchEnabled)
    {
      // Save button at (screenWidth - 232, screenHeight - 6), 40 by 10.
      if ((isPointerInside(screenWidth - 232, screenHeight - 6, 40, 10, x, y, 1)) && (playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0))
      {
        saveRequested = true;
        tickCount = 0;
        storeData(level, enemyRow, secondEnemyRow, playerRow, playerCol, enemyCol, secondEnemyCol);
      }
      // Pause button at (screenWidth - 29, screenHeight - 6); it acts like the -7 key in gameKey,
      // including the music case in state 12.
      if (isPointerInside(screenWidth - 29, screenHeight - 6, 40, 10, x, y, 1))
      {
        if (gameState == 12)
        {
          musicOn = false;
          stopSound(3);
        }
        else
        {
          paused = true;
          fromMainMenu = false;
          pauseSeconds = currentSeconds;
          if (paused)
          {
            gameState = 8;
            boolean opened;
            if (opened = openSaveData()) {
              writeSaveData();
            }
            if (newGame)
            {
              gameActive = true;
              menuIndex = 0;
            }
            else
            {
              menuIndex = 1;
            }
          }
          if (!paused) {
            paused = true;
          }
        }
      }
      // The regions are tested in turn with no else, but the first move sets playerMoveDir, so
      // every later move, wait or undo test fails its idle check and a tap yields at most one
      // turn; on a 240 by 320 screen this up button sits at (129, 251).
      if ((isPointerInside(screenWidth - 111, screenHeight - 69, 8, 8, x, y, 0)) && (playerRow > 1) && (playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0) && (!playerCaught) && (!levelWon) && (horizontalWalls[(playerRow - 2)][(playerCol - 1)] != 1) && (playerRow > 0) && (!levelWon))
      {
        storeState();
        playerRow--;
        playerMoveDir = 1;
        idleTicks = 0;
        moveFrame = 0;
        if (firstMove) {
          hasMoved = true;
        }
        checkArrival();
        chooseEnemyMove();
        if ((!secondEnemyMoved) && (secondEnemyActive)) {
          stepTowardTarget();
        }
      }
      if ((isPointerInside(screenWidth - 110, screenHeight - 35, 8, 8, x, y, 0)) && (playerRow < 6) && (playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0) && (!levelWon) && (!playerCaught) && (horizontalWalls[(playerRow - 1)][(playerCol - 1)] != 1) && (playerRow <= gridSize - 1))
      {
        storeState();
        playerRow++;
        playerMoveDir = 2;
        if (firstMove) {
          hasMoved = true;
        }
        idleTicks = 0;
        moveFrame = 0;
        checkArrival();
        chooseEnemyMove();
        if ((!secondEnemyMoved) && (secondEnemyActive)) {
          stepTowardTarget();
        }
      }
      if ((isPointerInside(screenWidth - 153, screenHeight - 53, 8, 8, x, y, 0)) && (playerCol > 1) && (playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0) && (!levelWon) && (!playerCaught) && (verticalWalls[(playerRow - 1)][(playerCol - 2)] != 1) && (playerCol > 0))
      {
        storeState();
        playerCol--;
        if (firstMove) {
          hasMoved = true;
        }
        playerMoveDir = 3;
        moveFrame = 0;
        idleTicks = 0;
        checkArrival();
        chooseEnemyMove();
        if ((!secondEnemyMoved) && (secondEnemyActive)) {
          stepTowardTarget();
        }
      }
      if ((isPointerInside(screenWidth - 69, screenHeight - 51, 8, 8, x, y, 0)) && (playerCol < 6) && (playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0) && (!levelWon) && (!playerCaught) && (verticalWalls[(playerRow - 1)][(playerCol - 1)] != 1) && (playerCol <= gridSize - 1))
      {
        storeState();
        playerCol++;
        if (firstMove) {
          hasMoved = true;
        }
        playerMoveDir = 4;
        idleTicks = 0;
        checkArrival();
        moveFrame = 0;
        chooseEnemyMove();
        if ((!secondEnemyMoved) && (secondEnemyActive)) {
          stepTowardTarget();
        }
      }
      // Wait button, 12 by 12, at (screenWidth - 215, screenHeight - 64).
      if ((isPointerInside(screenWidth - 215, screenHeight - 64, 12, 12, x, y, 0)) && (playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0))
      {
        chooseEnemyMove();
        if ((!secondEnemyMoved) && (secondEnemyActive)) {
          stepTowardTarget();
        }
        if ((enemyMoveDir != 0) || (secondEnemyMoveDir != 0)) {
          storeState();
        }
      }
      // Undo button, 12 by 12, at (screenWidth - 40, screenHeight - 64).
      if ((isPointerInside(screenWidth - 40, screenHeight - 64, 12, 12, x, y, 0)) && (playerMoveDir == 0) && (enemyMoveDir == 0) && (secondEnemyMoveDir == 0) && (!levelWon) && (!undoLocked)) {
        restoreState();
      }
      handled = true;
    }
    return handled;
  }
  
  /**
   * Sends held keys back through keyPressed, so each repeat acts as a fresh press, such as another
   * step in the same direction.
   */
  public final void keyRepeated(int key)
  {
    keyPressed(key);
  }
  
  /**
   * Only requests a repaint; no state changes on release.
   */
  public final void keyReleased(int key)
  {
    repaint();
  }
  
  // builds a five-digit number from a random ordering of the digits 1 to 5
  private static int generateCode()
  {
    // Rejection sampling: each value from rollDie(1, 5) is accepted only if no accepted digit
    // equals it, so the loop ends only once rollDie has produced five different values.
    int[] digits = { 0, 0, 0, 0, 0 };
    int count = 0;
    do
    {
      int digit = rollDie(1, 5);
      // A match stops the scan and drops the value; reaching i == count means there was no match,
      // so the value goes into the next free slot.
      for (int i = 0; (i <= count) && (digit != digits[i]); i++) {
        if (i == count)
        {
          digits[i] = digit;
          count++;
          break;
        }
      }
    } while (count != 5);
    // The first accepted digit becomes the units place: draws 3, 3, 1, 5, 2, 4 fill digits as {3,
    // 1, 5, 2, 4} and give 42513.
    return digits[4] * 10000 + digits[3] * 1000 + digits[2] * 100 + digits[1] * 10 + digits[0];
  }
  
  // copies the last saved positions into the undo snapshot
  private void storeState()
  {
    // Only one step of history is kept, and each call overwrites the previous snapshot.
    undoSecondEnemyRow = savedSecondEnemyRow;
    undoPlayerRow = savedPlayerRow;
    undoPlayerCol = savedPlayerCol;
    undoEnemyRow = savedEnemyRow;
    undoEnemyCol = savedEnemyCol;
    undoSecondEnemyCol = savedSecondEnemyCol;
    // -1 marks a missing second enemy, so secondEnemyActive is cleared and later moves skip
    // stepTowardTarget.
    if (undoSecondEnemyCol == -1) {
      secondEnemyActive = false;
    }
  }
  
  // puts the undo snapshot back as both the current and the saved positions
  private void restoreState()
  {
    // Both the live and the saved copies are set, so the next storeState snapshots the restored
    // positions; the snapshot itself is unchanged, so two undos in a row give the same positions.
    secondEnemyRow = undoSecondEnemyRow;
    secondEnemyCol = undoSecondEnemyCol;
    playerRow = undoPlayerRow;
    playerCol = undoPlayerCol;
    enemyRow = undoEnemyRow;
    enemyCol = undoEnemyCol;
    savedSecondEnemyRow = undoSecondEnemyRow;
    savedSecondEnemyCol = undoSecondEnemyCol;
    savedPlayerRow = undoPlayerRow;
    savedPlayerCol = undoPlayerCol;
    savedEnemyRow = undoEnemyRow;
    savedEnemyCol = undoEnemyCol;
    // Clearing secondEnemyMoved lets stepTowardTarget run again on the next move.
    secondEnemyMoved = false;
    undoLocked = false;
    // An undo before any move ends the first-move phase: firstMove becomes false and the hint
    // counters restart.
    if (!hasMoved)
    {
      firstMove = false;
      hintStep = 0;
      hintFrame = 0;
    }
  }
  
  /**
   * Sets every position, flag and animation counter back to its starting value and marks a new
   * game; the second enemy coordinates become 0, not -1, so the -1 checks in storeState and
   * mainMenuSelect don't fire on these values.
   */
  private void resetState()
  {
    enemyRow = 0;
    newGame = true;
    enemyCol = 0;
    secondEnemyRow = 0;
    secondEnemyCol = 0;
    playerRow = 0;
    playerCol = 0;
    savedPlayerRow = 0;
    savedPlayerCol = 0;
    savedEnemyRow = 0;
    savedEnemyCol = 0;
    secondEnemyActive = false;
    savedSecondEnemyRow = 0;
    savedSecondEnemyCol = 0;
    extraEnemyRow = 0;
    extraEnemyCol = 0;
    savedExtraEnemyRow = 0;
    savedExtraEnemyCol = 0;
    moveFrame = 0;
    playerMoveDir = 0;
    animTick = 0;
    secondEnemyMoved = false;
    undoLocked = false;
    enemyMoveDir = 0;
    enemyMoveFrame = 0;
    secondEnemyMoveDir = 0;
    secondEnemyMoveFrame = 0;
    levelWon = false;
    playerCaught = false;
    enemiesPresent = false;
    extraEnemiesMoved = false;
    hasMoved = false;
    undoExtraEnemyRow = 0;
    undoExtraEnemyCol = 0;
    hintStep = 0;
    hintFrame = 0;
    firstMove = true;
    // The loop bounds, 6 by 5 and then 5 by 6, match the shapes of verticalWalls and
    // horizontalWalls.
    for (int row = 0; row < 6; row++) {
      for (int col = 0; col < 5; col++) {
        verticalWalls[row][col] = 0;
      }
    }
    for (int row = 0; row < 5; row++) {
      for (int col = 0; col < 6; col++) {
        horizontalWalls[row][col] = 0;
      }
    }
  }
}
