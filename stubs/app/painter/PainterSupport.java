// Stand-in for an unidentified library holder of a static Token that R8 reads for its class
// initialisation only (the value is unused), reached only by library bodies of merged classes;
// compile-only.
package app.painter;

import runtime.Token;

public final class PainterSupport {
    public static Token token;
}
