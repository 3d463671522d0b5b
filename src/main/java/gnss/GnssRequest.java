package gnss;

/** request.GnssRequest under the name the provider layer and the controller's listeners use. */
public abstract class GnssRequest extends request.GnssRequest {
    public GnssRequest() {
        this("");
    }

    public GnssRequest(String name) {
        super(name);
    }
}
