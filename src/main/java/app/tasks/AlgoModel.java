package app.tasks;

/**
 * A decision tree as parallel arrays by node: left and right child (-1 at a leaf), the threshold
 * and the index of the feature tested (a feature at most the threshold goes left), and the class of
 * each node.
 */
public final class AlgoModel {
    public final int[] left;
    public final int[] right;
    public final double[] thresholds;
    public final int[] features;
    public final int[] classes;

    public AlgoModel(int[] left, int[] right, double[] thresholds, int[] features, int[] classes) {
        this.left = left;
        this.right = right;
        this.thresholds = thresholds;
        this.features = features;
        this.classes = classes;
    }

    /** The class of the leaf that values reach from node. */
    public int classify(double[] values, int node) {
        while (left[node] != -1) {
            node = values[features[node]] <= thresholds[node] ? left[node] : right[node];
        }
        return classes[node];
    }
}
