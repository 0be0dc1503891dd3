/*
 * Cursor over a byte array. resetData or resetLimit set the valid range and rewind, then the read
 * methods advance position one byte at a time.
 */
package app.util;

/**
 * Reads big-endian values from {@code data}, from {@code position} up to {@code limit}.
 */
public final class ParsableBuffer {
    public byte[] data = new byte[0];
    public int position;
    /**
     * Nothing here compares position with limit; a read past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public int limit;

    /**
     * Reads from the start of the given array, of which the first {@code limit} bytes are valid.
     */
    public void resetData(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    /**
     * Rewinds and makes {@code limit} bytes room, growing the array when it is too small.
     */
    public void resetLimit(int limit) {
        // A newly grown array starts zeroed; an array that is already large enough keeps its old
        // bytes.
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates the left operand first, so the bytes 0x01 0x02 give 258.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public void readBytes(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
