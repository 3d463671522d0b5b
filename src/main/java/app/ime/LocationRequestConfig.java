package app.ime;

import app.location.message.MessageHandler;
import app.location.provider.LocationFilter;

import com.amap.location.support.bean.location.AmapLocation;

import service.CellRequestCallback;

/**
 * An engine callback whose role kind selects. Kind 26 is the collection service's API that
 * GnssService publishes on ServiceRegistry once the collection started (target: its engine); kind
 * 0 holds the looper of the collection's trace requests. Kind 29 takes the ephemeris manager's
 * latest-version answer (a text request's answer, M.A_2.Y) and hands it to its target. Kind 5 is
 * the message handler of a LocationFilter's thread: message 1 a fix posted from another thread,
 * message 2 a fix the filter held back, whose wait is over. Kind 15 takes the indoor/outdoor model
 * server's answer to the model request (BackgroundTask kind 0) and hands it to the model store.
 */
public final class LocationRequestConfig extends M.A_2 implements L3.a_2, MessageHandler, app.download.ResponseListener {
    public final int kind;
    public final Object target;

    public LocationRequestConfig(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public LocationRequestConfig(CellRequestCallback callback) {
        this(callback, 0);
    }

    @Override
    public void Y(int resultCode, String body) {
        if (kind == 29) {
            ((manager.BaseLocationManager) target).onTextAnswer(resultCode, body);
        }
    }

    @Override
    public void onResponse(app.download.HttpResponse response, app.download.RequestParams params) {
        if (kind == 15) {
            ((app.gnss2.IodModelStore) ((app.task2.BackgroundTask) target).payload).onModelAnswer(response);
        }
    }

    @Override
    public void handleMessage(Object obj, int what, int arg1, int arg2) {
        if (kind != 5 || !(obj instanceof AmapLocation)) {
            return;
        }
        LocationFilter filter = (LocationFilter) target;
        if (what == 2) {
            // Nothing newer came in the wait, so the held fix is taken as it is.
            filter.pendingFix = false;
        }
        filter.filterLocation((AmapLocation) obj);
    }
}
