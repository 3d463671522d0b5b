/*
 * Handles sensor events according to kind. Kind 0 adds game rotation vector quaternions to a
 * CellInfoCallback's sample list. Any other kind stores pressure or light readings on a
 * SensorFeatureManager, together with the elapsed realtime at which each arrived. The target is
 * cast according to kind, so it must match the kind given to the constructor.
 */
package app.gnss;

import android.hardware.Sensor;
import android.os.SystemClock;

import app.location.SensorFeatureManager;

import app.core.AppContext;

import app.sensing.CoroutineUtils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SensorListener extends CoroutineUtils {
   public final int kind;
   public final Object target;

   public SensorListener(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onSensorChanged(long timestamp, float[] data, int type) {
      int index = this.kind;
      switch (index) {
         case 0:
            // Only game rotation vector events carrying at least four values are kept, the
            // quaternion HeadingEstimator reads.
            if (type == Sensor.TYPE_GAME_ROTATION_VECTOR && data.length >= 4) {
               CellInfoCallback callback = (CellInfoCallback) this.target;
               ReentrantReadWriteLock lock = callback.lock;
               // Samples are added while holding the read side of the callback's shared lock.
               lock.readLock().lock();

               try {
                  SensorSample sample = new SensorSample();
                  // Scales the event timestamp by 1e-6 and truncates it, so 5,000,000,000 becomes
                  // 5000. HeadingEstimator only uses differences between these values.
                  sample.timestamp = (long)((double)timestamp * 1.0E-6);
                  // The values are cloned so that the stored sample does not share the array
                  // passed in.
                  sample.values = data.clone();
                  // Samples beyond 100 are dropped, not rotated in. The list is cleared when
                  // SensorRunnable starts listening again.
                  if (callback.samples.size() < 100) {
                     callback.samples.add(sample);
                  }
               } finally {
                  callback.lock.readLock().unlock();
               }
            }
            break;
         default:
            if (type == Sensor.TYPE_PRESSURE) {
               SensorFeatureManager manager = (SensorFeatureManager) this.target;
               float accuracy = data[0];
               // The pressure value is capped at 10000 and stored in the accuracy field.
               if (accuracy > 10000.0F) {
                  accuracy = 10000.0F;
               }

               manager.getClass();
               manager.accuracy = accuracy;
               AppContext.clock.getClass();
               manager.accuracyTime = SystemClock.elapsedRealtime();
            } else if (type == Sensor.TYPE_LIGHT) {
               SensorFeatureManager manager = (SensorFeatureManager) this.target;
               // The light value is stored in threshold without a cap.
               manager.threshold = data[0];
               AppContext.clock.getClass();
               manager.lastUpdate = SystemClock.elapsedRealtime();
            }
      }

   }
}
