package newpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Save with the left soft key, then CONTINUE after a restart. Both starts use MicroEmulator's file
 * record store, which lives under user.home (.microemulator/suite-null/sudo434.rs), here a temporary
 * folder. The first start runs in a JVM of its own (main below): GameScreen keeps its state in
 * static fields, so a second start in the same JVM would not begin afresh.
 */
public class SaveTest {

    /** What the save and the restore must carry: level, layout, hero, mummies, key/exit and mode. */
    private static final String[] SAVED = {"levelIndex", "gameMode", "layoutNumber", "code", "codeAtLevelStart", "keyRow", "keyCol",
            "exitCol", "exitRow", "playerRow", "playerCol", "playerDrawRow", "playerDrawCol", "mummyRow", "mummyCol", "mummyDrawRow",
            "mummyDrawCol", "mummy2Row", "mummy2Col", "mummy2DrawRow", "mummy2DrawCol", "exitOpen", "verticalWalls", "horizontalWalls"};

    /** The first start's fields when it saved, and its clock just before and after the save. */
    private static final Map<String, String> saved = new HashMap<>();

    /** user.home of both starts. */
    @ClassRule
    public static final TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void saveInAFirstStartThenStartAgain() throws Exception {
        File home = folder.getRoot();
        File output = new File(home, "first-start.log");
        Process first = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Duser.home=" + home, "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
                SaveTest.class.getName()).redirectErrorStream(true).redirectOutput(output).start();
        if (!first.waitFor(180, TimeUnit.SECONDS)) {
            first.destroyForcibly().waitFor();
        }
        String log = new String(Files.readAllBytes(output.toPath()));
        assertEquals(log, 0, first.exitValue());
        for (String line : log.split("\n")) {
            if (line.startsWith("saved ")) {
                saved.put(line.substring(6, line.indexOf('=')), line.substring(line.indexOf('=') + 1).trim());
            }
        }
        assertTrue(new File(home, ".microemulator/suite-null/sudo434.rs").isFile());
        System.setProperty("user.home", home.getPath());
        Emulator.start("--rms", "file");
    }

    /** The first start: a new game, a walk over the key and one step on, then the left soft key. */
    public static void main(String[] args) {
        try {
            saveAGame();
            System.exit(0);
        } catch (Throwable e) {
            e.printStackTrace();
            System.exit(1);
        }
    }

    private static void saveAGame() throws Exception {
        Emulator.start("--rms", "file");
        // No save yet: CONTINUE is hidden.
        check(Emulator.bool("continueDisabled"));
        // The layout is drawn at random; this seed gives level 1 layout 3, the one with a key.
        Emulator.set("rand", new Random(4));
        Emulator.key(-5);
        Emulator.waitFor(() -> Emulator.state() == 4, 10000);
        check(Emulator.num("layoutNumber") == 3 && !Emulator.bool("exitOpen"));
        // From (1, 1) round the walls to the key at (4, 6), then one step down: the mummy leaves (4, 1).
        Emulator.walk(-2, -4, -2, -4, -1, -4, -4, -1, -4, -2, -2, -2, -2);
        check(Emulator.num("playerRow") == 5 && Emulator.num("playerCol") == 6);
        check(Emulator.num("mummyRow") == 5 && Emulator.num("mummyCol") == 2);
        check(Emulator.bool("exitOpen") && Emulator.state() == 4);
        // Some play time, so that the saved time is not 0.
        Emulator.waitFor(() -> (Long) Emulator.get("currentSeconds") >= 2, 10000);
        for (String name : SAVED) {
            System.out.println("saved " + name + "=" + text(name));
        }
        System.out.println("saved secondsBefore=" + Emulator.get("currentSeconds"));
        Emulator.key(-6);
        System.out.println("saved secondsAfter=" + Emulator.get("currentSeconds"));
    }

    @Test
    public void leftSoftKeyWroteLevelCellsExitAndTimeToTheStore() throws Exception {
        RecordStore store = RecordStore.openRecordStore("sudo434", false);
        try {
            // Record 1 is the level + 1, so that 0 means no saved game.
            assertEquals(Integer.parseInt(saved.get("levelIndex")) + 1, record(store, 1));
            assertEquals(saved.get("mummyRow"), "" + record(store, 2));
            assertEquals(saved.get("mummyCol"), "" + record(store, 3));
            assertEquals(saved.get("playerRow"), "" + record(store, 4));
            assertEquals(saved.get("playerCol"), "" + record(store, 5));
            assertTrue(record(store, 6) >= Long.parseLong(saved.get("secondsBefore")));
            assertTrue(record(store, 6) <= Long.parseLong(saved.get("secondsAfter")));
            assertEquals(saved.get("gameMode"), "" + record(store, 7));
            assertEquals(saved.get("codeAtLevelStart"), "" + record(store, 8));
            assertEquals(saved.get("layoutNumber"), "" + record(store, 9));
            assertEquals(saved.get("mummy2Row"), "" + record(store, 10));
            assertEquals(saved.get("mummy2Col"), "" + record(store, 11));
            // The key was taken, so the exit is open, stored as 0.
            assertEquals(0, record(store, 12));
        } finally {
            store.closeRecordStore();
        }
    }

    @Test
    public void continueAfterTheRestartResumesTheSavedGame() throws Exception {
        assertEquals(2, Emulator.state());
        assertFalse("CONTINUE is shown", Emulator.bool("continueDisabled"));
        // The highlight starts on NEW GAME; down runs through the entries and wraps to CONTINUE.
        Emulator.key(-2, -2, -2, -2, -2, -2);
        assertEquals(0, Emulator.num("menuIndex"));
        Emulator.key(-5);
        assertEquals(4, Emulator.state());
        for (String name : SAVED) {
            assertEquals(name, saved.get(name), text(name));
        }
        long total = (Long) Emulator.get("totalTime");
        assertTrue(total >= Long.parseLong(saved.get("secondsBefore")));
        assertTrue(total <= Long.parseLong(saved.get("secondsAfter")));
        // The clock runs on from the saved time, on the board.
        Emulator.waitFor(() -> (Long) Emulator.get("currentSeconds") > total, 5000);
        assertEquals(4, Emulator.state());
    }

    private static String text(String name) {
        Object value = Emulator.get(name);
        return value instanceof Object[] ? Arrays.deepToString((Object[]) value) : String.valueOf(value);
    }

    private static long record(RecordStore store, int id) throws Exception {
        return Long.parseLong(new String(store.getRecord(id)));
    }

    private static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError("first start did not reach the expected state");
        }
    }
}
