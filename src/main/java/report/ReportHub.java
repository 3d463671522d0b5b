package report;

/**
 * Where the engine hands bulk data records to its host for upload. The host sets reporter when it
 * wants them; while it is null, records are not built.
 */
public final class ReportHub {

    public interface Reporter {
        void onDataReport(String type, long start, long end, byte[] data);
    }

    public static volatile Reporter reporter;

    private ReportHub() {
    }
}
