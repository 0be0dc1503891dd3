/*
 * Decodes one sample of bitmap subtitle data into a list of positioned picture cues. The input is
 * inflated first if it looks zlib-compressed, then read as segments, each a type byte and a
 * two-byte length. Palette, bitmap and placement segments fill the shared PgsState. An end
 * segment, type 128, turns that state into one bitmap cue when every part is present, then clears
 * it. State is reset at the start of each call, so nothing carries from one sample to the next.
 * The buffers and the inflater are reused across calls.
 */
package app.subtitle;

import android.graphics.Bitmap;

import app.cues.CueListSubtitle;
import app.text.SubtitleDecoderBase;
import app.text.SubtitleResult;
import app.text.TextCue;
import app.text.TextCueBuilder;
import app.util.MediaUtil;
import app.util.ParsableBuffer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

public final class PgsDecoder extends SubtitleDecoderBase {

    /**
     * Created on the first compressed input and kept for later calls.
     */
    public Inflater inflater;
    public final ParsableBuffer buffer = new ParsableBuffer();
    /**
     * Receives the inflated bytes. After a successful inflate, the main buffer reads from this
     * buffer's array.
     */
    public final ParsableBuffer inflatedBuffer = new ParsableBuffer();
    public final PgsState pgsState = new PgsState();

    @Override
    public final SubtitleResult decode(byte[] data, int length, boolean reset) {
        ParsableBuffer buffer = this.buffer;
        buffer.resetData(length, data);
        byte[] bytes = buffer.data;
        int inputLimit = buffer.limit;
        int inputPosition = buffer.position;
        // Zlib-compressed input starts with 0x78
        if (inputLimit - inputPosition > 0 && (bytes[inputPosition] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            // If inflating fails, the buffer keeps the raw bytes and they are parsed as they are.
            if (MediaUtil.inflate(buffer, this.inflatedBuffer, this.inflater)) {
                buffer.resetData(this.inflatedBuffer.limit, this.inflatedBuffer.data);
            }
        }
        PgsState pgsState = this.pgsState;
        // Clears anything left from an earlier call before the first segment is read.
        pgsState.planeWidth = 0;
        pgsState.planeHeight = 0;
        pgsState.bitmapX = 0;
        pgsState.bitmapY = 0;
        pgsState.bitmapWidth = 0;
        pgsState.bitmapHeight = 0;
        pgsState.bitmapData.resetLimit(0);
        pgsState.colorsSet = false;
        List<TextCue> cues = new ArrayList<>();
        while (true) {
            int bufferLimit = buffer.limit;
            // Fewer than 3 bytes cannot hold a segment header, so parsing ends and the collected
            // cues are returned.
            if (bufferLimit - buffer.position < 3) {
                return new CueListSubtitle(Collections.unmodifiableList(cues), 2);
            }
            int segmentType = buffer.readUnsignedByte();
            int segmentLength = buffer.readUnsignedShort();
            int segmentEnd = buffer.position + segmentLength;
            TextCue cue;
            // A segment whose length runs past the data is dropped by jumping to the end, which
            // ends the loop on the next pass.
            if (segmentEnd > bufferLimit) {
                buffer.setPosition(bufferLimit);
                cue = null;
            } else {
                int[] colors = pgsState.colors;
                ParsableBuffer bitmapData = pgsState.bitmapData;
                if (segmentType != 128) {
                    switch (segmentType) {
                        case 20:
                            // Palette entries: index, Y, Cr, Cb, alpha
                            if (segmentLength % 5 != 2) {
                                break;
                            } else {
                                buffer.skipBytes(2);
                                // The old palette is cleared, so an index this segment does not
                                // set stays 0, which is fully transparent.
                                Arrays.fill(colors, 0);
                                int entryCount = segmentLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    int colorIndex = buffer.readUnsignedByte();
                                    int luma = buffer.readUnsignedByte();
                                    int crValue = buffer.readUnsignedByte();
                                    int cbValue = buffer.readUnsignedByte();
                                    int alpha = buffer.readUnsignedByte();
                                    double y = luma;
                                    double cr = crValue - 128;
                                    double cb = cbValue - 128;
                                    // Converts Y, Cr and Cb to red, green and blue, clamps each
                                    // channel to 0..255, and packs alpha, red, green and blue into
                                    // one ARGB int. For example, Y, Cr and Cb all 128 give gray
                                    // 128,128,128.
                                    colors[colorIndex] = MediaUtil.clamp((int) (1.402 * cr + y), 0, 255) << 16 | alpha << 24
                                            | MediaUtil.clamp((int) (y - 0.34414 * cb - cr * 0.71414), 0, 255) << 8
                                            | MediaUtil.clamp((int) (cb * 1.772 + y), 0, 255);
                                }
                                pgsState.colorsSet = true;
                                break;
                            }
                        case 21:
                            // Bitmap size and run-length encoded bitmap data
                            if (segmentLength < 4) {
                                break;
                            } else {
                                // Skips 3 bytes. The byte read next is the fourth of the 4 already
                                // subtracted for remaining.
                                buffer.skipBytes(3);
                                int remaining = segmentLength - 4;
                                // When bit 128 of that byte is set, the segment carries a 24-bit
                                // data length plus the width and height. bitmapData is then reset
                                // to hold that length minus the 4 size bytes.
                                if ((buffer.readUnsignedByte() & 128) != 0) {
                                    int objectDataLength;
                                    // This header needs 7 bytes (3 for the length, 2 for the
                                    // width, 2 for the height) and a length of at least 4.
                                    // Otherwise the segment is skipped.
                                    if (remaining >= 7 && (objectDataLength = buffer.readUnsignedInt24()) >= 4) {
                                        pgsState.bitmapWidth = buffer.readUnsignedShort();
                                        pgsState.bitmapHeight = buffer.readUnsignedShort();
                                        bitmapData.resetLimit(objectDataLength - 4);
                                        remaining -= 7;
                                    } else {
                                        break;
                                    }
                                }
                                // Copies only as many bytes as still fit, so a bitmap can arrive
                                // over several segments and is complete once position reaches
                                // limit. For example, a limit of 100 is filled by segments
                                // carrying 60 and then 40 bytes.
                                int dataPosition = bitmapData.position;
                                int dataLimit = bitmapData.limit;
                                if (dataPosition < dataLimit && remaining > 0) {
                                    int copyLength = Math.min(remaining, dataLimit - dataPosition);
                                    buffer.readBytes(bitmapData.data, dataPosition, copyLength);
                                    bitmapData.setPosition(dataPosition + copyLength);
                                    break;
                                }
                            }
                            break;
                        case 22:
                            // Plane size and bitmap offset
                            if (segmentLength < 19) {
                                break;
                            } else {
                                // Reads the plane size, skips 11 bytes, then reads the bitmap's
                                // top-left offset within the plane.
                                pgsState.planeWidth = buffer.readUnsignedShort();
                                pgsState.planeHeight = buffer.readUnsignedShort();
                                buffer.skipBytes(11);
                                pgsState.bitmapX = buffer.readUnsignedShort();
                                pgsState.bitmapY = buffer.readUnsignedShort();
                                break;
                            }
                    }
                    cue = null;
                } else {
                    TextCue builtCue = null;
                    // A cue is built only when the plane size, the bitmap size, a fully received
                    // bitmap and a palette are all present. Otherwise the end segment just clears
                    // the state.
                    if (pgsState.planeWidth != 0 && pgsState.planeHeight != 0 && pgsState.bitmapWidth != 0 && pgsState.bitmapHeight != 0 && bitmapData.limit != 0 && bitmapData.position == bitmapData.limit && pgsState.colorsSet) {
                        // Rewinds so the run-length data is decoded from its first byte.
                        bitmapData.setPosition(0);
                        // Pixels the data never reaches stay 0, which is transparent.
                        int[] pixels = new int[pgsState.bitmapWidth * pgsState.bitmapHeight];
                        int pixelIndex = 0;
                        while (pixelIndex < pixels.length && bitmapData.position < bitmapData.limit) {
                            int colorIndex = bitmapData.readUnsignedByte();
                            // A nonzero byte is a single pixel of that palette color.
                            if (colorIndex != 0) {
                                int nextIndex = pixelIndex + 1;
                                pixels[pixelIndex] = colors[colorIndex];
                                pixelIndex = nextIndex;
                            } else {
                                if (bitmapData.position >= bitmapData.limit) {
                                    break;
                                }
                                // After a 0 byte, a flags byte of 0 ends a line and changes
                                // nothing, because rows sit end to end in the array.
                                int runFlags = bitmapData.readUnsignedByte();
                                if (runFlags != 0) {
                                    // Bit 64 adds a second length byte and bit 128 adds a color
                                    // byte. If those bytes are not there, decoding stops.
                                    int bytesNeeded = ((runFlags & 64) != 0 ? 1 : 0) + ((runFlags & 128) != 0 ? 1 : 0);
                                    if (bitmapData.limit - bitmapData.position < bytesNeeded) {
                                        break;
                                    }
                                    // The run length is the low 6 bits, or 14 bits when bit 64 is
                                    // set, clamped to the pixel count. For example, flags 0x85
                                    // followed by 3 gives 5 pixels of color 3. Flags 0x45 followed
                                    // by 0x10 gives 1296 transparent pixels.
                                    int runEnd = Math.min(((runFlags & 64) == 0 ? runFlags & 63 : ((runFlags & 63) << 8) | bitmapData.readUnsignedByte()) + pixelIndex, pixels.length);
                                    int runColor;
                                    if ((runFlags & 128) == 0) {
                                        runColor = 0;
                                    } else {
                                        runColor = colors[bitmapData.readUnsignedByte()];
                                    }
                                    Arrays.fill(pixels, pixelIndex, runEnd, runColor);
                                    pixelIndex = runEnd;
                                }
                            }
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, pgsState.bitmapWidth, pgsState.bitmapHeight, Bitmap.Config.ARGB_8888);
                        TextCueBuilder cueBuilder = new TextCueBuilder();
                        cueBuilder.bitmap = bitmap;
                        float bitmapX = (float) pgsState.bitmapX;
                        float planeWidth = pgsState.planeWidth;
                        // Position, line, size and height are stored as fractions of the plane.
                        // For example, a 1920x1080 plane with bitmap x 480 and width 960 gives
                        // position 0.25 and size 0.5.
                        cueBuilder.position = bitmapX / planeWidth;
                        cueBuilder.positionAnchor = 0;
                        float bitmapY = (float) pgsState.bitmapY;
                        float planeHeight = pgsState.planeHeight;
                        cueBuilder.line = bitmapY / planeHeight;
                        cueBuilder.lineType = 0;
                        cueBuilder.lineAnchor = 0;
                        cueBuilder.size = pgsState.bitmapWidth / planeWidth;
                        cueBuilder.bitmapHeight = pgsState.bitmapHeight / planeHeight;
                        builtCue = cueBuilder.build();
                    }
                    // State is cleared whether or not a cue was built, so the next group of
                    // segments starts empty.
                    pgsState.planeWidth = 0;
                    pgsState.planeHeight = 0;
                    pgsState.bitmapX = 0;
                    pgsState.bitmapY = 0;
                    pgsState.bitmapWidth = 0;
                    pgsState.bitmapHeight = 0;
                    bitmapData.resetLimit(0);
                    pgsState.colorsSet = false;
                    cue = builtCue;
                }
                // Jumps to the declared segment end whatever the handler read, which keeps the
                // next header aligned.
                buffer.setPosition(segmentEnd);
            }
            // Only end segments produce a cue, so the list holds at most one cue per end segment.
            if (cue != null) {
                cues.add(cue);
            }
        }
    }
}
