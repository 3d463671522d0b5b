package app.about;

/**
 * Starts the launcher with a request that depends on the variant. The launcher must accept that
 * input type: an f.l_2 object for variant 0 and a MIME-type string otherwise.
 */
public final class ImagePickerAction implements Q7.a_2 {
    public final int variant;
    public final d.i_2 launcher;

    public ImagePickerAction(d.i_2 launcher, int variant) {
        this.variant = variant;
        this.launcher = launcher;
    }

    @Override // Q7.a_2
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                g.d_2 mediaKind = g.d_2.a;
                f.l_2 mediaRequest = new f.l_2();
                mediaRequest.a = mediaKind;
                this.launcher.a(mediaRequest, null);
                return B7.A_2.a;
            case 1:
                // Variants 1 and 2 send the same image filter. The default accepts any type.
                this.launcher.a("image/*", null);
                return B7.A_2.a;
            case 2:
                this.launcher.a("image/*", null);
                return B7.A_2.a;
            default:
                this.launcher.a("*/*", null);
                return B7.A_2.a;
        }
    }
}
