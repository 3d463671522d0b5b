/*
 * State read by collectLocation; ready enables track records when no batch entry was handled.
 */
package location.collection;

public final class CollectState {

    public boolean ready = false;
    public volatile byte status = 0;
}
