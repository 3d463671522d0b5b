// Stand-in for Compose foundation's InteractionSource as the merged MutableInteractionSource
// copy in app/flow sees it (it keeps no interactions getter), reached only by library bodies of
// merged classes; compile-only.
package app.flow;

public interface EventSource {
}
