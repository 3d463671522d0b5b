// Stand-in for an obfuscated androidx.core font-request internal (the holder of a font
// callback), reached only by a library body of a merged class; compile-only.
package m;

public class c_2 {
    /** the font callback, or null */
    public Object b;
}
