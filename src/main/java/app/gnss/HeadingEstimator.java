/*
 * Scores how far a change in RTK heading between consecutive solutions goes beyond what the speed
 * allows. Each call takes the heading from atan2(c[3], c[4]) and compares it with the previous
 * call's heading. It removes the rotation measured from game rotation vector quaternions over the
 * same interval and divides the excess by a threshold that depends on speed. It also returns the
 * jump in d[0] scaled by the speed of light. The first call only stores state and returns zeros,
 * and every later call replaces the stored solution, time, speed and heading, so solutions must be
 * passed in time order.
 */
package app.gnss;

import com.amap.location.support.security.gnssrtk.RtkSolM;

import app.lists.ComposeNodeUpdater;

import java.util.ArrayList;

public final class HeadingEstimator {
   public RtkSolM lastSolution;
   public long lastTime;
   public double lastHeading;
   public double lastSpeed;

   // Allowed heading change in radians for the given speed; never negative.
   public static double maxTurnRate(double speed) {
      // Below speed 8 the limit falls linearly from 100 degrees at speed 0 to 2.5 degrees at speed
      // 8. Above that it drops by 0.1 degree per unit and reaches 0 at speed 33. For example,
      // speed 4 gives 100 − 48.75 = 51.25 degrees, about 0.894 rad.
      return speed < 8.0 ? (100.0 - speed / 8.0 * 97.5) / 180.0 * 3.141592653589793 : (2.5 - (speed - 8.0) * 0.1) / 180.0 * 3.141592653589793 >= 0.0 ? (2.5 - (speed - 8.0) * 0.1) / 180.0 * 3.141592653589793 : 0.0;
   }

   public final double[] estimate(RtkSolM sol, long timeStamp, ArrayList sensorList) {
      double x = 0.0;
      double[] result = new double[2];
      if (this.lastSolution == null) {
         // On the first call the heading is left in (−pi, pi] rather than shifted to [0, 2pi), but
         // the wrapped difference below absorbs this.
         this.lastHeading = Math.atan2(sol.c[3], sol.c[4]);
         this.lastTime = timeStamp;
         this.lastSolution = sol;
         this.lastSpeed = Math.sqrt(Math.pow(sol.c[3], 2.0) + Math.pow(sol.c[4], 2.0));
         return result;
      } else {
         double sensorRotation = 0.0;
         // Only the first and last samples in the list are used. An empty list leaves
         // sensorRotation at 0, so the GNSS heading change is scored on its own.
         if (sensorList.size() > 0) {
            float[] q1 = ((SensorSample) sensorList.get(0)).values;
            float[] q2 = ((SensorSample)ComposeNodeUpdater.getFromEnd(sensorList, 1)).values;
            double deltaTime = (double)(((SensorSample)ComposeNodeUpdater.getFromEnd(sensorList, 1)).timestamp - ((SensorSample) sensorList.get(0)).timestamp);
            double r1 = 0.0;

            for(int i = 0; i < 3; ++i) {
               r1 += Math.pow(q1[i], 2.0);
            }

            // conjugate of the first rotation, normalised below
            float[] q1Inverse = new float[]{-q1[0], -q1[1], -q1[2], q1[3]};
            // r1 becomes the quaternion norm. For a unit quaternion it is 1, and the normalised
            // conjugate is then the inverse.
            r1 += Math.pow(q1[3], 2.0);
            r1 = Math.pow(r1, 0.5);

            for(int i = 0; i < 4; ++i) {
               q1Inverse[i] = (float)((double)q1Inverse[i] / r1);
            }

            // rotation between the first and the last sample
            float[] deltaQ = new float[]{
                    q2[3] * q1Inverse[0] + q2[0] * q1Inverse[3] + q2[1] * q1Inverse[2] - q2[2] * q1Inverse[1],
                    q2[3] * q1Inverse[1] - q2[0] * q1Inverse[2] + q2[1] * q1Inverse[3] + q2[2] * q1Inverse[0],
                    q2[3] * q1Inverse[2] + q2[0] * q1Inverse[1] - q2[1] * q1Inverse[0] + q2[2] * q1Inverse[3],
                    q2[3] * q1Inverse[3] - q2[0] * q1Inverse[0] - q2[1] * q1Inverse[1] - q2[2] * q1Inverse[2]
            };

            // r1 is reused to hold the scalar part of deltaQ, while measuredAngle accumulates the
            // squared vector part.
            r1 = deltaQ[3];
            float measuredAngle = 0.0F;

            for(int i = 0; i < 3; ++i) {
               measuredAngle += deltaQ[i] * deltaQ[i];
            }

            double axisNorm = Math.sqrt((double)measuredAngle);
            double rawAngle = Math.acos(r1);
            if (axisNorm < 0.0) {
               rawAngle *= -1.0;
            }

            // The rotation angle is 2·acos(w), scaled by z/|v| to keep the signed part about the z
            // axis. For example, w = cos(0.05) with vector (0, 0, sin(0.05)) gives 0.1 rad. With
            // no rotation axisNorm is 0 and the result is NaN, which the ratio check below turns
            // into 0.
            rawAngle *= 2.0;
            rawAngle *= (double)deltaQ[2] / axisNorm;
            if (deltaTime != 0.0) {
               // The rate is multiplied by 1000 so that it pairs with dtSeconds, which scales the
               // timestamp difference by 0.001.
               sensorRotation = rawAngle / deltaTime;
               sensorRotation *= 1000.0;
            }
         }

         long dt = timeStamp - this.lastTime;
         double dtSeconds = (double)dt * 0.001;
         double currentSpeed = Math.sqrt(Math.pow(sol.c[3], 2.0) + Math.pow(sol.c[4], 2.0));
         double currentHeading = Math.atan2(sol.c[3], sol.c[4]);
         if (currentHeading < 0.0) {
            currentHeading += 6.283185307179586;
         }

         // A gap of 4 seconds or more skips scoring and returns zeros, but the stored state is
         // still updated below.
         if (dtSeconds < 4.0) {
            double prevHeading = this.lastHeading;
            double prevSpeed = this.lastSpeed;
            double diff = currentHeading - prevHeading;
            // wrap the difference into [-pi, pi]
            diff -= (double) Math.round(diff / 2.0 / 3.141592653589793) * 2.0 * 3.141592653589793;
            double v1 = maxTurnRate(currentSpeed);
            double v2 = maxTurnRate(prevSpeed);
            // 0.0349 rad is 2 degrees of heading noise
            double threshold = Math.sqrt(Math.pow(0.03490658503988659, 2.0) + (Math.pow(v2, 2.0) + Math.pow(v1, 2.0)));
            // This is the heading change that sensor rotation does not explain. A negative excess
            // clamps the ratio to 0, and a ratio above 1 means the change exceeds what the speeds
            // allow.
            x = Math.abs(diff) - Math.abs(sensorRotation * dtSeconds);
            double ratio = x / threshold;
            if (!(ratio > 0.0)) {
               ratio = 0.0;
            }

            double headingSignal = 0.0;
            RtkSolM lastSol = this.lastSolution;
            if (lastSol != null) {
               // clock offset change scaled by the speed of light
               headingSignal = Math.abs(sol.d[0] - lastSol.d[0]) * 299792458.0;
            }

            result[0] = ratio;
            result[1] = headingSignal;
         }

         this.lastSolution = sol;
         this.lastTime = timeStamp;
         this.lastSpeed = currentSpeed;
         this.lastHeading = currentHeading;
         return result;
      }
   }
}
