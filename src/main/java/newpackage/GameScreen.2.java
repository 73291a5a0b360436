package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

/**
 * Canvas that runs every screen of the game. keyPressed and handlePointer dispatch on gameState. A
 * state without its own case goes to gameKey or gameTouch, and a false return from either resets
 * to 4.
 */
public final class GameScreen extends Canvas implements Runnable, CommandListener {
	
	private Game game = null;
	private Thread gameThread = null;
	/**
	 * The images are static, so every instance shares them and they outlive any one screen.
	 */
	private static Image frameImage = null;
	private static Image bannerImage = null;
	private static Image helpImage3 = null;
	private static Image menuBackgroundImage = null;
	private static Image boardImage = null;
	private static Image mummyStripImage = null;
	private static Image diceImage = null;
	private static Image spriteImage = null;
	private static Image levelImage = null;
	private static Image heroStripImage = null;
	private static Image undoImage = null;
	private static Image highlightImage = null;
	private static Image hudImage = null;
	private static Image overlayImage = null;
	private static Image iconImage = null;
	private static Image panelImage = null;
	private static Image hintImage = null;
	private static Image left4Image = null;
	private static Image cursorImage = null;
	private static Image buttonImage = null;
	private static Image left2Image = null;
	private static Image leftImage = null;
	private static Image skipImage = null;
	private static String[] menuItems = null;
	private static final Font font = Font.getFont(
			Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private Player introMusic;
	private Player moveSound;
	private Player clickSound2;
	private static boolean soundEnabled;
	private static int screenWidth;
	private static int screenHeight;
	private long startTime = 0;
	private long elapsedTime = 0;
	private boolean animating = false;
	private static int gameMode;
	private static int subMode;
	private static int menuIndex;
	private static boolean hardMode;
	private static int gameState;
	/**
	 * Continue clears dying and blockedA only while this is -1, its initial value.
	 */
	private int altOffsetY = -1;
	private boolean dying = false;
	private int altRow= 0;
	/**
	 * frame is a byte, so incrementing past 127 wraps to -128.
	 */
	private byte frame = 0;
	private boolean blockedA = false;
	private boolean firstRun = true;
	private boolean blockedH = false;
	private boolean actionVisible = false;
	private boolean gameOver = false;
	private boolean autoAdvance = false;
	private boolean continueDisabled = false;
	private long currentPlayTime;
	private long lastPlayTime;
	private long minutes= 0;
	private long totalTime = 0;
	private long accumulatedPause = 0;
	private int cursorX = 0;
	private int code = 0;
	private int hintX;
	private boolean timerRunning = false;
	private boolean bannerVisible = false;
	private boolean active = false;
	

	
	/**
	 * Clears the game-screen images and then asks the VM to collect garbage. frameImage,
	 * bannerImage, helpImage3 and menuBackgroundImage are kept. Returns true once every listed
	 * reference is cleared.
	 */
	private static boolean unloadImages() {
		boolean success = false;

		try {
				
			boardImage =null;
			mummyStripImage =null;		
			heroStripImage =null;
			undoImage =null;		
			skipImage =null;
			leftImage =null;
			left2Image =null;
			hintImage =null;		
			left4Image =null;
			cursorImage =null;
			buttonImage =null;
			highlightImage =null;
			levelImage =null;	
			hudImage =null;
			diceImage =null;
			spriteImage =null;
			overlayImage =null;
			iconImage =null;
			panelImage =null;
			success=true;
			
		} catch (Exception ex) {
			System.out.println("Exception in unloadImages" + ex.toString());
		}
		
		System.gc();
		return success;
	}
	
	
	public final void keyPressed(int keyCode) {
		// active records the last input source: false after a key, true after a pointer event.
		active = false;
		try {

	        switch (gameState) {

	        case 0:
	        case 1:
	        	repaint();
	            break;

	        case 2:
	            // A false return from the handler forces the screen back to state 2, whatever
	            // state the handler set.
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
	            // While the banner is shown, the first key only hides it and counts as handled.
	            // Otherwise a false return from gameKey sends states 11 and 12 back to 4.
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
	            if (!settingsSelect(keyCode)) {
	                gameState = 5;
	            }
	            repaint();
	            break;

	        case 6:
	            // Code -7 leaves to state 8 once gameOver is set, else to state 2. cursorX is
	            // reset for the next visit.
	            if (keyCode == -7) {
	                if (gameOver) {
	                    gameState = 8;
	                } else {
	                    gameState = 2;
	                }
	                cursorX = 0;
	            }
	            // Codes -1 and -2 flip cursorX between 0 and 1. Any other cursorX value is left
	            // unchanged.
	            if (keyCode == -1 || keyCode == -2) {
	                if (cursorX == 0) {
	                    cursorX = 1;
	                } else if (cursorX == 1) {
	                    cursorX = 0;
	                }
	            }
	            repaint();
	            break;

	        case 7:
	            if (keyCode == -7) {
	                if (gameOver) {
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
	                // A false return keeps state 8. This case never repaints.
	                break;
	            }
	            break;
	            
	        case 9:
				if (keyCode == -7) {
					if (gameOver) {
						gameState = 8;
					} else {
						gameState = 2;
					}
					// hardMode and animating are cleared only when gameOver is false.
					if (gameOver == false) {
						hardMode = false;
						animating = false;
					}
					menuIndex = 3;
				}
				if (keyCode == -6) {
					resetRecordStore();

				}
				repaint();
				break;    

	        case 14:
	            if (keyCode == -7) {
	                frame++;
	                if (gameMode == 1) {
	                    setupLevel();
	                } else {
	                    setupPiece();
	                }
	                // If dying is set or altRow is nonzero after setup, the banner is shown. The
	                // next key or tap only dismisses it.
	                if (dying || altRow != 0) {
	                    bannerVisible=true;
	                } 
	                // every fifth level switches the board background
	                if (frame % 5 == 0) {
	                    // The old image is dropped before the next one is decoded, so both are
	                    // never held at once. If createImage throws, the exception is swallowed
	                    // and boardImage stays null.
	                    boardImage = null;
	                    try {
	                        switch (frame / 5) {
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
	                gameState = 4;
	                
	                stopSound(2);
	                currentPlayTime = elapsedSeconds();
	                // This adds the time between lastPlayTime and now. A negative total is clamped
	                // to 0.
	                accumulatedPause += currentPlayTime - lastPlayTime;
	                if (accumulatedPause < 0)
	                    accumulatedPause = 0;
	            }
	            repaint();
	            break;

	        case 15:
	            if (keyCode == -7) {
	                // Game images are released before the menu images load, so the two sets are
	                // not held together.
	                unloadImages();
	                loadMenuImages2();
	                firstRun = false;
	                stopSound(1);
	                blockedH = false;
	                animating = false;
	                // This blocks the continue region of the main menu.
	                continueDisabled = true;
	                menuIndex = 1;
	            }
	            repaint();
	            break;

	        default:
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
	    // Always returns true. Most regions act only when pressed is 1. States 6 and 9 also test
	    // -1, -2 and -6.
	    active = true;
	    try {
	        switch (gameState) {

	        case 0:
	        case 1:
	            repaint();
	            break;

	        case 2: {
	            boolean selected = false;
	            if (pressed == 1) {
	                // This region acts only while continueDisabled is false. The float divisions
	                // truncate: on a 240 by 320 screen its first two isNear arguments come to (80,
	                // 72), since 320 / 4.4 is about 72.7. The rows below use 88, 106, 123, 139,
	                // 156 and 173, each with a height argument of 320 / 21 = 15.
	                if (!continueDisabled && gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 4.4f),
	                        screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                    gameState = 4;
	                    actionVisible = false;
	                    unloadSplash();
	                    loadGameImages();
	                    selected = true;
	                    subMode = 0;
	                    timerRunning = false;
	                    // Saved data is loaded only while neither autoAdvance nor gameOver is set.
	                    // autoAdvance is set true below, so later continues take the else branch
	                    // and only add the time since lastPlayTime to accumulatedPause.
	                    if (!autoAdvance && !gameOver) {
	                        openDatabase();
	                        readDatabase();
	                        closeDatabase();
	                        menuIndex = 2;
	                        stopSound(0);
	                        hintX = frame;
	                        animating = true;
	                        if (gameMode == 1) setupLevel(); else setupPiece();
	                        // The database is read a second time after setupLevel or setupPiece,
	                        // so whatever it loads is applied after setup has run.
	                        openDatabase();
	                        readDatabase();
	                        closeDatabase();
	                        // Integer division drops the last digit, so a code of 1234 becomes
	                        // 123.
	                        code /= 10;
	                        if (dying || altRow != 0) bannerVisible = true;
	                        if (altOffsetY == -1) {
	                            dying = false;
	                            blockedA = false;
	                        }
	                        loadBoardImage();
	                        startTime = System.currentTimeMillis();
	                        minutes = totalTime / 60;
	                    } else {
	                        // This adds the time since lastPlayTime, in the units elapsedSeconds
	                        // returns. With lastPlayTime 40 and currentPlayTime 55,
	                        // accumulatedPause grows by 15. If the total ends below zero it is
	                        // reset to 0.
	                        currentPlayTime = elapsedSeconds();
	                        accumulatedPause += currentPlayTime - lastPlayTime;
	                        if (accumulatedPause < 0) accumulatedPause = 0;
	                    }
	                    autoAdvance = true;
	                    repaint();
	                }
	                // Every region below also checks gameState == 2. Once an earlier region has
	                // moved to another screen, the rest of the same tap is ignored.
	                if (gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 3.6f),
	                        screenWidth / 3, screenHeight / 21, x, y, 1)) {
	                    // This starts a new game in mode 2. gameMode is already 2, so the second
	                    // setup call below is setupPiece as well. frame and all timers start from
	                    // zero.
	                    gameMode = 2;
	                    setupPiece();
	                    if (menuItems != null) menuItems = null;
	                    gameOver = true;
	                    autoAdvance = true;
	                    frame = 0;
	                    if (gameMode == 1) {
	                        setupLevel();
	                    } else {
	                        setupPiece();
	                    }
	                    if (dying || altRow != 0) {
	                        bannerVisible = true;
	                    }
	                    unloadSplash();
	                    bannerImage = null;
	                    loadBoardImage();
	                    stopSound(0);
	                    loadGameImages();
	                    gameState = 4;
	                    startTime = System.currentTimeMillis();
	                    accumulatedPause = 0;
	                    elapsedTime = 0;
	                    timerRunning = false;
	                    totalTime = 0;
	                    minutes = 0;
	                    selected = true;
	                }
	                if (gameState == 2 && isNear(screenWidth / 3, screenHeight / 3,
	                        screenWidth / 5, screenHeight / 21, x, y, 0)) {
	                    menuIndex = 2;
	                    gameState = 5;
	                    selected = true;
	                }
	                if (gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 2.6f),
	                        screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                    gameMode = 1;
	                    hardMode = true;
	                    menuIndex = 3;
	                    gameState = 9;
	                    selected = true;
	                }
	                if (gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 2.3f),
	                        screenWidth / 5, screenHeight / 21, x, y, 0)) {
	                    menuIndex = 4;
	                    gameState = 6;
	                    selected = true;
	                }
	                if (gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 2.05f),
	                        screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                    if (menuItems != null) {
	                        menuItems = null;
	                    }
	                    menuItems = wrapText("", 0, 0);
	                    gameState = 7;
	                    repaint();
	                    menuIndex = 5;
	                    gameState = 7;
	                    selected = true;
	                }
	                if (gameState == 2 && isNear(screenWidth / 3, (int) (screenHeight / 1.84f),
	                        screenWidth / 5, screenHeight / 21, x, y, 0)) {
	                    game.exitMIDlet();
	                }
	            }
	            // A tap that hits no region, or a pressed value other than 1, keeps the main menu.
	            if (!selected)
	                gameState = 2;
	            repaint();
	            break;
	        }

	        case 3:
	            // In state 3 any pointer event starts a new game in mode 2, whatever pressed or
	            // the position is. It follows the same steps as the main-menu new-game region.
	            gameMode = 2;
	            setupPiece();
	            if (menuItems != null) {
	                menuItems = null;
	            }
	            gameOver = true;
	            autoAdvance = true;
	            frame = 0;
	            if (gameMode == 1) {
	                setupLevel();
	            } else {
	                setupPiece();
	            }
	            if (dying || altRow != 0) {
	                bannerVisible = true;
	            }
	            unloadSplash();
	            bannerImage = null;
	            loadBoardImage();
	            stopSound(0);
	            loadGameImages();
	            gameState = 4;
	            startTime = System.currentTimeMillis();
	            accumulatedPause = 0;
	            elapsedTime = 0;
	            timerRunning = false;
	            totalTime = 0;
	            minutes = 0;
	            repaint();
	            break;

	        case 4:
	        case 11:
	        case 12: {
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
	                // These coordinates are fixed and not scaled to the screen size. The row at
	                // 213 has no action and the row at 232 toggles sound.
	                if (isNear(100, 213, 12, 2, x, y, 1)) {
	                    // this row has no action
	                }

	                if (isNear(100, 232, 12, 2, x, y, 1)) {
	                    soundEnabled = !soundEnabled;
	                }

	                if (isNear(screenWidth - 17, screenHeight - 11, 13, 50, x, y, 1)) {
	                    gameState = 2;
	                }
	                // Any press counts here, so whatever state the back region set is kept.
	                // Without a press the screen is forced back to 5.
	                returnSelected = true;
	            }
	            
	            if (!returnSelected)
	                gameState = 5;
	            repaint();
	            break;
	        }

	        case 6:
	            if (pressed == 1 && isNear(screenWidth - 17, screenHeight - 11, 50, 12, x, y, 1)) {
	                if (gameOver) {
	                    gameState = 8;
	                } else {
	                    gameState = 2;
	                }
	                cursorX = 0;
	            }
	            if (pressed == -1 || pressed == -2) {
	                if (cursorX == 0) {
	                    cursorX = 1;
	                } else if (cursorX == 1) {
	                    cursorX = 0;
	                }
	            }
	            repaint();
	            break;

	        case 7:
	            if (pressed == 1 && isNear(screenWidth - 17, screenHeight - 11, 50, 12, x, y, 1)) {
	                if (gameOver) {
	                    gameState = 8;
	                } else {
	                    gameState = 2;
	                }
	            }
	            repaint();
	            break;

	        case 8:
	            // This menu repeats the main menu with gameState == 8 checks. Its regions act for
	            // any pressed value, and only the continue branch repaints.
	            if (gameState == 8 && isNear(screenWidth / 3, (int) (screenHeight / 4.4f),
	                    screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                // runStateMachine runs first, and a false result is only logged.
	                boolean m = runStateMachine();
	                if (m == false) {
	                    System.out.println("Error in menu options");
	                }
	                menuIndex = 0;
	                gameState = 4;
	                actionVisible = false;
	                unloadSplash();
	                loadGameImages();
	                subMode = 0;
	                timerRunning = false;
	                if (!autoAdvance && !gameOver) {
	                    openDatabase();
	                    readDatabase();
	                    closeDatabase();
	                    menuIndex = 2;
	                    stopSound(0);
	                    hintX = frame;
	                    animating = true;
	                    if (gameMode == 1)
	                        setupLevel();
	                    else
	                        setupPiece();
	                    openDatabase();
	                    readDatabase();
	                    closeDatabase();
	                    code /= 10;
	                    if (dying || altRow != 0)
	                        bannerVisible = true;
	                    if (altOffsetY == -1) {
	                        dying = false;
	                        blockedA = false;
	                    }
	                    loadBoardImage();
	                    startTime = System.currentTimeMillis();
	                    minutes = totalTime / 60;
	                } else {
	                    currentPlayTime = elapsedSeconds();
	                    accumulatedPause += currentPlayTime - lastPlayTime;
	                    if (accumulatedPause < 0) accumulatedPause = 0;
	                }
	                autoAdvance = true;
	                repaint();
	            }
	            if (gameState == 8 && isNear(screenWidth / 3, (int) (screenHeight / 3.6f),
	                    screenWidth / 3, screenHeight / 21, x, y, 0)) {
	                gameMode = 2;
	                setupPiece();
	                if (menuItems != null) {
	                    menuItems = null;
	                }
	                gameOver = true;
	                autoAdvance = true;
	                frame = 0;
	                if (gameMode == 1) 
	                	setupLevel(); 
	                else 
	                	setupPiece();
	                if (dying || altRow != 0) {
	                    bannerVisible = true;
	                }
	                unloadSplash();
	                bannerImage = null;
	                loadBoardImage();
	                stopSound(0);
	                loadGameImages();
	                gameState = 4;
	                startTime = System.currentTimeMillis();
	                accumulatedPause = 0;
	                elapsedTime = 0;
	                timerRunning = false;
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
	                gameMode = 1;
	                hardMode = true;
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
	                if (menuItems != null) {
	                    menuItems = null;
	                }
	                menuItems = wrapText("", 0, 0);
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
	                if (gameOver) {
	                    gameState = 8;
	                } else {
	                    gameState = 2;
	                }
	                if (gameOver == false) {
	                    hardMode = false;
	                    animating = false;
	                }
	                menuIndex = 3;
	            }
	            if (pressed == -6) {
	                resetRecordStore();

	            }
	            repaint();
	            break;

	        case 14:
	            if (pressed == 1 && isNear(screenWidth - 29, screenHeight - 6, 40, 10, x, y, 1)) {
	                // Unlike the key path, the pointer path always calls setupPiece, whatever
	                // gameMode is.
	                frame++;
	                setupPiece();
	                if (dying || altRow != 0) {
	                    bannerVisible = true;
	                }
	                // every fifth level switches the board background
	                if (frame % 5 == 0) {
	                    boardImage = null;
	                    try {
	                        switch (frame / 5) {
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
	            if (pressed == 1 && isNear(screenWidth - 17, screenHeight - 11, 50, 12, x, y, 1)) {
	                unloadImages();
	                loadMenuImages2();
	                firstRun = false;  
	                stopSound(1);
	                blockedH = false;
	                animating = false;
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
	    return true;
	}
}
