/*
 * A SafeParcelable that carries one non-null JSON string. writeToParcel writes it as SafeParcel
 * field 2 inside an object header, and ParcelCreator with kind 21 is the creator set on this type
 * for reading it back.
 */
package app.marker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import creators.ParcelCreator;

import parcelio.ParcelWriter;

public final class JsonParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<JsonParcelable> CREATOR = new ParcelCreator(21);

    public final String json;

    public JsonParcelable(String json) {
        // Rejecting null here keeps writeToParcel from ever meeting a null string, so field 2 is
        // always present in the parcel.
        Preconditions.checkNotNull(json, "json must not be null");
        this.json = json;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The token marks where the header starts so that finishObjectHeader can fill in the total
        // length once all fields are written.
        int recordToken = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, json, false);
        SafeParcelWriter.finishObjectHeader(out, recordToken);
    }
}
