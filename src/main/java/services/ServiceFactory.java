package services;

import app.ime.TaggedHolder;
import app.location.message.MessageHandler;

/**
 * The handler factory under the name the priority filter uses; the one factory is
 * service.ServiceFactory.
 */
public interface ServiceFactory {
    TaggedHolder createHandler(CellRequestCallback callback, MessageHandler handler);

    /** The callback of the thread this runs on, or null when the factory made none for it. */
    CellRequestCallback currentCallback();
}
