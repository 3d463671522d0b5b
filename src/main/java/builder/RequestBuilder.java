package builder;

import app.location.parse.RequestData;

/** Makes a network-location request from one RequestData: the URL it goes to and its body. */
public abstract class RequestBuilder {
    /** reGet is true when the request is sent again. */
    public abstract String buildUrl(RequestData data, boolean reGet);

    public abstract byte[] buildBody(RequestData data);
}
