package emoji;

/**
 * Four plain slots. The data collector keeps its looper (a), recorder (b), business callback (c)
 * and database strategy (d) in them; the emoji metadata repository keeps its trie root in c.
 */
public class SlotHolder extends data.DataManager {
    public Object slotA;
    public Object slotB;
    public Object slotC;

    /** Slot d is DataManager's store. */
    public Object getSlotD() {
        return store;
    }

    public void setSlotD(Object value) {
        store = value;
    }
}
