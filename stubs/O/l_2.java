package O;

// Stand-in for an internal of Compose foundation (SelectableInfo, under its merged obfuscated
// name), reached only by library bodies of merged classes; compile-only.
public class l_2 {
    /** rawStartHandleOffset */
    public int b;
    /** rawEndHandleOffset */
    public int c;
    /** textLayoutResult */
    public Object e;

    /** anchorForOffset */
    public m_2 b(int offset) {
        throw new UnsupportedOperationException();
    }
}
