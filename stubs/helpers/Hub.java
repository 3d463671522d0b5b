package helpers;

import measure.Measurement;
import widgets.Widget;

// Stand-in for two library internals that the merged code names alike: BouncyCastle's Dilithium
// engine (eta and its symmetric workspace) and ConstraintLayout core's BasicMeasure.Measurer,
// reached only by library bodies of merged classes; compile-only.
public class Hub {
    public int eta;
    public Object workspace;

    public void measure(Widget widget, Measurement measure) {
        throw new UnsupportedOperationException();
    }
}
