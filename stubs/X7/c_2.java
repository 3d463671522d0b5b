// Stand-in for an internal of a library the build had merged in (an obfuscated library class), reached only by library
// bodies of merged classes; compile-only: the app never takes these paths.
package X7;

public class c_2 {
}
