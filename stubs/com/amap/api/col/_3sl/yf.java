// Stand-in for the obfuscated protobuf-lite Wi-Fi access point message of the network-location
// (APS) request, built by the engine's request encoding; PbMessage puts its fields on the wire.
package com.amap.api.col._3sl;

public final class yf extends PbMessage {
    public static a_2 q() {
        return new a_2();
    }

    /** The builder; each setter fills the field numbered in its comment and returns the builder. */
    public static final class a_2 {
        private final yf message = new yf();

        /** 1: BSSID as a number. */
        public a_2 a(long value) { message.set(1, value); return this; }
        /** 2: age in seconds. */
        public a_2 a(int value) { message.set(2, value); return this; }
        /** 3: SSID. */
        public a_2 a(String value) { message.set(3, value); return this; }
        /** 4: flags: bit 0 the connected network. */
        public a_2 b(int value) { message.set(4, value); return this; }
        /** 5: frequency in MHz. */
        public a_2 c(int value) { message.set(5, value); return this; }
        /** 6: RSSI in dBm. */
        public a_2 d(int value) { message.set(6, value); return this; }

        public yf g() {
            return message;
        }
    }
}
