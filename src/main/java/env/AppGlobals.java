package env;

/** core.AppContext under the name the GNSS loss tracker's report reads the application Context by. */
public abstract class AppGlobals extends core.AppContext {
}
