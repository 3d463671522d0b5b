package com.autonavi.jni.location.security;

// Stand-in for the engine's native security/positioning library (a JNI .so that is not part of
// this build): the RTK navigation setup it fronts can't run here, so each call reports failure.
public final class NativeCore {

    private NativeCore() {
    }

    /** Loads an ephemeris file into the native RTK navigation; 1 on success, 0 here. */
    public static int setupRTKnav(String filePath) {
        return 0;
    }

    /** Frees the native 3DMA (3D-map-aided GNSS) instance; none is ever made here. */
    public static void destroy3DMA() {
    }

    /** Starts the native RTK engine; 1 when it runs, 0 here. */
    public static int rtkNativeInit() {
        return 0;
    }

    public static void rtkNativeUnInit() {
    }

    /** Feeds an indoor/outdoor state and its confidence to the native location HMM; none here. */
    public static void inset_iod_2_hmm(long time, int state, int value) {
    }
}
