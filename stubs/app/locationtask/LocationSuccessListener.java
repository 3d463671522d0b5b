// Stand-in for Play services Tasks' canceled listener under another name, reached only by library
// bodies of merged classes; compile-only.
package app.locationtask;

public interface LocationSuccessListener {
    void notifyComplete();
}
