package app.task;

import app.ephemeris.EphemerisCallback;
import manager.BaseListenerAdapter;
import service.CellRequestCallback;

/**
 * An ephemeris listener of the ephemeris manager: result 100 carries the file's path, its version
 * and whether it was just downloaded, of which the listener is told the first two.
 */
public final class ListenerAdapter extends BaseListenerAdapter {
    public final int kind;

    public ListenerAdapter(EphemerisCallback listener, CellRequestCallback callback, int kind) {
        super(listener, callback);
        this.kind = kind;
    }

    @Override
    public void dispatchEvent(Object arg, int type, int status, int accuracy) {
        if (type == 100) {
            Object[] result = (Object[]) arg;
            ((EphemerisCallback) target).onResult((String) result[0], (String) result[1]);
        }
    }
}
