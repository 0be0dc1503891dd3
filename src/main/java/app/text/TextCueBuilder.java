/*
 * Mutable counterpart of TextCue: set the public fields in any order, then build copies them into
 * a new cue. Fields never set stay null or zero.
 */
package app.text;

import android.graphics.Bitmap;

public final class TextCueBuilder {
    public Bitmap bitmap;
    public float position;
    public int positionAnchor;
    public float line;
    public int lineType;
    public int lineAnchor;
    public float size;
    public float bitmapHeight;

    public TextCue build() {
        return new TextCue(bitmap, position, positionAnchor, line, lineType, lineAnchor, size, bitmapHeight);
    }
}
