package app.gnss2;

import position.AmapLocationExtra;

/**
 * A plain holder of a state, its timestamps and a fix, with no behaviour of its own.
 */
public final class IodSnapshot {

    public int state;
    public long stateTime;
    public long updateTime;
    public long lastTime;
    public boolean active;
    public AmapLocationExtra fixLocation;
}
