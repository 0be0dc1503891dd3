/*
 * Immutable on-screen cue, usually a bitmap, whose placement values are stored exactly as given.
 * TextCueBuilder fills them one by one and then builds it.
 */
package app.text;

import android.graphics.Bitmap;

/**
 * One cue to show on screen. Position, line and size are fractions of the viewport.
 */
public final class TextCue {
    public final Bitmap bitmap;
    public final float position;
    public final int positionAnchor;
    public final float line;
    /**
     * lineType says how line is read; none of the values is checked or converted here.
     */
    public final int lineType;
    public final int lineAnchor;
    public final float size;
    public final float bitmapHeight;

    public TextCue(Bitmap bitmap, float position, int positionAnchor, float line, int lineType,
            int lineAnchor, float size, float bitmapHeight) {
        this.bitmap = bitmap;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
    }
}
