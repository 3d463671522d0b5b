/*
 * Interaction that carries one SourceEvent, fixed at construction.
 */
package app.flow;

public final class FlowWrapper
    implements FlowCollector
{

    public final SourceEvent source;

    public FlowWrapper(SourceEvent source)
    {
        this.source = source;
    }
}
