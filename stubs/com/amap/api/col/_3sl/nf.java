// Stand-in for the obfuscated protobuf-lite common-info message of the network-location (APS)
// request, built by the engine's request encoding; PbMessage puts its fields on the wire.
package com.amap.api.col._3sl;

public final class nf extends PbMessage {
    public static a_2 q() {
        return new a_2();
    }

    /** The builder; each setter fills the field numbered in its comment and returns the builder. */
    public static final class a_2 {
        private final nf message = new nf();

        /** 1: device token. */
        public a_2 a(String value) { message.set(1, value); return this; }
        /** 2: GNSS latitude * 1e6. */
        public a_2 a(long value) { message.set(2, value); return this; }
        /** 3: GNSS altitude. */
        public a_2 a(int value) { message.set(3, value); return this; }
        /** 4: region. */
        public a_2 b(String value) { message.set(4, value); return this; }
        /** 5: GNSS longitude * 1e6. */
        public a_2 b(long value) { message.set(5, value); return this; }
        /** 6: GNSS bearing. */
        public a_2 b(int value) { message.set(6, value); return this; }
        /** 7: reserved. */
        public a_2 c(int value) { message.set(7, value); return this; }
        /** 8: channel. */
        public a_2 c(String value) { message.set(8, value); return this; }
        /** 9: reserved. */
        public a_2 d(int value) { message.set(9, value); return this; }
        /** 10: protocol version. */
        public a_2 d(String value) { message.set(10, value); return this; }
        /** 11: SDK type. */
        public a_2 e(int value) { message.set(11, value); return this; }
        /** 12: version. */
        public a_2 e(String value) { message.set(12, value); return this; }
        /** 13: GNSS accuracy. */
        public a_2 f(int value) { message.set(13, value); return this; }
        /** 14: flags: 2 no address, 1 background. */
        public a_2 g(int value) { message.set(14, value); return this; }
        /** 15: GNSS speed. */
        public a_2 h(int value) { message.set(15, value); return this; }

        public nf g() {
            return message;
        }
    }
}
