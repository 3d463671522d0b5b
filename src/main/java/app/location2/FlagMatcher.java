/*
 * Checks xValue and yValue against the shared bounds low and high, with mask picking which of four
 * comparisons must hold; matches() reads only the five public fields.
 */
package app.location2;

public final class FlagMatcher {
    public int mask;
    public int xValue;
    public int yValue;
    public int low;
    public int high;

    // Each 3-bit group of the mask lists the accepted comparison results (1 = greater, 2 = equal, 4 = less)
    public final boolean matches() {
        int mask = this.mask;
        int flag = 2;

        // A zero group skips its test, so mask 0 accepts any values.
        if ((mask & 7) != 0) {
            if (((this.xValue > this.low ? 1 : (this.xValue == this.low ? flag : 4)) & mask) == 0) {
                return false;
            }
        }

        if ((mask & 0x70) != 0) {
            // Example: mask 0x41, low 10, high 20, xValue 15 gives 1 at bit 0 and 4 << 4 = 0x40,
            // both allowed by the mask, so it passes.
            if (((this.xValue > this.high ? 1 : (this.xValue == this.high ? flag : 4)) << 4 & mask) == 0) {
                return false;
            }
        }

        if ((mask & 0x700) != 0) {
            if (((this.yValue > this.low ? 1 : (this.yValue == this.low ? flag : 4)) << 8 & mask) == 0) {
                return false;
            }
        }

        if ((mask & 0x7000) != 0) {
            int result = this.yValue > this.high ? 1 : (this.yValue == this.high ? flag : 4);

            if (((result << 12) & mask) == 0) {
                return false;
            }

            return true;
        }

        return true;
    }

}
