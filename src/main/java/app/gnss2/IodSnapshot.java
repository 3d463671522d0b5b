/*
 * Holds six public fields, one a location extra, with no methods.
 */
package app.gnss2;

import position.AmapLocationExtra;

public final class IodSnapshot {

    public int f;
    public long e;
    public long c;
    public long d;
    public boolean a;
    public w4.AmapLocationExtra b;
}
