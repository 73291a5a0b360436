package newpackage;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Test helper: a Graphics that records what paint draws, each image with where it was drawn and
 * the clip it was drawn in; everything else it is asked to draw is left out.
 */
final class Recorder extends Graphics {

    static final class Drawn {
        final Image image;
        final int x;
        final int y;
        final int clipX;
        final int clipY;
        final int clipW;
        final int clipH;

        Drawn(Image image, int x, int y, int clipX, int clipY, int clipW, int clipH) {
            this.image = image;
            this.x = x;
            this.y = y;
            this.clipX = clipX;
            this.clipY = clipY;
            this.clipW = clipW;
            this.clipH = clipH;
        }

        /** The strip row of the image shown in the clip. */
        int row() {
            return clipY - y;
        }

        /** The character of the font image's 8x8 cell shown in the clip; the cells start at ' '. */
        char glyph() {
            return (char) ((clipX - x) / 8 + (clipY - y) / 8 * 8 + 32);
        }
    }

    final List<Drawn> drawn = new ArrayList<>();
    private int clipX;
    private int clipY;
    private int clipW;
    private int clipH;

    /** One paint of the current screen, on the event thread. */
    static Recorder paint() throws Exception {
        return paint(1)[0];
    }

    /** Paints the current screen the given number of times in a row, in one go on the event thread. */
    static Recorder[] paint(int times) throws Exception {
        Recorder[] screens = new Recorder[times];
        for (int i = 0; i < times; i++) {
            screens[i] = new Recorder();
        }
        Emulator.display().getDisplay().callSerially(() -> {
            for (Recorder screen : screens) {
                Emulator.game.canvas.paint(screen);
            }
        });
        Emulator.sync();
        return screens;
    }

    boolean drew(Object image) {
        return drawn.stream().anyMatch(d -> d.image == image);
    }

    /** Whether the strip row of the image was drawn. */
    boolean drew(Object image, int row) {
        return drawn.stream().anyMatch(d -> d.image == image && d.row() == row);
    }

    /** The "x,y" of each clip the image was drawn in with the given size, in drawing order. */
    List<String> cells(Object image, int width, int height) {
        List<String> cells = new ArrayList<>();
        for (Drawn d : drawn) {
            if (d.image == image && d.clipW == width && d.clipH == height) {
                cells.add(d.clipX + "," + d.clipY);
            }
        }
        return cells;
    }

    /** The characters drawn with the font image (8x8 cells) whose clip tops lie in [fromY, toY], left to right. */
    String text(int fromY, int toY) {
        StringBuilder text = new StringBuilder();
        int x = -1;
        for (Drawn d : glyphs()) {
            if (d.clipY >= fromY && d.clipY <= toY) {
                assertTrue("left to right", d.clipX > x);
                x = d.clipX;
                text.append(d.glyph());
            }
        }
        return text.toString();
    }

    /** The lines of text drawn with the font image, top to bottom, each in the order of its cells' x. */
    List<String> lines() {
        TreeMap<Integer, TreeMap<Integer, Character>> lines = new TreeMap<>();
        for (Drawn d : glyphs()) {
            lines.computeIfAbsent(d.clipY, row -> new TreeMap<>()).put(d.clipX, d.glyph());
        }
        List<String> texts = new ArrayList<>();
        for (TreeMap<Integer, Character> line : lines.values()) {
            StringBuilder text = new StringBuilder();
            line.values().forEach(text::append);
            texts.add(text.toString());
        }
        return texts;
    }

    private List<Drawn> glyphs() {
        List<Drawn> glyphs = new ArrayList<>();
        Object font = Emulator.get("fontImage");
        for (Drawn d : drawn) {
            if (d.image == font && d.clipW == 8 && d.clipH == 8) {
                glyphs.add(d);
            }
        }
        return glyphs;
    }

    @Override
    public void setClip(int x, int y, int width, int height) {
        clipX = x;
        clipY = y;
        clipW = width;
        clipH = height;
    }

    @Override
    public void drawImage(Image image, int x, int y, int anchor) {
        drawn.add(new Drawn(image, x, y, clipX, clipY, clipW, clipH));
    }

    @Override
    public void setFont(Font font) {
    }

    @Override
    public void setColor(int red, int green, int blue) {
    }

    @Override
    public void setColor(int rgb) {
    }

    @Override
    public void fillRect(int x, int y, int width, int height) {
    }

    @Override
    public void drawString(String text, int x, int y, int anchor) {
    }
}
