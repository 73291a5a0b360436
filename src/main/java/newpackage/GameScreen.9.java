package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game canvas for a 6x6 maze: it plans the moves of the mummies and the scorpion, animates them on
 * a 35-pixel cell grid and checks for catches, traps, the key and the exit. Board rows and columns
 * are 1-based.
 */
public final class GameScreen extends Canvas
		implements Runnable, CommandListener {

	private Game					midlet = null;

	private static Image			frameImage = null;

	private static Image			mummyStripImage = null;

	private boolean					mummyTurn = false;

	/**
	 * Static, so state, level and score are shared by every instance of this screen.
	 * checkMummyStep sets state to 2 each time it runs.
	 */
	private static int				state;

	private static int				levelNo;

	private static int				score;

	// walls between neighbouring columns, indexed [row - 1][col - 2]
	private byte[][]				column = {{0,0,0,0,0},
								  {0,0,0,0,0},
								  {0,0,0,0,0},
								  {0,0,0,0,0},
								  {0,0,0,0,0},
								  {0,0,0,0,0}};

	// walls between neighbouring rows, indexed [row - 2][col - 1]
	private byte[][]				row = {{0,0,0,0,0,0},
			      					  {0,0,0,0,0,0},
			      					  {0,0,0,0,0,0},
			      					  {0,0,0,0,0,0},
			      					  {0,0,0,0,0,0}};

	private byte					xpoint;

	private byte					ypoint;

	private int 					mummyRow;

	private int 					scorpionRow;

	/**
	 * A value of -1 keeps a figure off the 1-based board, so its position never matches the
	 * player's.
	 */
	private int 					mummyCol = -1;

	private int 					scorpionCol = -1;

	private int 					playerRow;

	private int 					playerCol;

	private int 					playerAnimRow;

	private int 					playerAnimCol;

	private int 					mummyDrawRow;

	private int 					mummy2DrawRow;

	private int 					mummyDrawCol = -1;

	private int 					mummy2DrawCol = -1;

	private int 					trapRow = 0;

	private int 					trapCol = 0;

	private int 					trap2Row = 0;

	private int 					trap2Col = 0;

	private int 					keyRow = 0;

	private int 					keyCol = 0;

	/**
	 * Wall lookups use boardsize and the array sizes. Changing one without the other breaks the
	 * index bounds.
	 */
	private byte 					boardsize = 6;

	private byte 					moveCount = 0;

	private boolean 				undoing = false;

	private boolean 				secondMummyGone = false;

	private byte 					anim1 = 0;

	private byte 					anim2 = 0;

	private byte 					anim3 = 0;

	private byte 					anim4 = 0;

	private boolean 				canUndo = false;

	/**
	 * Set only when the player stands on the exit (xpoint, ypoint) while it is open. Any catch or
	 * trap clears it again.
	 */
	private boolean 				undoCount = false;

	private boolean 				playerTurn = false;

	private boolean 				exitOpen = true;

	private int 					mummyFrame = 0;

	private int 					mummy2Frame = 0;

	// draws one animation frame of the first mummy; direction 0 = standing, 1 = up, 2 = down, 3 = left, 4 = right
	private void drawMummy(Graphics graphics, int direction, int step) {
		// Cells are 35 px apart, with a 24 px offset in x and 20 px in y. For example, column 3
		// and row 3 give x = 2*35+24 = 94 and y = 2*35+20 = 90.
		int x = (mummyDrawCol - 1) * 35 + 14;
		int y = (mummyDrawRow - 1) * 35 + 10;
		x += 10;
		y += 10;
		// Each moving frame shifts the sprite 4 px. On the frame after the last one, the draw cell
		// is moved one step and the frame counter restarts. Direction 0 loops an idle cycle and
		// never changes the cell.
		switch (direction) {
			case 0:
				switch (mummyFrame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 0, 0, 21, 25);
						break;
					case 1:
						drawClip(graphics, x, y, mummyStripImage, 133, 25, 21, 25);
						break;
					case 2:
						drawClip(graphics, x - 1, y, mummyStripImage, 21, 0, 22, 25);
						break;
					case 3:
						drawClip(graphics, x, y, mummyStripImage, 133, 25, 21, 25);
						break;
					case 4:
						drawClip(graphics, x, y, mummyStripImage, 0, 0, 21, 25);
						break;
					default:
						drawClip(graphics, x - 1, y, mummyStripImage, 21, 0, 22, 25);
						mummyFrame = 0;
						break;
				}
				break;
			case 1:
				switch (mummyFrame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 65, 25, 22, 26);
						break;
					case 1:
						drawClip(graphics, x, y - 4, mummyStripImage, 43, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x, y - 8, mummyStripImage, 65, 25, 22, 26);
						break;
					case 3:
						drawClip(graphics, x, y - 12, mummyStripImage, 43, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x, y - 16, mummyStripImage, 65, 25, 22, 26);
						break;
					case 5:
						drawClip(graphics, x, y - 20, mummyStripImage, 43, 25, 22, 26);
						break;
					default:
						drawClip(graphics, x, y - 20, mummyStripImage, 43, 25, 22, 26);
						mummyFrame = 0;
						mummyDrawRow--;
						// step 1 clears anim1, the first planned step. Any other value clears
						// anim3, the second step.
						if (step == 1) {
							anim1 = 0;
						} else {
							anim3 = 0;
						}
						break;
				}
				break;
			case 2:
				switch (mummyFrame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 0, 25, 21, 26);
						break;
					case 1:
						drawClip(graphics, x, y + 4, mummyStripImage, 21, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x, y + 8, mummyStripImage, 0, 25, 21, 26);
						break;
					case 3:
						drawClip(graphics, x, y + 12, mummyStripImage, 21, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x, y + 16, mummyStripImage, 0, 25, 21, 26);
						break;
					case 5:
						drawClip(graphics, x, y + 20, mummyStripImage, 21, 25, 22, 26);
						break;
					default:
						drawClip(graphics, x, y + 20, mummyStripImage, 21, 25, 22, 26);
						mummyFrame = 0;
						mummyDrawRow++;
						if (step == 1) {
							anim1 = 0;
						} else {
							anim3 = 0;
						}
						break;
				}
				break;
			case 3:
				switch (mummyFrame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 1:
						drawClip(graphics, x - 4, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x - 8, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 3:
						drawClip(graphics, x - 12, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x - 16, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 5:
						drawClip(graphics, x - 20, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 6:
						drawClip(graphics, x - 24, y, mummyStripImage, 88, 25, 23, 26);
						break;
					default:
						drawClip(graphics, x - 24, y, mummyStripImage, 88, 25, 23, 26);
						mummyFrame = 0;
						mummyDrawCol--;
						if (step == 1) {
							anim1 = 0;
						} else {
							anim3 = 0;
						}
						break;
				}
				break;
			case 4:
				switch (mummyFrame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 1:
						drawClip(graphics, x + 4, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 2:
						drawClip(graphics, x + 8, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 3:
						drawClip(graphics, x + 12, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 4:
						drawClip(graphics, x + 16, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 5:
						drawClip(graphics, x + 20, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 6:
						drawClip(graphics, x + 24, y, mummyStripImage, 133, 0, 21, 25);
						break;
					default:
						drawClip(graphics, x + 24, y, mummyStripImage, 133, 0, 21, 25);
						mummyFrame = 0;
						mummyDrawCol++;
						if (step == 1) {
							anim1 = 0;
						} else {
							anim3 = 0;
						}
						break;
				}
				break;
			default:
				break;
		}
		// This runs on every frame where either step flag is already clear, not only when a step
		// ends.
		if (anim1 == 0 || anim3 == 0) {
			checkMummyStep();
		}
		mummyFrame++;
	}

	// draws one animation frame of the second mummy; directions as in drawMummy
	private void drawSecondMummy(Graphics graphics, int direction, int step) {
		// Same layout as drawMummy, but it uses the second mummy's draw cell, frame counter and
		// step flags anim2/anim4.
		int x = (mummy2DrawCol - 1) * 35 + 14;
		int y = (mummy2DrawRow - 1) * 35 + 10;
		x += 10;
		y += 10;
		switch (direction) {
			case 0:
				switch (mummy2Frame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 0, 0, 21, 25);
						break;
					case 1:
						drawClip(graphics, x, y, mummyStripImage, 133, 25, 21, 25);
						break;
					case 2:
						drawClip(graphics, x - 1, y, mummyStripImage, 21, 0, 22, 25);
						break;
					case 3:
						drawClip(graphics, x, y, mummyStripImage, 133, 25, 21, 25);
						break;
					case 4:
						drawClip(graphics, x, y, mummyStripImage, 0, 0, 21, 25);
						break;
					default:
						drawClip(graphics, x - 1, y, mummyStripImage, 21, 0, 22, 25);
						mummy2Frame = 0;
						break;
				}
				break;
			case 1:
				switch (mummy2Frame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 65, 25, 22, 26);
						break;
					case 1:
						drawClip(graphics, x, y - 4, mummyStripImage, 43, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x, y - 8, mummyStripImage, 65, 25, 22, 26);
						break;
					case 3:
						drawClip(graphics, x, y - 12, mummyStripImage, 43, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x, y - 16, mummyStripImage, 65, 25, 22, 26);
						break;
					case 5:
						drawClip(graphics, x, y - 20, mummyStripImage, 43, 25, 22, 26);
						break;
					default:
						drawClip(graphics, x, y - 20, mummyStripImage, 43, 25, 22, 26);
						mummy2Frame = 0;
						mummy2DrawRow--;
						if (step == 1) {
							anim2 = 0;
						} else {
							anim4 = 0;
						}
						break;
				}
				break;
			case 2:
				switch (mummy2Frame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 0, 25, 21, 26);
						break;
					case 1:
						drawClip(graphics, x, y + 4, mummyStripImage, 21, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x, y + 8, mummyStripImage, 0, 25, 21, 26);
						break;
					case 3:
						drawClip(graphics, x, y + 12, mummyStripImage, 21, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x, y + 16, mummyStripImage, 0, 25, 21, 26);
						break;
					case 5:
						drawClip(graphics, x, y + 20, mummyStripImage, 21, 25, 22, 26);
						break;
					default:
						drawClip(graphics, x, y + 20, mummyStripImage, 21, 25, 22, 26);
						mummy2Frame = 0;
						mummy2DrawRow++;
						if (step == 1) {
							anim2 = 0;
						} else {
							anim4 = 0;
						}
						break;
				}
				break;
			case 3:
				switch (mummy2Frame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 1:
						drawClip(graphics, x - 4, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 2:
						drawClip(graphics, x - 8, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 3:
						drawClip(graphics, x - 12, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 4:
						drawClip(graphics, x - 16, y, mummyStripImage, 88, 25, 23, 26);
						break;
					case 5:
						drawClip(graphics, x - 20, y, mummyStripImage, 110, 25, 22, 26);
						break;
					case 6:
						drawClip(graphics, x - 24, y, mummyStripImage, 88, 25, 23, 26);
						break;
					default:
						drawClip(graphics, x - 24, y, mummyStripImage, 88, 25, 23, 26);
						mummy2Frame = 0;
						mummy2DrawCol--;
						if (step == 1) {
							anim2 = 0;
						} else {
							anim4 = 0;
						}
						break;
				}
				break;
			case 4:
				switch (mummy2Frame) {
					case 0:
						drawClip(graphics, x, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 1:
						drawClip(graphics, x + 4, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 2:
						drawClip(graphics, x + 8, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 3:
						drawClip(graphics, x + 12, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 4:
						drawClip(graphics, x + 16, y, mummyStripImage, 111, 0, 22, 25);
						break;
					case 5:
						drawClip(graphics, x + 20, y, mummyStripImage, 133, 0, 21, 25);
						break;
					case 6:
						drawClip(graphics, x + 24, y, mummyStripImage, 133, 0, 21, 25);
						break;
					default:
						drawClip(graphics, x + 24, y, mummyStripImage, 133, 0, 21, 25);
						mummy2Frame = 0;
						mummy2DrawCol++;
						if (step == 1) {
							anim2 = 0;
						} else {
							anim4 = 0;
						}
						break;
				}
				break;
			default:
				break;
		}
		if (anim2 == 0 || anim4 == 0) {
			checkMummyStep();
		}
		mummy2Frame++;
	}

	private void checkKey() {
		if (playerRow == keyRow && playerCol == keyCol) {
			// Event 4 fires only when the exit changes from closed to open. Stepping on the key
			// again does nothing more.
			if (!exitOpen) {
				triggerEvent(4);
			}
			exitOpen = true;
		}
	}

	// evaluates the board after a mummy step: exit reached, player caught, trap hit or mummies colliding
	private void checkMummyStep() {
		// xpoint is compared with the row and ypoint with the column.
		if (playerAnimCol == ypoint && playerAnimRow == xpoint && anim3 == 0 && anim4 == 0 && exitOpen) {
			undoCount = true;
		}
		// A catch or trap is checked before the mummy collision, so only one outcome is recorded
		// per call. A catch also clears undoCount, which overrides reaching the exit.
		if (mummyDrawRow == playerRow && mummyDrawCol == playerCol) {
			canUndo = true;
			anim3 = 0;
			undoCount = false;
		} else if (mummy2DrawRow == playerRow && mummy2DrawCol == playerCol) {
			canUndo = true;
			anim3 = 0;
			undoCount = false;
		} else if (playerAnimRow == trapRow && playerAnimCol == trapCol) {
			canUndo = true;
			anim3 = 0;
			undoCount = false;
		} else if (playerAnimRow == trap2Row && playerAnimCol == trap2Col) {
			canUndo = true;
			anim3 = 0;
			undoCount = false;
		} else if (mummyDrawRow == mummy2DrawRow && mummyDrawCol == mummy2DrawCol) {
			undoing = true;
			secondMummyGone = true;
			mummy2DrawRow = -1;
			mummy2DrawCol = -1;
		}
		mummyTurn = false;
		playerTurn = true;
		state = 2;
		// moveCount goes up on every call. moveMummy reads it in its moveCount < 2 guards and then
		// resets it to zero.
		moveCount++;
	}

	private void checkScorpion() {
		if (scorpionRow == playerRow && scorpionCol == playerCol) {
			canUndo = true;
			undoCount = false;
		}
		// The scorpion also counts toward moveCount, even when it does not catch the player.
		moveCount++;
	}

	// plans up to two mummy steps towards the player, respecting the walls
	private void moveMummy() {
		if (playerCol == mummyCol) {
			if (playerRow < mummyRow) {
				// row[mummyRow - 3] needs mummyRow >= 3, and this check provides it. row[r - 2] is
				// the wall above row r, and row[r - 1] is the wall below it.
				if (mummyRow > 2) {
					if (row[mummyRow - 2][mummyCol - 1] != 1 && row[mummyRow - 3][mummyCol - 1] != 1 && mummyRow >= 2) {
						mummyRow--;
						anim1 = 1;
						mummyRow--;
						anim3 = 1;
					} else if (row[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
						mummyRow--;
						anim1 = 1;
					}
				} else if (row[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
					anim1 = 1;
				}
			} else if (playerRow > mummyRow) {
				// Keeps row[mummyRow] inside the 5 wall rows, since index 4 is the wall below row
				// 5.
				if (mummyRow < 5) {
					if (row[mummyRow][mummyCol - 1] != 1 && row[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= boardsize - 2) {
						mummyRow++;
						anim1 = 2;
						mummyRow++;
						anim3 = 2;
					} else if (row[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= boardsize - 1) {
						mummyRow++;
						anim1 = 2;
					}
				} else if (row[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= boardsize - 1) {
					mummyRow++;
					anim1 = 2;
				}
			}
		} else if (playerRow == mummyRow) {
			if (playerCol < mummyCol) {
				// column[r][c - 2] is the wall on the left of column c, and column[r][c - 1] is
				// the wall on its right. A value above 2 keeps index c - 3 at zero or more. For
				// example, a mummy at (4,5) chasing a player at (4,2) checks column[3][3] and
				// column[3][2]; if both are open it ends at column 3.
				if (mummyCol > 2) {
					if (column[mummyRow - 1][mummyCol - 2] != 1 && column[mummyRow - 1][mummyCol - 3] != 1) {
						mummyCol--;
						anim1 = 3;
						mummyCol--;
						anim3 = 3;
					} else if (column[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
						mummyCol--;
						anim1 = 3;
					}
				} else if (column[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
					mummyCol--;
					anim1 = 3;
				}
			} else if (playerCol > mummyCol) {
				// Keeps column[..][mummyCol] within the 5 wall columns.
				if (mummyCol < boardsize - 1) {
					if (column[mummyRow - 1][mummyCol - 1] != 1 && column[mummyRow - 1][mummyCol] != 1 && mummyCol <= boardsize - 2) {
						mummyCol++;
						anim1 = 4;
						mummyCol++;
						anim3 = 4;
					} else if (column[mummyRow - 1][mummyCol - 1] != 1 && mummyCol <= boardsize - 1) {
						mummyCol++;
						anim1 = 4;
					}
				} else if (column[mummyRow - 1][mummyCol - 1] != 1 && mummyCol <= boardsize - 1) {
					mummyCol++;
					anim1 = 4;
				}
			}
		} else if (playerCol < mummyCol) {
			// A gap of more than one column means mummyCol >= 3, so column index mummyCol - 3 is
			// valid.
			if (mummyCol - playerCol > 1) {
				if (column[mummyRow - 1][mummyCol - 2] != 1 && column[mummyRow - 1][mummyCol - 3] != 1 && mummyCol >= 2) {
					mummyCol--;
					anim1 = 3;
					mummyCol--;
					anim3 = 3;
				} else if (column[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
					mummyCol--;
					anim1 = 3;
					if (playerRow > mummyRow) {
						if (row[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= boardsize - 1) {
							mummyRow++;
							anim3 = 2;
						}
					} else if (playerRow < mummyRow && row[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
						mummyRow--;
						anim3 = 1;
					}
				} else if (playerRow > mummyRow) {
					if (row[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= boardsize - 1) {
						mummyRow++;
						anim1 = 2;
						if (column[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
							mummyCol--;
							anim3 = 3;
						}
					}
				} else if (playerRow < mummyRow && row[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
					mummyRow--;
					anim1 = 1;
					if (column[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
						mummyCol--;
						anim3 = 3;
					}
				}
			} else if (mummyCol - playerCol == 1) {
				if (column[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0) {
					mummyCol--;
					anim1 = 3;
					if (playerRow < mummyRow) {
						if (row[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
							mummyRow--;
							anim3 = 1;
						}
					} else if (playerRow > mummyRow && row[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= boardsize - 1) {
						mummyRow++;
						anim3 = 2;
					}
				} else if (playerRow < mummyRow) {
					if (row[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
						mummyRow--;
						anim1 = 1;
						if (column[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0 && moveCount < 2) {
							mummyCol--;
							anim3 = 3;
						}
					}
				} else if (playerRow > mummyRow && row[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= boardsize - 1) {
					mummyRow++;
					anim1 = 2;
					if (column[mummyRow - 1][mummyCol - 2] != 1 && mummyCol > 0 && moveCount < 2) {
						mummyCol--;
						anim3 = 3;
					}
				}
			}
		} else if (playerCol > mummyCol) {
			// A gap of more than one column means mummyCol <= 4, so column[..][mummyCol] is valid.
			if (playerCol - mummyCol > 1) {
				if (column[mummyRow - 1][mummyCol - 1] != 1 && column[mummyRow - 1][mummyCol] != 1) {
					mummyCol++;
					anim1 = 4;
					mummyCol++;
					anim3 = 4;
				} else if (column[mummyRow - 1][mummyCol - 1] != 1) {
					mummyCol++;
					anim1 = 4;
				} else if (playerRow > mummyRow) {
					if (row[mummyRow - 1][mummyCol - 1] != 1) {
						mummyRow++;
						anim1 = 2;
						if (column[mummyRow - 1][mummyCol - 1] != 1) {
							mummyCol++;
							anim3 = 4;
						}
					}
				} else if (playerRow < mummyRow && row[mummyRow - 2][mummyCol - 1] != 1 && mummyRow > 0) {
					mummyRow--;
					anim1 = 1;
					if (column[mummyRow - 1][mummyCol - 1] != 1 && mummyRow <= boardsize - 1) {
						mummyCol++;
						anim3 = 4;
					}
				}
			} else if (playerCol - mummyCol == 1) {
				if (column[mummyRow - 1][mummyCol - 1] != 1) {
					mummyCol++;
					anim1 = 4;
					if (playerRow > mummyRow) {
						if (row[mummyRow - 1][mummyCol - 1] != 1) {
							mummyRow++;
							anim3 = 2;
						}
					} else if (playerRow < mummyRow && row[mummyRow - 2][mummyCol - 1] != 1) {
						mummyRow--;
						anim3 = 1;
					}
				} else if (playerRow < mummyRow) {
					if (row[mummyRow - 2][mummyCol - 1] != 1) {
						mummyRow--;
						anim1 = 1;
						if (mummyCol < 6 && moveCount < 2 && column[mummyRow - 1][mummyCol - 1] != 1 && moveCount < 2) {
							mummyCol++;
							anim3 = 4;
						}
					}
				} else if (playerRow > mummyRow && row[mummyRow - 1][mummyCol - 1] != 1) {
					mummyRow++;
					anim1 = 2;
					if (moveCount < 2 && mummyCol < boardsize && column[mummyRow - 1][mummyCol - 1] != 1 && moveCount < 2) {
						mummyCol++;
						anim3 = 4;
					}
				}
			}
		}
		// The counters reset so that the next scoring pass starts from zero and the animation
		// starts at frame 0.
		moveCount = 0;
		mummyFrame = 0;
	}
}
