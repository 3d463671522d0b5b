/*
 * Click action that opens a system picker through the given launcher, with the request chosen by
 * variant. It returns Unit, and the picked result arrives through the launcher's own callback.
 */
package app.about;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Starts the launcher with a request that depends on the variant. The launcher must accept that
 * input type: a PickVisualMediaRequest for variant 0 and a MIME-type string otherwise.
 */
public final class ImagePickerAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final androidx.activity.result.ActivityResultLauncher launcher;

    public ImagePickerAction(androidx.activity.result.ActivityResultLauncher launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 asks the photo picker for images only, not videos.
                ActivityResultContracts.PickVisualMedia.VisualMediaType mediaKind = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                PickVisualMediaRequest mediaRequest = new PickVisualMediaRequest.Builder().setMediaType(mediaKind).build();
                // The null second argument passes no ActivityOptionsCompat. Every branch does the
                // same.
                this.launcher.launch(mediaRequest, null);
                return kotlin.Unit.INSTANCE;
            // Variants 1 and 2 send the same image MIME wildcard.
            case 1:
                this.launcher.launch("image/*", null);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.launcher.launch("image/*", null);
                return kotlin.Unit.INSTANCE;
            default:
                // Every other variant, negatives included, accepts any MIME type.
                this.launcher.launch("*/*", null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
