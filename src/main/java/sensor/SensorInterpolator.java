/*
 * Resamples a stream of six-value readings into evenly spaced outputs, in one of two modes fixed
 * by the constructor. Mode 0 keeps a bounded history of pooled SensorSample objects. For each 40
 * ms window it emits the time-weighted average of the linearly interpolated signal to a
 * SensorDataListener's dispatchSample. Mode 1 keeps only a previous and a latest reading. It emits
 * a linear interpolation at each grid point between them as magnetic data on the listener's
 * owner's sensorConfig. In both modes nextBoundary is the next grid point to emit, -1 means unset,
 * and a gap over 200 ms restarts the grid.
 */
package sensor;

import com.amap.api.col._3sl.p;

import holder.DeferredCall;

import snapshot.WifiSnapshot;

import java.util.LinkedList;

// Resamples sensor readings onto a fixed 40 ms grid (timestamps in nanoseconds)
public final class SensorInterpolator {

    /**
     * 0 selects the averaging history mode and 1 the two-point mode; the value also decides how
     * source, pool and output are cast.
     */
    public final int mode;

    /**
     * Next grid time in nanoseconds; -1 until a sample sets it.
     */
    public long nextBoundary;

    /**
     * Reused six-slot result buffer handed to the listener and overwritten on the next emission.
     */
    public final float[] interpolated;

    /**
     * Mode 0: the LinkedList of buffered samples; mode 1: the listener whose owner receives
     * output.
     */
    public final Object source;

    /**
     * Mode 0: the DeferredCall whose queue holds up to 10 spare SensorSample objects; mode 1: the
     * previous reading.
     */
    public final Object pool;

    /**
     * Mode 0: the listener; mode 1: the latest reading, where timestamp 0 means empty.
     */
    public final Object output;

    public SensorInterpolator(SensorDataListener sensorDataListener) {

        this.mode = 1;

        this.nextBoundary = -1;

        this.interpolated = new float[6];

        this.source = sensorDataListener;

        this.pool = new WifiSnapshot(5);

        this.output = new WifiSnapshot(5);

    }

    /**
     * Builds the averaging mode 0 resampler; marker only selects this overload, and the pool
     * starts with 10 zeroed samples and never grows beyond 10.
     */
    public SensorInterpolator(SensorDataListener sensorDataListener, byte marker) {

        this.mode = 0;

        this.source = new LinkedList();

        DeferredCall samplePool = new DeferredCall(5, false);

        samplePool.queue = new LinkedList();

        float[] zeros = new float[6];

        for (int i = 0; i < 10; i++) {

            SensorSample sample = new SensorSample();

            sample.timestamp = 0L;

            float[] sampleValues = sample.values;

            if (6 <= sampleValues.length) {

                System.arraycopy(zeros, 0, sampleValues, 0, 6);

            }

            LinkedList queue = (LinkedList) samplePool.queue;

            if (queue.size() < 10) {

                queue.offer(sample);

            }

        }

        this.pool = samplePool;

        this.nextBoundary = -1;

        this.interpolated = new float[6];

        this.output = sensorDataListener;

    }

    /**
     * Sets nextBoundary to the first multiple of 40 ms strictly after timestamp; both modes
     * compute it the same way.
     */
    public final void updateBoundary(long timestamp) {

        switch (this.mode) {

            case 0:

                if (timestamp % 40000000L == 0L) {

                    this.nextBoundary = timestamp + 40000000L;

                } else {

                    // For 50000000 ns, ceil(1.25) = 2 gives 80000000 ns; an exact multiple such as
                    // 80000000 ns takes the branch above and gives 120000000 ns.
                    this.nextBoundary = ((long) Math.ceil((double) timestamp / 4.0E7D)) * 40000000L;

                }

                return;

            default:

                if (timestamp % 40000000L == 0L) {

                    this.nextBoundary = timestamp + 40000000L;

                } else {

                    this.nextBoundary = ((long) Math.ceil((double) timestamp / 4.0E7D)) * 40000000L;

                }

                return;

        }

    }

    /**
     * Takes one reading with a nanosecond timestamp, copies its values so the caller may reuse the
     * array, and emits zero or more grid outputs.
     */
    public final void onSample(long timestamp, float[] values) {

        switch (this.mode) {

            case 0: {

                LinkedList samples = (LinkedList) this.source;

                // A gap of more than 200 ms since the newest buffered sample discards the history
                // and restarts the grid from this sample.
                if ((samples.size() > 0) && (timestamp - ((SensorSample) samples.getLast()).timestamp > 200000000L)) {

                    samples.clear();

                    this.nextBoundary = -1;

                }

                // History beyond 500 samples drops the oldest one; if the new oldest lies past the
                // pending boundary, the grid moves to the first boundary after it.
                if (samples.size() > 500L) {

                    samples.removeFirst();

                    if (((SensorSample) samples.getFirst()).timestamp > this.nextBoundary) {

                        updateBoundary(((SensorSample) samples.getFirst()).timestamp);

                    }

                }

                DeferredCall samplePool = (DeferredCall) this.pool;

                SensorSample sample = (SensorSample) ((LinkedList) samplePool.queue).poll();

                if (sample == null) {

                    sample = new SensorSample();

                }

                sample.timestamp = timestamp;

                // A reading longer than six values is not copied, so the sample keeps the values
                // it last held.
                if (values.length <= sample.values.length) {

                    System.arraycopy(values, 0, sample.values, 0, values.length);

                }

                samples.add(sample);

                if (this.nextBoundary < 0L) {

                    updateBoundary(timestamp);

                }

                // Each pass emits one 40 ms window ending at nextBoundary, and passes continue
                // only while the newest sample lies beyond that boundary.
                while (samples.size() >= 2) {

                    long lastTimestamp = ((SensorSample) samples.getLast()).timestamp;

                    long boundary = this.nextBoundary;

                    if (lastTimestamp <= boundary) {

                        break;

                    }

                    long windowStart = boundary - 40000000L;

                    float[] interpolated = this.interpolated;

                    for (int i = 0; i < 6; i++) {

                        interpolated[i] = 0.0F;

                    }

                    // lastIndex records the last segment that overlapped the window, or stays -1
                    // if none did.
                    int lastIndex = -1;

                    long totalDuration = 0L;

                    // Time-weighted average of the linearly interpolated signal over the window
                    for (int j = 1; j < samples.size(); j++) {

                        SensorSample previous = (SensorSample) samples.get(j - 1);

                        SensorSample current = (SensorSample) samples.get(j);

                        long currentTime = current.timestamp;

                        long previousTime = previous.timestamp;

                        long span = currentTime - previousTime;

                        // Only segments of positive length that overlap the window count;
                        // zero-length segments from repeated timestamps are skipped, which avoids
                        // dividing by a zero span.
                        if ((span > 0L) && (currentTime > windowStart) && (previousTime < boundary)) {

                            long start = Math.max(previousTime, windowStart);

                            long overlap = Math.min(current.timestamp, boundary) - start;

                            totalDuration += overlap;

                            for (int k = 0; k < 6; k++) {

                                float currentValue = current.values[k];

                                float previousValue = previous.values[k];

                                double duration = overlap;

                                // Each segment adds the interpolated value at the midpoint of its
                                // overlap times the overlap length, the exact integral of the line
                                // there. Samples 0 at 0 ms and 4 at 40 ms over window 0-40 ms add
                                // 2 x 40 ms; dividing by the 40 ms total gives 2.
                                interpolated[k] = (float) (((0.5 * duration + start - previous.timestamp) * ((currentValue - previousValue) / span) + previousValue) * duration + interpolated[k]);

                            }

                            lastIndex = j;

                        }

                    }

                    SensorDataListener listener = (SensorDataListener) this.output;

                    // With no listener or no overlapping segment nothing is emitted, but the
                    // boundary still advances.
                    if (listener != null && totalDuration != 0L) {

                        for (int j = 0; j < 6; j++) {

                            interpolated[j] /= (float) totalDuration;

                        }

                        listener.dispatchSample(boundary, interpolated);

                    }

                    // Drops the oldest lastIndex - 1 samples, returning up to 10 to the pool, and
                    // keeps the rest for later windows.
                    for (int j = 0; j < lastIndex - 1; j++) {

                        if (samples.size() > 0) {

                            SensorSample removed = (SensorSample) samples.removeFirst();

                            if (removed != null) {

                                LinkedList queue = (LinkedList) samplePool.queue;

                                if (queue.size() < 10) {

                                    queue.offer(removed);

                                }

                            }

                        }

                    }

                    this.nextBoundary += 40000000L;

                }

                return;

            }

            default: {

                if (this.nextBoundary < 0L) {

                    updateBoundary(timestamp);

                }

                long boundary = this.nextBoundary;

                WifiSnapshot previous = (WifiSnapshot) this.pool;

                WifiSnapshot latest = (WifiSnapshot) this.output;

                // Readings before the pending boundary overwrite previous, while a reading at or
                // past it becomes latest, which triggers emission.
                if (timestamp < boundary) {

                    previous.timestamp = timestamp;

                    float[] previousValues = (float[]) previous.values;

                    if (values.length <= previousValues.length) {

                        System.arraycopy(values, 0, previousValues, 0, values.length);

                    }

                } else {

                    latest.timestamp = timestamp;

                    float[] latestValues = (float[]) latest.values;

                    if (values.length <= latestValues.length) {

                        System.arraycopy(values, 0, latestValues, 0, values.length);

                    }

                }

                long latestTime = latest.timestamp;

                if (latestTime > 0L) {

                    long previousTime = previous.timestamp;

                    // If latest is more than 200 ms after previous, nothing is interpolated across
                    // the gap: latest becomes previous and the grid restarts after the current
                    // reading.
                    if (previousTime > 0L && latestTime - previousTime > 200000000L) {

                        float[] latestValues = (float[]) latest.values;

                        previous.timestamp = latestTime;

                        float[] previousValues = (float[]) previous.values;

                        if (latestValues.length <= previousValues.length) {

                            System.arraycopy(latestValues, 0, previousValues, 0, latestValues.length);

                        }

                        latest.timestamp = 0L;

                        updateBoundary(timestamp);

                    }

                }

                long currentLatest = latest.timestamp;

                if (currentLatest > 0L) {

                    long currentPrevious = previous.timestamp;

                    if (currentPrevious > 0L) {

                        long span = currentLatest - currentPrevious;

                        long step = this.nextBoundary;

                        long finalLatest;

                        // Emits one output at each grid time from nextBoundary up to latest's
                        // timestamp.
                        while (true) {

                            finalLatest = latest.timestamp;

                            if (step > finalLatest) {

                                break;

                            }

                            float[] interpolated = this.interpolated;

                            for (int i = 0; i < 6; i++) {

                                float previousValue = ((float[]) previous.values)[i];

                                // Linear interpolation between previous and latest: 0 at 30 ms and
                                // 2 at 50 ms give 1 at the 40 ms grid point.
                                interpolated[i] = (((float[]) latest.values)[i] - previousValue) * (float) ((double) (step - previous.timestamp) / span) + previousValue;

                            }

                            SensorDataListener listener = (SensorDataListener) this.source;

                            if (listener != null && interpolated != null && interpolated.length == 6) {

                                p sensorConfig = listener.owner.sensorConfig;

                                if (sensorConfig != null) {

                                    // Output goes straight to sensorConfig as magnetic data, with
                                    // the grid time converted from nanoseconds to milliseconds.
                                    sensorConfig.onSetMagnetic(step / 1000000L, 40, interpolated[0], interpolated[1], interpolated[2], interpolated[3], interpolated[4], interpolated[5]);

                                }

                            }

                            this.nextBoundary = step;

                            step += 40000000L;

                        }

                        // Latest becomes the new previous and is emptied, ready for the next
                        // reading past the boundary.
                        float[] latestValues = (float[]) latest.values;

                        previous.timestamp = finalLatest;

                        float[] previousValues = (float[]) previous.values;

                        if (latestValues.length <= previousValues.length) {

                            System.arraycopy(latestValues, 0, previousValues, 0, latestValues.length);

                        }

                        latest.timestamp = 0L;

                        // nextBoundary was left at the last emitted grid time, so this moves it
                        // one step further.
                        this.nextBoundary += 40000000L;

                        return;

                    }

                }

                return;

            }

        }

    }

}
