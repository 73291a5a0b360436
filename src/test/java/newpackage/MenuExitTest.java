package newpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/** EXIT ends the MIDlet, so it gets an emulator of its own. */
public class MenuExitTest {

    @Test
    public void exitEndsTheMidlet() throws Exception {
        Game game = Emulator.start();
        // With no saved game, up from NEW GAME wraps to EXIT.
        Emulator.key(-1);
        assertEquals(6, Emulator.num("menuIndex"));
        // Pressed without Emulator.key, whose wait asks the Display of the MIDlet that is gone.
        DisplayAccess display = Emulator.display();
        display.keyPressed(-5);
        display.keyReleased(-5);
        Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != game, 10000);
        // destroyApp cleared the fields, and notifyDestroyed handed the emulator to its launcher.
        assertNull(game.canvas);
        assertNull(game.display);
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
    }
}
