package b2;

/**
 * core.AppContext under the name the 3DMA detector and the download tasks (DispatchTask cases 2, 3
 * and 9) read it by: e is the native bridge, y() the engine's HTTP client.
 */
public abstract class w_2 extends core.AppContext {
    public static final Object e = nativeBridge;

    public static app.download.HttpClient y() {
        return httpClient();
    }
}
