package app.flow;

import androidx.compose.foundation.interaction.Interaction;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class EventFlowImpl
    implements MutableEventFlow
{

    public final MutableSharedFlow buffer;

    public final Object emit(Interaction event, kotlin.coroutines.Continuation continuation)
    {
        Object result = buffer.emit(event, continuation);
        // Apart from the suspension marker, every buffer result is replaced by Unit, so callers
        // never see the buffer's own return value.
        if(result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)
            return result;
        else
            return Unit.INSTANCE;
    }

    public final boolean tryEmit(Interaction event)
    {
        return buffer.tryEmit(event);
    }

    public EventFlowImpl()
    {
        buffer = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    }
}
