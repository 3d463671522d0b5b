package loccache;

/** One lookup in the local cache: the main cell key and the Wi-Fi keys to match, under config. */
public class CacheQuery {
    public final LocalCache.Config config;
    public String cellKey;
    public long[] wifiKeys;
    public int wifiCount;

    public CacheQuery(LocalCache.Config config) {
        this.config = config;
    }
}
