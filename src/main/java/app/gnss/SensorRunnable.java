/*
 * Starts and stops game rotation vector listening for a CellInfoCallback, chosen by kind. Kind 0
 * registers the owner's listener with rate argument 200000 when it is not already running, clears
 * old samples, and schedules owner.runnable 2 seconds later. Kind 1 unregisters the listener. Any
 * other kind posts a kind 1 task when owner.enabled is set. The running flag keeps a start from
 * registering twice and a stop from unregistering twice.
 */
package app.gnss;

import android.hardware.Sensor;

import app.sensor.SensorSource;

import app.hardware.SensorController;

import app.ime.TaggedHolder;

import app.core.AppContext;

import maps.loader.MapsSupport;

public final class SensorRunnable implements Runnable {
   public final int kind;
   public final CellInfoCallback owner;

   public SensorRunnable(CellInfoCallback owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            if (!this.owner.running) {
               SensorSource sensorSource = AppContext.sensorHub.getSensorSource();
               ((SensorController) sensorSource).registerListener(this.owner.listener, Sensor.TYPE_GAME_ROTATION_VECTOR, 200000, (TaggedHolder) this.owner.handler);
               this.owner.samples.clear();
               MapsSupport.logInfo("gnssalgo", "GameRotationVector start");
            }

            ((TaggedHolder) this.owner.handler).removeTask(this.owner.runnable);
            ((TaggedHolder) this.owner.handler).postDelayed(2000L, this.owner.runnable);
            this.owner.running = true;
            break;
         case 1:
            if (this.owner.running) {
               SensorSource sensorSource = AppContext.sensorHub.getSensorSource();
               ((SensorController) sensorSource).unregisterListener(this.owner.listener);
               MapsSupport.logInfo("gnssalgo", "GameRotationVector stop");
            }

            this.owner.running = false;
            break;
         default:
            if (this.owner.enabled) {
               ((TaggedHolder) this.owner.handler).postTask(new SensorRunnable(this.owner, 1));
            }
      }
   }
}
