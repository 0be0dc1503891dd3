/*
 * Static helpers for media parsing: zlib inflation from one ParsableBuffer into another, and
 * integer clamping.
 */
package app.util;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public abstract class MediaUtil {

    /**
     * Inflates the zlib data between the input's position and limit into the output, which is
     * grown as needed and then holds the result from position 0. Returns false, leaving the output
     * unchanged, when there is nothing to inflate or the data is not a complete zlib stream.
     */
    public static boolean inflate(ParsableBuffer input, ParsableBuffer output, Inflater inflater) {
        int inputLength = input.limit - input.position;
        if (inputLength <= 0) {
            return false;
        }
        byte[] out = output.data;
        // Example: 100 input bytes and a 50-byte output array start a new 200-byte array; an array
        // that is already large enough is reused.
        if (out.length < inputLength) {
            out = new byte[inputLength * 2];
        }
        inflater.setInput(input.data, input.position, inputLength);
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(out, size, out.length - size);
                if (inflater.finished()) {
                    output.resetData(size, out);
                    return true;
                }
                // A stream that stops early or asks for a preset dictionary can never finish, so
                // it fails here instead of looping.
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                // A full array doubles and the loop inflates again; without this, inflate would
                // keep returning 0 and never finish.
                if (size == out.length) {
                    out = Arrays.copyOf(out, out.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            // Resetting in finally leaves the same Inflater ready for the next call on every exit
            // path.
            inflater.reset();
        }
    }

    public static int clamp(int value, int min, int max) {
        // clamp(15, 0, 10) is 10 and clamp(-3, 0, 10) is 0.
        return Math.max(min, Math.min(value, max));
    }
}
