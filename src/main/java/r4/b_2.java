package r4;

/** The 3DMA mode that the cloud "gnss3dma" section sets (GnssAlgoConfig.load3dma): 2 loads area models. */
public final class b_2 {
    public static volatile int e;

    private b_2() {
    }
}
