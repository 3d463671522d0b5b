package app.loader;

/**
 * The signal caches' limits: how long a Wi-Fi or cell reading stays in its cache (ms) and how many
 * each keeps, and whether readings are dated back by their age ("fresh"). ConfigTask kind 0 sets
 * them from the cloud config's "age" section; these are the values until it does.
 */
public final class EntryImageLoader {
    public static int wifiLimitTime = 60000;
    public static int wifiLimitSize = 100;
    public static int cellLimitTime = 60000;
    public static int cellLimitSize = 50;
    public static boolean fresh = false;

    private EntryImageLoader() {}
}
