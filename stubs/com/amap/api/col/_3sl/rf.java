// Stand-in for the obfuscated protobuf-lite cell message of the network-location (APS) request,
// built by the engine's request encoding; PbMessage puts its fields on the wire.
package com.amap.api.col._3sl;

public final class rf extends PbMessage {
    public static a_2 q() {
        return new a_2();
    }

    /** The builder; each setter fills the field numbered in its comment and returns the builder. */
    public static final class a_2 {
        private final rf message = new rf();

        /** 1: area code (LAC/TAC). */
        public a_2 a(long value) { message.set(1, value); return this; }
        /** 2: channel number. */
        public a_2 a(int value) { message.set(2, value); return this; }
        /** 3: CDMA identity. */
        public a_2 a(qf value) { message.set(3, value); return this; }
        /** 4: age in seconds. */
        public a_2 b(int value) { message.set(4, value); return this; }
        /** 5: radio type << 2 | roaming << 1 | registered. */
        public a_2 c(int value) { message.set(5, value); return this; }
        /** 6: cell id. */
        public a_2 d(int value) { message.set(6, value); return this; }
        /** 7: MCC. */
        public a_2 e(int value) { message.set(7, value); return this; }
        /** 8: MNC. */
        public a_2 f(int value) { message.set(8, value); return this; }
        /** 9: BSIC/PSC/PCI. */
        public a_2 g(int value) { message.set(9, value); return this; }
        /** 10: signal in dBm. */
        public a_2 h(int value) { message.set(10, value); return this; }
        /** 11: timing advance. */
        public a_2 i(int value) { message.set(11, value); return this; }

        public rf g() {
            return message;
        }
    }
}
