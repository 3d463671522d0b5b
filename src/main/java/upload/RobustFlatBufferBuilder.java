/*
 * Subclasses the builder so that a failure in the inherited createString is caught and the same
 * call is retried with an empty string, which gives the caller an offset instead of an exception.
 */
package upload;

import maps.loader.MapsSupport;

import com.amap.api.col._3sl.dd;

import java.nio.ByteBuffer;

/** Flatbuffer builder that tolerates malformed string input instead of throwing. */
public final class RobustFlatBufferBuilder extends dd {
    /**
     * Set once by the constructor. With 0 the failing input is logged before the fallback; with
     * any other value the fallback happens without logging.
     */
    public final int mode;

    public RobustFlatBufferBuilder(int flags, ByteBuffer buffer) {
        super(buffer);
        this.mode = flags;
    }

    @Override
    public final int createString(CharSequence input) {
        switch (this.mode) {
            case 0:
                try { return super.createString(input); }
                catch (Throwable err) {
                    MapsSupport.logErrorCause(err, "RobustFlatBufferBuilder",
                            input == null ? "null" : input.toString());
                    return super.createString("");
                }
            default:
                try { return super.createString(input); }
                catch (Throwable err) { return super.createString(""); }
        }
    }
}
