/*
 * Immutable pairing of a byte array with an integer flag value.
 */
package app.bytes;

public final class ByteChunk {
    public final int flags;
    public final byte[] interest;

    public ByteChunk(byte[] chunk, int flags) {
        this.flags = flags;
        this.interest = chunk;
    }
}
