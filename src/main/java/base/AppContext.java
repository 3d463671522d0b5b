package base;

/** core.AppContext under the name this package's files use: the same static fields, set once. */
public abstract class AppContext extends core.AppContext {
}
