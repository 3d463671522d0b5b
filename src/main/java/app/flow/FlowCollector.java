/*
 * Marker interface that adds no members to Compose's Interaction.
 */
package app.flow;

public interface FlowCollector
    extends androidx.compose.foundation.interaction.Interaction
{

}
