package app.text;

/**
 * Base of the decoders that turn one sample of subtitle data into a SubtitleResult.
 */
public abstract class SubtitleDecoderBase {

    /**
     * Decodes the first {@code length} bytes of {@code data}; {@code reset} is set when decoding
     * starts over, e.g. after a seek.
     */
    public abstract SubtitleResult decode(byte[] data, int length, boolean reset);
}
