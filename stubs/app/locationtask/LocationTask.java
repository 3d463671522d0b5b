// Stand-in for a Play services Tasks listener holder (its lock and canceled listener), reached only
// by library bodies of merged classes; compile-only.
package app.locationtask;

public class LocationTask {
    public Object lock;
    public Object delegate;
}
