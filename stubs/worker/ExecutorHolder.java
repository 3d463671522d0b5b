package worker;

// Stand-in for an image loader's extras builder (likely Coil 3's Extras.Builder), reached only by
// library bodies of merged classes; compile-only.
public class ExecutorHolder {
}
