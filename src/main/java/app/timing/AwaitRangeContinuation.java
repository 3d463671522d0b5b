/*
 * Holds TimingNode.awaitRange's state, with two saved longs. invokeSuspend stores the resume value
 * in result, sets label's top bit, and calls awaitRange again with zeros and this object.
 */
package app.timing;

public final class AwaitRangeContinuation
    extends kotlin.coroutines.jvm.internal.ContinuationImpl
{

    public TimingNode L$0;
    public long J$0;
    public long J$1;
    public int label;
    public Object result;
    public final TimingNode target;

    public AwaitRangeContinuation(TimingNode owner, kotlin.coroutines.Continuation continuation)
    {
        super(continuation);
        target = owner;
    }

    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= 0x80000000;
        return target.awaitRange(0L, 0L, this);
    }
}
