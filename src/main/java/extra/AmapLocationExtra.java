package extra;

/**
 * A network fix under the name the drift helper and the outdoor routing use; bean.AmapLocationExtra
 * is the one class.
 */
public abstract class AmapLocationExtra extends app.location.AmapLocationExtra {
    protected AmapLocationExtra() {
    }

    protected AmapLocationExtra(com.amap.location.support.bean.location.AmapLocation fix) {
        super(fix);
    }

    /** The server's source type as a number, 0 when it gives none. */
    public final int getSourceType() {
        return sourceType();
    }
}
