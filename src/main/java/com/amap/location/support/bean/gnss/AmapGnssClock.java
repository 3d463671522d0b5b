package com.amap.location.support.bean.gnss;

/**
 * The receiver clock of one batch of raw GNSS measurements, delivered beside the measurement list.
 * a holds one bit per optional field that the platform clock reported (8 the bias, 16 its
 * uncertainty, ...); a field whose bit is clear keeps its preset. The platform clock's values: b
 * its contents flags, c the bias and d its uncertainty (ns), e the drift and f its uncertainty
 * (ns/s), g the elapsed-realtime time and h its uncertainty (ns), i the full bias (ns), j the
 * hardware-clock discontinuity count, k the leap second, l the time and m its uncertainty (ns).
 */
public class AmapGnssClock {
    public int a;
    public int b;
    public double c;
    public double d;
    public double e;
    public double f;
    public long g;
    public double h;
    public long i;
    public int j;
    public int k;
    public long l;
    public double m;

    /** Marks the optional fields of flag as present. */
    public final void b(int flag) {
        this.a |= flag;
    }

    /** True when every bit of flag is set, that is when those optional fields are present. */
    public final boolean a(int flag) {
        return (this.a & flag) == flag;
    }
}
