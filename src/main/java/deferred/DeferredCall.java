package deferred;

import org.json.JSONObject;

import app.bluetooth.ibeacon.SystemPhoneState;
import app.location.message.MessageHandler;
import phone.ModeChangeListener;

/**
 * Handles the messages an engine component posts to itself for later; kind says whose they are:
 * 4 the phone-state source's, whose message what is the event bit that changed, delivered once a
 * burst has settled.
 */
public class DeferredCall implements MessageHandler {
    public final Object owner;
    public final int kind;

    public DeferredCall(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Object obj, int what, int arg1, int arg2) {
        if (kind == 4) {
            ModeChangeListener listener = ((SystemPhoneState) owner).phoneStateListener;
            if (listener != null) {
                JSONObject json = new JSONObject();
                try {
                    json.put("event", what);
                } catch (Exception ignored) {
                }
                listener.onEvent(what, json);
            }
        }
    }
}
