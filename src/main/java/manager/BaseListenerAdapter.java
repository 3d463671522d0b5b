package manager;

import service.CellRequestCallback;

/**
 * base.BaseListenerAdapter under the name the ephemeris manager makes its listeners' adapters by;
 * sticky marks a listener that stays for every later result.
 */
public abstract class BaseListenerAdapter extends base.BaseListenerAdapter {
    public boolean sticky;

    protected BaseListenerAdapter(Object listener, CellRequestCallback callback) {
        super(listener, callback);
    }
}
