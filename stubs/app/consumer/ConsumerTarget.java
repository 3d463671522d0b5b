// Stand-in for the delegate of app.adapter.ConsumerAdapter (an unknown library's), reached only by
// library bodies of merged classes; compile-only.
package app.consumer;

public class ConsumerTarget {
}
