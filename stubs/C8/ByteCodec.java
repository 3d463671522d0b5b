package C8;

// Stand-in for the engine's fence-data cipher (mode 2 decodes one line of a downloaded fence
// file). Its scheme and key belong to the fence server, which is a host here: the fence server's
// stand-in sends plain lines, so decoding hands the bytes back unchanged.
public final class ByteCodec {

    private ByteCodec() {
    }

    public static byte[] z(int mode, byte[] data) {
        return data;
    }
}
