package app.upload;

/**
 * The engine's upload mode, which its status check reports as error -400 when it is 2 or 3 (uploads
 * held back); 0 until the host sets another.
 */
public final class UploadPolicy {
    public static volatile int mode;

    private UploadPolicy() {
    }

    public static int getMode() {
        return mode;
    }
}
