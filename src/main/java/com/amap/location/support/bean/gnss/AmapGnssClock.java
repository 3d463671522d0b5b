package com.amap.location.support.bean.gnss;

/**
 * The receiver clock of one batch of raw GNSS measurements, delivered beside the measurement list.
 */
public class AmapGnssClock {
}
