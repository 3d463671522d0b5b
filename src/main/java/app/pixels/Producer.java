package app.pixels;

public interface Producer {
    /**
     * Created once, when the interface is initialized, and shared.
     */
    public static final DefaultProducer initial = createInitial();

    public static DefaultProducer createInitial() {
        SizeSpec defaultSpec = SizeSpec.DEFAULT;
        return new DefaultProducer();
    }

    Object produce(F7.d_2 continuation);
}
