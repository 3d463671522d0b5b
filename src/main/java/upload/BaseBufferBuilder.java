package upload;

import com.amap.api.col._3sl.dd;

import java.nio.ByteBuffer;

/**
 * Holds one upload buffer of a fixed size and the flat-buffer builder that writes into it; the
 * subclasses reset the builder onto the buffer before each record. mode is the builder's string
 * mode (0 logs strings it could not encode).
 */
public abstract class BaseBufferBuilder {
    public final ByteBuffer buffer;
    public final dd builder;

    public BaseBufferBuilder(int size, int mode) {
        this.buffer = ByteBuffer.allocate(size);
        this.builder = new RobustFlatBufferBuilder(mode, this.buffer);
    }
}
