/*
 * An interface with one method, through which implementers receive a CellRequestCallback value.
 */
package app.callback;

import service.CellRequestCallback;

public interface ResultCallback {
    void onComplete(CellRequestCallback result);
}
