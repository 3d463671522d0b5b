package core;

/** EventReporter2 under the name the GNSS timeout reports a loss by. */
public abstract class EventReporter extends EventReporter2 {
}
