// Stand-in for the obfuscated protobuf-lite CDMA sub-message of the network-location (APS) request,
// reached only by the engine's request encoding; compile-only.
package com.amap.api.col._3sl;

public final class qf {
    public static a_2 q() {
        throw new UnsupportedOperationException();
    }

    /** The message's builder; each setter fills one field and returns the builder. */
    public static final class a_2 {
        public a_2 a(int value) { return this; }
        public a_2 b(int value) { return this; }
        public a_2 c(int value) { return this; }
        public a_2 d(int value) { return this; }
        public a_2 e(int value) { return this; }

        public qf g() {
            throw new UnsupportedOperationException();
        }
    }
}
