package q6;

/** A monitor object of the service registry; kind tells the registry's monitors apart. */
public final class e_2 {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }
}
