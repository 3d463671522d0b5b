package emoji;

/**
 * Four plain slots. The data collector keeps its looper (a), recorder (b), business callback (c)
 * and database strategy (d) in them; the emoji metadata repository keeps its trie root in c.
 */
public class SlotHolder {
    public Object slotA;
    public Object slotB;
    public Object slotC;
    public Object slotD;
}
