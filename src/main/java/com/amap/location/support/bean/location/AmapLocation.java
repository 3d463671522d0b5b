package com.amap.location.support.bean.location;

/**
 * One location fix as the engine passes it between its modules: a GNSS fix, a network fix or a
 * result of the soft GNSS solver.
 */
public class AmapLocation {
}
