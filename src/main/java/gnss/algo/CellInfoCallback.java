package gnss.algo;

import app.ime.TaggedHolder;

/**
 * The 3DMA detector (D3.d_2) under the algorithm manager's name: the 3DMA solve runs only while
 * it is enabled and running; owner holds its current area, f its handler.
 */
public abstract class CellInfoCallback extends D3.d_2 {
    public volatile boolean enabled;
    public volatile boolean running;
    public final Areas owner = b;
    public TaggedHolder f;
}
