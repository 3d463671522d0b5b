package com.amap.location.support.security.gnssrtk;

/**
 * One RTK solution of an epoch: b the solver's raw solution record as it is uploaded, c the state
 * vector (position in [0..2], east and north velocity in m/s at [3] and [4]), d the receiver clock
 * terms in seconds ([0] the clock bias). A new solution is all zeros until the solver fills it.
 */
public class RtkSolM {
    public byte[] b;
    public double[] c = new double[6];
    public double[] d = new double[6];
}
