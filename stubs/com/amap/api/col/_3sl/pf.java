// Stand-in for the obfuscated protobuf-lite BLE beacon message of the network-location (APS)
// request, built by the engine's request encoding; PbMessage puts its fields on the wire.
package com.amap.api.col._3sl;

public final class pf extends PbMessage {
    public static a_2 q() {
        return new a_2();
    }

    /** The builder; each setter fills the field numbered in its comment and returns the builder. */
    public static final class a_2 {
        private final pf message = new pf();

        /** 1: MAC as a number. */
        public a_2 a(long value) { message.set(1, value); return this; }
        /** 2: extra data. */
        public a_2 a(jd value) { message.set(2, value); return this; }
        /** 3: name. */
        public a_2 a(String value) { message.set(3, value); return this; }
        /** 4: connectable. */
        public a_2 a(int value) { message.set(4, value); return this; }
        /** 5: device type. */
        public a_2 b(int value) { message.set(5, value); return this; }
        /** 6: major. */
        public a_2 c(int value) { message.set(6, value); return this; }
        /** 7: minor. */
        public a_2 d(int value) { message.set(7, value); return this; }
        /** 8: age in seconds. */
        public a_2 e(int value) { message.set(8, value); return this; }
        /** 9: RSSI. */
        public a_2 f(int value) { message.set(9, value); return this; }
        /** 10: device class. */
        public a_2 g(int value) { message.set(10, value); return this; }
        /** 11: TX power. */
        public a_2 h(int value) { message.set(11, value); return this; }

        public pf g() {
            return message;
        }
    }
}
