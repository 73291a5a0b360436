package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

/**
 * Canvas that draws a loading bar, a sprite walking across the screen and a sliding banner. Each
 * drawing method also advances its own counters, so each call is one animation tick.
 */
public final class GameScreen extends Canvas implements Runnable, CommandListener {

	private Game game = null;
	/**
	 * These images are static, so every instance shares them. They must be loaded before the first
	 * draw call, because none of the methods check for null.
	 */
	private static Image helpImage3 = null;
	private static Image bannerImageOne = null;
	private static Image backgroundImage2 = null;
	private Player player;
	/**
	 * Static and shared by all instances. It is read when dropX is initialised and again each time
	 * the sprite wraps past the left edge.
	 */
	private static int screenWidth;

	private byte frame = 0; // number of filled cells in the loading bar
	private byte difficulty2 = 1; // current sprite frame of the animation
	private byte controlMode = 0; // ticks since the last sprite frame change

	/**
	 * This initialiser reads screenWidth once, when the object is built. A later change to
	 * screenWidth only takes effect at the next wrap.
	 */
	private int dropX = screenWidth; // X position of the animated sprite
	private int moveDelay = 250; // Y position of the animated sprite

	/**
	 * The banner is drawn at y = -bannerY, so a larger value puts it higher. Starting at 80 puts
	 * the image's top 80 pixels above the screen.
	 */
	private int bannerY = 80; // used for the banner animation.
	private boolean bannerVisible = false; // used for the banner animation.

	private boolean blinkOn = false; // toggled on every call to blink the
										// next loading cell

	/**
	 * Draws the current sprite frame and, every b ticks, advances to the next
	 * frame and moves the sprite one pixel to the left, wrapping around past
	 * the screen edge.
	 */
	private boolean animateFrames(Graphics graphics, byte b, Image image2) {

		// If drawing fails, the exception is only printed. The counter and position updates below
		// still run, so the animation keeps its timing.
		try {
			// The source offsets are not on an even grid: widths run from 31 to 33 and y from 0,
			// 1, 46 or 47. A new frame's numbers can't be worked out from its case number and must
			// be typed in.
			switch (difficulty2) {
			case 1:
				
				drawClipped(graphics, dropX, moveDelay, image2, 0, 0, 31, 45);
				
				break;

			case 2:
				
				drawClipped(graphics, dropX, moveDelay, image2, 32, 0, 31, 45);
				
				break;

			case 3:
				
				drawClipped(graphics, dropX, moveDelay, image2, 64, 1, 31, 44);
				
				break;

			case 4:

				drawClipped(graphics, dropX, moveDelay, image2, 96, 1, 31, 44);
				
				break;

			case 5:

				drawClipped(graphics, dropX, moveDelay, image2, 128, 0, 32, 45);

				break;
			case 6:
				drawClipped(graphics, dropX, moveDelay, image2, 0, 46, 31, 45);
				
				break;
			case 7:

				drawClipped(graphics, dropX, moveDelay, image2, 32, 46, 33, 45);

				break;

			case 8:
				drawClipped(graphics, dropX, moveDelay, image2, 66, 47, 33, 44);
				
				break;
			case 9:
				drawClipped(graphics, dropX, moveDelay, image2, 100, 46, 31, 45);

				break;

			case 10:
				drawClipped(graphics, dropX, moveDelay, image2, 132, 46, 31, 45);

				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The frame changes only when the tick counter reaches b, and the counter then restarts
		// from 1. So the first frame lasts b + 1 calls and later frames last b calls. With b = 3,
		// the first change comes on the 4th call and then every 3rd call.
		if (controlMode == b) {
			controlMode = 0;
			// Frame and position change together, so the sprite moves one pixel per frame change,
			// not one per call.
			difficulty2++;
			// The sprite moves left while x is above -20. With a screenWidth of 240 it steps from
			// 240 down to -20, then jumps.
			if (dropX > (-20)) {
				dropX = dropX - 1;
			} else {
				// It restarts 20 pixels past the right edge, mirroring the -20 limit on the left,
				// so it enters from off screen.
				dropX = screenWidth + 20;
			}
		}
		// This check runs after the increment, so a value that reaches 10 is back at 1 before the
		// next call draws.
		if (difficulty2 == 10) {
			difficulty2 = 1;
		}
		// The counter is a byte and is only compared for equality. If b is 0 or negative, the
		// counter only reaches b again after wrapping from 127 to -128. For b = 0 that means 256
		// calls between frame changes.
		controlMode++;
		// This always returns false, so a caller can't use the result to tell whether the frame
		// changed.
		return false;

	}

	/**
	 * Draws one of two banner images and slides it by 5 pixels per call.
	 */
	private void drawBanner(Graphics graphics, int i) {


		// Only 1 selects bannerImageOne. Every other value of i, including 0 and negatives, draws
		// backgroundImage2.
		if (i == 1) {

			// Graphics.drawImage throws NullPointerException for a null image. This line and the
			// one in the else branch therefore need their image loaded first.
			graphics.drawImage(bannerImageOne, 40, -bannerY, 0);

		} else {

			graphics.drawImage(backgroundImage2, 40, -bannerY, 0);

		}
	
		// The position changes after drawing, so what is drawn always lags one step behind
		// bannerY. The else branch runs whenever this condition fails. That includes bannerVisible
		// being false with bannerY already at 81 or more, which then steps back down by 5.
		if ((!bannerVisible) && (bannerY < 81)) {
			bannerY += 5;
		} 
		else if (bannerY >= 0) {
			// Once bannerVisible is true, the banner moves down 5 pixels per call until bannerY
			// drops below 0. From 80 that takes 17 calls and ends at bannerY = -5, with the banner
			// drawn 5 pixels below the top.
			bannerY -= 5;
		}

	}

	/**
	 * Draws the loading bar: the filled cells in a 5-wide grid plus a blinking
	 * cell for the next one.
	 */
	private void drawLoadingBar(Graphics graphics) {

	
		// The flag flips on every call, so the next cell shows on every other call. The blink rate
		// therefore follows the call rate.
		if (blinkOn) {
			blinkOn = false;
		} else {
			blinkOn = true;
		}
		// Cells fill row by row in a 5-by-5 grid spaced 40 pixels apart. Cell n sits at x = 35 +
		// 40 * (n % 5) and y = 54 + 40 * (n / 5). For example, frame = 7 draws 7 solid cells: a
		// full first row plus (35, 94) and (75, 94). It then blinks cell 7 at (115, 94). The sum
		// is computed as an int, so it can't wrap as a byte. Any frame outside 0 to 24 matches no
		// case and draws no cells, but the blink flag still flips.
		switch ( 1 + frame) {
		case 1:
			// Every cell, solid or blinking, uses the same source numbers 0, 35, 10, 10. Changing
			// the cell's look means changing all of these calls.
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 2:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 3:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 4:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 5:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				// The sixth cell starts the second row, moving back to x = 35 and down 40 pixels
				// to y = 94.
				drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 6:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 7:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 8:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 9:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 10:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			}
			break;

		case 11:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			}
			break;
		case 12:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			}
			break;
		case 13:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			}
			break;
		case 14:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			}
			break;
		case 15:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 35, 174, helpImage3, 0, 35, 10, 10);
			}
			break;
		case 16:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 75, 174, helpImage3, 0, 35, 10, 10);
			}
			break;
		case 17:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 115, 174, helpImage3, 0, 35, 10, 10);
			}
			break;
		case 18:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 155, 174, helpImage3, 0, 35, 10, 10);
			}
			break;
		case 19:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 195, 174, helpImage3, 0, 35, 10, 10);
			}
			break;
		case 20:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 35, 214, helpImage3, 0, 35, 10, 10);
			}
			break;
		case 21:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 214, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 75, 214, helpImage3, 0, 35, 10, 10);
			}
			break;

		case 22:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 214, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 214, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 115, 214, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 23:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 214, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 214, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 214, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 155, 214, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 24:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 214, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 214, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 214, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 214, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				drawImageClip(graphics, 195, 214, helpImage3, 0, 35, 10, 10);

			}
			break;
		case 25:
			drawImageClip(graphics, 35, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 54, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 94, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 134, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 174, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 35, 214, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 75, 214, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 115, 214, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 155, 214, helpImage3, 0, 35, 10, 10);
			drawImageClip(graphics, 195, 214, helpImage3, 0, 35, 10, 10);
			if (blinkOn) {
				// With frame = 24, all 24 earlier cells are solid and the 25th cell at (195, 214)
				// blinks. This is the last cell the grid holds.
				drawImageClip(graphics, 195, 214, helpImage3, 0, 35, 10, 10);
			}
		
		}

	}

}
