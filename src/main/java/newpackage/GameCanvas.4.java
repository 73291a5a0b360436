/*
 * Builds one board layout for a Canvas that also acts as a Runnable and a CommandListener.
 * loadLevel picks one of 25 hard-coded layouts and writes its walls and positions into instance
 * fields. The layout number is the lowest decimal digit of counter plus boardIndex rounded down to
 * a multiple of five, and each call uses up that digit by dividing counter by ten. resetState runs
 * before any layout value is written. The start values are then copied into the current position
 * fields, and storeState is called only after that copy.
 */
package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.media.Player;

public final class GameCanvas extends Canvas
        implements Runnable, CommandListener
{
	private Game game = null;

	private boolean running = true;

    /**
     * Face 32, style 1 and size 0 are the MIDP Font constants for a monospace, bold, medium font;
     * being static, it is created once and shared by every instance.
     */
    private static final Font boldFont = Font.getFont(32, 1, 0);

	private Player bgmPlayer;
	private Player clickSound;

	/**
	 * Six rows of five flags; loadLevel only ever writes 1 into it, so any 0 comes from this
	 * initializer or from code outside loadLevel.
	 */
	private byte[][] verticalWalls =   {{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0},{0,0,0,0,0}};

	/**
	 * Five rows of six flags, the opposite shape of verticalWalls; loadLevel likewise sets entries
	 * to 1 and never back to 0.
	 */
	private byte[][] horizontalWalls = {{0,0,0,0,0,0},{0,0,0,0,0,0},{0,0,0,0,0,0},{0,0,0,0,0,0},{0,0,0,0,0,0}};



	/**
	 * colorIndex and cursorCol get a value from 1 to 6 in every layout; loadLevel writes them but
	 * never reads them.
	 */
	private byte colorIndex;
	private byte cursorCol;

	/**
	 * startX and cellCol are the layout's start pair; after the switch loadLevel copies them into
	 * currentX and currentRow, so the start pair keeps the layout value while the current pair
	 * begins from it.
	 */
	private int startX;
	/**
	 * altStartX and currentY2 are assigned only by layouts 9 and 22, the same two that set
	 * dualShape; other layouts leave them untouched in the switch, and they start as 0 and -1.
	 */
	private int altStartX;
	/**
	 * Every layout from 1 to 25 assigns this, so -1 can remain only if no case matches and nothing
	 * else has set it.
	 */
	private int cellCol = -1;
	private int currentY2 = -1;
	/**
	 * Target pair of the layout, copied into currentCol and currentDepth after the switch; every
	 * case sets both to a value from 1 to 6.
	 */
	private int targetX;
	private int targetY;
	private int currentCol;
	private int currentDepth;
	private int currentX;
	private int altCurrentX;
	/**
	 * Set to true only by layouts 9 and 22; the switch never sets it back to false.
	 */
	private boolean dualShape = false;
	private int currentRow = -1;
	private int currentY = -1;
	/**
	 * hintCount and the three bonus counters are assigned only by layouts 5, 15, 18 and 24, and
	 * layout 5 sets just hintCount and bonusB.
	 */
	private int hintCount = 0;
	private int bonusB = 0;
	private int bonusC = 0;
	private int bonusD = 0;
	/**
	 * markerRow and keyCount are assigned, together with atRest = false, only by layouts 6 and 23.
	 */
	private int markerRow = 0;
	private int keyCount = 0;

	/**
	 * loadLevel's integer division maps this to a block base: 0 to 4 give 0, 5 to 9 give 5, 10 to
	 * 14 give 10.
	 */
	private byte boardIndex = 0;
	/**
	 * Both flags must be true, and boardIndex a multiple of five, for loadLevel to replace counter
	 * with the result of generateCode.
	 */
	private boolean bonusActive = false;
	private boolean bonusCollected = false;
	/**
	 * loadLevel reads this one decimal digit per call from the low end, so 342 yields digits 2, 4
	 * and 3 on three calls and 0 after that unless it is replaced.
	 */
	private int counter = 0;
	/**
	 * Holds the layout number that the switch dispatches on, from 0 up to boardIndex / 5 * 5 + 9.
	 */
	private int lives;
	/**
	 * Receives counter's full value before the division, so it still includes the digit just used.
	 */
	private int difficulty;
	/**
	 * True until layout 6 or 23 sets it false; no case sets it back to true.
	 */
	private boolean atRest = true;

	/**
	 * Example: boardIndex 7 and counter 342 give level 2, difficulty 342, counter 34 and layout 7
	 * / 5 * 5 + 2 = 7. A layout number of 0, or one above 25, matches no case, so no walls are
	 * written and the current fields are copied from whatever the start fields already hold.
	 */
	private void loadLevel()
	{
		// Called first, so the layout writes below overwrite any field it sets.
		resetState();
		// The modulo test limits code generation to boards 0, 5, 10 and so on; if either flag is
		// false, counter keeps the value left by the previous call's division.
		if ((boardIndex % 5 == 0) && (bonusActive) && (bonusCollected))
		{
			counter = generateCode();
		}
		// Takes the lowest decimal digit, 0 to 9 for a non-negative counter; Java's % would give a
		// negative digit for a negative counter.
		int level = counter % 10;
		difficulty = counter;
		// Dropping the used digit means the next call reads the next one: 34 becomes 3, then 0.
		counter /= 10;
		// Integer division rounds boardIndex down to a multiple of five before the digit is added,
		// so boards 5 to 9 with digit 3 all give layout 8.
		lives = boardIndex / 5 * 5 + level;

		// wall layout, start and target positions of each layout
		switch (lives)
		{
			case 1:
				verticalWalls[0][3] = 1;
				verticalWalls[1][0] = 1;
				verticalWalls[1][1] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[3][3] = 1;
				verticalWalls[3][4] = 1;
				verticalWalls[4][1] = 1;
				verticalWalls[4][3] = 1;
				horizontalWalls[0][3] = 1;
				horizontalWalls[1][1] = 1;
				horizontalWalls[2][5] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[3][3] = 1;
				horizontalWalls[4][0] = 1;
				horizontalWalls[4][2] = 1;
				horizontalWalls[4][4] = 1;
				cursorCol = 5;
				colorIndex = 1;
				startX = 6;
				cellCol = 2;
				targetX = 4;
				targetY = 6;
				break;

			case 2:
				verticalWalls[1][2] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[2][0] = 1;
				verticalWalls[3][1] = 1;
				horizontalWalls[0][2] = 1;
				horizontalWalls[1][2] = 1;
				horizontalWalls[1][5] = 1;
				horizontalWalls[2][4] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[3][5] = 1;
				horizontalWalls[4][0] = 1;
				horizontalWalls[4][4] = 1;
				horizontalWalls[4][5] = 1;
				cursorCol = 1;
				colorIndex = 4;
				startX = 1;
				cellCol = 1;
				targetX = 5;
				targetY = 3;
				break;

			case 3:
				verticalWalls[0][3] = 1;
				verticalWalls[2][3] = 1;
				verticalWalls[3][0] = 1;
				horizontalWalls[1][0] = 1;
				horizontalWalls[2][1] = 1;
				horizontalWalls[2][4] = 1;
				cursorCol = 1;
				colorIndex = 2;
				startX = 2;
				cellCol = 3;
				targetX = 5;
				targetY = 5;
				break;

			case 4:
				verticalWalls[0][0] = 1;
				verticalWalls[1][3] = 1;
				verticalWalls[2][4] = 1;
				verticalWalls[3][2] = 1;
				verticalWalls[3][4] = 1;
				cursorCol = 2;
				colorIndex = 6;
				startX = 4;
				cellCol = 6;
				targetX = 2;
				targetY = 3;
				break;

			// Besides walls and positions, this layout sets
			// hintCount and bonusB. It leaves bonusC and bonusD at whatever they already held.
			case 5:
				verticalWalls[3][3] = 1;
				verticalWalls[3][4] = 1;
				verticalWalls[4][4] = 1;
				horizontalWalls[0][1] = 1;
				horizontalWalls[0][4] = 1;
				horizontalWalls[1][2] = 1;
				horizontalWalls[1][3] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[4][4] = 1;
				horizontalWalls[4][5] = 1;
				cursorCol = 1;
				colorIndex = 1;
				startX = 1;
				cellCol = 2;
				hintCount = 2;
				bonusB = 4;
				targetX = 6;
				targetY = 1;
				break;

			case 6:
				verticalWalls[1][0] = 1;
				verticalWalls[1][1] = 1;
				verticalWalls[2][3] = 1;
				verticalWalls[3][2] = 1;
				verticalWalls[5][1] = 1;
				verticalWalls[5][3] = 1;
				horizontalWalls[0][1] = 1;
				horizontalWalls[0][3] = 1;
				horizontalWalls[0][4] = 1;
				horizontalWalls[1][4] = 1;
				horizontalWalls[2][2] = 1;
				horizontalWalls[2][5] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[4][1] = 1;
				horizontalWalls[4][4] = 1;
				cursorCol = 1;
				colorIndex = 6;
				startX = 5;
				cellCol = 5;
				targetX = 2;
				targetY = 5;
				markerRow = 3;
				keyCount = 4;
				atRest = false;
				break;

			case 7:
				verticalWalls[0][4] = 1;
				verticalWalls[2][1] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[3][4] = 1;
				verticalWalls[4][4] = 1;
				verticalWalls[5][2] = 1;
				horizontalWalls[1][2] = 1;
				horizontalWalls[1][4] = 1;
				horizontalWalls[2][1] = 1;
				horizontalWalls[2][5] = 1;
				horizontalWalls[3][0] = 1;
				horizontalWalls[3][2] = 1;
				horizontalWalls[3][3] = 1;
				horizontalWalls[4][4] = 1;
				cursorCol = 5;
				colorIndex = 6;
				startX = 5;
				cellCol = 6;
				targetX = 3;
				targetY = 2;
				break;

			case 8:
				verticalWalls[0][1] = 1;
				verticalWalls[0][3] = 1;
				verticalWalls[0][4] = 1;
				verticalWalls[1][0] = 1;
				verticalWalls[1][1] = 1;
				verticalWalls[2][0] = 1;
				verticalWalls[2][2] = 1;
				verticalWalls[2][4] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[4][1] = 1;
				verticalWalls[4][3] = 1;
				verticalWalls[5][2] = 1;
				horizontalWalls[0][2] = 1;
				horizontalWalls[1][3] = 1;
				horizontalWalls[2][1] = 1;
				horizontalWalls[2][2] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[2][5] = 1;
				horizontalWalls[3][0] = 1;
				horizontalWalls[4][4] = 1;
				horizontalWalls[4][5] = 1;
				cursorCol = 4;
				colorIndex = 1;
				startX = 1;
				cellCol = 4;
				targetX = 3;
				targetY = 2;
				break;

			case 9:
				verticalWalls[0][3] = 1;
				verticalWalls[0][4] = 1;
				verticalWalls[2][0] = 1;
				verticalWalls[3][2] = 1;
				verticalWalls[4][2] = 1;
				verticalWalls[4][3] = 1;
				verticalWalls[4][4] = 1;
				verticalWalls[5][4] = 1;
				horizontalWalls[1][0] = 1;
				horizontalWalls[1][5] = 1;
				horizontalWalls[2][1] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[3][0] = 1;
				horizontalWalls[3][2] = 1;
				horizontalWalls[4][1] = 1;
				horizontalWalls[4][2] = 1;
				cursorCol = 6;
				colorIndex = 4;
				startX = 6;
				cellCol = 4;
				// Second start pair for this layout: altStartX 4 and currentY2 6, beside the first
				// pair of startX 6 and cellCol 4.
				altStartX = 4;
				currentY2 = 6;
				altCurrentX = 4;
				currentY = 6;
				dualShape = true;
				targetX = 1;
				targetY = 1;
				break;

			case 10:
				verticalWalls[0][4] = 1;
				verticalWalls[1][0] = 1;
				verticalWalls[2][1] = 1;
				verticalWalls[2][3] = 1;
				verticalWalls[4][0] = 1;
				verticalWalls[4][2] = 1;
				horizontalWalls[0][2] = 1;
				horizontalWalls[0][3] = 1;
				horizontalWalls[0][4] = 1;
				horizontalWalls[1][0] = 1;
				horizontalWalls[1][5] = 1;
				horizontalWalls[2][1] = 1;
				horizontalWalls[2][4] = 1;
				horizontalWalls[2][5] = 1;
				horizontalWalls[3][2] = 1;
				horizontalWalls[3][3] = 1;
				horizontalWalls[4][0] = 1;
				horizontalWalls[4][3] = 1;
				horizontalWalls[4][5] = 1;
				cursorCol = 3;
				colorIndex = 1;
				startX = 2;
				cellCol = 1;
				targetX = 3;
				targetY = 2;
				break;

			case 11:
				verticalWalls[0][3] = 1;
				verticalWalls[1][1] = 1;
				verticalWalls[1][2] = 1;
				verticalWalls[2][4] = 1;
				verticalWalls[3][2] = 1;
				verticalWalls[3][4] = 1;
				verticalWalls[4][3] = 1;
				verticalWalls[5][4] = 1;
				horizontalWalls[0][1] = 1;
				horizontalWalls[0][2] = 1;
				horizontalWalls[0][4] = 1;
				horizontalWalls[1][0] = 1;
				horizontalWalls[3][0] = 1;
				horizontalWalls[3][2] = 1;
				horizontalWalls[3][4] = 1;
				horizontalWalls[3][5] = 1;
				horizontalWalls[4][1] = 1;
				horizontalWalls[4][2] = 1;
				horizontalWalls[4][3] = 1;
				cursorCol = 6;
				colorIndex = 2;
				startX = 1;
				cellCol = 5;
				targetX = 2;
				targetY = 2;
				break;

			case 12:
				verticalWalls[2][2] = 1;
				verticalWalls[3][2] = 1;
				verticalWalls[4][2] = 1;
				horizontalWalls[0][0] = 1;
				horizontalWalls[1][4] = 1;
				horizontalWalls[4][1] = 1;
				cursorCol = 1;
				colorIndex = 1;
				startX = 1;
				cellCol = 1;
				targetX = 3;
				targetY = 1;
				break;

			case 13:
				verticalWalls[0][3] = 1;
				verticalWalls[1][2] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[2][0] = 1;
				verticalWalls[2][1] = 1;
				verticalWalls[3][2] = 1;
				verticalWalls[3][4] = 1;
				verticalWalls[4][0] = 1;
				verticalWalls[4][2] = 1;
				verticalWalls[4][4] = 1;
				verticalWalls[5][4] = 1;
				horizontalWalls[0][1] = 1;
				horizontalWalls[0][3] = 1;
				horizontalWalls[1][4] = 1;
				horizontalWalls[2][0] = 1;
				horizontalWalls[2][2] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[3][4] = 1;
				horizontalWalls[4][0] = 1;
				horizontalWalls[4][1] = 1;
				horizontalWalls[4][4] = 1;
				cursorCol = 1;
				colorIndex = 1;
				startX = 1;
				cellCol = 3;
				targetX = 4;
				targetY = 1;
				break;

			case 14:
				verticalWalls[0][3] = 1;
				verticalWalls[1][0] = 1;
				verticalWalls[1][3] = 1;
				verticalWalls[2][3] = 1;
				verticalWalls[3][3] = 1;
				verticalWalls[4][0] = 1;
				horizontalWalls[0][0] = 1;
				horizontalWalls[1][1] = 1;
				horizontalWalls[2][2] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[3][5] = 1;
				horizontalWalls[4][0] = 1;
				horizontalWalls[4][1] = 1;
				cursorCol = 6;
				colorIndex = 3;
				startX = 3;
				cellCol = 5;
				targetX = 1;
				targetY = 2;
				break;

			case 15:
				verticalWalls[0][1] = 1;
				verticalWalls[1][3] = 1;
				verticalWalls[2][2] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[3][3] = 1;
				verticalWalls[4][2] = 1;
				verticalWalls[5][3] = 1;
				horizontalWalls[0][4] = 1;
				horizontalWalls[1][4] = 1;
				horizontalWalls[2][2] = 1;
				horizontalWalls[2][4] = 1;
				horizontalWalls[2][5] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[4][0] = 1;
				cursorCol = 6;
				colorIndex = 5;
				startX = 6;
				cellCol = 1;
				targetX = 3;
				targetY = 6;
				// Unlike layout 5, this layout assigns bonusC and bonusD too, so none of the four
				// counters carries over from earlier.
				hintCount = 3;
				bonusB = 4;
				bonusC = 1;
				bonusD = 1;
				break;

			case 16:
				verticalWalls[0][4] = 1;
				verticalWalls[1][0] = 1;
				verticalWalls[2][1] = 1;
				verticalWalls[2][3] = 1;
				verticalWalls[4][1] = 1;
				verticalWalls[4][2] = 1;
				verticalWalls[4][4] = 1;
				verticalWalls[5][3] = 1;
				horizontalWalls[0][0] = 1;
				horizontalWalls[0][1] = 1;
				horizontalWalls[0][2] = 1;
				horizontalWalls[1][4] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[2][5] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[4][1] = 1;
				cursorCol = 1;
				colorIndex = 4;
				startX = 1;
				cellCol = 3;
				targetX = 4;
				targetY = 6;
				break;

			case 17:
				verticalWalls[0][3] = 1;
				verticalWalls[1][1] = 1;
				verticalWalls[2][1] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[4][3] = 1;
				horizontalWalls[0][3] = 1;
				horizontalWalls[1][0] = 1;
				horizontalWalls[1][4] = 1;
				horizontalWalls[1][5] = 1;
				horizontalWalls[2][0] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[4][0] = 1;
				horizontalWalls[4][3] = 1;
				horizontalWalls[4][4] = 1;
				cursorCol = 4;
				colorIndex = 1;
				startX = 2;
				cellCol = 1;
				targetX = 4;
				targetY = 6;
				break;

			case 18:
				verticalWalls[1][1] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[2][1] = 1;
				verticalWalls[2][2] = 1;
				verticalWalls[4][1] = 1;
				verticalWalls[4][2] = 1;
				horizontalWalls[1][1] = 1;
				horizontalWalls[1][2] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[4][1] = 1;
				cursorCol = 1;
				colorIndex = 3;
				startX = 4;
				cellCol = 5;
				targetX = 5;
				targetY = 3;
				hintCount = 2;
				bonusB = 5;
				bonusC = 1;
				bonusD = 1;
				break;

			case 19:
				verticalWalls[0][1] = 1;
				verticalWalls[1][0] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[2][2] = 1;
				verticalWalls[2][3] = 1;
				verticalWalls[2][4] = 1;
				verticalWalls[3][0] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[3][3] = 1;
				verticalWalls[4][1] = 1;
				verticalWalls[4][2] = 1;
				verticalWalls[4][3] = 1;
				horizontalWalls[0][1] = 1;
				horizontalWalls[1][2] = 1;
				horizontalWalls[2][1] = 1;
				horizontalWalls[2][4] = 1;
				horizontalWalls[3][3] = 1;
				horizontalWalls[3][5] = 1;
				horizontalWalls[4][2] = 1;
				horizontalWalls[4][4] = 1;
				cursorCol = 3;
				colorIndex = 6;
				startX = 6;
				cellCol = 3;
				targetX = 1;
				targetY = 1;
				break;

			case 20:
				verticalWalls[1][1] = 1;
				verticalWalls[1][2] = 1;
				verticalWalls[2][4] = 1;
				verticalWalls[3][2] = 1;
				verticalWalls[4][2] = 1;
				horizontalWalls[0][1] = 1;
				horizontalWalls[0][2] = 1;
				horizontalWalls[0][3] = 1;
				horizontalWalls[0][4] = 1;
				horizontalWalls[0][5] = 1;
				horizontalWalls[1][0] = 1;
				horizontalWalls[1][3] = 1;
				horizontalWalls[1][5] = 1;
				horizontalWalls[2][2] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[3][2] = 1;
				horizontalWalls[3][3] = 1;
				horizontalWalls[3][5] = 1;
				horizontalWalls[4][3] = 1;
				horizontalWalls[4][4] = 1;
				cursorCol = 6;
				colorIndex = 3;
				startX = 2;
				cellCol = 4;
				targetX = 5;
				targetY = 4;
				break;

			case 21:
				verticalWalls[0][1] = 1;
				verticalWalls[0][3] = 1;
				verticalWalls[1][1] = 1;
				verticalWalls[1][3] = 1;
				verticalWalls[1][4] = 1;
				verticalWalls[2][0] = 1;
				verticalWalls[2][2] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[3][2] = 1;
				verticalWalls[4][0] = 1;
				verticalWalls[4][4] = 1;
				verticalWalls[5][1] = 1;
				verticalWalls[5][2] = 1;
				verticalWalls[5][3] = 1;
				horizontalWalls[0][2] = 1;
				horizontalWalls[2][1] = 1;
				horizontalWalls[2][2] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[2][4] = 1;
				horizontalWalls[4][1] = 1;
				cursorCol = 1;
				colorIndex = 5;
				startX = 6;
				cellCol = 2;
				targetX = 4;
				targetY = 1;
				break;

			case 22:
				verticalWalls[1][1] = 1;
				verticalWalls[1][3] = 1;
				verticalWalls[3][0] = 1;
				verticalWalls[3][2] = 1;
				verticalWalls[3][3] = 1;
				verticalWalls[4][3] = 1;
				verticalWalls[4][4] = 1;
				horizontalWalls[0][0] = 1;
				horizontalWalls[0][3] = 1;
				horizontalWalls[1][1] = 1;
				horizontalWalls[1][4] = 1;
				horizontalWalls[1][5] = 1;
				horizontalWalls[2][2] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[3][2] = 1;
				horizontalWalls[4][0] = 1;
				horizontalWalls[4][3] = 1;
				cursorCol = 1;
				colorIndex = 1;
				startX = 1;
				// Second dual-start layout: the pair altStartX 2 and currentY2 5 comes alongside
				// startX 1 and cellCol 3.
				altStartX = 2;
				cellCol = 3;
				currentY2 = 5;
				altCurrentX = 2;
				currentY = 5;
				targetX = 4;
				targetY = 6;
				dualShape = true;
				break;

			case 23:
				verticalWalls[1][0] = 1;
				verticalWalls[2][1] = 1;
				verticalWalls[2][4] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[4][2] = 1;
				verticalWalls[4][4] = 1;
				horizontalWalls[0][0] = 1;
				horizontalWalls[0][1] = 1;
				horizontalWalls[0][2] = 1;
				horizontalWalls[0][3] = 1;
				horizontalWalls[0][5] = 1;
				horizontalWalls[1][4] = 1;
				horizontalWalls[2][1] = 1;
				horizontalWalls[3][0] = 1;
				horizontalWalls[3][2] = 1;
				horizontalWalls[3][3] = 1;
				horizontalWalls[4][1] = 1;
				horizontalWalls[4][4] = 1;
				cursorCol = 4;
				colorIndex = 6;
				startX = 6;
				cellCol = 1;
				targetX = 5;
				targetY = 4;
				markerRow = 1;
				keyCount = 1;
				atRest = false;
				break;

			case 24:
				verticalWalls[0][4] = 1;
				verticalWalls[1][0] = 1;
				verticalWalls[1][2] = 1;
				verticalWalls[1][3] = 1;
				verticalWalls[2][4] = 1;
				verticalWalls[3][1] = 1;
				verticalWalls[3][3] = 1;
				verticalWalls[4][1] = 1;
				verticalWalls[4][2] = 1;
				verticalWalls[4][4] = 1;
				verticalWalls[5][3] = 1;
				horizontalWalls[0][1] = 1;
				horizontalWalls[2][0] = 1;
				horizontalWalls[2][3] = 1;
				horizontalWalls[2][4] = 1;
				horizontalWalls[3][0] = 1;
				horizontalWalls[4][1] = 1;
				horizontalWalls[4][2] = 1;
				cursorCol = 4;
				colorIndex = 1;
				startX = 2;
				cellCol = 6;
				targetX = 1;
				targetY = 2;
				hintCount = 1;
				bonusB = 1;
				bonusC = 4;
				bonusD = 5;
				break;

			case 25:
				verticalWalls[0][3] = 1;
				verticalWalls[1][0] = 1;
				verticalWalls[2][2] = 1;
				verticalWalls[2][3] = 1;
				verticalWalls[3][4] = 1;
				verticalWalls[4][3] = 1;
				horizontalWalls[0][0] = 1;
				horizontalWalls[0][2] = 1;
				horizontalWalls[0][4] = 1;
				horizontalWalls[1][2] = 1;
				horizontalWalls[1][4] = 1;
				horizontalWalls[3][0] = 1;
				horizontalWalls[3][1] = 1;
				horizontalWalls[3][3] = 1;
				horizontalWalls[3][4] = 1;
				horizontalWalls[4][2] = 1;
				horizontalWalls[4][3] = 1;
				horizontalWalls[4][4] = 1;
				cursorCol = 1;
				colorIndex = 3;
				// As the last case, it needs no break because nothing follows it in the switch.
				startX = 4;
				cellCol = 1;
				targetX = 3;
				targetY = 2;
		}

		// Copies each start value into its current counterpart, which also reassigns altCurrentX
		// and currentY in layouts 9 and 22; there the values written earlier are the same, 4 and 6
		// in layout 9.
		currentX = startX;
		currentRow = cellCol;
		altCurrentX = altStartX;
		currentY = currentY2;
		currentCol = targetX;
		currentDepth = targetY;

		// Called last, after every layout and current field has been assigned, so it sees the
		// finished layout.
		storeState();
	}
}
