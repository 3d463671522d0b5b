package app.callbacks;

import app.download.HttpClient;
import app.download.HttpResponse;
import app.download.RequestParams;
import common.EntryImageLoader;
import core.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executor;

/**
 * Downloads one file: on the given executor (one download at a time), GETs the request with the
 * engine's HTTP client and writes the body to destPath, trying up to attempts times. The callback
 * gets status 1 for a file written and 3 for a failure, with the HTTP code.
 */
public final class DownloadTask implements Runnable {
    public final Executor executor;
    public final EntryImageLoader callback;
    public final RequestParams params;
    public final String destPath;
    public final int attempts;

    public DownloadTask(Executor executor, EntryImageLoader callback, RequestParams params,
                        String destPath, int attempts) {
        this.executor = executor;
        this.callback = callback;
        this.params = params;
        this.destPath = destPath;
        this.attempts = attempts;
    }

    @Override
    public void run() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
    }

    private void download() {
        int code = 0;
        Throwable error = null;
        for (int i = 0; i < Math.max(1, attempts); i++) {
            try {
                HttpClient client = AppContext.httpClient();
                HttpResponse response = client == null ? null : client.get(params);
                code = response == null ? 0 : response.statusCode;
                if (response != null && code < 400 && response.body != null) {
                    File file = new File(destPath);
                    File dir = file.getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(response.body);
                    }
                    callback.onFileResult(1, code, response.getHeader("ETag"), null);
                    return;
                }
                error = response == null ? null : response.error;
            } catch (Throwable t) {
                error = t;
            }
        }
        callback.onFileResult(3, code, null, error);
    }
}
