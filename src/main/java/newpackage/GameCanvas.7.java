package newpackage;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;

public final class GameCanvas extends Canvas implements Runnable, CommandListener {


    private Game game = null;

    
    private static final Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static final Font boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);


    private static int screenWidth;

    // Splits a string into lines that fit the screen width; a '*' forces a line break.
    private static String[] wrapText(String s, int width, int lines) {
	byte i = 0;
	int sWidth = 0;
	StringBuffer word = new StringBuffer();
	// Each '*' forces a new slot, so one slot is added per marker.
	int breaks = 0;
	for (int j = 0; j < s.length(); j++)
	    if (s.charAt(j) == '*')
		breaks++;
	// screenWidth must be nonzero or this divides by zero. Slots are counted from the bold font's
	// width, while lines are measured in the plain font.
	String[] words = new String[boldFont.stringWidth(s) / screenWidth + 4 + breaks];
	for (int j = 0; j < s.length(); j++) {
	    if (s.charAt(j) != '*')
		word.append(new StringBuffer().append(s.charAt(j)).toString());
	    if (s.charAt(j) == ' ' || s.charAt(j) == '*' || j == s.length() - 1) {
		// A word joins the current line only while the total stays below screenWidth; '*' always
		// starts the next slot.
		if (sWidth + font.stringWidth(word.toString()) < screenWidth && s.charAt(j) != '*') {
		    sWidth += font.stringWidth(word.toString());
		    if (words[i] != null)
			words[i] = new StringBuffer().append(words[i]).append(word).toString();
		    else
			words[i] = word.toString();
		} else {
		    sWidth = font.stringWidth(word.toString());
		    i++;
		    if (words[i] != null)
			words[i] = new StringBuffer().append(words[i]).append(word.toString()).toString();
		    else
			words[i] = word.toString();
		}
		// The last word is stored even without a space or '*' after it; unused slots stay null.
		word.delete(0, word.length());
	    }
	}
	return words;
    }

}
