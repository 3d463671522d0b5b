package app.locator;

import app.ime.TaggedHolder;

/**
 * The 3DMA detector (gnss.algo.Gnss3dmaEngine, the algorithm manager's sensorState) under the name
 * the GNSS controller feeds it fixes by: each goes to the detector's thread through handler.
 */
public abstract class SensorState {
    public TaggedHolder handler;
}
