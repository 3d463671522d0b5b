// Stand-in for androidx.core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm (private) under
// the name its merged heuristic uses, reached only by library bodies of merged classes;
// compile-only.
package app.event;

public interface EntryLocationEffect {
    /** checkRtl: 0 right to left, 1 left to right, anything else unknown */
    int evaluate(int start, CharSequence text);
}
