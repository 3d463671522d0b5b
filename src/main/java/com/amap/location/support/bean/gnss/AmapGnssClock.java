package com.amap.location.support.bean.gnss;

/**
 * The receiver clock of one batch of raw GNSS measurements, delivered beside the measurement list.
 * a holds one bit per optional field that the platform clock reported (8 the bias, 16 its
 * uncertainty, ...); a field whose bit is clear keeps its preset.
 */
public class AmapGnssClock {
    public int a;

    /** True when every bit of flag is set, that is when those optional fields are present. */
    public final boolean a(int flag) {
        return (this.a & flag) == flag;
    }
}
