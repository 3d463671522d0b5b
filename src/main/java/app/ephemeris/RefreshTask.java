/*
 * EphemerisManager posts this Runnable in two modes: 0 runs the periodic latest-version check and
 * any other value runs a single retry. Both modes return without acting once the manager has
 * stopped.
 */
package app.ephemeris;

public final class RefreshTask implements Runnable {

    public final int mode;
    public final EphemerisManager owner;

    public RefreshTask(EphemerisManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // periodic refresh: resets the retry counter and reschedules itself every 30 minutes
                EphemerisManager manager = this.owner;
                if (manager.started) {
                    manager.retryCount = 0;
                    EphemerisManager.requestLatestVersion(manager);
                    manager.handler.postTaskDelayed(1800000L, this);
                    return;
                }
                return;
            default:
                // retry after a failed update
                EphemerisManager manager2 = this.owner;
                if (manager2.started) {
                    // With the default limit of 10, the tenth retry brings the count to
                    // maxRetries, and no further retries are posted until the next periodic reset.
                    manager2.retryCount++;
                    EphemerisManager.requestLatestVersion(manager2);
                    return;
                }
                return;
        }
    }
}
