package inject;

// Stand-in for Google DataTransport's internal EventStore, reached only by library bodies of
// merged classes; compile-only.
public interface EventStoreRef {
}
