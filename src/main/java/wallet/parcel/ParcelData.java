/*
 * Carries a tag, an int code, a boolean and six strings across a Parcel in SafeParcelable form,
 * each under its own field id from 1 to 9; reading back goes through the shared CREATOR.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.ParcelCreator;

import parcelio.ParcelWriter;

public final class ParcelData extends AbstractSafeParcelable {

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
        int start = SafeParcelWriter.beginObjectHeader(out);
        // With false as the last argument, a null string is left out of the parcel instead of
        // being written as null.
        SafeParcelWriter.writeString(out, 1, this.tag, false);
        // code and enabled are each written as a header with the field id and size 4, followed by
        // a raw int, with the boolean stored as 1 or 0.
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.code);
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(this.enabled ? 1 : 0);
        SafeParcelWriter.writeString(out, 4, this.title, false);
        SafeParcelWriter.writeString(out, 5, this.subtitle, false);
        SafeParcelWriter.writeString(out, 6, this.message, false);
        SafeParcelWriter.writeString(out, 7, this.url, false);
        SafeParcelWriter.writeString(out, 8, this.token, false);
        SafeParcelWriter.writeString(out, 9, this.extra, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
