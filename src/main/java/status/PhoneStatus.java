package status;

/** The phone's state as the engine reports it; each flag is 1 or 0. */
public class PhoneStatus {
    public int screenOn;
    public int wifiEnabled;
    public int connected;
    public int networkType;
    /** 2 deep idle, 1 power save, 0 neither. */
    public int powerMode;
    public int gpsEnabled;
    public int locationDim;

    @Override
    public String toString() {
        return "screenOn=" + screenOn + ",wifiEnabled=" + wifiEnabled + ",connected=" + connected + ",networkType="
            + networkType + ",powerMode=" + powerMode + ",gpsEnabled=" + gpsEnabled + ",locationDim=" + locationDim;
    }
}
