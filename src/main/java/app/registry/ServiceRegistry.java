/*
 * Static slots: config and api start null, and monitor is built at class load.
 */
package app.registry;

import L3.a_2;

import M.A_2;

import q6.e_2;

public abstract class ServiceRegistry {
    public static A_2 config;
    public static a_2 api;
    public static final e_2 monitor = new e_2(6);
}
