/*
 * Wraps a pixel count as a Dimension value whose equality, hash and text depend only on px, so two
 * instances with equal counts are interchangeable as keys.
 */
package app.pixels;

public final class Pixels implements Dimension {
    public final int px;

    public Pixels(int i) {
        this.px = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Pixels) && this.px == ((Pixels) obj).px;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.px);
    }

    @Override
    public final String toString() {
        return "Pixels(px=" + this.px + ")";
    }
}
