/*
 * An immutable position, title and snippet written as a SafeParcelable. writeToParcel puts them in
 * SafeParcel fields 2, 3 and 4 inside one object header. Reading is left to the ParcelCreator with
 * kind 23 that is set as CREATOR.
 */
package app.marker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.maps.model.LatLng;

import creators.ParcelCreator;

import parcelio.ParcelWriter;

public final class PlaceInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PlaceInfo> CREATOR = new ParcelCreator(23);

    public final LatLng position;
    public final String title;
    public final String snippet;

    public PlaceInfo(
            LatLng position,
            String title,
            String snippet
    ) {
        // No null checks are made, so any of the three values may be null when the object is
        // built.
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int token = SafeParcelWriter.beginObjectHeader(out);
        // Each write passes writeNull false, so a null position, title or snippet is left out of
        // the parcel instead of being recorded as null.
        SafeParcelWriter.writeParcelable(out, 2, position, flags, false);
        SafeParcelWriter.writeString(out, 3, title, false);
        SafeParcelWriter.writeString(out, 4, snippet, false);
        // The token from beginObjectHeader lets the header record the total size of fields 2
        // through 4.
        SafeParcelWriter.finishObjectHeader(out, token);
    }
}
