package transport;

import handlers.HandlerProxy;
import requests.LocRequest;

/**
 * Sends a network-location request to its server. The reply goes to responseHandler as message 3
 * with {request, response}; a failure as message 2 with the request. Returns whether it was sent.
 */
public interface Transport {
    boolean send(LocRequest request, HandlerProxy responseHandler, boolean withHook);
}
