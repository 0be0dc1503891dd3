/*
 * A SubtitleResult that returns the same cue list whatever time is asked for. Its cues therefore
 * stay up for the sample's whole span, and kind labels the decoder that produced them.
 */
package app.cues;

import app.text.SubtitleResult;
import app.text.TextCue;

import java.util.List;

/**
 * A subtitle whose cues are shown for the whole sample they were decoded from.
 */
public final class CueListSubtitle implements SubtitleResult {
    public final List<TextCue> cues;
    /**
     * Which kind of decoder produced the cues.
     */
    public final int kind;

    public CueListSubtitle(List<TextCue> cues, int kind) {
        this.cues = cues;
        this.kind = kind;
    }

    @Override
    public List<TextCue> getCues(long timeUs) {
        // The stored list object itself is returned for every time, so a caller that edits it
        // changes what later calls see.
        return cues;
    }
}
