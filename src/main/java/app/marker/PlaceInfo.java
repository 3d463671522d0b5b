package app.marker;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import creators.ParcelCreator;

import parcelable.ParcelableBase;

import parcelio.ParcelWriter;

/**
 * Immutable place data, written as fields 2 to 4 of one object.
 */
public final class PlaceInfo extends ParcelableBase {

    public static final Parcelable.Creator<PlaceInfo> CREATOR = new ParcelCreator(23);

    public final LatLng position;
    public final String title;
    public final String snippet;

    /**
     * No null checks here; null values reach the writer as they are.
     */
    public PlaceInfo(
            LatLng position,
            String title,
            String snippet
    ) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int token = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeParcelable(out, 2, position, flags);
        ParcelWriter.writeString(out, 3, title);
        ParcelWriter.writeString(out, 4, snippet);
        ParcelWriter.endObject(out, token);
    }
}
