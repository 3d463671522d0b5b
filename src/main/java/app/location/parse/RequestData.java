/*
 * Carries one location request's inputs and settings from the caller to the request builders. The
 * scan snapshot, payload, sensor samples, callback registry and session id are fixed at
 * construction; the other fields are public and mutable.
 */
package app.location.parse;

import app.deviceinfo.DeviceInfo;

import app.download.RequestParams;

import app.location.filter.CallbackRegistry;

import scan.WifiScanState;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class RequestData extends RequestParams {

	public boolean useBackground;
	public int locationCount;
	public String hostTag;
	public boolean isDebug;
	public int sequence;
	public boolean isLoading;
	public final byte[] payload;
	public final List sensorSamples;
	public final CallbackRegistry configData;
	public boolean includeData;
	public boolean isForced;

	public String version;
	public boolean isTrusted;
	public int retryCount;

	public final WifiScanState locationInfo;
	public final String sessionId;
	/** The record of this request, when one is kept; null otherwise. */
	public volatile RequestRecord record;

	/**
	 * Returns true when the request is forced or once DeviceInfo.initialized is set; this result
	 * decides the language parameter and the location bit in the body flags.
	 */
	public boolean shouldUseLocation() {
		return isForced || DeviceInfo.initialized;
	}

	public RequestData(WifiScanState locationInfo, byte[] payload,
			ArrayList sensorSamples, CallbackRegistry configData) {
		super();
		// includeData starts true, so a supplied payload is sent unless a caller clears it.
		this.includeData = true;
		this.version = "5.5";
		this.isTrusted = false;
		this.retryCount = 0;
		this.locationInfo = locationInfo;
		this.payload = payload;
		this.sensorSamples = sensorSamples;
		this.configData = configData;
		// The session id falls back to "unknow" if UUID generation throws, so sessionId is never
		// null.
		String uuid = "unknow";
		try {
			uuid = UUID.randomUUID().toString();
		} catch (Throwable localThrowable) {
		}
		this.sessionId = uuid;
	}
}
