/*
 * Holds TimingNode.awaitDelay's state between suspensions. invokeSuspend stores the value it
 * resumes with in result, sets label's top bit, and calls awaitDelay again with 0 and this object.
 */
package app.timing;

public final class AwaitDelayContinuation
    extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public TimingNode L$0;
    public long J$0;
    public int label;
    public Object result;
    public final TimingNode target;

    public AwaitDelayContinuation(TimingNode owner, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        target = owner;
    }

    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= 0x80000000;
        return target.awaitDelay(0L, this);
    }
}
