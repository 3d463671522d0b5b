// Stand-in for Compose UI's AndroidComposeView (internal; its motion-event resend), reached only by
// library bodies of merged classes; compile-only.
package app.compose;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public abstract class ComposeHostView extends View {
    public MotionEvent previousMotionEvent;
    public long relayoutTime;

    public ComposeHostView(Context context) {
        super(context);
    }

    public abstract void sendSimulatedEvent(MotionEvent event, int action, long eventTime, boolean forceHover);
}
