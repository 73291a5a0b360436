/*
 * Starts the game once and checks that, when Emulator.start returns, the main menu (state 2) is on
 * the game's canvas, that reaching it took at least 4.5 seconds, and that each listed menu image
 * is set.
 */
package newpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest {

    @Test
    public void logoAndSplashLeadToTheMainMenuWithItsImages() throws Exception {
        long started = System.currentTimeMillis();
        Game game = Emulator.start();
        // The time covers the start call alone, so the 4500 ms floor leaves slack under the five
        // seconds of logo and splash.
        long took = System.currentTimeMillis() - started;
        assertEquals(2, Emulator.state());
        assertSame(game.canvas, game.display.getCurrent());
        // Logo for three seconds, then the splash for two.
        org.junit.Assert.assertTrue("menu after " + took + " ms", took >= 4500);
        for (String image : new String[] {"storyBackgroundImage", "menuButtonsImage", "mrButtonImage", "selectImage",
                "backImage", "buttonImage", "mummyAnimImage", "fontImage", "helpImage", "aboutImage", "scoreImage"}) {
            assertNotNull(image, Emulator.get(image));
        }
    }
}
