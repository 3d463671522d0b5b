package app.marker;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Checks;

import creators.ParcelCreator;

import parcelable.ParcelableBase;

import parcelio.ParcelWriter;

/**
 * Parcelable carrying one JSON string, written as field 2 of a single object.
 */
public final class JsonParcelable extends ParcelableBase {

    public static final Parcelable.Creator<JsonParcelable> CREATOR = new ParcelCreator(21);

    public final String json;

    public JsonParcelable(String json) {
        // Rejects null, so writeToParcel always has a string to write.
        Checks.checkNotNullWithMessage(json, "json must not be null");
        this.json = json;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The token from beginObject must be passed to endObject to close this same object.
        int recordToken = ParcelWriter.beginObject(out, 20293);
        ParcelWriter.writeString(out, 2, json);
        ParcelWriter.endObject(out, recordToken);
    }
}
