/*
 * Contract for decoded subtitles, asked by playback time for the cues to draw.
 */
package app.text;

import java.util.List;

public interface SubtitleResult {

    /**
     * The cues to show at {@code timeUs}.
     */
    List<TextCue> getCues(long timeUs);
}
