package holders;

/**
 * One value kept by reference: the server settings of a locate config, or the view that a
 * keyboard controller works on.
 */
public class ValueBox {
    public volatile Object content;

    public ValueBox(Object content) {
        this.content = content;
    }
}
