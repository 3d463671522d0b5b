package rtk;

/** solver.GnssEpoch under the name the algorithm manager keeps its epochs by. */
public class Epoch extends solver.GnssEpoch {
}
