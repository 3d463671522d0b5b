package clocks;

// Stand-in for Google DataTransport's internal Clock, reached only by library bodies of merged
// classes; compile-only.
public class Ticker {
    public Ticker(int kind) {
    }
}
