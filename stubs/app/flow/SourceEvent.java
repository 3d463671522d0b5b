// Stand-in for the start Interaction that a Compose foundation end interaction wraps (a press,
// hover, focus or drag start; which one is not known), reached only by library bodies of merged
// classes; compile-only.
package app.flow;

import androidx.compose.foundation.interaction.Interaction;

public interface SourceEvent extends Interaction {
}
