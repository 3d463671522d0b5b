package netreq;

import java.util.HashMap;

import com.amap.location.support.bean.location.AmapLocation;

import scan.Fingerprint;

/**
 * The habit model: where online fixes were found for each main cell the user often stays on. It
 * answers a query on a known cell once that cell has been seen at least level / 1000 times.
 */
public class HabitStore {
    private static class Place {
        AmapLocation location;
        int seen;
    }

    private final HashMap<String, Place> places = new HashMap<>();

    public void train(Fingerprint fingerprint, AmapLocation location) {
        if (fingerprint == null || fingerprint.mainCell == null || location == null) {
            return;
        }
        String key = fingerprint.mainCell.key();
        Place place = places.get(key);
        if (place == null) {
            place = new Place();
            places.put(key, place);
        }
        place.location = new AmapLocation(location);
        place.seen++;
    }

    public AmapLocation query(Fingerprint fingerprint, int level) {
        if (fingerprint == null || fingerprint.mainCell == null) {
            return null;
        }
        Place place = places.get(fingerprint.mainCell.key());
        if (place == null || place.seen < Math.max(1, level / 1000)) {
            return null;
        }
        AmapLocation result = new AmapLocation(place.location);
        result.source = "habit";
        result.d_3 = System.currentTimeMillis();
        return result;
    }
}
