package C8;

// Stand-in for the engine's fence-data cipher (mode 2 decodes one line of a downloaded fence
// file). The code holds no scheme or key for it (they belong to the fence server, a host
// here): fence files given to the server stand-in are plain lines, so decoding hands the bytes
// back unchanged.
public final class ByteCodec {

    private ByteCodec() {
    }

    public static byte[] z(int mode, byte[] data) {
        return data;
    }
}
