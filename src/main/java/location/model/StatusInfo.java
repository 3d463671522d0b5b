/*
 * Mutable status record. Its toString joins all ten fields with "@", placing ready and then delay
 * last instead of in declaration order.
 */
package location.model;

public final class StatusInfo {
    public long time;
    public long baseTime;
    public long delay;
    public int code;
    public float ratio;
    public boolean isActive;
    public boolean ready;
    public int mode;
    public int sequence;
    public int retries;

    @Override
    public String toString() {
        return "{" + time + "@" + baseTime + "@" + code + "@" + ratio + "@" + isActive + "@" + mode + "@" + sequence + "@" + retries + "@" + ready +"@" + delay + "}";
    }
}
