// Stand-in for an R8-merged client-builder class of Play services sign-in (an
// Api.AbstractClientBuilder switch class), reached only by library bodies of merged classes;
// compile-only.
package D5;

public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
