package newpackage;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the MIDlet in MicroEmulator's headless host, as the README's start command
 * does in a window, and drives it with keys and taps on the emulator's event thread. Each test
 * class runs in a JVM of its own (see pom.xml), since the host and GameScreen keep static state.
 */
final class Emulator {

    static Game game;

    /** Starts the game with the given RMS options ("--rms", "memory" when none) and waits for the main menu. */
    static Game start(String... rms) throws Exception {
        System.setProperty("java.awt.headless", "true");
        String[] options = rms.length > 0 ? rms : new String[] {"--rms", "memory"};
        String[] args = new String[options.length + 6];
        System.arraycopy(options, 0, args, 0, options.length);
        System.arraycopy(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320",
                "newpackage.Game"}, 0, args, options.length, 6);
        Headless.main(args);
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof Game, 10000);
        game = (Game) MIDletBridge.getCurrentMIDlet();
        waitFor(() -> state() == 2, 15000);
        // The paint that switched to the menu goes on to load the menu images.
        sync();
        return game;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses and releases each key in turn, waiting until the event thread has handled it. */
    static void key(int... codes) throws Exception {
        for (int code : codes) {
            display().keyPressed(code);
            display().keyReleased(code);
            sync();
        }
    }

    static void tap(int x, int y) throws Exception {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        sync();
    }

    /** Waits until every event put before this call has run on the event thread. */
    static void sync() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        display().getDisplay().callSerially(done::countDown);
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("event thread did not answer");
        }
    }

    static void waitFor(BooleanSupplier condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + millis + " ms");
            }
            Thread.sleep(50);
        }
    }

    static int state() {
        return ((Number) get("gameState")).intValue();
    }

    /** A field of the running GameScreen, static or not. */
    static Object get(String name) {
        try {
            return field(name).get(game == null ? null : game.canvas);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    static void set(String name, Object value) {
        try {
            field(name).set(game.canvas, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(String name) {
        try {
            Field field = GameScreen.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    private Emulator() {
    }

    /** A number field of the running GameScreen, as an int. */
    static int num(String name) {
        return ((Number) get(name)).intValue();
    }

    static boolean bool(String name) {
        return (Boolean) get(name);
    }

    /** Waits until the hero's and both mummies' walks and the collision effect are over. */
    static void settle() throws Exception {
        waitFor(() -> num("playerMoveDir") == 0 && num("mummyStep1Dir") == 0 && num("mummyStep2Dir") == 0
                && num("mummy2Step1Dir") == 0 && num("mummy2Step2Dir") == 0 && !bool("collisionEffectActive"), 10000);
    }

    /** Presses each key in turn, waiting after each until everyone stands still. */
    static void walk(int... keys) throws Exception {
        for (int key : keys) {
            key(key);
            settle();
        }
    }

    /**
     * A random source for GameScreen's rand whose draws give the layout digits (1 + (nextInt() >>> 1) % 5)
     * digit, digit + 1, ..., 5, 1, 2, ... in turn, so a new game opens on layout digit.
     */
    static Random layoutsFrom(final int digit) {
        return new Random() {
            private int draws;

            @Override
            public int nextInt() {
                return 2 * ((digit - 1 + draws++) % 5);
            }
        };
    }
}
