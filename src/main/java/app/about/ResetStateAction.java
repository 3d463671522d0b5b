package app.about;

import X.Z_2;
import X.a0_2;
import X.g0_2;
import X.h0_2;

/**
 * Both variants clear the same drag state. The index goes to -1, which no list position can equal,
 * and the offset goes to 0.
 */
public final class ResetStateAction implements Q7.a_2 {
    public final int variant;
    public final a0_2 indexState;
    public final Z_2 offsetState;

    public ResetStateAction(a0_2 indexState, Z_2 offsetState, int variant) {
        this.variant = variant;
        this.indexState = indexState;
        this.offsetState = offsetState;
    }

    @Override // Q7.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((h0_2) this.indexState).i(-1);
                ((g0_2) this.offsetState).i(0.0f);
                return B7.A_2.a;
            default:
                ((h0_2) this.indexState).i(-1);
                ((g0_2) this.offsetState).i(0.0f);
                return B7.A_2.a;
        }
    }
}
