// Stand-in for an obfuscated androidx.core consumer, reached only by a library body of a merged
// class; compile-only.
package D1;

public interface a_2 {
    void a(Object value);
}
