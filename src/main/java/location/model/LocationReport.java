/*
 * Mutable record for one reported location with id, count, source and provider text, and an extras
 * map.
 */
package location.model;

import bean.AmapLocationExtra;

import java.util.HashMap;

public final class LocationReport {
    /**
     * 定位信息
     */
    public AmapLocationExtra lastLocation;
    /**
     * 额外信息
     */
    public HashMap extras;
    public int id;
    public int count;
    /**
     * 来源
     */
    public StringBuilder source;
    public StringBuilder providerName;


    @Override
    public String toString() {
        // extras must be non-null or this throws NullPointerException. f and g print as 0 when
        // lastLocation is null.
        return "{" + id + "@" + source + "@" + count + "@" + providerName + "@" + (lastLocation != null ? lastLocation.f : 0) + "@" + (lastLocation != null ? lastLocation.g : 0) + "@" + extras.toString() + "}";
    }
}
