package parcelio;

import android.os.Parcel;

// Stand-in for an internal of Google Play services basement (SafeParcelWriter's private field-header
// writer, which the library inlines into writeInt, writeFloat and writeBoolean), reached only by
// library bodies of merged classes; compile-only.
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the header of field id holding size bytes. */
    public static void writeHeader(Parcel out, int id, int size) {
        if (size >= 0xFFFF) {
            out.writeInt(0xFFFF0000 | id);
            out.writeInt(size);
        } else {
            out.writeInt((size << 16) | id);
        }
    }
}
