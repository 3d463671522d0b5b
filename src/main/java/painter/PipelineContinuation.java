/*
 * Continuation for PainterPipeline.resume. invokeSuspend stores the result, sets the sign bit of
 * label to flag a resumption, and re-enters resume with itself as the only carrier of state.
 */
package painter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PipelineContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final PainterPipeline pipeline;

    public PipelineContinuation(PainterPipeline painterPipeline, Continuation continuation) {
        super(continuation);
        this.pipeline = painterPipeline;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.pipeline.resume(this);
    }
}
