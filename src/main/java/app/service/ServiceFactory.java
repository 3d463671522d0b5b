package app.service;

import app.ime.TaggedHolder;

import service.CellRequestCallback;

/**
 * The handler factory under the name the GNSS controller uses (AppContext.getInstance()); the one
 * factory is service.ServiceFactory. handler is a MessageHandler, or null for a handler that only
 * runs tasks.
 */
public interface ServiceFactory {
    TaggedHolder create(CellRequestCallback callback, Object handler);

    /** A thread of that name and priority running body, as the upload tunnel's worker starts. */
    default Thread newThread(String name, int priority, Runnable body) {
        return env.Services.threads.newThread(name, priority, body);
    }
}
