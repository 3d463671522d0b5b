// Stand-in for the obfuscated protobuf-lite cell message of the network-location (APS) request,
// reached only by the engine's request encoding; compile-only.
package com.amap.api.col._3sl;

public final class rf {
    public static a_2 q() {
        throw new UnsupportedOperationException();
    }

    /** The message's builder; each setter fills one field and returns the builder. */
    public static final class a_2 {
        public a_2 a(long value) { return this; }
        public a_2 a(int value) { return this; }
        public a_2 a(qf value) { return this; }
        public a_2 b(int value) { return this; }
        public a_2 d(int value) { return this; }
        public a_2 e(int value) { return this; }
        public a_2 f(int value) { return this; }
        public a_2 g(int value) { return this; }
        public a_2 h(int value) { return this; }
        public a_2 i(int value) { return this; }

        public rf g() {
            throw new UnsupportedOperationException();
        }
    }
}
