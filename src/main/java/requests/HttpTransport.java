package requests;

import java.util.ArrayList;

import android.os.SystemClock;

import app.download.HttpClient;
import app.ime.TaggedHolder;
import app.location.NetworkLocator;
import app.location.message.MessageHandler;
import app.location.parse.ApsRequestBuilder;
import app.location.parse.LocationResponseParser;
import app.location.parse.RequestData;
import app.registry.Components;
import builder.RequestBuilder;
import cells.CellInfo;
import core.AppContext;
import handlers.HandlerProxy;
import scan.CellInfoHolder;
import scan.Fingerprint;
import scan.WifiScanState;
import service.ServiceFactory;
import transport.Transport;
import wifi.WifiAccessPoint;

/**
 * Sends a request as the network-location protocol has it: the fingerprint's cells and access
 * points become a RequestData, whose URL and body ApsRequestBuilder makes, posted through the
 * engine's HTTP client. Its response listener (TaggedHolder kind 14) reads the answer with
 * LocationResponseParser and posts it to a locator's handler, which hands it on to the response
 * handler: message 3 with {request, response} on a fix, message 2 with the request otherwise.
 */
public class HttpTransport implements Transport {
    private final RequestBuilder builder = new ApsRequestBuilder();

    @Override
    public boolean send(final LocRequest request, final HandlerProxy responseHandler, boolean withHook) {
        HttpClient client = Components.httpClient();
        if (client == null) {
            return false;
        }
        RequestData data = new RequestData(snapshot(request.fingerprint), request.trackData, null, null);
        data.url = builder.buildUrl(data, false);
        data.body = builder.buildBody(data);
        NetworkLocator locator = new NetworkLocator();
        locator.handler = ((ServiceFactory) AppContext.serviceFactory).create(AppContext.defaultCallback, new MessageHandler() {
            @Override
            public void handleMessage(Object obj, int what, int arg1, int arg2) {
                if (what == 3) {
                    LocationResponseParser parser = (LocationResponseParser) ((Object[]) obj)[1];
                    responseHandler.send(3, new Object[] {request, new LocResponse(parser.locationExtra)});
                } else {
                    responseHandler.send(2, request);
                }
            }
        });
        client.post(data, new TaggedHolder(locator));
        return true;
    }

    /** What the request sends of a fingerprint: its cells' beans and its access points, dated on the wall clock. */
    static WifiScanState snapshot(Fingerprint fingerprint) {
        WifiScanState state = new WifiScanState();
        state.cells = new ArrayList();
        for (CellInfo cell : fingerprint.cells) {
            if (cell.source != null) {
                cell.source.updateTime = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - cell.source.timestamp);
                state.cells.add(cell.source);
            }
        }
        state.wifiList = new ArrayList();
        for (CellInfoHolder point : fingerprint.wifiList) {
            state.wifiList.add(WifiAccessPoint.of(point));
        }
        if (fingerprint.connectedWifi != null) {
            state.connectedWifi = WifiAccessPoint.of(fingerprint.connectedWifi);
        }
        return state;
    }
}
