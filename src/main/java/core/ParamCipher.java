package core;

/**
 * The cipher of the cloud-config request's parameter text (mode 1 encrypts). The code holds
 * no scheme or key for it, so the text passes as it is.
 */
public final class ParamCipher {
    public byte[] transform(byte[] data, int mode) {
        return data;
    }
}
