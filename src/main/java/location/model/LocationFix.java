package location.model;

import bean.AmapLocationExtra;

/**
 * Immutable apart from reported, lastLocation, elapsed and cellId, which callers set after
 * construction.
 */
public final class LocationFix {
    public final boolean active;
    /**
     * 提供者
     */
    public final String provider;
    public final long timestamp;
    public final int count;
    public final int level;
    public final int accuracyLevel;
    public final int status;
    public boolean reported = false;
    /**
     * 最后一次定位
     */
    public AmapLocationExtra lastLocation;
    public long elapsed;
    /** The offline cell (CL row) whose position gave this fix; the offline database counts its use. */
    public long cellId;
    /**
     * Argument order is accuracyLevel, status, count, level, which differs from the field order,
     * so callers must match this signature.
     */
    public LocationFix(boolean active, String provider, long timestamp, int accuracyLevel, int status, int count, int level) {
        this.active = active;
        this.provider = provider;
        this.timestamp = timestamp;
        this.accuracyLevel = accuracyLevel;
        this.status = status;
        this.count = count;
        this.level = level;
    }

    @Override
    public String toString() {
        // Omits timestamp and count. Prints 0 for both location values when lastLocation is null.
        return "{" + active + "@" + provider + "@" + accuracyLevel + "@" + status + "@" + level + "@" + reported + "@" + elapsed + "@" + (lastLocation != null ? lastLocation.f : 0) + "@" + (lastLocation != null ? lastLocation.g : 0) + "}";
    }
}
