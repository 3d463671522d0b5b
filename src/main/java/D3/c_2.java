package D3;

/** A 3DMA area's model: e the name of its model file, which the model loader fetches. */
public class c_2 {
    public String e;
}
