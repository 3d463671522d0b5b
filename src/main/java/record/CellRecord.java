package record;

/**
 * One row of the offline position tables (AP or CL): the id, latitude and longitude in the
 * integer units the table stores, accuracy in metres and a confidence level.
 */
public final class CellRecord {
    public final long id;
    public final int lat;
    public final int lng;
    public final Short accuracy;
    public final Byte confidence;

    public CellRecord(long id, int lat, int lng, Short accuracy, Byte confidence) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.accuracy = accuracy;
        this.confidence = confidence;
    }

    public long getId() {
        return id;
    }

    public int getLat() {
        return lat;
    }

    public int getLng() {
        return lng;
    }

    public Short getAccuracy() {
        return accuracy;
    }

    public Byte getConfidence() {
        return confidence;
    }
}
