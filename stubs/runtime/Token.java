// Stand-in for an unidentified library type whose static instance R8 reads for its class
// initialisation only, reached only by library bodies of merged classes; compile-only.
package runtime;

public final class Token {
}
