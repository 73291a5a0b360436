/*
 * Runs a full-screen MIDP canvas as a screen state machine keyed by the static State value: 0
 * logo, 1 splash, 2 and 8 main menu, 3 mode select, 4, 11, 12 and 15 game and end screens, 5, 6, 7
 * and 9 settings, help, about and high scores, and 14 the chamber transition. A background thread
 * asks for a repaint every 100 ms, and most paint branches also request another repaint, so each
 * branch can advance State on a timer or a flag. Images live in static fields: loadMenuImages2
 * loads each one only when it is null, and unloadSplashImages nulls them and calls System.gc.
 * hideNotify moves play back to a menu state whenever the platform hides the canvas.
 */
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
 * Works both as the drawing surface and as the Runnable for its own repaint thread. Most screen
 * state is static, so it is shared by every instance of this class.
 */
public final class GameCanvas extends Canvas implements Runnable, CommandListener {
   private Game game = null;
   private Thread gameThread = null;
   private boolean running = true;
   /**
    * Off-screen image sized to the screen on first use in paintGame. Game and end screens draw
    * into it, and paintGame then copies it to the real Graphics in one call.
    */
   private static Image backBuffer = null;
   private static Image backImage = null;
   private static Image mum = null;
   private static Image fontImage = null;
   private static Image boardImage = null;
   private static Image Background = null;
   private static Image endScreenImage = null;
   private static Image altEndScreenImage = null;
   private static Image arrow = null;
   private static Image Help_overlay = null;
   private static Image Help_Buttons = null;
   private static Image Options_Image = null;
   private static Image chamberBackground = null;
   private static Image mummyAnim = null;
   private static Image Options_frame = null;
   private static Image MainMenuImage = null;
   private static Image Button = null;
   private static Image selection_image = null;
   private static Image back_button = null;
   private static Image CharSelect_Background = null;
   private static Image CharSelect_Button = null;
   private static Image Tshirt_background = null;
   private static Image TShirt_frame = null;
   private static Image ui = null;
   private static Image main_background = null;
   private static Image sticker_bar = null;
   private static Image Bench_background = null;
   private static Image About_image = null;
   private static Image score_border_frame = null;
   private static Image Help_background = null;
   private static Image Help_image = null;
   private Graphics backBufferGraphics;
   private static String[] menuItems = null;
   private static String displayText;
   /**
    * Per the MIDP Font constants, face 32 is FACE_MONOSPACE, style 0 is STYLE_PLAIN and size 8 is
    * SIZE_SMALL. paint sets this font on every frame.
    */
   private static final Font font = Font.getFont(32, 0, 8);
   /**
    * Same monospace face, but style 1 is STYLE_BOLD and size 0 is SIZE_MEDIUM.
    */
   private static final Font boldF4 = Font.getFont(32, 1, 0);
   private Player PlayerForward;
   private Player soundReverse;
   private Player ValSound2;
   private Player forwardSound;
   private Player objectSound;
   private Player tempSound;
   private Player reverseSound;
   private static boolean soundOn;
   private static int Screen_Width;
   private static int Screen_Height;
   /**
    * Start of the logo timer. The constructor stamps it, and state 0 compares the current time
    * against it.
    */
   private long StartingTime = 0L;
   /**
    * Moment the splash screen began, stamped when state 0 hands over to state 1.
    */
   private long ElapsedTime = 0L;
   /**
    * Reused as a plain sample of the current time in states 0 and 1.
    */
   private long TimeLeft = 0L;
   /**
    * Guards the high-score store so it is read only once during the splash.
    */
   private boolean levelLoaded = false;
   /**
    * True when a game can be resumed. It selects which first menu button is drawn.
    */
   private boolean Start = false;
   private boolean next = false;
   private static int selected_Mode;
   private static int selected_App;
   private static int selected_Option;
   private static boolean highScoreStored;
   /**
    * Screen selector read by paint, paintGame and hideNotify. Any value that paint does not
    * recognise is forced to 4.
    */
   private static int State;
   private static int secondSelectedColorIndex;
   private static int ImageTintColor;
   private static int firstSelectedColorIndex;
   private static RecordStore finalRS;
   private byte[][] Bar2_W_stickerDimensions = new byte[][]{{0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}, {0, 0, 0, 0, 0}};
   private byte[][] Button_dimensions = new byte[][]{{0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}, {0, 0, 0, 0, 0, 0}};
   private byte RobotIndex;
   private byte colorIndex1;
   private int robotRawWidth;
   private int robotRawHeight;
   private int LaneWidth = -1;
   private int soundVolume = -1;
   private int soundVolume2;
   private int Speed;
   private int S_selectPosY1;
   private int Speed2;
   private int displaymenu_vAllign1;
   private int menuAlignX1;
   private int Speed3;
   private int Board_Hint_Pos_Y1;
   private int Scale;
   private int Target_Mark_Pos_Y2;
   private int sprite1Width;
   private int sprite1Height;
   private boolean hasFinish = false;
   private int selectedBoard = -1;
   private int Lap_Count1 = -1;
   private int speedReduceTimer = 0;
   private int Card_W = 0;
   private int Card_I = 0;
   private int sprite2Width = 0;
   private int sprite2Height = 0;
   private int Hint_value = 0;
   private byte LapNum = 6;
   private byte BoardNumber = 0;
   private byte spriteDir1 = 0;
   private byte cellIHeight = 0;
   private boolean targetReached = false;
   private boolean infinityMode1 = false;
   private boolean firstinfinity = true;
   private byte longRangeState = 0;
   private byte viewportY = 0;
   private byte finishDir2 = 0;
   private byte cursorCol2 = 0;
   private boolean Book_clicked = false;
   /**
    * When true, hideNotify leaves State unchanged instead of sending the player to a menu.
    */
   private boolean keepStateOnHide = false;
   private boolean trackLines = false;
   private boolean gameInProgress = false;
   private boolean abbortMode = false;
   /**
    * Set when paintGame returns to the menu after an end screen. With Start false, it hides the
    * first menu entry.
    */
   private boolean gameFinished = false;
   private long PausedDuration;
   private long longRangeStartTime;
   private long savedPausedDuration;
   private long startTimeMark = 0L;
   private long endTimeMark = 0L;
   private long spanTimeMark = 0L;
   private int rotationScore = 0;
   private int underwater = 0;
   private int Hint_Alpha_Level;
   private int scoreRank;
   private boolean infinityMode2 = false;
   private byte mode = 1;
   private byte alpha = 0;
   /**
    * Field initialisers run before the constructor body assigns Screen_Width, so this takes
    * whatever the static held at that moment. For the first instance that is the initial 0.
    */
   private int screenLogicalWidth = Screen_Width;
   private int finish_level = 250;
   private int elapsedTime1 = 80;
   private boolean immuneToEnemy = false;
   private boolean abortMode2 = false;
   private boolean zebraCrossing = false;
   private int cloneCountTwo = 0;
   private int cloneCountThree = 0;
   private boolean underground = true;
   private int imageSize = 0;
   private int best_lap = 0;
   private int unitsRemaining = 0;
   private int startX = 0;
   private int animFrameheight = 0;
   private int imageHeight = 0;
   private int colorIndex = 0;
   private boolean trackPairs = false;
   private static Random rand;
   private boolean playerBoost = false;

   static {
      Font.getFont(32, 1, 16);
      // Defaults: sound on, the mode highlight on mode 1, the menu highlight on option 1, and the
      // logo screen as the first State.
      soundOn = true;
      Screen_Width = 0;
      Screen_Height = 0;
      selected_Mode = 1;
      selected_App = 0;
      selected_Option = 1;
      highScoreStored = false;
      State = 0;
      secondSelectedColorIndex = 0;
      ImageTintColor = 0;
      firstSelectedColorIndex = 0;
      finalRS = null;
      rand = new Random();
   }

   /**
    * Switches to full-screen mode before reading getWidth and getHeight, so the stored size covers
    * the whole display. Failures in the sound check or in thread start are only printed, and
    * construction still completes.
    */
   GameCanvas(Game gameMidlet) {
      this.setFullScreenMode(true);
      this.game = gameMidlet;
      Screen_Width = this.getWidth();
      Screen_Height = this.getHeight();
      boolean ok = isAvailable();
      // Starts the logo timer that state 0 measures against.
      this.StartingTime = System.currentTimeMillis();
      if (!ok) {
         int Just = 1;
         System.out.println("Exception in loading the sounds");
      }
      ok = this.startThread();
      if (!ok) {
         int Just = 1;
         System.out.println("Exception in starting the thread");
      }

   }

   /**
    * Sets running before start so the new thread's loop does not exit at once. Returns false only
    * when creating or starting the thread throws.
    */
   private boolean startThread() {
      boolean ok = false;

      try {
         this.running = true;
         this.gameThread = new Thread(this);
         this.gameThread.start();
         ok = true;
      } catch (Exception e) {
         String strIRS = "Exception in startThread" + e.toString();
         int Just = 1;
         System.out.println(strIRS);
         e.printStackTrace();
      }

      return ok;
   }

   /**
    * Loops until running is false, sleeping 100 ms and then queuing a repaint. Any exception,
    * including an interrupt during sleep, ends the loop for good. After that, frames continue only
    * through the repaint calls made inside paint.
    */
   public final void run() {
      try {
         while (this.running) {
            Thread.sleep(100L);
            this.repaint();
         }
      } catch (Exception e) {
         String strIRS = "Exeption in run()" + e;
         int Just = 1;
         System.out.println(strIRS);
      }

   }

   /**
    * Called by the platform when the canvas leaves the screen. During play (State 4) it swaps
    * gameplay images for menu images, marks the game as resumable and moves the highlight to entry
    * 0. It then picks the menu state unless keepStateOnHide is set.
    */
   protected final void hideNotify() {
      try {
         boolean ok;
         if (State == 4) {
            // Menu images are reloaded only if unloading reports success.
            ok = unloadImages();
            if (ok) {
               ok = loadMenuImages2();
            }

            // a game left running can be resumed from the menu
            if (this.gameInProgress) {
               this.Start = true;
            }

            selected_Option = 0;
         }
      } catch (Exception e) {
         String strIRS = "Exception in hideNotify" + e;
         int Just = 1;
         System.out.println(strIRS);
         // On failure it falls back to the menu. The keepStateOnHide check below can still replace
         // this with 8.
         State = 2;
      }

      // Keeps a copy of the paused time taken at the moment of hiding.
      this.savedPausedDuration = this.PausedDuration;
      if (!this.keepStateOnHide) {
         if (this.gameInProgress) {
            // State 8 draws the same menu as 2 but records that a game is still in progress.
            State = 8;
         } else {
            State = 2;
         }
      }

      this.repaint();
   }

   /**
    * Loads into the shared mum field only when it is null, so repeated frames reuse the image.
    * Callers must null mum before asking for a different resource, which is what states 0 and 1 do
    * on their transitions. On failure it stores a 1x1 blank image so drawImage never gets null,
    * and it returns false.
    */
   private static boolean loadLogoImage(String Resource) {
      boolean ok = true;

      try {
         if (mum == null) {
            mum = Image.createImage(Resource);
         }
      } catch (Exception e) {
         mum = Image.createImage(1, 1);
         String strIRS = "Error in paintLogoSplash : " + e.toString();
         int Just = 0;
         System.out.println(strIRS);
         ok = false;
      }
      return ok;
   }

   public final void paint(Graphics buffG) {
      buffG.setFont(font);
      String strIRS;

      boolean ok;
      switch (State) {
         case 0:
            buffG.setColor(255, 255, 255);
            buffG.fillRect(0, 0, Screen_Width, Screen_Height);
            // Logo screen: white fill with the logo centred, using anchor 3 (HCENTER plus
            // VCENTER).
            ok = loadLogoImage("/logo.png");
            buffG.drawImage(mum, Screen_Width / 2, Screen_Height / 2, 3);
            if (!ok) {
               menuItems = wrapText("", 0, 0);
            }
            TimeLeft = System.currentTimeMillis();
            // Integer division truncates, so the switch happens once at least 3 whole seconds have
            // passed. For example, 2999 ms gives 2 and the logo stays, while 3000 ms gives 3 and
            // the splash begins.
            if ((TimeLeft - StartingTime) / 1000L > 2L) {
               State = 1;
               this.ElapsedTime = System.currentTimeMillis();
               // Clearing mum is required; otherwise loadLogoImage would keep the logo and never
               // load the splash image.
               mum = null;
               this.StartingTime = 0L;
               this.TimeLeft = 0L;
               playSound(0);
            }

            // Asking for another repaint from inside paint keeps the timer checked between thread
            // ticks.
            this.repaint();
            break;
         case 1:
            // Splash screen, drawn at the top-left with anchor 0.
            ok = loadLogoImage("/splashScreen.png");
            buffG.drawImage(mum, 0, 0, 0);
            if (!this.levelLoaded) {
               try {
                  // Open and read share one try block, and errors are swallowed. Close still runs
                  // afterwards, and levelLoaded stops the store from being read again.
                  prepareHighScoreStore();
                  readHighScoreStore();
               } catch (Exception RMS) {
               }

               closeHighScoreStore();
               this.levelLoaded = true;
            }

            if (!ok) {
               menuItems = wrapText("", 0, 0);
            }

            TimeLeft = System.currentTimeMillis();
            // Here the condition is >= 2, so the splash lasts at least 2000 ms counted from
            // ElapsedTime.
            if ((TimeLeft - this.ElapsedTime) / 1000L >= 2L) {
               State = 2;
               this.StartingTime = 0L;
               this.TimeLeft = 0L;
               // unloadSplashImages also nulls the menu images, so loadMenuImages2 then reloads
               // them fresh. The splash bitmap is released by nulling mum.
               ok = unloadSplashImages();
               this.ElapsedTime = 0L;
               mum = null;
               if (ok) {
                  loadMenuImages2();
               }
            }

            this.repaint();
            break;
         case 2:
         case 8:
            try {
               mum = null;
               // Fills with a dark brown first so any area not covered by backImage is not left
               // with stale pixels.
               buffG.setColor(36, 28, 19);
               buffG.fillRect(0, 0, Screen_Width, Screen_Height);
               buffG.drawImage(backImage, 0, 0, 0);
               drawAnimatedSprite(buffG, (byte) 4, mummyAnim);
               paintMenuOptions(buffG);
            } catch (Exception e) {
               strIRS = "Error  in Main Menu: " + e.toString();
               int Just = 1;
               System.out.println(strIRS);
            }

            this.repaint();
            break;
         // Mode select screen. It reloads the background if it was freed, and drops back to the
         // main menu when drawing fails.
         case 3:
            buffG.setColor(36, 28, 19);
            buffG.fillRect(0, 0, Screen_Width, Screen_Height);
            if (backImage == null) {
               try {
                  backImage = Image.createImage("/storyBg.png");
               } catch (IOException e) {
                  e.printStackTrace();
               }
            }

            buffG.drawImage(backImage, 0, 0, 0);
            drawAnimatedSprite(buffG, (byte) 4, mummyAnim);
            ok = paintModeSelect(buffG);
            if (!ok) {
               State = 2;
            }

            this.repaint();
            break;
         case 4:
         case 11:
         case 12:
         case 15:
            // Game states draw through the off-screen buffer in paintGame, which asks for its own
            // repaint.
            ok = paintGame(buffG);
            if (!ok) {
               strIRS = "Exception in paintGame 1111";
               int Just = 1;
               System.out.println(strIRS);
            }
            break;
         case 5:
         case 6:
         case 7:
         case 9:
            try {
               buffG.drawImage(backImage, 0, 0, 0);
               // The high-score screen (9) passes 2 to the sprite helper, while settings, help and
               // about pass 4.
               if (State == 9) {
                  drawAnimatedSprite(buffG, (byte) 2, mummyAnim);
               } else {
                  drawAnimatedSprite(buffG, (byte) 4, mummyAnim);
               }

               // The back button is placed 25 px from the right edge and 20 px from the bottom.
               buffG.drawImage(back_button, Screen_Width - 25, Screen_Height - 20, 0);
               if (State == 5) {
                  ok = drawSettingsScreen(buffG);
                  if (!ok) {
                     strIRS = "Exception in settingScreen12";
                     int Just = 1;
                     System.out.println(strIRS);
                  }
               } else if (State == 7) {
                  ok = drawAboutScreen(buffG);
                  if (!ok) {
                     strIRS = "Exception in aboutScreen";
                     int Just = 1;
                     System.out.println(strIRS);
                  }
               } else if (State == 6) {
                  ok = drawIntroScreen(buffG);
                  if (!ok) {
                     strIRS = "Exception in helpScreen";
                     int Just = 1;
                     System.out.println(strIRS);
                  }
               } else {
                  try {
                     // The high-score store is opened on every frame of this screen before the
                     // scores are drawn.
                     openHighScoreStore();
                     drawHighScores(buffG);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            } catch (Exception e) {
               strIRS = "Error  in Settings: " + e.toString();
               int Just = 1;
               System.out.println(strIRS);
            }

            this.repaint();
            break;
         case 14:
            buffG.drawImage(chamberBackground, 0, 0, 0);
            this.drawChamberInfo(buffG);
            // every fifth chamber leads into the next pyramid
            switch (this.BoardNumber + 1) {
               case 5:
                  drawChars(buffG, "You climb the dusty stairs".toCharArray(), 20, 260);
                  drawChars(buffG, "to the zosers pyramid".toCharArray(), 35, 280);
                  break;
               case 10:
                  drawChars(buffG, "walk towards the great".toCharArray(), 30, 260);
                  drawChars(buffG, "pyramid of Khufu.".toCharArray(), 50, 280);
                  break;
               case 15:
                  drawChars(buffG, "You climb stairs to the".toCharArray(), 30, 260);
                  drawChars(buffG, "great pyramid of Giza.".toCharArray(), 35, 280);
                  break;
               case 20:
                  drawChars(buffG, "Cautiously enter".toCharArray(), 55, 260);
                  drawChars(buffG, "Menkaurs great pyramid.".toCharArray(), 35, 280);
                  break;
               default:
                  drawChars(buffG, "Move on to the next chamber".toCharArray(), 15, 270);
                  break;
            }
            drawImageClip(buffG, Screen_Width - 40, Screen_Height - 14, arrow, 4, 83, 45, 19);
            break;
         default:
            // Any unrecognised State is treated as gameplay from the next frame on.
            State = 4;
      }

      buffG.setColor(0, 0, 255);
   }

   /**
    * selected_Mode values 2 and 3 are passed through as they are. Any other value draws mode 1, so
    * the screen always shows a valid choice.
    */
   private boolean paintModeSelect(Graphics g) {
      boolean ok = false;

      try {
         switch (selected_Mode) {
            case 2:
               ok = this.paintModeOptions(2, g);
               if (!ok) {
                  int Just = 0;
                  System.out.println("Exception in paintMode");
               }
               break;
            case 3:
               ok = this.paintModeOptions(3, g);
               if (!ok) {
                  int Just = 0;
                  System.out.println("Exception in paintMode");
               }
               break;
            default:
               ok = this.paintModeOptions(1, g);
               if (!ok) {
                  int Just = 0;
                  System.out.println("Exception in paintMode");
               }
         }
         g.drawImage(selection_image, 5, Screen_Height - 18, 0);
         g.drawImage(back_button, Screen_Width - 22, Screen_Height - 20, 0);
      } catch (Exception e) {
         String strIRS = "Exception in paintModeselect" + e.toString();
         int Just = 0;
         System.out.println(strIRS);
      }

      return ok;
   }

   /**
    * Draws two stacked buttons at one third of the width and two fifths of the height, 21 px
    * apart. The highlight uses the same four numbers from sticker_bar at the same spot, so it
    * covers exactly the matching button. On a 240x320 screen the buttons sit at x 80, y 128 and y
    * 149. Mode 3 draws no highlight.
    */
   private boolean paintModeOptions(int ModetypeI3, Graphics g) {
      boolean ok = false;

      try {
         drawImageClip(g, Screen_Width / 3, (Screen_Height << 1) / 5, Button, 0, 174, 114, 22);
         drawImageClip(g, Screen_Width / 3, (Screen_Height << 1) / 5 + 21, Button, 0, 196, 114, 22);
         switch (ModetypeI3) {
            case 1:
               drawImageClip(g, Screen_Width / 3, (Screen_Height << 1) / 5, sticker_bar, 0, 174, 114, 22);
               break;
            case 2:
               drawImageClip(g, Screen_Width / 3, (Screen_Height << 1) / 5 + 21, sticker_bar, 0, 196, 114, 22);
         }

         ok = true;
      } catch (Exception e) {
         String strIRS = "Exception in paintMode" + e.toString();
         int Just = 0;
         System.out.println(strIRS);
      }

      return ok;
   }

   /**
    * Creates the shared back buffer on first use. State 4 draws the game into it, while 12 and 15
    * show an end screen as long as firstinfinity is true. Otherwise it resets to the main menu.
    * State 11 matches no case, so only the existing buffer is copied out.
    */
   private boolean paintGame(Graphics buffG) {
      boolean ok = false;

      try {
         if (backBuffer == null) {
            backBuffer = Image.createImage(Screen_Width, Screen_Height);
            this.backBufferGraphics = backBuffer.getGraphics();
         }

         switch (State) {
            case 4:
               this.drawGame(this.backBufferGraphics);
               break;
            case 12:
            case 15:
               if (this.firstinfinity) {
                  try {
                     if (backImage == null) {
                        backImage = Image.createImage("/storyBg.png");
                     }

                     this.backBufferGraphics.drawImage(backImage, 0, 0, 0);
                     // State 15 adds the animated sprite and uses the alternate end image; state
                     // 12 uses the plain one.
                     if (State == 15) {
                        drawAnimatedSprite(this.backBufferGraphics, (byte) 4, mummyAnim);
                        this.backBufferGraphics.drawImage(altEndScreenImage, 45, 50, 0);
                     } else {
                        this.backBufferGraphics.drawImage(endScreenImage, 45, 50, 0);
                     }

                     drawImageClip(this.backBufferGraphics, Screen_Width - 45, Screen_Height - 12, arrow, 0, 4, 53, 23);
                     // This break exits the switch, so the menu reset below runs only when
                     // firstinfinity is false.
                     break;
                  } catch (Exception e) {
                     // A drawing failure also leaves the switch without resetting to the menu.
                     break;
                  }
               }

               // back to the main menu
               unloadImages();
               unloadSplashImages();
               loadMenuImages2();
               this.firstinfinity = true;
               selected_App = 0;
               if (!openHighScoreStore()) {
                  int Just = 1;
                  System.out.println("Exception openRS");
               }

               if (this.isScoreRanked()) {
                  this.gameInProgress = false;
               }

               State = 2;
               this.Start = false;
               this.gameFinished = true;
               this.gameInProgress = false;
               this.abbortMode = false;
               // Option 1 is highlighted because, with Start false and gameFinished true, entry 0
               // is not drawn.
               selected_Option = 1;
         }

         ok = true;
      } catch (Exception e) {
         String strIRS = "Exception in paintGame" + e.toString();
         int Just = 1;
         System.out.println(strIRS);
         e.printStackTrace();
      }

      // The buffer is copied even if drawing failed, so the last good frame stays on screen.
      buffG.drawImage(backBuffer, 0, 0, 0);
      buffG.drawString(" ", 0, 10, 0);
      this.repaint();
      return ok;
   }

   /**
    * Lays out seven buttons 21 px apart, starting at x = width/3 - 17 + 16 and y = height/6 - 35 +
    * 21. On a 240x320 screen that is x 79 with y from 39 to 165. selected_Option picks the
    * matching sticker_bar overlay. Entry 0 shows a resume variant when Start is true, a new-game
    * variant before any game has finished, and nothing otherwise.
    */
   private boolean paintMenuOptions(Graphics buffG) {
      boolean ok = false;

      try {
         // The 17 px shift left is partly undone by the +16 added at every draw call.
         int menuSelectionX_PosI = Screen_Width / 3 - 17;
         int menuSelectionY_PosI = Screen_Height;
         menuSelectionY_PosI = Screen_Height / 6;
         int x = menuSelectionX_PosI;
         int y = menuSelectionY_PosI - 35;
         // the first entry is either "resume" or, before any game has ended, "new game"
         if(this.Start)
         {
        	 drawImageClip ( buffG, x + 16, y+ 21, Button,0, 22, 114, 22 );
         }
         else if(!this.gameFinished)
         {
        	 drawImageClip ( buffG, x + 16, y+ 21, Button,0, 0, 114, 22 );
         }
         drawImageClip ( buffG, x + 16, y+ 42, Button,0, 44, 114, 22 );    
         drawImageClip ( buffG, x + 16, y+ 63, Button,0, 66, 114, 22 );
         drawImageClip ( buffG, x + 16, y+ 84, Button,0, 88, 114, 22 );
         drawImageClip ( buffG, x + 16, y+ 105, Button,0, 110, 114, 22 );
         drawImageClip ( buffG, x + 16, y+ 126, Button,0, 132, 114, 22 );
         drawImageClip ( buffG, x + 16, y+ 147, Button,0, 154, 114, 20 );
         // Options outside 0 to 6 draw no highlight.
         switch (selected_Option) 
         {	         
         case 0:         
        	 if (this.Start)
        	 {
        		 drawImageClip ( buffG, x + 16, y+ 21, sticker_bar,0, 22, 114, 22 );
        	 }
        	 else if ( !this.gameFinished ) 
        	 {
        		 drawImageClip ( buffG, x + 16, y+ 21, sticker_bar,0, 0, 114, 22 );
        	 }
        	 break;
         case 1:
            drawImageClip(buffG, x + 16, y + 42, sticker_bar, 0, 44, 114, 22);
            break;
         case 2:
            drawImageClip(buffG, x + 16, y + 63, sticker_bar, 0, 66, 114, 22);
            break;
         case 3:
            drawImageClip(buffG, x + 16, y + 84, sticker_bar, 0, 88, 114, 22);
            break;
         case 4:
            drawImageClip(buffG, x + 16, y + 105, sticker_bar, 0, 110, 114, 22);
            break;
         case 5:
            drawImageClip(buffG, x + 16, y + 126, sticker_bar, 0, 132, 114, 20);
            break;
         case 6:
            drawImageClip(buffG, x + 16, y + 147, sticker_bar, 0, 154, 114, 18);
         }

         ok = true;
      } catch (Exception e) {
         String strIRS = "Exception in menuOptions - drawmenu" + e.toString();
         int Just = 1;
         System.out.println(strIRS);
      }

      buffG.setColor(255, 255, 0);
      buffG.drawImage(selection_image, 5, Screen_Height - 18, 0);
      return ok;
   }

   /**
    * Loads each menu image only when its field is null, so repeated calls cost little. The first
    * failed load stops the rest and makes the method return false, while images already loaded are
    * kept.
    */
   private static boolean loadMenuImages2() {
      boolean ok = false;

      try {
         if (backImage == null) {
            backImage = Image.createImage("/storyBg.png");
         }

         if (fontImage == null) {
            fontImage = Image.createImage("/fonts.png");
         }

         if (Button == null) {
            Button = Image.createImage("/menu-buttons h19.png");
         }

         if (sticker_bar == null) {
            sticker_bar = Image.createImage("/mrbutton h19.png");
         }

         if (back_button == null) {
            back_button = Image.createImage("/back1.png");
         }

         if (selection_image == null) {
            selection_image = Image.createImage("/select1.png");
         }

         if (arrow == null) {
            arrow = Image.createImage("/menuButton.png");
         }

         if (mummyAnim == null) {
            mummyAnim = Image.createImage("/mummyAnimImage.png");
         }

         if (Help_image == null) {
            Help_image = Image.createImage("/h1.png");
         }

         if (About_image == null) {
            About_image = Image.createImage("/abtus.png");
         }

         if (score_border_frame == null) {
            score_border_frame = Image.createImage("/score.png");
         }

         if (Help_background == null) {
            Help_background = Image.createImage("/backbg.png");
         }

         ok = true;
      } catch (Exception e) {
         String strIRS = "Error in loadMenuImages() : " + e.toString();
         int Just = 1;
         System.out.println(strIRS);
      }

      return ok;
   }

   /**
    * Drops the shared menu image references so they can be collected. fontImage and mummyAnim are
    * not cleared here and stay loaded between calls.
    */
   private static boolean unloadSplashImages() {
      boolean ok = false;

      try {
         backImage = null;
         Button = null;
         sticker_bar = null;
         back_button = null;
         selection_image = null;
         arrow = null;
         Help_image = null;
         About_image = null;
         score_border_frame = null;
         Help_background = null;
         ok = true;
      } catch (Exception e) {
         String strIRS = "Exception in unloadSplash" + e.toString();
         int Just = 1;
         System.out.println(strIRS);
      }

      // Only hints to the VM that the freed images can be reclaimed now.
      System.gc();
      return ok;
   }

   /**
    * Chooses the board art in blocks of five: 0 to 4 use board1, 5 to 9 board2, 10 to 14 board3,
    * 15 to 19 board1 again and 20 to 24 board2. For example, BoardNumber 17 gives board1. The
    * field is nulled first, so 25 or more, or a failed load, leaves boardImage null.
    */
   private void loadBoardImage() {
      boardImage = null;

      try {
         if (this.BoardNumber < 5) {
            boardImage = Image.createImage("/board1.png");
         } else if (this.BoardNumber < 10) {
            boardImage = Image.createImage("/board2.png");
         } else if (this.BoardNumber < 15) {
            boardImage = Image.createImage("/board3.png");
         } else if (this.BoardNumber < 20) {
            boardImage = Image.createImage("/board1.png");
         } else if (this.BoardNumber < 25) {
            boardImage = Image.createImage("/board2.png");
         }
      } catch (Exception e) {
      }

   }
}
