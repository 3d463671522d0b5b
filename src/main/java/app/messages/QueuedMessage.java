package app.messages;

/** A message kept until a handler is attached: what, arg1, arg2 and obj as the handler takes them. */
public final class QueuedMessage {
    public int what;
    public int arg1;
    public int arg2;
    public Object obj;
}
