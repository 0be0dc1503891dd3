/*
 * Mutable state shared while one display set's segments are parsed. It holds a color table with a
 * flag recording whether it was filled, a buffer for bitmap bytes, the plane size, and the
 * bitmap's position and size.
 */
package app.subtitle;

import app.util.ParsableBuffer;

/**
 * The parts of one PGS display set collected so far: palette, bitmap data, bitmap and plane size.
 */
public final class PgsState {
    public final ParsableBuffer bitmapData = new ParsableBuffer();
    /**
     * 256 slots, one for each value a one-byte palette index can take.
     */
    public final int[] colors = new int[256];
    public boolean colorsSet;
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
}
