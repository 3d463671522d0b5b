// Stand-in for Coil 3's Image (coil3.Image), which Coil 2 on the class path does not have;
// reached only by library bodies of merged classes; compile-only.
package image;

import android.graphics.Canvas;

public interface DecodedImage {
    int getWidth();

    int getHeight();

    void draw(Canvas canvas);
}
