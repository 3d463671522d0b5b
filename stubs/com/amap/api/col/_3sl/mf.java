// Stand-in for the obfuscated protobuf-lite request message (the whole request body) of the
// network-location (APS) request, built by the engine's request encoding; PbMessage puts its fields
// on the wire.
package com.amap.api.col._3sl;

import java.util.List;

public final class mf extends PbMessage {
    public static a_2 q() {
        return new a_2();
    }

    /** The wire form. */
    public byte[] h() {
        return toByteArray();
    }

    /** The builder; each setter fills the field numbered in its comment and returns the builder. */
    public static final class a_2 {
        private final mf message = new mf();

        /** 1: common info. */
        public a_2 a(nf value) { message.set(1, value); return this; }
        /** 2: cells (rf). */
        public a_2 b(List value) { message.addAll(2, value); return this; }
        /** 3: Wi-Fi access points (yf). */
        public a_2 c(List value) { message.addAll(3, value); return this; }
        /** 4: beacons (pf). */
        public a_2 a(List value) { message.addAll(4, value); return this; }
        /** 5: hardware info. */
        public a_2 a(tf value) { message.set(5, value); return this; }
        /** 6: request info. */
        public a_2 a(sf value) { message.set(6, value); return this; }
        /** 7: last fix. */
        public a_2 a(uf value) { message.set(7, value); return this; }
        /** 8: elapsed time since boot in ms. */
        public a_2 a(long value) { message.set(8, value); return this; }
        /** 9: wall-clock time in ms. */
        public a_2 b(long value) { message.set(9, value); return this; }

        public mf g() {
            return message;
        }
    }
}
