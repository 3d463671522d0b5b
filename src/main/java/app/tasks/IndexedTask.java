package app.tasks;

import app.download.FileDownloadCallback;
import app.download.HttpResponse;
import app.download.RequestParams;
import app.fence.FenceLoader;
import app.registry.Components;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A loader's background step; kind 1 downloads a fence file (TaskRunnable case 3 posts it): the
 * loader's URL is fetched with the tag of the stored copy, the body written to the fence file and
 * the result handed to the loader's FileDownloadCallback (304 keeps the stored copy).
 */
public class IndexedTask implements Runnable {
    public final FenceLoader loader;
    public final String prefix;
    public final String name;
    public final int kind;

    public IndexedTask(FenceLoader loader, String prefix, String name, int kind) {
        this.loader = loader;
        this.prefix = prefix;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        FileDownloadCallback callback = new FileDownloadCallback(loader, prefix, name);
        File file = loader.fenceFile;
        if (file == null) {
            return;
        }
        loader.file = file;
        loader.loading = true;
        loader.state = 1;
        RequestParams params = new RequestParams();
        params.url = loader.getKey();
        params.putParam("citycode", prefix);
        String tag = loader.readContent(prefix + name);
        if (!tag.isEmpty() && file.exists()) {
            params.headers.put("If-None-Match", tag);
        }
        HttpResponse response = Components.httpClient().get(params);
        if (response == null || response.error != null) {
            callback.onFileResult(3, response == null ? -1 : response.errorCode, null, response == null ? null : response.error);
            return;
        }
        if (response.statusCode != 200 || response.body == null) {
            callback.onFileResult(response.statusCode == 304 ? 0 : 3, response.statusCode, null, null);
            return;
        }
        try {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(response.body);
            }
            // A server may send the name in another case ("Etag").
            String etag = response.getHeader("ETag") != null ? response.getHeader("ETag") : response.getHeader("Etag");
            callback.onFileResult(1, 200, etag == null ? String.valueOf(file.lastModified()) : etag, null);
        } catch (Exception e) {
            callback.onFileResult(3, 200, null, e);
        }
    }
}
