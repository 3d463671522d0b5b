package gnss.algo;

/** The current 3DMA area under the algorithm manager's name: name is the source a solve records. */
public class CellData extends D3.c_2 {
    public String name;
}
