package gnss.assist;

import org.json.JSONObject;

/**
 * AgnssConfig under the name the algorithm manager's start loads it by, from the cloud config's
 * "gnssrtk", "gnsssoft", "gnssdrift" and "gnss3dma" sections. The code names no keys in
 * them: each value is read under its field's name, and a missing one keeps its value.
 */
public abstract class GnssAlgoConfig extends AgnssConfig {
    /** Whether the algorithm manager makes the 3DMA detector. */
    public static volatile boolean s3dmaEnable;

    public static void loadRtk(JSONObject json) {
        algoMode = json.optInt("algoMode", algoMode);
    }

    public static void loadSoft(JSONObject json) {
        requestIntervalMs = json.optLong("requestIntervalMs", requestIntervalMs);
        requestMode = json.optInt("requestMode", requestMode);
        reportMode = json.optInt("reportMode", reportMode);
    }

    public static void loadDrift(JSONObject json) {
        modelType = json.optInt("modelType", modelType);
        modelDir = json.optString("modelDir", modelDir);
        windowMs = json.optLong("windowMs", windowMs);
        maxFailures = json.optInt("maxFailures", maxFailures);
        highThreshold = json.optInt("highThreshold", highThreshold);
        lowThreshold = json.optInt("lowThreshold", lowThreshold);
        netEnabled = json.optBoolean("netEnabled", netEnabled);
        localEnabled = json.optBoolean("localEnabled", localEnabled);
    }

    public static void load3dma(JSONObject json) {
        s3dmaEnable = json.optBoolean("s3dmaEnable", s3dmaEnable);
        r4.b_2.e = json.optInt("mode", r4.b_2.e);
    }
}
