// Stand-in for Play services' ConnectionResult under its merged obfuscated name, reached only by
// library bodies of merged classes; compile-only.
package p5;

public class a_2 {
    /** the status code; 0 is success */
    public int b;

    public a_2(int statusCode) {
        this.b = statusCode;
    }
}
