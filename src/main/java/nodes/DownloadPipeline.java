package nodes;

import digest.Workspace;
import download.DownloadLoop;
import sources.OfflineSource;

/** The offline downloader's pipeline: its source, its loop and the buffer it decodes into. */
public class DownloadPipeline {
    public OfflineSource source;
    public DownloadLoop loop;
    public Workspace workspace;
}
