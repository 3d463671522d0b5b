package requests;

/** The default server's client; country narrows the answer's address ("aos_country"). */
public class AosClient extends HttpTransport {
    public String country = "";
}
