package app.trace;

import android.content.SharedPreferences;

import prefs.GoogleMapKt;

/**
 * The trace and key-log switches: TaskRunnable case 20 reads them from the engine's preferences
 * (or a feedback within three days) into the two uploads' settings.
 */
public final class TraceSwitch {
    public final UploadConfig traceConfig = new UploadConfig();
    public final UploadConfig keyLogConfig = new UploadConfig();

    public SharedPreferences preferences() {
        return GoogleMapKt.sharedPrefs();
    }
}
