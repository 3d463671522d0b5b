/*
 * Holds TimingDispatcher.dispatchRange's state. invokeSuspend records the resume value, sets
 * label's top bit, and calls dispatchRange again with zeros and this object.
 */
package app.timing;

public final class RangeContinuation
    extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public int label;
    public Object result;
    public final TimingDispatcher this$0;

    public RangeContinuation(TimingDispatcher owner, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        this$0 = owner;
    }

    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= 0x80000000;
        return this$0.dispatchRange(0L, 0L, this);
    }
}
