/*
 * Mutable marker settings written as a SafeParcelable, with fields 2 to 21 and no field 16.
 * Position, title, snippet and tag go through SafeParcelWriter. The icon and info view are sent as
 * binders. Each primitive gets a ParcelWriter header with its field id and 4, followed by a 4-byte
 * int or float. No constructor is declared, so a new instance starts with Java defaults: visible,
 * draggable and flat are false, and alpha, anchors and zIndex are 0.
 */
package app.marker;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;

import creators.ParcelCreator;

import parcelio.ParcelWriter;

import com.google.android.gms.dynamic.ObjectWrapper;

public class MarkerOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator<MarkerOptions> CREATOR = new ParcelCreator(22);

    public LatLng position;
    public String title;
    public String snippet;

    /**
     * Holds the icon's binder wrapper; when it is null, field 5 is left out, because writeIBinder
     * is called with writeNull false.
     */
    public WrapperHolder icon;
    public float anchorU;
    public float anchorV;

    public boolean draggable;
    public boolean visible;
    public boolean flat;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float rotation;
    public float alpha;
    public float zIndex;

    public int color;
    public View infoView;
    public int style;
    public String tag;
    public float elevation;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int token = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, this.position, flags, false);
        SafeParcelWriter.writeString(out, 3, this.title, false);
        SafeParcelWriter.writeString(out, 4, this.snippet, false);
        // A null icon becomes a null binder, which is skipped instead of written as an empty
        // field.
        SafeParcelWriter.writeIBinder(
                out,
                5,
                this.icon == null ? null : this.icon.wrapper.asBinder(),
                false
        );
        // The header takes the field id and 4, which matches the 4-byte float or int written right
        // after it.
        ParcelWriter.writeHeader(out, 6, 4);
        out.writeFloat(this.anchorU);
        ParcelWriter.writeHeader(out, 7, 4);
        out.writeFloat(this.anchorV);
        ParcelWriter.writeHeader(out, 8, 4);
        // Booleans are sent as ints, where true is 1 and false is 0; the reading side has to read
        // an int for fields 8, 9 and 10.
        int draggableValue = this.draggable ? 1 : 0;
        out.writeInt(draggableValue);
        ParcelWriter.writeHeader(out, 9, 4);
        int visibleValue = this.visible ? 1 : 0;
        out.writeInt(visibleValue);
        ParcelWriter.writeHeader(out, 10, 4);
        int flatValue = this.flat ? 1 : 0;
        out.writeInt(flatValue);
        ParcelWriter.writeHeader(out, 11, 4);
        out.writeFloat(this.infoWindowAnchorU);
        ParcelWriter.writeHeader(out, 12, 4);
        out.writeFloat(this.infoWindowAnchorV);
        ParcelWriter.writeHeader(out, 13, 4);
        out.writeFloat(this.rotation);
        ParcelWriter.writeHeader(out, 14, 4);
        out.writeFloat(this.alpha);
        ParcelWriter.writeHeader(out, 15, 4);
        out.writeFloat(this.zIndex);
        // Field id 16 is never written; the ids go from 15 straight to 17.
        ParcelWriter.writeHeader(out, 17, 4);
        out.writeInt(this.color);
        SafeParcelWriter.writeIBinder(
                out,
                18,
                ObjectWrapper.wrap(this.infoView).asBinder(),
                false
        );
        ParcelWriter.writeHeader(out, 19, 4);
        out.writeInt(this.style);
        // A null tag is left out of the parcel instead of being written as null.
        SafeParcelWriter.writeString(out, 20, this.tag, false);
        ParcelWriter.writeHeader(out, 21, 4);
        out.writeFloat(this.elevation);
        // Closing the header writes the total size of fields 2 through 21 into the header that was
        // opened at the start.
        SafeParcelWriter.finishObjectHeader(out, token);
    }
}
