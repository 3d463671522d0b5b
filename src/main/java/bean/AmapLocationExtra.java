package bean;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A network (server-computed) fix: an AmapLocation with the type of the server's answer, the
 * tag of the source that produced the copy, and what the server's answer tells besides the
 * position (address, POI, floor, indoor state, semantics). The answer's result type, free text and
 * address parts go into AmapLocation's own fields, which copies of the fix carry on.
 */
public class AmapLocationExtra extends w4.AmapLocationExtra {
    /** Where this fix came from; "1" marks a copy made by the location cache. */
    public String sourceTag;
    /** The code and version of the answer's base info, as text. */
    public String baseInfoCode;
    public String baseInfoVersion;
    /** The tag the server gave the answer. */
    public String baseInfoTag;
    /** "0" for a fix the server places indoors, "1" otherwise. */
    public String indoorFlag;
    /** Set when a coordinate or the accuracy could not be read from the answer. */
    public boolean parseFailed;
    public String road;
    /** The name of the first nearby POI of the answer. */
    public String nearbyPoiName;
    public int floor;
    public String indoorDesc;
    /** The answer's semantics (POI, building, block, area of each point), as a JSON array. */
    public String semanticsJson;
    /** The protocol answer's flag as 1 or 0; a legacy answer gives 0. */
    public int responseFlag;
    /** The session id of the request this fix answers. */
    public String traceId;

    public AmapLocationExtra() {
    }

    /** A copy of every field of fix; the answer fields of this class stay unset. */
    public AmapLocationExtra(AmapLocation fix) {
        super(fix);
    }

    public final int getLocationType() {
        return locationType;
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public final void setRetype(String retype) {
        this.retype = retype;
    }

    public final void setIndoorFlag(String indoorFlag) {
        this.indoorFlag = indoorFlag;
    }
}
