package bean;

import com.amap.location.support.bean.location.AmapLocation;

/**
 * A network (server-computed) fix: an AmapLocation with the type of the server's answer and the
 * tag of the source that produced the copy.
 */
public class AmapLocationExtra extends AmapLocation {
    /** The server's location type; 4 is a fix the location cache keeps. */
    public int locationType;
    /** Where this fix came from; "1" marks a copy made by the location cache. */
    public String sourceTag;

    public AmapLocationExtra() {
    }

    public final int getLocationType() {
        return locationType;
    }

    public final void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
}
