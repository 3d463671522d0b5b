// Stand-in for kotlinx.serialization-json's internal AbstractJsonTreeEncoder,
// reached only by library bodies of merged classes; compile-only.
package s8;

public class r_2 {
    /** The tag stack. */
    public java.util.ArrayList<Object> a = new java.util.ArrayList<>();

    public void P(String key, kotlinx.serialization.json.JsonElement element) {
        throw new UnsupportedOperationException();
    }
}
