/*
 * Process-wide location state held in static fields, updated by named commands and passed to
 * observers as bit-flag events. handleCommand maps a command string to an event and the fields it
 * sets. It then sends the event through a service holder, created once a default callback exists,
 * or else notifies observers directly on the calling thread. notifyObservers delivers an event to
 * each registered observer whose flags contain all of its bits. listeners, sceneListeners and
 * observers refer to one shared set.
 */
package locate.state;

import com.amap.location.support.bean.location.AmapLocation;
import core.AppContext;
import app.ime.TaggedHolder;
import app.bluetooth.ibeacon.CardPaddingHelper;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import service.ServiceFactory;
import iod.registry.StringUtils;

public abstract class LocationState {
    public static AmapLocation cachedFix;
    public static AmapLocation cachedLocation;
    public static TaggedHolder locationService;

    public static boolean matchesScene(String scenes) {
        if (StringUtils.isEmpty(scenes)) {
            return false;
        }
        if ("#".equals(scenes)) {
            return true;
        }
        // Scenes are written as "#id#" tokens: "#3#5#" matches sceneId 3 or 5, a lone "#" matches
        // any scene, and an empty value matches none.
        return scenes.contains("#" + sceneId + "#");
    }

    /** The name the state service's handler calls notifyObservers by. */
    public static void notifyListeners(int event) {
        notifyObservers(event);
    }

    public static void notifyObservers(int event) {
        for (LocationStateObserver observer : (CopyOnWriteArraySet<LocationStateObserver>) listeners) {
            if (observer != null) {
                long flags = observer.getFlags();
                long mask = event;
                // An observer must accept every bit of the event: flags 6 (binary 110) take event
                // 2 or 4 but not event 1.
                if ((flags & mask) == mask) {
                    observer.onEvent(event);
                }
            }
        }
    }

    public static void handleCommand(int value, int extra, String command) {
        // Commands map to events 2, 16, 1, 8, 4 and 32. cmdnavi keeps the initial 4. An unknown
        // command yields 0, so nothing is sent.
        int event = 4;
        switch (command) {
            case "loc_scene":
                sceneId = value;
                event = 2;
                break;
            case "cmdappiod":
                appId = value;
                appInfo = extra;
                event = 16;
                break;
            case "cmdappstatus":
                available = value == 1;
                event = 1;
                break;
            case "cmdappexit":
                event = 8;
                break;
            case "cmdnavi":
                naviActive = value > 0;
                break;
            case "adcode":
                event = 32;
                break;
            default:
                event = 0;
                break;
        }
        if (event != 0) {
            // The holder is not created while no default callback exists, and until one does,
            // events go straight to the observers.
            if (locationService == null && AppContext.defaultCallback != null) {
                locationService = ((ServiceFactory) AppContext.serviceToken).create(AppContext.defaultCallback, new CardPaddingHelper());
            }
            TaggedHolder service = locationService;
            if (service != null) {
                // value and extra travel with the event; observers reached on the direct path get
                // the event code alone.
                service.sendWithArgs(null, event, value, extra);
            } else {
                notifyObservers(event);
            }
        }
    }

    public static volatile boolean available = true;
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    /** The observer set under the names the GNSS controller and the provider manager use. */
    public static final CopyOnWriteArraySet sceneListeners = listeners;
    public static final CopyOnWriteArraySet observers = listeners;
    /**
     * The indoor state the indoor/outdoor detection last published (1 indoors), its confidence in
     * percent, and whether its use is suppressed; the GNSS drift check reads them.
     */
    public static volatile int indoorState = -1;
    public static volatile int indoorConfidence;
    public static volatile boolean suppressed;
    public static volatile int sceneId = -1;
    public static volatile int appId = -1;
    public static volatile int appInfo = -1;
    public static volatile boolean naviActive = false;
    public static boolean cmdFlag = false;
    public static final CopyOnWriteArrayList pending = new CopyOnWriteArrayList();
}
