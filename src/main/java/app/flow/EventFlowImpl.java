package app.flow;

import B7.A_2;

import f8.M_2;

public final class EventFlowImpl
    implements MutableEventFlow
{

    public final M_2 buffer;

    public final Object emit(Event event, F7.d_2 continuation)
    {
        Object result = buffer.emit(event, continuation);
        // Apart from the suspension marker, every buffer result is replaced by A_2.a, so callers
        // never see the buffer's own return value.
        if(result == G7.a_2.COROUTINE_SUSPENDED)
            return result;
        else
            return A_2.a;
    }

    public final boolean tryEmit(Event event)
    {
        return buffer.b(event);
    }

    public EventFlowImpl()
    {
        buffer = f8.i_2.a(0, 16, e8.a_2.DROP_OLDEST, 1);
    }
}
