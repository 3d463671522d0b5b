// Stand-in for an internal of Jetpack Compose (ui-text SegmentFinder), reached only by library bodies of merged
// classes; compile-only.
package app.segment;

public interface SegmentFinder {
    int nextStartBoundary(int offset);

    int previousEndBoundary(int offset);

    int previousStartBoundary(int offset);

    int nextEndBoundary(int offset);
}
