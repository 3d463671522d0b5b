/*
 * Receives locations produced by AgnssRequest, which passes -1 as the error code.
 */
package gnss.assist;

import com.amap.location.support.bean.location.AmapLocation;

public interface AgnssCallback {
    void onLocation(int errorCode, AmapLocation location);
}
