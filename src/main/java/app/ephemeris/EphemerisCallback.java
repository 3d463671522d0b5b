/*
 * Listener type that EphemerisManager casts every callback to; it receives a path and a version.
 */
package app.ephemeris;

public interface EphemerisCallback {

    void onResult(String filePath, String version);
}
