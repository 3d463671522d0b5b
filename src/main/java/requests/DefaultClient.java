package requests;

/** The client used when no server settings are known. */
public class DefaultClient extends HttpTransport {
}
