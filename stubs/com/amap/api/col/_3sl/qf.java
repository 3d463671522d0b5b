// Stand-in for the obfuscated protobuf-lite CDMA sub-message of a cell of the network-location
// (APS) request, built by the engine's request encoding; PbMessage puts its fields on the wire.
package com.amap.api.col._3sl;

public final class qf extends PbMessage {
    public static a_2 q() {
        return new a_2();
    }

    /** The builder; each setter fills the field numbered in its comment and returns the builder. */
    public static final class a_2 {
        private final qf message = new qf();

        /** 1: base-station id. */
        public a_2 a(int value) { message.set(1, value); return this; }
        /** 2: longitude. */
        public a_2 b(int value) { message.set(2, value); return this; }
        /** 3: latitude. */
        public a_2 c(int value) { message.set(3, value); return this; }
        /** 4: network id. */
        public a_2 d(int value) { message.set(4, value); return this; }
        /** 5: system id. */
        public a_2 e(int value) { message.set(5, value); return this; }

        public qf g() {
            return message;
        }
    }
}
