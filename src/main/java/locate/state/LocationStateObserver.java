/*
 * getFlags gives the event bits an observer takes, and onEvent receives each event whose bits all
 * lie within them.
 */
package locate.state;

public interface LocationStateObserver {
    long getFlags();

    void onEvent(int event);
}
