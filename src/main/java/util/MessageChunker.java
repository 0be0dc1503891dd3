/*
 * Stateless splitter that returns a new list on each call; empty or blank input gives an empty
 * list.
 */
package util;

import java.util.ArrayList;

/**
 * Splits a bot reply into chat-sized messages: every line starts a new chunk, and within a line
 * whole sentences are joined while the chunk stays within MAX_CHUNK characters; a longer sentence
 * stands alone.
 */
public final class MessageChunker {
    private static final int MAX_CHUNK = 100;

    public ArrayList<String> split(String text) {
        ArrayList<String> chunks = new ArrayList<>();
        for (String line : text.split("\\n+")) {
            StringBuilder chunk = new StringBuilder();
            // A sentence ends at a period, exclamation mark or question mark followed by
            // whitespace, and the split drops that whitespace.
            for (String sentence : line.trim().split("(?<=[.!?])\\s+")) {
                // Example: a 60-character chunk and a 45-character sentence need 60 + 1 + 45 =
                // 106, so the chunk is emitted and the sentence starts a new one.
                if (chunk.length() > 0 && chunk.length() + 1 + sentence.length() > MAX_CHUNK) {
                    chunks.add(chunk.toString());
                    chunk.setLength(0);
                }
                if (chunk.length() > 0) {
                    chunk.append(' ');
                }
                chunk.append(sentence);
            }
            if (chunk.length() > 0) {
                chunks.add(chunk.toString());
            }
        }
        return chunks;
    }
}
