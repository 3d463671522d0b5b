package app.transfer;

import app.request.RequestFactory;

/** app.request.RequestFactory under the name the model download task gets it by. */
public final class TransferManager extends RequestFactory {
    private TransferManager() {
    }
}
