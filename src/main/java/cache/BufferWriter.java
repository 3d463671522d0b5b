package cache;

import java.nio.ByteBuffer;

/** Writes into one byte buffer (kind 1: little-endian offline records). */
public class BufferWriter {
    public final int kind;
    public final ByteBuffer buffer;

    public BufferWriter(int kind, ByteBuffer buffer) {
        this.kind = kind;
        this.buffer = buffer;
    }
}
