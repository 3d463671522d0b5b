// Stand-in for the obfuscated protobuf-lite hardware-info message of the network-location (APS)
// request, built by the engine's request encoding; PbMessage puts its fields on the wire.
package com.amap.api.col._3sl;

import java.util.List;

public final class tf extends PbMessage {
    public static a_2 q() {
        return new a_2();
    }

    /** The builder; each setter fills the field numbered in its comment and returns the builder. */
    public static final class a_2 {
        private final tf message = new tf();

        /** 1: motion record. */
        public a_2 a(jd value) { message.set(1, value); return this; }
        /** 2: hardware lines. */
        public a_2 b(jd value) { message.set(2, value); return this; }
        /** 3: host payload. */
        public a_2 c(jd value) { message.set(3, value); return this; }
        /** 4: cell tracks (rf). */
        public a_2 a(List value) { message.addAll(4, value); return this; }
        /** 5: a sensor sample. */
        public a_2 a(of value) { message.add(5, value); return this; }
        /** 6: a recent fix. */
        public a_2 b(of value) { message.add(6, value); return this; }

        public tf g() {
            return message;
        }
    }
}
