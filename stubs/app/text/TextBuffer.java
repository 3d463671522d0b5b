// Stand-in for kotlinx.serialization's JsonToStringWriter (an internal), reached only by library
// bodies of merged classes; compile-only.
package app.text;

public class TextBuffer {
    public char[] array;
    public int size;

    public void write(String text) {
        throw new UnsupportedOperationException();
    }

    /** ensureTotalCapacity(oldSize, additional) */
    public int ensureCapacity(int oldSize, int additional) {
        throw new UnsupportedOperationException();
    }
}
