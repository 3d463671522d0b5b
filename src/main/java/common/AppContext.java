package common;

/** core.AppContext under the name this package's files use: the same static fields, set once. */
public abstract class AppContext extends core.AppContext {
    /** The handler factory (a service.ServiceFactory) under the name the speed filter reads; AppContext.init sets it. */
    public static volatile Object services;
}
