package app.location.parse;

import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializes the sub-messages of {@link Semantics} (Poi, Building, Block, Area)
 * into org.json.JSONObject for JSON output.
 * <p>
 * Each method returns a populated JSONObject on success or null if the input is
 * null or JSON serialization throws JSONException.
 */
public abstract class SemanticsJson {

    /**
     * Converts an Area to a JSONObject.
     *
     * @param area the area, nullable
     * @return the JSONObject, or null
     */
    public static JSONObject areaToJson(Semantics.Area area) {
        // Any JSONException discards the whole object and returns null, so callers never receive a
        // partially filled area. The other three converters behave the same way.
        JSONObject result;
        if (area == null) {
            result = null;
        } else {
            JSONObject obj = new JSONObject();
            try {
                // org.json removes a key whose value is null, so absent fields are omitted rather
                // than written as null.
                obj.put("id", area.getId());
                obj.put("name", area.getName());
                obj.put("lon", area.getLon());
                obj.put("lat", area.getLat());
                obj.put("categoryIds", area.getCategoryIds());
                obj.put("extConfidence", area.getExtConfidence());
                result = obj;
            } catch (JSONException e) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Converts a Block to a JSONObject.
     *
     * @param block the block, nullable
     * @return the JSONObject, or null
     */
    public static JSONObject blockToJson(Semantics.Block block) {
        JSONObject result;
        if (block == null) {
            result = null;
        } else {
            JSONObject obj = new JSONObject();
            try {
                obj.put("id", block.getId());
                obj.put("name", block.getName());
                obj.put("lon", block.getLon());
                obj.put("lat", block.getLat());
                obj.put("categoryIds", block.getCategoryIds());
                obj.put("extConfidence", block.getExtConfidence());
                result = obj;
            } catch (JSONException e) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Converts a Building to a JSONObject.
     *
     * @param building the building, nullable
     * @return the JSONObject, or null
     */
    public static JSONObject buildingToJson(Semantics.Building building) {
        JSONObject result;
        if (building == null) {
            result = null;
        } else {
            JSONObject obj = new JSONObject();
            try {
                // Building and Poi carry a "floor" key, while Area and Block do not.
                obj.put("floor", building.getFloor());
                obj.put("id", building.getId());
                obj.put("name", building.getName());
                obj.put("lon", building.getLon());
                obj.put("lat", building.getLat());
                obj.put("categoryIds", building.getCategoryIds());
                obj.put("extConfidence", building.getExtConfidence());
                result = obj;
            } catch (JSONException e) {
                result = null;
            }
        }
        return result;
    }

    /**
     * Converts a Poi to a JSONObject.
     *
     * @param poi the POI, nullable
     * @return the JSONObject, or null
     */
    public static JSONObject poiToJson(Semantics.Poi poi) {
        JSONObject result;
        if (poi == null) {
            result = null;
        } else {
            JSONObject obj = new JSONObject();
            try {
                // Keys and order match buildingToJson, so keep the two in step if either changes.
                obj.put("floor", poi.getFloor());
                obj.put("id", poi.getId());
                obj.put("name", poi.getName());
                obj.put("lon", poi.getLon());
                obj.put("lat", poi.getLat());
                obj.put("categoryIds", poi.getCategoryIds());
                obj.put("extConfidence", poi.getExtConfidence());
                result = obj;
            } catch (JSONException e) {
                result = null;
            }
        }
        return result;
    }
}
