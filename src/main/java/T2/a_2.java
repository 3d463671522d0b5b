package T2;

import android.content.Context;

/**
 * The app's package details as the engine caches them: a (loaded), b ({versionName, versionCode,
 * label}) and c, the application Context they are read from.
 */
public abstract class a_2 {
    public static volatile boolean a;
    public static final String[] b = new String[3];
    public static volatile Context c;
}
