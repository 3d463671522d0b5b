// Stand-in for an unidentified library interface (likely Coil's) that an empty merged class
// implements, reached only by library bodies of merged classes; compile-only.
package state;

public interface Holder {
}
