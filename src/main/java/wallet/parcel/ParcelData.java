package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcelbase.AbstractParcelable;

import parcelio.ParcelWriter;

public final class ParcelData extends AbstractParcelable {

    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelCreator(16);
    public String tag;
    public int code;
    public boolean enabled;
    public String title;
    public String subtitle;
    public String message;
    public String url;
    public String token;
    public String extra;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids 1 to 9 must match what CREATOR reads. Reusing or renumbering an id breaks
        // older readers.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 1, this.tag);
        // Fixed-size fields get an explicit 4-byte header. The boolean is written as int 1 or 0.
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.code);
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(out, 4, this.title);
        ParcelWriter.writeString(out, 5, this.subtitle);
        ParcelWriter.writeString(out, 6, this.message);
        ParcelWriter.writeString(out, 7, this.url);
        ParcelWriter.writeString(out, 8, this.token);
        ParcelWriter.writeString(out, 9, this.extra);
        ParcelWriter.finishObjectHeader(out, start);
    }
}
