// Stand-in for an internal of Play services Tasks under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
// The executor that runs listeners in place.
package N5;

import java.util.concurrent.Executor;

public abstract class k implements Executor {
}
