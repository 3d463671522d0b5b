/*
 * Tracks how often recordAndCheckDecelerate is called by keeping the last three call times; three
 * calls within 60 s put the owner into a 10 s decelerate window and raise events on the owner.
 */
package app.location;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedList;

import maps.loader.MapsSupport;

public final class MotionDecelerator {
    public final NlHistoryOwner owner;
    public final LinkedList timestamps;

    public MotionDecelerator(NlHistoryOwner nlHistoryOwner, int i) {
        switch (i) {
            case 1: {
                this.owner = nlHistoryOwner;
                this.timestamps = new LinkedList();
                return;
            } default: {
                this.owner = nlHistoryOwner;
                this.timestamps = new LinkedList();
                return;
            }
        }
    }

    public void recordAndCheckDecelerate() {
        // The window holds at most three times: the oldest is dropped before a new one is added.
        if (this.timestamps.size() == 3) {
            this.timestamps.removeFirst();
        }
        long now = SystemClock.elapsedRealtime();
        this.timestamps.add(Long.valueOf(now));
        if (this.timestamps.size() == 3) {
            Iterator it = this.timestamps.iterator();
            while (it.hasNext()) {
                // With calls at 0, 20 and 50 s, all three lie within 60000 ms of the latest, so
                // the window is entered; with calls at 0, 20 and 70 s, the first is 70000 ms old
                // and nothing happens. The times are not cleared after triggering, so a fourth
                // call soon after triggers again.
                if (now - ((Long) it.next()).longValue() > 60000) {
                    return;
                }
            }
            this.owner.decelerateUntil = now + 10000;
            MapsSupport.logInfo("nlmgr", "enter active decelerate\uff1a" + this.owner.decelerateUntil);
            this.owner.onEvent(100092);
            if (this.owner.status == 0) {
                this.owner.onEvent(100097);
            }
        }
    }
}
