package assets;

import android.content.Context;
import android.content.res.AssetManager;

import core.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies an asset folder of the app into a directory, as IOD releases its model files. */
public final class AssetCopier {
    private AssetCopier() {
    }

    /** True when every file of the asset folder (and its subfolders) was written. */
    public static boolean copy(String assetDir, String destDir) {
        Context context = (Context) AppContext.context;
        if (context == null) {
            return false;
        }
        try {
            return copy(context.getAssets(), assetDir, new File(destDir));
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean copy(AssetManager assets, String path, File dest) throws Exception {
        String[] names = assets.list(path);
        if (names == null || names.length == 0) {
            // A file: an empty folder lists nothing too, and opening it throws.
            dest.getParentFile().mkdirs();
            try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return true;
        }
        boolean all = true;
        for (String name : names) {
            all &= copy(assets, path + "/" + name, new File(dest, name));
        }
        return all;
    }
}
