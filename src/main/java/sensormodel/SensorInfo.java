package sensormodel;

/** What the engine records of one sensor, copied from android.hardware.Sensor. */
public class SensorInfo {
    public String name;
    public String vendor;
    public int type;
    public String stringType;
    public int fifoMaxEventCount;
    public int fifoReservedEventCount;
    public int id;
    public int maxDelay;
    public int minDelay;
    public float power;
    public int version;
    public float maximumRange;
    public float resolution;
}
