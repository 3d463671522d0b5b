// Stand-in for the obfuscated protobuf-lite request-info message (device and host strings) of the
// network-location (APS) request, built by the engine's request encoding; PbMessage puts its fields
// on the wire.
package com.amap.api.col._3sl;

public final class sf extends PbMessage {
    public static a_2 q() {
        return new a_2();
    }

    /** The builder; each setter fills the field numbered in its comment and returns the builder. */
    public static final class a_2 {
        private final sf message = new sf();

        /** 1: host context. */
        public a_2 a(String value) { message.set(1, value); return this; }
        /** 2: build number. */
        public a_2 b(String value) { message.set(2, value); return this; }
        /** 3: SDK info. */
        public a_2 c(String value) { message.set(3, value); return this; }
        /** 4: app key. */
        public a_2 d(String value) { message.set(4, value); return this; }
        /** 5: model. */
        public a_2 e(String value) { message.set(5, value); return this; }
        /** 6: location tag. */
        public a_2 f(String value) { message.set(6, value); return this; }
        /** 7: OAID. */
        public a_2 g(String value) { message.set(7, value); return this; }
        /** 8: OS. */
        public a_2 h(String value) { message.set(8, value); return this; }
        /** 9: product version. */
        public a_2 i(String value) { message.set(9, value); return this; }
        /** 10: MAC. */
        public a_2 j(String value) { message.set(10, value); return this; }
        /** 11: tag. */
        public a_2 k(String value) { message.set(11, value); return this; }
        /** 12: reserved. */
        public a_2 l(String value) { message.set(12, value); return this; }

        public sf g() {
            return message;
        }
    }
}
