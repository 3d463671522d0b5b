package app.callback;

import app.ime.TaggedHolder;
import app.location.message.MessageHandler;

/**
 * The handler factory under the name the providers use: a handler on the callback's thread,
 * delivering to handler (or only running posted tasks when it is null). The one factory is
 * service.ServiceFactory.
 */
public interface ServiceFactory {
    TaggedHolder obtain(CellRequestCallback callback, MessageHandler handler);
}
