/*
 * Assembles a location request: buildUrl forms the query string, and buildBody gathers cells,
 * Wi-Fi, beacons, motion and sensor samples, cached fixes and device details into one message.
 * buildBody fills a builder for each section, hands each finished part to comInfo, and returns the
 * bytes from apsMsg.h(). Along the way it reads shared state in LocationCache,
 * LocationState.cachedFix, DeviceInfo and ServerAddress, and it clears MotionRecorder.instance, so
 * each call consumes the motion recorded since the previous one. Each list section has its own
 * cap, and ages are sent as whole seconds before now.
 */
package app.location.parse;

import android.os.SystemClock;

import app.deviceinfo.DeviceInfo;

import app.track.HardwareInfo;
import app.track.TrackConverter;

import beacon.BleBeacon;
import beacon.SortableItem;

import builder.RequestBuilder;

import cell.CdmaCellInfo;
import cell.CellInfoBase;
import cell.GsmCellInfo;
import cell.LteCellInfo;
import cell.NrCellInfo;
import cell.WcdmaCellInfo;

import codec.ByteCodec;

import com.amap.api.col._3sl.jd;
import com.amap.api.col._3sl.mf;
import com.amap.api.col._3sl.nf;
import com.amap.api.col._3sl.of;
import com.amap.api.col._3sl.pf;
import com.amap.api.col._3sl.qf;
import com.amap.api.col._3sl.rf;
import com.amap.api.col._3sl.sf;
import com.amap.api.col._3sl.tf;
import com.amap.api.col._3sl.uf;
import com.amap.api.col._3sl.yf;
import com.amap.location.support.bean.location.AmapLocation;

import core.AppContext;

import dim.LocationDimProvider;

import history.LocationRecord;

import iod.registry.StringUtils;

import locate.state.LocationState;

import location.cache.LocationCache;

import maps.loader.MapsSupport;

import motion.MotionRecorder;

import network.NetworkInfoProvider;

import scan.NetworkSnapshot;

import server.ServerAddress;

import text.ComposeNodeUpdater;

import wifi.WifiAccessPoint;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApsRequestBuilder extends RequestBuilder {

	@Override
	public String buildUrl(RequestData data, boolean reGet) {
		StringBuilder url = new StringBuilder();
		url.append("https://pre-g-ml-proxy.example/aloc_wanxiang_rest/app-default/std?&q=0&ver=5.9&rt=pb");
		url.append(ByteCodec.getUrlParams());
		url.append("&csid=");
		url.append(data.sessionId);
		if (data.shouldUseLocation()) {
			url.append("&language=");
			url.append(DeviceInfo.language);
		}
		return url.toString();
	}

	@Override
	public byte[] buildBody(RequestData data) {
		boolean useBackgroud = data.useBackground;
		int rt = (useBackgroud ? 1 : 0);
		boolean rgeo = data.shouldUseLocation();
		boolean ctx = data.includeData;
		NetworkSnapshot info = data.locationInfo;
		byte[] payload = data.payload;
		List sensorSamples = data.sensorSamples;
		mf.a_2 comInfo =

		mf.q();

		nf.a_2 commonInfo =

		nf.q();

		commonInfo.e(StringUtils.getSdkType());
		commonInfo.d(0);
		commonInfo.c(0);
		// Bit 1 is set when location use is off, and bit 0 is set for background requests:
		// background without location gives 3, and foreground with location gives 0.
		commonInfo.g(((rgeo ? 0 : 2) | (rt * 1)));
		commonInfo.d(StringUtils.getProtocolVersion());
		commonInfo.c(DeviceInfo.getChannel());

		String region = DeviceInfo.region;
		commonInfo.b((region == null ? "" : region));
		String version = ServerAddress.version;
		commonInfo.e((version == null ? "" : version));

		commonInfo.a(DeviceInfo.getDeviceToken());
		{
			AmapLocation loc = LocationCache.getInstance().pollGpsLocation();
			// Fields of the polled value are copied only when h(loc) returns true. The first two
			// are multiplied by 1e6 and truncated toward zero, so 39.9087654321 becomes 39908765.
			if (AmapLocation.h(loc)) {
				commonInfo.b((long) (loc.g * 1e6));
				commonInfo.a((long) (loc.f * 1e6));
				commonInfo.f((int) loc.k);
				commonInfo.h((int) loc.i);
				commonInfo.b((int) loc.j);
				commonInfo.a((int) loc.h);
			}
		}

		comInfo.a(commonInfo.g());

		{
			long now = System.currentTimeMillis();
			ArrayList cellList = new ArrayList();
			if (info.cells != null) {
				for (CellInfoBase cell : (List<CellInfoBase>) info.cells) {
					int type = 0;
					rf.a_2 cellInfo =

					rf.q();

					// The age is truncated to whole seconds, so a cell updated 2.9 s ago reports
					// 2.
					int age = (int) ((now - cell.updateTime) / 1000);
					cellInfo.b(age);
					// Each radio subclass fills the entry differently; a cell of any other class
					// keeps type 0 and gets only the age and flag byte.
					if (cell instanceof GsmCellInfo) {
						type = 1;
						GsmCellInfo gsm = (GsmCellInfo) cell;
						TrackConverter.fillPoint(cellInfo,
								CellInfoBase.parseCode(gsm.mcc),
								CellInfoBase.parseCode(gsm.mnc), gsm.lac, gsm.cid,
								gsm.signal, age, gsm.timingAdvance, gsm.bsic, gsm.arfcn);
					} else if (cell instanceof CdmaCellInfo) {
						type = 2;
						// CDMA cells skip fillPoint: the code, signal and age are set directly,
						// and the station fields go into a nested cdmaInfo part.
						CdmaCellInfo cdma = (CdmaCellInfo) cell;
						cellInfo.e(CellInfoBase.parseCode(cdma.mcc));
						cellInfo.h(TrackConverter.clampToByte(cdma.signal, 99));
						cellInfo.b((int) ((now - cdma.updateTime) / 1000));
						qf.a_2 cdmaInfo =

						qf.q();

						cdmaInfo.e(cdma.systemId);
						cdmaInfo.d(cdma.networkId);
						cdmaInfo.a(cdma.baseStationId);
						cdmaInfo.b(cdma.longitude);
						cdmaInfo.c(cdma.latitude);
						cellInfo.a(cdmaInfo.g());
					} else if (cell instanceof WcdmaCellInfo) {
						type = 4;
						WcdmaCellInfo wcdma = (WcdmaCellInfo) cell;
						// Here 0 is passed in the slot where GSM and LTE pass their timing
						// advance.
						TrackConverter.fillPoint(cellInfo,
								CellInfoBase.parseCode(wcdma.mcc),
								CellInfoBase.parseCode(wcdma.mnc), wcdma.lac,
								wcdma.cid, wcdma.signal, age, 0, wcdma.psc,
								wcdma.uarfcn);
					} else if (cell instanceof LteCellInfo) {
						type = 3;
						LteCellInfo lte = (LteCellInfo) cell;
						TrackConverter.fillPoint(cellInfo,
								CellInfoBase.parseCode(lte.mcc),
								CellInfoBase.parseCode(lte.mnc), lte.tac,
								lte.ci, lte.signal, age, lte.timingAdvance, lte.pci,
								lte.earfcn);
					} else if (cell instanceof NrCellInfo) {
						type = 5;
						NrCellInfo nr = (NrCellInfo) cell;
						// NR passes Integer.MAX_VALUE in the timing-advance slot.
						TrackConverter.fillPoint(cellInfo,
								CellInfoBase.parseCode(nr.mcc),
								CellInfoBase.parseCode(nr.mnc), nr.tac,
								nr.nci, nr.signal, age, Integer.MAX_VALUE,
								nr.pci, nr.nrarfcn);
					}

					// radio type in the upper bits, the two cell flags in bits 1 and 0
					byte typeByte = (byte) (type << 2);

					typeByte = (byte) (typeByte | (cell.roaming ? 1 : 0) << 1);

					typeByte = (byte) (typeByte | (cell.isRegistered ? 1 : 0));

					// For example, a roaming, registered LTE cell gives 3 << 2 | 2 | 1 = 15.
					cellInfo.c(typeByte);

					cellList.add(cellInfo.g());
				}
			}
			// Cells, Wi-Fi and beacons are each attached only when their list is non-empty, so an
			// empty list is never passed to comInfo.
			if (!cellList.isEmpty()) {
				comInfo.b(cellList);
			}
		}

		// One shared time base gives every Wi-Fi entry an age measured against the same instant.
		ArrayList wifiList = new ArrayList();

		long now = System.currentTimeMillis();

		// The connected network goes first in wifiList and is sent even when the scan list is
		// empty.
		if (info.connectedWifi != null) {
			yf.a_2 bssidInfo22 =

			yf.q();

			bssidInfo22.a(info.connectedWifi.bssid);
			bssidInfo22.d(TrackConverter.clampToByte(info.connectedWifi.rssi, -113));
			bssidInfo22.a((int) ((now - info.connectedWifi.scanTime) / 1000L));
			bssidInfo22.c(info.connectedWifi.frequency);
			bssidInfo22
					.a((info.connectedWifi.ssid == null ? "" : info.connectedWifi.ssid));

			int wpn = 0;

			if (((LocationDimProvider) AppContext.services.locationDimProvider()).isEnabled()) {
				wpn = 1;
			}

			// bit 0 marks the connected network, bit 2 and bits from 4 carry the provider states
			bssidInfo22.b(wpn << 2
					| ((NetworkInfoProvider) AppContext.services.networkInfoProvider()).getState() << 4
					| 0x1);

			wifiList.add(bssidInfo22.g());
		}

		if (info.wifiList != null && !info.wifiList.isEmpty()) {
			// Sorting a copy leaves info.wifiList in its own order; at most 25 scan entries
			// follow, in TrackConverter.CODE_9 order.
			ArrayList<WifiAccessPoint> tmpList = new ArrayList(info.wifiList);
			Collections.sort(tmpList, TrackConverter.CODE_9);
			int cnt = Math.min(25, tmpList.size());
			for (int i = 0; i < cnt; i++) {
				WifiAccessPoint network = tmpList.get(i);
				yf.a_2 bssidInfo =

				yf.q();

				bssidInfo.a(network.bssid);
				bssidInfo.d(TrackConverter.clampToByte(network.rssi, -113));
				bssidInfo.a((int) ((now - network.scanTime) / 1000L));
				bssidInfo.c(network.frequency);

				// Only the first ten sorted entries carry an SSID. Each '*' becomes '.', and a
				// name of 32 or more UTF-8 bytes is replaced by its entry index, so the fourth
				// entry sends "3"; a failed encode falls back to the index too.
				if (i < 10) {
					String ssid = network.ssid;
					if (StringUtils.isEmpty(ssid)) {
						ssid = "";
					} else {
						ssid = ssid.replace("*", ".");
						try {
							if (ssid.getBytes(StandardCharsets.UTF_8).length >= 32) {
								ssid = String.valueOf(i);
							}
						} catch (Exception e) {
							MapsSupport.logWarningCause(e,
									"RequestDataBuilderV59", "SSID encode failed");
							ssid = String.valueOf(i);
						}

					}
					bssidInfo.a((ssid == null ? "" : ssid));
				}
				wifiList.add(bssidInfo.g());
			}
		}

		if (!wifiList.isEmpty()) {
			comInfo.c(wifiList);
		}

		ArrayList beaconsList = new ArrayList();

		if (info.beacons != null && !info.beacons.isEmpty()) {
			ArrayList<SortableItem> tmpList = new ArrayList(info.beacons);
			// In "mix" mode CODE_11 orders the list and each beacon's age is measured in
			// elapsed-realtime seconds; otherwise CODE_10 orders it and the age is 0.
			boolean supportT = "mix".equals(ServerAddress.beaconSortMode);
			if (supportT) {
				Collections.sort(tmpList, TrackConverter.CODE_11);
			} else {
				Collections.sort(tmpList, TrackConverter.CODE_10);
			}
			long incrementTime = SystemClock.elapsedRealtime();
			// The cap of 50 counts positions in the sorted list, so items skipped below for not
			// being BleBeacon still use up slots.
			int cnt = Math.min(50, tmpList.size());
			for (int i = 0; i < cnt; i++) {
				SortableItem scanResult = tmpList.get(i);

				if (!(scanResult instanceof BleBeacon)) {
					continue;
				}

				BleBeacon bluetoothProvider = (BleBeacon) scanResult;

				pf.a_2 builder =

				pf.q();

				builder.a(bluetoothProvider.mac);
				String extInfo = bluetoothProvider.extInfo;

				// A null extInfo passes jd.b in place of the UTF-8 bytes of extInfo.
				if (extInfo != null) {
					builder.a(jd.a(extInfo.getBytes(StandardCharsets.UTF_8)));
				} else {
					builder.a(jd.b);
				}

				builder.c(bluetoothProvider.major);
				builder.d(bluetoothProvider.minor);
				builder.f(TrackConverter.clampToByte(bluetoothProvider.rssi, 127));
				builder.e(
						(supportT ? (int) ((incrementTime - bluetoothProvider.timestamp) / 1000L)
								: 0));
				String nameStr = bluetoothProvider.name;
				builder.a((nameStr == null ? "" : nameStr));
				builder.h(bluetoothProvider.txPower);
				builder.a((bluetoothProvider.connected ? 1 : 0));
				builder.b(bluetoothProvider.type);
				builder.g(bluetoothProvider.deviceClass);
				beaconsList.add(builder.g());
			}
		}

		if (!beaconsList.isEmpty()) {
			comInfo.a(beaconsList);
		}

		tf.a_2 hardInfo =

		tf.q();

		byte[] lines = HardwareInfo.data;
		if (lines != null) {
			hardInfo.b(jd.a(lines));
		}
		{
			String motionInfo;
			// Reading and clearing happen under one lock on the instance, so anything another
			// thread records while holding that lock cannot slip between them and be lost; each
			// recorded text is sent at most once.
			synchronized (MotionRecorder.instance) {
				motionInfo = MotionRecorder.instance.toString();
				MotionRecorder.instance.clear();
			}
			if (!StringUtils.isEmpty(motionInfo)) {
				hardInfo.a(jd.a(motionInfo.getBytes(StandardCharsets.UTF_8)));
			}
		}
		// The payload goes out only when data.includeData is set and a payload exists.
		if (ctx && payload != null) {
			hardInfo.c(jd.a(payload, 0, payload.length));
		}

		// A failure while converting tracks is swallowed, and the rest of the body is still built.
		if (info.tracks != null) {
			try {
				hardInfo.a(TrackConverter.convertTracks(info));
			} catch (Exception e) {
			}
		}

		if (sensorSamples != null && !sensorSamples.isEmpty()) {
			try {
				long sampleNow = System.currentTimeMillis();
				// At most 127 samples are sent; an exception ends the loop but keeps the records
				// already added.
				int cnt = Math.min(127, sensorSamples.size());
				for (int i = 0; i < cnt; i++) {
					LocationRecord lh = (LocationRecord) sensorSamples.get(i);

					of.a_2 trackRecord =

					of.q();

					of.a_2 builder2 = trackRecord.c(lh.longitude).b(lh.latitude).d(lh.accuracy)
							.a((int) ((sampleNow - lh.time) / 1000L));
					int x = lh.state;
					int y = lh.level;
					int direction = lh.direction;
					// Out-of-range values are forced into their fields: a state outside 0..7
					// becomes 0, a level outside -64..63 becomes 63, and a direction outside 0..63
					// becomes 0.
					if (x < 0 || x > 7) {
						x = 0;
					}
					if (y < -64 || y > 63) {
						y = 63;
					}
					// The shift maps level -64..63 onto 0..127 so it fits seven unsigned bits.
					y += 64;
					if (direction < 0 || direction > 63) {
						direction = 0;
					}
					// 3 bits state, 7 bits shifted level, 6 bits direction
					int packed = x << 13 | y << 6 | direction;
					// For example, state 5, level -10 (stored as 54) and direction 20 give 40960 +
					// 3456 + 20 = 44436; the mask keeps the result within 16 bits.
					packed &= 65535;
					builder2.e(packed);
					hardInfo.a(trackRecord.g());
				}
			} catch (Exception e) {
			}
		}

		ArrayList<AmapLocation> locations = LocationCache.getInstance()
				.drainLocations(data.locationCount);

		try {
			long locationNow = System.currentTimeMillis();
			for (AmapLocation loc : locations) {
				of.a_2 gsm2 =

				of.q();

				gsm2.c((int) (loc.g * 1e6));
				gsm2.b((int) (loc.f * 1e6));
				// The value is rounded and then clamped to 0..65535, so 12.6 gives 13, -3 gives 0
				// and 70000 gives 65535.
				int acc = Math.round(loc.k);
				if (acc < 0) {
					acc = 0;
				} else if (acc > 65535) {
					acc = 65535;
				}
				gsm2.d(acc);
				gsm2.a((int) ((locationNow - loc.d_3) / 1000));
				hardInfo.b(gsm2.g());
			}
		} catch (Exception e) {
		}

		comInfo.a(hardInfo.g());

		String loctag = info.locTag;

		sf.a_2 reqInfo =

		sf.q();

		reqInfo.e(DeviceInfo.getModel());
		String os = "android".concat(DeviceInfo.getOsRelease());
		reqInfo.h((os == null ? "" : os));

		String ctxinfo = "";
		String[] subVersion = DeviceInfo.getPackageVersions();
		// With at least three package versions, ctxinfo is element 2, then element 0, a comma and
		// the package name: ["1","x","A"] with package "p" gives "A1,p". Otherwise it stays ""
		// unless hostTag is added.
		if (subVersion.length >= 3) {
			StringBuilder builder = new StringBuilder();
			builder.append(subVersion[2]);
			builder.append(subVersion[0]);
			builder.append(",");
			builder.append(DeviceInfo.getPackageName());
			ctxinfo = builder.toString();
		}
		if (!StringUtils.isEmpty(data.hostTag)) {
			ctxinfo = ComposeNodeUpdater.concat(ctxinfo, "*", data.hostTag);
		}

		reqInfo.a((ctxinfo == null ? "" : ctxinfo));
		reqInfo.c(DeviceInfo.getSdkInfo());
		reqInfo.d(DeviceInfo.getAppKey());

		String marcStr = DeviceInfo.getExtraInfo();
		if (StringUtils.isEmpty(marcStr)) {
			marcStr = "00:00:00:00:00:00";
		}
		reqInfo.j(marcStr);

		reqInfo.i(DeviceInfo.getProductVersion());

		reqInfo.b(DeviceInfo.buildNumber != null ? DeviceInfo.buildNumber : "");
		reqInfo.l("");
		reqInfo.k(DeviceInfo.getTag());
		reqInfo.g(DeviceInfo.getOaid());
		reqInfo.f((loctag != null ? loctag : ""));

		comInfo.a(reqInfo.g());

		uf.a_2 netResult =

		uf.q();

		AmapLocation lastLocation = LocationState.cachedFix;
		uf netResultMsg;

		// only a fix younger than 20 seconds is reported back
		if (lastLocation != null
				&& System.currentTimeMillis() - lastLocation.d_3 < 20000L) {
			netResult.f((int) (lastLocation.g * 1e6));
			netResult.e((int) (lastLocation.f * 1e6));
			int acc = Math.round(lastLocation.k);
			if (acc < 0) {
				acc = 0;
			} else if (acc > 65535) {
				acc = 65535;
			}
			netResult.g(acc);
			netResult.k(0);
			netResult.h((int) (lastLocation.i * 1e6));
			netResult.c((int) (lastLocation.j * 1e6));
			netResult.a((int) lastLocation.h);
			long time1 = lastLocation.e;
			long time2 = lastLocation.d_3;
			netResult.b(time1);
			netResult.a(time1);
			netResult.c(time2);
			// Only the low seven bits are kept, so 130 becomes 2.
			netResult.j(lastLocation.c & 127);
			netResult.i(0);
			netResult.d(0);
			netResult.b(0);
			netResultMsg = netResult.g();
		} else {
			// An older or missing fix still attaches a netResult part, just with none of its
			// setters called.
			netResultMsg = netResult.g();
		}

		comInfo.a(netResultMsg);

		long sendNow = System.currentTimeMillis();

		// Both the monotonic clock and wall-clock time are taken after every section is built,
		// just before the message is finished.
		comInfo.a(SystemClock.elapsedRealtime());
		comInfo.b(sendNow);

		mf apsMsg = comInfo.g();
		
		// A null message aborts with IllegalStateException instead of returning empty bytes.
		if (apsMsg == null)
			throw new IllegalStateException("Failed to build ApsReqMsg");
		return apsMsg.h();
	}
}
