// Stand-in for a composable of an unidentified library, reached only by a library body of a
// merged class (ScreenContentLambda's default kind); compile-only.
package nodes;

public interface ActionNode {
}
