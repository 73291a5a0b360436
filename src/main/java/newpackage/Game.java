/*
 * Entry point of the game: the constructor fetches the Display and builds the GameScreen canvas,
 * and startApp shows that canvas. exitMIDlet runs destroyApp and then notifyDestroyed. alertError
 * and logError put an error Alert or Form on screen. Each method that can throw logs through
 * GameScreen.log and reports failure with false.
 */
package newpackage;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class Game extends MIDlet {
     public Display display;
     public GameScreen canvas;

     public Game(){
    	display = Display.getDisplay(this);
    	canvas = new GameScreen(this);
    }

    protected void startApp() {
        display.setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        try{
            canvas = null;
            display = null;
        }catch(Exception e){
            GameScreen.log("Exception in destroyApp"+e.toString(),true);
        }
    }
    
    /**
     * Returns false, after logging, if destroyApp or notifyDestroyed throws.
     */
    public boolean exitMIDlet(){
		try{
			destroyApp(true);
			notifyDestroyed();
			return true;
		}catch(Exception e){
			GameScreen.log("Exception in exiting the MIDlet"+e.toString(),true);
			return false;
		}
	}
	
	/**
	 * Looks the Display up again instead of returning the field, so it still works after
	 * destroyApp has cleared the field.
	 */
	public Display getDisplay(){
		return Display.getDisplay(this);
	}
	
	public boolean alertError(String msg){
		try{
			Alert alert=new Alert("Error",msg,null,AlertType.ERROR);
			Displayable currentScreen=display.getCurrent();
			// Skips showing when an Alert is already up; once dismissed, the alert returns to the
			// screen that was current.
			if(!(currentScreen instanceof Alert)) display.setCurrent(alert,currentScreen);
			return true;
		}catch(Exception e){
			GameScreen.log("Exception in showing the Alert Error",true);
			return false;
		}
	}

	/**
	 * A null message shows the text NULL; the Form replaces the current screen.
	 */
	public boolean logError(String msg) {
		try {
			if (msg != null) {
				Form f = new Form("Error");
				f.append(msg);
				display.setCurrent(f);
			} else {
				Form f = new Form("Error");
				f.append("NULL");
				display.setCurrent(f);
			}
			return true;
		} catch (Exception e) {
			GameScreen.log("Exception in showing the Error on phone", true);
			return false;
		}
	}

}
