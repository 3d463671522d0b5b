// Stand-in for the obfuscated protobuf-lite last-fix message of the network-location (APS) request,
// built by the engine's request encoding; PbMessage puts its fields on the wire.
package com.amap.api.col._3sl;

public final class uf extends PbMessage {
    public static a_2 q() {
        return new a_2();
    }

    /** The builder; each setter fills the field numbered in its comment and returns the builder. */
    public static final class a_2 {
        private final uf message = new uf();

        /** 1: altitude. */
        public a_2 a(int value) { message.set(1, value); return this; }
        /** 2: fix time. */
        public a_2 a(long value) { message.set(2, value); return this; }
        /** 3: reserved. */
        public a_2 b(int value) { message.set(3, value); return this; }
        /** 4: fix time. */
        public a_2 b(long value) { message.set(4, value); return this; }
        /** 5: bearing * 1e6. */
        public a_2 c(int value) { message.set(5, value); return this; }
        /** 6: receive time. */
        public a_2 c(long value) { message.set(6, value); return this; }
        /** 7: reserved. */
        public a_2 d(int value) { message.set(7, value); return this; }
        /** 8: latitude * 1e6. */
        public a_2 e(int value) { message.set(8, value); return this; }
        /** 9: longitude * 1e6. */
        public a_2 f(int value) { message.set(9, value); return this; }
        /** 10: accuracy in metres. */
        public a_2 g(int value) { message.set(10, value); return this; }
        /** 11: speed * 1e6. */
        public a_2 h(int value) { message.set(11, value); return this; }
        /** 12: reserved. */
        public a_2 i(int value) { message.set(12, value); return this; }
        /** 13: fix type. */
        public a_2 j(int value) { message.set(13, value); return this; }
        /** 14: reserved. */
        public a_2 k(int value) { message.set(14, value); return this; }

        public uf g() {
            return message;
        }
    }
}
