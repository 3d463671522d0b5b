package requests;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import com.amap.location.support.bean.location.AmapLocation;

import app.download.HttpClient;
import app.download.HttpResponse;
import app.download.RequestParams;
import app.download.ResponseListener;
import app.registry.Components;
import handlers.HandlerProxy;
import transport.Transport;

/**
 * Posts a request through the engine's HTTP client and hands the outcome to the response handler:
 * message 3 with {request, response} on an answer, message 2 with the request on an error. The
 * body is a JSON reply (see decode); what can't be read counts as no fix.
 */
public class HttpTransport implements Transport {
    @Override
    public boolean send(LocRequest request, HandlerProxy responseHandler, boolean withHook) {
        HttpClient client = Components.httpClient();
        if (client == null) {
            return false;
        }
        client.post(request, new ResponseListener() {
            @Override
            public void onResponse(HttpResponse response, RequestParams params) {
                if (response == null || response.error != null || response.statusCode != 200) {
                    responseHandler.send(2, request);
                } else {
                    responseHandler.send(3, new Object[] {request, new LocResponse(decode(response.body))});
                }
            }
        });
        return true;
    }

    /**
     * Reads {"lat", "lon", "acc", "status", "desc", "retype", "subtype", "address", "extra"} into a
     * network fix stamped now; null when the body isn't such a reply.
     */
    protected AmapLocation decode(byte[] body) {
        if (body == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
            AmapLocation location = new AmapLocation();
            location.a = "network";
            location.f = json.optDouble("lat", 0.0);
            location.g = json.optDouble("lon", 0.0);
            location.k = (float) json.optDouble("acc", 0.0);
            location.statusCode = json.optString("status", "");
            location.desc = json.optString("desc", "");
            location.retype = json.optString("retype", "");
            location.sourceSubType = json.optString("subtype", "");
            location.address = json.optString("address", "");
            location.extraInfo = json.optString("extra", "");
            location.d_3 = System.currentTimeMillis();
            return location;
        } catch (JSONException e) {
            return null;
        }
    }
}
