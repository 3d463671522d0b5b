package requests;

/** The client of the "WANXIANG" channel. */
public class AltClient extends HttpTransport {
}
