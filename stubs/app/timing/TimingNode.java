// Stand-in for Compose UI's internal NestedScrollNode (onPreFling / onPostFling), reached only by
// library bodies of merged classes; compile-only.
package app.timing;

public class TimingNode implements TimingSource {
}
