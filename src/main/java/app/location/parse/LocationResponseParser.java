/*
 * Converts a decoded location response into an AmapLocationExtra, with one static method for the
 * bg message type and one for the aps response model. Each method checks a status first and
 * returns null on failure. It then copies base info, address, the first location point, floor and
 * indoor data, and parking bytes, and turns the semantics list into a JSON array string. Both
 * methods may also overwrite the static ExtraDataHolder.data, so the last response that carries
 * such data replaces it for every reader. Each result is stamped with the wall-clock time of
 * parsing.
 */
package app.location.parse;

import app.track.ExtraDataHolder;

import core.AppContext;

import com.amap.api.col._3sl.ag;
import com.amap.api.col._3sl.bg;
import com.amap.api.col._3sl.dg;
import com.amap.api.col._3sl.fg;
import com.amap.api.col._3sl.gg;
import com.amap.api.col._3sl.ig;
import com.amap.api.col._3sl.jd;
import com.amap.api.col._3sl.jg;
import com.autonavi.aps.protocol.aps.common.enums.Status;
import com.autonavi.aps.protocol.aps.response.model.vo.fields.Semantics;

import iod.registry.StringUtils;

import java.util.List;

import maps.loader.MapsSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import bean.AmapLocationExtra;

import files.FileNameGenerator;

/**
 * Parses location responses from both the AMAP version (com.amap.api.col._3sl.bg)
 * and the aps response model.
 */
public final class LocationResponseParser {

    public AmapLocationExtra locationExtra;

    /**
     * Parses an AMAP com.amap.api.col._3sl.bg response into an AmapLocationExtra.
     *
     * @param response the AMAP location response
     * @return the parsed location extras, or null on failure
     */
    public static AmapLocationExtra parseResponse(bg response) {
        // Any value other than 1 from r() ends parsing: the value is logged and null is returned,
        // so callers must handle null.
        if (response.r() != 1) {
            MapsSupport.logError("LocationResponseV59", "Failed to code" + response.r());
            return null;
        }
        AmapLocationExtra result = new AmapLocationExtra();

        // Parse baseInfo
        ag baseInfo = response.q();
        // With no base info, retype, code, version, tag and extra info keep the defaults of a new
        // AmapLocationExtra.
        if (baseInfo != null) {
            // retype
            result.setRetype(String.valueOf(baseInfo.w()));

            result.baseInfoCode = String.valueOf(baseInfo.u());
            result.baseInfoVersion = String.valueOf(baseInfo.v());

            // This indoor flag can be overwritten by the dg block further down, which runs later
            // and so takes precedence when present.
            result.setIndoorFlag(String.valueOf(baseInfo.r()));

            result.baseInfoTag = baseInfo.q();

            // The shared ExtraDataHolder.data is replaced only when x() holds a non-empty jd; a
            // null or empty one leaves the previous response's value in place.
            jd aoiData = baseInfo.x();
            if (aoiData != null) {
                if (aoiData.size() != 0) {
                    ExtraDataHolder.data = aoiData.g();
                }
            }

            if (!StringUtils.isEmpty(baseInfo.t())) {
                result.extraInfo = baseInfo.t();
            }
        }

        // Parse first location point
        if (response.v() > 0) {
            // Only the first point is read; any further points are ignored.
            gg firstLoc = response.b(0);
            try {
                // Coordinates are divided by one million: a t() of 39908000 gives latitude 39.908.
                result.setLatitude(firstLoc.t() / 1.0E6d);
                result.setLongitude(firstLoc.s() / 1.0E6d);
                result.k = firstLoc.u();
                // Speed is divided by 100 and then by 3.6: a v() of 3600 gives 36, then 10.
                result.setSpeed(firstLoc.v() / 100f / 3.6f);
                result.setBearing(firstLoc.r());
                result.h = firstLoc.q();
            } catch (Exception ex) {
                MapsSupport.logWarningCause(ex, "LocationResponseV59", "Parse location error");
                result.k = 3891.0f;
                result.parseFailed = true;
            }
        }

        ig poiData = response.w();
        // Address fields are copied as returned, so null or empty strings overwrite defaults,
        // unlike parseResponseModel, which copies only non-empty values.
        if (poiData != null) {
            result.country = poiData.q();
            result.province = poiData.s();
            result.city = poiData.u();
            result.district = poiData.z();
            result.road = poiData.t();
            result.street = poiData.w();
            result.streetNumber = poiData.A();
            result.poiName = poiData.B();
            result.aoiName = poiData.C();
            result.adCode = poiData.r();
            result.cityCode = poiData.x();
            // nearbyPoiName comes from the first entry's q(), and only when y() reports at least
            // one entry.
            if (poiData.y() > 0) {
                result.nearbyPoiName = poiData.b(0).q();
            }
        }

        // Floor info
        fg floorInfo = response.u();
        if (floorInfo != null) {
            // Empty building id and floor strings are skipped so the defaults stay.
            if (!StringUtils.isEmpty(floorInfo.s())) {
                result.buildingId = floorInfo.s();
            }
            if (!StringUtils.isEmpty(floorInfo.r())) {
                try {
                    // Every F is stripped before parsing: 3F gives 3 and -1F gives -1, while B1F
                    // becomes B1, fails Integer.parseInt and is only logged, leaving floor
                    // unchanged.
                    String floorStr = floorInfo.r().replace("F", "");
                    result.floor = Integer.parseInt(floorStr);
                } catch (NumberFormatException ex) {
                    MapsSupport.logDebug("LocationResponseV59", "Invalid floor: " + ex);
                }
            }
        }

        dg indoorInfo = response.s();
        if (indoorInfo != null) {
            // When dg is present its s() replaces the flag from base info: true gives "0", false
            // gives "1".
            result.setIndoorFlag(indoorInfo.s() ? "0" : "1");
            if (!StringUtils.isEmpty(indoorInfo.q())) {
                result.indoorDesc = indoorInfo.q();
            }
        }

        // Semantics
        List<jg> semantics = response.x();
        // Null entries are skipped, and each other entry becomes one JSON object in list order.
        if (semantics != null && !semantics.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (jg sem : semantics) {
                if (sem != null) {
                    JSONObject obj = new JSONObject();
                    // A JSONException stops filling that object, but the partly filled object is
                    // still appended below.
                    try {
                        obj.put("lon", sem.v());
                        obj.put("lat", sem.u());
                        obj.put("confidence", sem.t());
                        obj.put("scenes", sem.x());
                        obj.put("poi", FileNameGenerator.fromPoi(sem.w()));
                        obj.put("building", FileNameGenerator.fromBuilding(sem.s()));
                        obj.put("block", FileNameGenerator.fromBlock(sem.r()));
                        obj.put("area", FileNameGenerator.fromArea(sem.q()));
                        obj.put("scode", sem.y());
                    } catch (JSONException e) {
                        // ignored
                    }
                    jsonArray.put(obj);
                }
            }
            // If every entry is null, the array is empty and its text is [].
            String jsonStr = jsonArray.toString();
            if (!StringUtils.isEmpty(jsonStr)) {
                result.semanticsJson = jsonStr;
            }
        }

        // Parking info
        jd parkData = response.t();
        // The parking bytes are passed to i() with the key parkInfo only when t() holds a
        // non-empty jd.
        if (parkData != null && parkData.size() != 0) {
            result.i("parkInfo", response.t().g());
        }

        // System time
        AppContext.timeSource.getClass();
        // d_3 takes the wall-clock milliseconds at parse time, not a time carried in the response.
        result.d_3 = System.currentTimeMillis();
        // On this path responseFlag is always 0.
        result.responseFlag = 0;
        return result;
    }

    /**
     * Parses an aps response model into an AmapLocationExtra.
     *
     * @param response the aps response model
     * @return the parsed location extras, or null on failure
     */
    public static AmapLocationExtra parseResponseModel(com.autonavi.aps.protocol.aps.response.model.a.a_2 response) {
        // Unlike parseResponse, a null response or a status other than SUCCESS returns null
        // without logging.
        if (response == null || response.a() != Status.SUCCESS) {
            return null;
        }

        AmapLocationExtra result = new AmapLocationExtra();

        // retype
        if (response.b() != null) {
            // Concatenating with an empty string turns d() into text, so retype is set whenever
            // b() is non-null.
            result.setRetype("" + response.b().d());
        }

        // This warning fires when b() was null and left retype unset, or when d() gave empty text;
        // parsing continues either way.
        if (StringUtils.isEmpty(result.retype)) {
            MapsSupport.logWarning("LocationResponseV59",
                    "get retype is null:" + StringUtils.describe(result));
        }

        if (response.b() != null) {
            result.baseInfoCode = "" + response.b().c();
        }

        com.autonavi.aps.protocol.aps.response.model.vo.fields.c_2 wifiInfo = response.f();
        // Each address string is copied only when non-empty, so a blank field leaves the
        // AmapLocationExtra default in place.
        if (wifiInfo != null) {
            if (!StringUtils.isEmpty(wifiInfo.b())) {
                result.country = wifiInfo.b();
            }
            if (!StringUtils.isEmpty(wifiInfo.e())) {
                result.province = wifiInfo.e();
            }
            if (!StringUtils.isEmpty(wifiInfo.a())) {
                result.city = wifiInfo.a();
            }
            if (!StringUtils.isEmpty(wifiInfo.f())) {
                result.district = wifiInfo.f();
            }
            
            if (!StringUtils.isEmpty(wifiInfo.c())) {
                result.road = wifiInfo.c();
            }
            if (!StringUtils.isEmpty(wifiInfo.d())) {
                result.street = wifiInfo.d();
            }
            // h() is null-checked before its a() is read.
            if (wifiInfo.h() != null) {
                if (!StringUtils.isEmpty(wifiInfo.h().a())) {
                    result.streetNumber = wifiInfo.h().a();
                }
            }
            if (!StringUtils.isEmpty(wifiInfo.k())) {
                result.poiName = wifiInfo.k();
            }
            if (!StringUtils.isEmpty(wifiInfo.j())) {
                result.aoiName = wifiInfo.j();
            }
            if (!StringUtils.isEmpty(wifiInfo.l())) {
                result.adCode = wifiInfo.l();
            }
            // Only the first entry of a non-empty i() list is used, and only if its a() is
            // non-empty.
            if (wifiInfo.i() != null && wifiInfo.i().size() > 0) {
                if (!StringUtils.isEmpty(((com.autonavi.aps.protocol.aps.response.model.vo.fields.a_2) response.f().i().get(0)).a())) {
                    result.nearbyPoiName = ((com.autonavi.aps.protocol.aps.response.model.vo.fields.a_2) response.f().i().get(0)).a();
                }
            }
            if (!StringUtils.isEmpty(wifiInfo.g())) {
                result.cityCode = wifiInfo.g();
            }
        }

        // Locations
        if (response.g() != null && response.g().size() > 0) {
            // k, latitude and longitude each have their own try block, so one failing getter does
            // not lose the others. A failure stores a fixed fallback (3891.0f for k, -9.999999E6
            // for coordinates) and sets parseFailed.
            try {
                result.k = ((com.autonavi.aps.protocol.aps.response.model.vo.fields.b_2) response.g().get(0)).c();
            } catch (Exception ex) {
                result.k = 3891.0f;
                result.parseFailed = true;
            }
            try {
                // Coordinates are stored as returned here, with no division by one million as in
                // parseResponse.
                result.setLatitude(((com.autonavi.aps.protocol.aps.response.model.vo.fields.b_2) response.g().get(0)).b());
            } catch (Exception ex) {
                result.setLatitude(-9.999999E6d);
                result.parseFailed = true;
            }
            try {
                result.setLongitude(((com.autonavi.aps.protocol.aps.response.model.vo.fields.b_2) response.g().get(0)).a());
            } catch (Exception ex) {
                result.setLongitude(-9.999999E6d);
                result.parseFailed = true;
            }
        }

        // floor
        if (!StringUtils.isEmpty(response.j())) {
            // Building id and floor come from the top-level j() and h() here, not from a floor
            // sub-message.
            result.buildingId = response.j();
        }
        if (!StringUtils.isEmpty(response.h())) {
            try {
                // This follows the same floor rule as parseResponse, where 2F gives 2, but any
                // exception is swallowed without a log.
                String floorStr = response.h().replace("F", "");
                result.floor = Integer.parseInt(floorStr);
            } catch (Exception e) {
                // ignored
            }
        }

        // The shared ExtraDataHolder.data is replaced whenever d() is non-null.
        if (response.d() != null) {
            ExtraDataHolder.data = response.d();
        }
        if (!StringUtils.isEmpty(response.i())) {
            result.extraInfo = response.i();
        }

        // parkingInfo
        byte[] parkBytes = response.o();
        if (parkBytes != null) {
            // Unlike parseResponse, any non-null byte array, including an empty one, is passed to
            // i() with parkInfo.
            result.i("parkInfo", parkBytes);
        }

        // Semantics
        List<Semantics> semanticsList = response.n();
        // Only a null list is skipped here, so an empty list is still serialised, giving the text
        // [].
        if (semanticsList != null) {
            JSONArray jsonArray = new JSONArray();
            for (Semantics sem : semanticsList) {
                if (sem != null) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("lon", sem.getLon());
                        obj.put("lat", sem.getLat());
                        obj.put("confidence", sem.getConfidence());
                        obj.put("scenes", sem.getScenes());
                        // The nested objects come from SemanticsJson, which yields null for a
                        // missing part or a failed put.
                        obj.put("poi", SemanticsJson.poiToJson(sem.getPoi()));
                        obj.put("building", SemanticsJson.buildingToJson(sem.getBuilding()));
                        obj.put("block", SemanticsJson.blockToJson(sem.getBlock()));
                        obj.put("area", SemanticsJson.areaToJson(sem.getArea()));
                        obj.put("scode", sem.getScode());
                    } catch (JSONException e) {
                        // ignored
                    }
                    jsonArray.put(obj);
                }
            }
            String jsonStr = jsonArray.toString();
            if (!StringUtils.isEmpty(jsonStr)) {
                result.semanticsJson = jsonStr;
            }
        }

        // On this path the indoor flag is always set: e() true gives "0", false gives "1".
        result.setIndoorFlag(response.e() ? "0" : "1");

        // responseFlag follows c(): 1 when true, 0 otherwise.
        result.responseFlag = response.c() ? 1 : 0;
        result.baseInfoTag = response.l();
        result.baseInfoVersion = "" + response.m();

        // indoorDesc is only null-checked, so an empty string is still copied.
        if (response.k() != null) {
            result.indoorDesc = response.k();
        }

        // System time
        AppContext.timeSource.getClass();
        result.d_3 = System.currentTimeMillis();
        return result;
    }
}
