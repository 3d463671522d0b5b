// Stand-in for the obfuscated protobuf-lite position-record message (a past fix or sensor sample)
// of the network-location (APS) request, built by the engine's request encoding; PbMessage puts its
// fields on the wire.
package com.amap.api.col._3sl;

public final class of extends PbMessage {
    public static a_2 q() {
        return new a_2();
    }

    /** The builder; each setter fills the field numbered in its comment and returns the builder. */
    public static final class a_2 {
        private final of message = new of();

        /** 1: age in seconds. */
        public a_2 a(int value) { message.set(1, value); return this; }
        /** 2: latitude * 1e6. */
        public a_2 b(int value) { message.set(2, value); return this; }
        /** 3: longitude * 1e6. */
        public a_2 c(int value) { message.set(3, value); return this; }
        /** 4: accuracy in metres. */
        public a_2 d(int value) { message.set(4, value); return this; }
        /** 5: packed state, level and direction. */
        public a_2 e(int value) { message.set(5, value); return this; }

        public of g() {
            return message;
        }
    }
}
