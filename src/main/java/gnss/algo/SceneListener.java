/*
 * A single state observer whose type picks both its flag mask and its reaction to LocationState
 * events. Type 0 starts or stops a GnssSignalCollector in mode 1 as navigation turns on or off.
 * Type 1 passes the current scene id to a LocationGuarder's sensor cache. Type 2 switches a
 * GpsLocationController's RTK engine and HMS helper by scene. Any other type restarts an
 * HmsLocationProvider that is marked started.
 */
package gnss.algo;

import locate.state.LocationState;

import locate.state.LocationStateObserver;

import app.gps.GpsLocationController;
import app.gps.HmsLocationProvider;

import app.location2.LocationGuarder;

import app.location.provider.LocatorBase;

import maps.loader.MapsSupport;

import java.util.concurrent.CopyOnWriteArraySet;

public final class SceneListener implements LocationStateObserver {
    public final int type;
    public final Object target;

    public SceneListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final long getFlags() {
        // For types 0 to 2, the value returned equals the event number their branch acts on: 4 for
        // type 0, 2 for types 1 and 2.
        switch (this.type) {
            case 0:
                return 4L;
            case 1:
                return 2L;
            case 2:
                return 2L;
            default:
                return 32L;
        }
    }

    @Override
    public final void onEvent(int event) {
        switch (this.type) {
            case 0:
                if (event == 4) {
                    // Acts only when the collector's mode is 1. Modes 0 and 2 are fixed at
                    // construction and are not changed by navigation.
                    if (LocationState.naviActive) {
                        GnssSignalCollector collector = (GnssSignalCollector) this.target;
                        if (collector.mode == 1) {
                            collector.startCollect();
                        }
                    } else {
                        GnssSignalCollector collector = (GnssSignalCollector) this.target;
                        if (collector.mode == 1) {
                            collector.stopCollect();
                        }
                    }
                }
                break;
            case 1:
                if (event == 2) {
                    LocationGuarder locationGuarder = (LocationGuarder) this.target;
                    locationGuarder.sensorCache.t(LocationState.sceneId);
                }
                break;
            case 2:
                if (event == 2) {
                    try {
                        GpsLocationController controller = (GpsLocationController) this.target;
                        int sceneId = LocationState.sceneId;
                        controller.getClass();
                        // The scene id is wrapped as "#id#", for example "#5#" for scene 5. The
                        // delimiters keep id 1 from matching "#15#".
                        StringBuilder sb = new StringBuilder("#");
                        sb.append(sceneId);
                        sb.append("#");
                        boolean rtkScene = controller.rtkScenes.contains(sb.toString());
                        if (rtkScene) {
                            LocatorBase rtkEngine = ((GpsLocationController) this.target).rtkEngine;
                            if (rtkEngine != null) {
                                rtkEngine.start();
                            }
                        } else {
                            LocatorBase rtkEngine = ((GpsLocationController) this.target).rtkEngine;
                            if (rtkEngine != null) {
                                rtkEngine.stop();
                            }
                        }
                        // Scene 5 starts the HMS helper. Any other scene shuts it down only if
                        // done is set: started is cleared, the provider is stopped, the helper's
                        // own listener is removed from LocationState, and done is reset.
                        if (LocationState.sceneId == 5) {
                            HmsLocationProvider hmsRtkHelper = ((GpsLocationController) this.target).hmsRtkHelper;
                            if (hmsRtkHelper != null) {
                                hmsRtkHelper.start();
                            }
                        } else {
                            HmsLocationProvider hmsRtkHelper = ((GpsLocationController) this.target).hmsRtkHelper;
                            if (hmsRtkHelper != null && hmsRtkHelper.done) {
                                hmsRtkHelper.started = false;
                                LocatorBase provider = hmsRtkHelper.provider;
                                if (provider != null) {
                                    provider.stop();
                                }
                                SceneListener locationListener = hmsRtkHelper.listener;
                                if (locationListener == null) {
                                    CopyOnWriteArraySet observers = LocationState.listeners;
                                } else {
                                    LocationState.listeners.remove(locationListener);
                                }
                                hmsRtkHelper.done = false;
                            }
                        }
                        // The log records the scene and whether it is an RTK scene. Any exception
                        // in this branch is logged under the same tag and not rethrown.
                        MapsSupport.logInfo("gpsloc", "rtk scene:" + LocationState.sceneId + "," + rtkScene);
                    } catch (Exception e) {
                        MapsSupport.logErrorException("gpsloc", e);
                    }
                }
                break;
            default:
                // The default branch reacts to every event it receives. It restarts the helper
                // only if started is still set, so a helper already shut down by scene handling
                // stays stopped.
                HmsLocationProvider rtkHelper = (HmsLocationProvider) this.target;
                if (rtkHelper.started) {
                    rtkHelper.start();
                }
                break;
        }
    }
}
