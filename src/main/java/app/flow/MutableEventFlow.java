/*
 * Marker interface extending EventSource without adding members.
 */
package app.flow;

public interface MutableEventFlow
    extends EventSource
{

}
