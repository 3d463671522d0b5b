package D3;

import Q4.b_2;

import app.fence.FenceLoader;

/**
 * Stands in for the native 3DMA (3D-map-aided GNSS) detector that the dispatcher's case 2 feeds
 * fixes to. It reports no solution: it is never enabled (e), its areas never hold a fix (b.b gives
 * 0), so it asks for no model and has no native instance to tear down.
 */
public class d_2 extends app.locator.SensorState {
    /** The detector's fence loader; none here. */
    public FenceLoader a;
    public final Areas b = new Areas();
    /** The model loader; none here. */
    public b_2 c;
    public volatile boolean e;
    public boolean g;
    public boolean i;
    public int j;

    /** The detector's areas: h the current area's model, current the area itself. */
    public static final class Areas {
        public Object h;
        public Object current;

        /** The scene type of a point: 0, no 3DMA area. */
        public int b(double latitude, double longitude) {
            return 0;
        }
    }
}
