// Stand-in for the location engine's embedded copy of FlatBuffers' FlatBufferBuilder (an older
// version whose init took only the buffer); the building itself is the real library's.
package com.amap.api.col._3sl;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;

public class dd extends FlatBufferBuilder {
    public dd() {
        super();
    }

    public dd(ByteBuffer buffer) {
        super(buffer);
    }

    public dd init(ByteBuffer buffer) {
        init(buffer, FlatBufferBuilder.HeapByteBufferFactory.INSTANCE);
        return this;
    }
}
