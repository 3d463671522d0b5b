package files;

import com.amap.api.col._3sl.jg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializes the place sub-messages of a legacy response's semantics (Poi, Building, Block, Area)
 * into JSONObjects, with the keys SemanticsJson writes for the protocol model's.
 * <p>
 * Each method returns the filled JSONObject, or null if the input is null or serialization throws
 * JSONException.
 */
public abstract class FileNameGenerator {

    public static JSONObject fromArea(jg.Area area) {
        return area == null ? null : fromPlace(area, null);
    }

    public static JSONObject fromBlock(jg.Block block) {
        return block == null ? null : fromPlace(block, null);
    }

    public static JSONObject fromBuilding(jg.Building building) {
        return building == null ? null : fromPlace(building, building);
    }

    public static JSONObject fromPoi(jg.Poi poi) {
        return poi == null ? null : fromPlace(poi, poi);
    }

    // Building and Poi carry a "floor" key first, while Area and Block do not.
    private static JSONObject fromPlace(jg.Place place, jg.IndoorPlace indoor) {
        JSONObject obj = new JSONObject();
        try {
            if (indoor != null) {
                obj.put("floor", indoor.getFloor());
            }
            obj.put("id", place.getId());
            obj.put("name", place.getName());
            obj.put("lon", place.getLon());
            obj.put("lat", place.getLat());
            obj.put("categoryIds", place.getCategoryIds());
            obj.put("extConfidence", place.getExtConfidence());
            return obj;
        } catch (JSONException e) {
            return null;
        }
    }
}
