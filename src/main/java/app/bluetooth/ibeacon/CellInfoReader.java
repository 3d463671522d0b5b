/*
 * Reads cell-tower and network state from Android's TelephonyManager and ConnectivityManager and
 * turns it into the app's CellInfoBase records behind the CellStatusSource interface. getCellList
 * is the main path. It fetches getAllCellInfo, asks getCellLocation for the legacy serving-cell
 * location, and merges both in buildCellInfos. The telephony, connectivity, phoneListener and
 * callback fields are assigned from outside, and failures in the calls that use them are caught
 * and logged, not thrown. signalStrength is a cache that CellStateListener fills and
 * buildCellInfos reads, and lastUpdateMillis is that listener's throttle clock.
 */
package app.bluetooth.ibeacon;

import android.Manifest;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthNr;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.TelephonyManager.CellInfoCallback;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cell.CdmaCellInfo;
import cell.CellInfoBase;
import cell.GsmCellInfo;
import cell.LteCellInfo;
import cell.NrCellInfo;
import cell.WcdmaCellInfo;
import cellrequest.CellRequestCallback;
import cellstatus.CellStatusListener;
import cellstatus.CellStatusSource;
import devicehelper.SystemServices;
import iod.registry.CellRequestExecutor;
import iod.registry.StringUtils;
import maps.loader.MapsSupport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CellInfoReader implements CellStatusSource {
    /**
     * Receiver of data-connection and signal-strength events. It is set by addCellStatusListener
     * and read by CellStateListener, which checks it for null on each event.
     */
    public CellStatusListener cellListener;
    public ConnectivityManager connectivity;
    /**
     * When true, getCellLocation skips the legacy CellLocation lookup if the cell-info list
     * already holds a registered cell, so the serving cell is not reported twice.
     */
    public boolean filterRegistered;
    /**
     * Wall-clock milliseconds of the last cell-info or cell-location event that CellStateListener
     * forwarded. Both event kinds share this one 500 ms throttle.
     */
    public long lastUpdateMillis;
    /**
     * Receives the results of requestCellUpdate on Android 10 and later.
     */
    public CellInfoCallback callback;
    /**
     * Last SignalStrength delivered to CellStateListener, possibly null. buildCellInfos uses it
     * for the signal of records built from a CellLocation.
     */
    public SignalStrength signalStrength;
    public TelephonyManager telephony;
    /**
     * Registered with telephony by addCellStatusListener and unregistered by
     * removeCellStatusListener. When it is null, addCellStatusListener reports failure.
     */
    public PhoneStateListener phoneListener;
    /** The cloud setting sys_priorityNewApi, which the provider reads when it makes the reader. */
    public boolean useNewPriorityApi;

    @Override
    public final int getSignalLevel() {
        int netType = getActiveNetworkType();
        if (netType == 2) {
            return 20;
        }

        if (netType == 1) {
            int cellType;
            try {
                // getTelephonyNetworkType catches its own exceptions and returns
                // NETWORK_TYPE_UNKNOWN, which falls to the default branch and gives 17.
                cellType = getTelephonyNetworkType();
            } catch (Exception ex) {
                MapsSupport.logWarningCause(ex, "syscellprd", "");
                return 10;
            }

            switch (cellType) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return 12;

                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    return 13;

                case TelephonyManager.NETWORK_TYPE_LTE:
                // The raw codes 19 and 18 are grouped with LTE and share its level.
                case 19:
                case 18:
                    return 14;

                case TelephonyManager.NETWORK_TYPE_NR:
                    return 15;

                // Any type not listed above lands here, including NETWORK_TYPE_UNKNOWN.
                default:
                    return 17;
            }
        }

        return 10;
    }

    @Override
    public final boolean removeCellStatusListener(CellStatusListener cellListener) {
        if (!SystemServices.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            MapsSupport.logWarning("syscellprd", "removeCellStatusListener: no loc permission");
            return false;
        }

        try {
            PhoneStateListener l = this.phoneListener;

            if (l != null) {
                telephony.listen(l, PhoneStateListener.LISTEN_NONE);
            }

        } catch (Exception ex) {
            MapsSupport.logWarningCause(ex, "syscellprd", "");
        }

        return true;
    }

    @Override
    public final boolean addCellStatusListener(CellStatusListener cellListener, CellRequestCallback callback) {
        if (!SystemServices.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            MapsSupport.logWarning("syscellprd", "addCellStatusListener: no loc permission");
            return false;
        }

        this.cellListener = cellListener;
        try {
            // Each flag matches one CellStateListener callback that forwards the event.
            int listenMask = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CELL_INFO | PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12+
                if (!SystemServices.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    // missing phone state permission
                    MapsSupport.logWarning("syscellprd", "no phone state");
                    // Same mask without LISTEN_CELL_INFO, so onCellInfoChanged is not requested.
                    listenMask = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE;
                }
            }

            if (this.phoneListener != null) {
                telephony.listen(this.phoneListener, listenMask);
                return true;
            }
        } catch (Exception ex) {
            MapsSupport.logWarningCause(ex, "syscellprd", "");
        }
        return false;
    }

    @Override
    public final String getNetworkOperator() {
        String str = "";
        try {
            str = telephony.getNetworkOperator();
        } catch (Throwable ex) {
            MapsSupport.logErrorException("syscellprd", ex);
        }
        return str;
    }

    /**
     * Returns the legacy serving-cell CellLocation. It returns null when fine location is denied,
     * when the call fails, or when filterRegistered is set and the list already holds a registered
     * cell. A null or empty list skips the filter and goes straight to the lookup.
     */
    public final CellLocation getCellLocation(List cellInfoList) {
        if (!SystemServices.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            MapsSupport.logWarning("syscellprd", "getCellLocation: no loc permission");
            return null;
        }

        try {
            boolean hasRegistered = false;

            if (this.filterRegistered
            && cellInfoList != null
            && cellInfoList.size() > 0) {
                Iterator cellItr = cellInfoList.iterator();
                while (cellItr.hasNext()) {
                    CellInfo cellInfo = (CellInfo) cellItr.next();
                    // The scan stops at the first registered entry, and null entries are skipped.
                    if (cellInfo != null
                    && cellInfo.isRegistered()) {
                        hasRegistered = true;
                        break;
                    }
                }
                if (hasRegistered) {
                    return null;
                }
            }

            return telephony.getCellLocation();

        } catch (Exception ex) {
            MapsSupport.logWarningCause(ex, "syscellprd", "");
            return null;
        }
    }

    /**
     * Builds one flat list in two passes. The first pass adds one record per supported CellInfo
     * subtype, and the second adds at most one record from the legacy CellLocation. Either
     * argument may be null and then adds nothing. The returned list is never null.
     */
    public final ArrayList buildCellInfos(List cellInfoList, CellLocation cellLocation) {
        ArrayList arrayList = new ArrayList();
        // Fallback MCC/MNC pair for records whose source carries none of its own (CDMA cells and
        // legacy locations), used when the operator string is too short.
        String[] defaultCodes = SystemServices.defaultOperatorCodes;

        // converter objetos CellInfo do Android
        if (cellInfoList != null) {
            // alterar valores para valores validos
            String netOperator = getNetworkOperator();

            String[] n = defaultCodes;

            ArrayList<CellInfoBase> convertedCells = new ArrayList<CellInfoBase>();

            try {
                // An empty list sets convertedCells to null, so this pass adds nothing.
                if (cellInfoList.size() <= 0) {
                    convertedCells = null;

                } else {
                    // The operator string is split after three characters, so "12345" gives MCC
                    // "123" and MNC "45". Empty strings or strings shorter than four characters
                    // keep the defaults.
                    if (!StringUtils.isEmpty(netOperator) && netOperator.length() >= 4) {
                        n = new String[]{netOperator.substring(0, 3), netOperator.substring(3)};
                    }

                    Iterator obArray = cellInfoList.iterator();
                    while (obArray.hasNext()) {
                        CellInfo cellinfo = (CellInfo) obArray.next();
                        CellInfoBase ob = null;

                        // Each supported subtype is copied field by field into its matching
                        // record. Cells of any other type produce no record.
                        if (cellinfo instanceof CellInfoCdma) {
                            CellInfoCdma objetoCdma = (CellInfoCdma) cellinfo;
                            CellIdentityCdma identityCdma = objetoCdma.getCellIdentity();

                            // criar objetoCellInfo
                            ob = new CdmaCellInfo(objetoCdma.isRegistered(), true);
                            // CDMA identities have no MCC/MNC, so the pair comes from the operator
                            // string or the defaults.
                            ob.mcc = n[0];
                            ob.mnc = n[1];

                            ((CdmaCellInfo) ob).latitude = identityCdma.getLatitude();

                            ((CdmaCellInfo) ob).longitude = identityCdma.getLongitude();

                            ((CdmaCellInfo) ob).systemId = identityCdma.getSystemId();

                            ((CdmaCellInfo) ob).networkId = identityCdma.getNetworkId();

                            ((CdmaCellInfo) ob).baseStationId = identityCdma.getBasestationId();

                            ob.signal = objetoCdma.getCellSignalStrength().getCdmaDbm();
                            ob.asu = objetoCdma.getCellSignalStrength().getAsuLevel();
                            convertedCells.add(ob);
                        } else if (cellinfo instanceof CellInfoGsm) {
                            CellInfoGsm objetoGsm = (CellInfoGsm) cellinfo;
                            CellIdentityGsm identityGsm = objetoGsm.getCellIdentity();

                            ob = new GsmCellInfo(objetoGsm.isRegistered(), true);
                            // GSM, WCDMA and LTE take MCC and MNC from the identity as ints turned
                            // into text, so the record holds the decimal form of whatever int the
                            // identity reports.
                            ob.mcc = String.valueOf(identityGsm.getMcc());
                            ob.mnc = String.valueOf(identityGsm.getMnc());

                            ((GsmCellInfo) ob).lac = identityGsm.getLac();

                            ((GsmCellInfo) ob).cid = identityGsm.getCid();

                            ob.signal = objetoGsm.getCellSignalStrength().getDbm();
                            ob.asu = objetoGsm.getCellSignalStrength().getAsuLevel();

                            ((GsmCellInfo) ob).arfcn = identityGsm.getArfcn();

                            ((GsmCellInfo) ob).bsic = identityGsm.getBsic();

                            ((GsmCellInfo) ob).timingAdvance = objetoGsm.getCellSignalStrength().getTimingAdvance();
                            convertedCells.add(ob);
                        } else if (cellinfo instanceof CellInfoWcdma) {
                            CellInfoWcdma objetoWcdma = (CellInfoWcdma) cellinfo;
                            CellIdentityWcdma identityWcdma = objetoWcdma.getCellIdentity();

                            ob = new WcdmaCellInfo(objetoWcdma.isRegistered(), true);
                            ob.mcc = String.valueOf(identityWcdma.getMcc());
                            ob.mnc = String.valueOf(identityWcdma.getMnc());

                            ((WcdmaCellInfo) ob).lac = identityWcdma.getLac();

                            ((WcdmaCellInfo) ob).cid = identityWcdma.getCid();

                            ((WcdmaCellInfo) ob).psc = identityWcdma.getPsc();

                            ob.signal = objetoWcdma.getCellSignalStrength().getDbm();
                            ob.asu = objetoWcdma.getCellSignalStrength().getAsuLevel();

                            ((WcdmaCellInfo) ob).uarfcn = identityWcdma.getUarfcn();
                            convertedCells.add(ob);
                        } else if (cellinfo instanceof CellInfoLte) {
                            CellInfoLte objetoLte = (CellInfoLte) cellinfo;
                            CellIdentityLte identityLte = objetoLte.getCellIdentity();

                            // LTE and NR records use the one-argument constructor, while the 2G
                            // and 3G records pass a second argument of true.
                            ob = new LteCellInfo(objetoLte.isRegistered());

                            ob.mcc = String.valueOf(identityLte.getMcc());
                            ob.mnc = String.valueOf(identityLte.getMnc());

                            ((LteCellInfo) ob).tac = identityLte.getTac();

                            ((LteCellInfo) ob).ci = identityLte.getCi();
                            ((LteCellInfo) ob).pci = identityLte.getPci();

                            ob.signal = objetoLte.getCellSignalStrength().getDbm();
                            ob.asu = objetoLte.getCellSignalStrength().getAsuLevel();

                            ((LteCellInfo) ob).earfcn = identityLte.getEarfcn();

                            ((LteCellInfo) ob).timingAdvance = objetoLte.getCellSignalStrength().getTimingAdvance();

                            ((LteCellInfo) ob).rsrp = objetoLte.getCellSignalStrength().getRsrp();

                            ((LteCellInfo) ob).rsrq = objetoLte.getCellSignalStrength().getRsrq();

                            ((LteCellInfo) ob).snr = objetoLte.getCellSignalStrength().getRssnr();

                            convertedCells.add(ob);

                        } else if (Build.VERSION.SDK_INT >= 29
                                && (cellinfo instanceof CellInfoNr)) {
                            CellInfoNr objNr = (CellInfoNr) cellinfo;
                            CellIdentityNr identityNr = (CellIdentityNr) objNr.getCellIdentity();
                            CellSignalStrengthNr nrSignalStrength = (CellSignalStrengthNr) objNr.getCellSignalStrength();

                            ob = new NrCellInfo(objNr.isRegistered());

                            // NR identities give MCC and MNC as strings, and an empty one becomes
                            // "0".
                            ob.mcc = StringUtils.isEmpty(identityNr.getMccString()) ? "0" : String.valueOf(identityNr.getMccString());
                            ob.mnc = StringUtils.isEmpty(identityNr.getMncString()) ? "0" : String.valueOf(identityNr.getMncString());

                            ((NrCellInfo) ob).tac = identityNr.getTac();

                            // 0x7FFFFFFF is Integer.MAX_VALUE, the platform's marker for an
                            // unavailable TAC. When StringUtils reports the TAC readable, it is
                            // read through readNrTac instead. A failure there leaves MAX_VALUE.
                            if (((NrCellInfo) ob).tac == 0x7FFFFFFF && StringUtils.isNrTacReadable()) {
                                int m = 0x7FFFFFFF;
                                // consulta tac
                                if (StringUtils.isNrTacReadable()) {
                                    try {
                                        m = StringUtils.readNrTac(identityNr);
                                    } catch (Exception ex) {
                                        // nao suportado para tac
                                    }
                                }
                                ((NrCellInfo) ob).tac = m;
                            }

                            ((NrCellInfo) ob).pci = identityNr.getPci();

                            ((NrCellInfo) ob).nci = identityNr.getNci();

                            // The NR signal is the SS-RSRP value rather than a generic dBm
                            // reading.
                            ob.signal = nrSignalStrength.getSsRsrp();
                            ob.asu = nrSignalStrength.getAsuLevel();

                            ((NrCellInfo) ob).nrarfcn = identityNr.getNrarfcn();

                            ((NrCellInfo) ob).rsrq = nrSignalStrength.getSsRsrq();

                            ((NrCellInfo) ob).sinr = nrSignalStrength.getSsSinr();

                            convertedCells.add(ob);

                        } else {
                            ob = null;
                        }

                        // Records are added to convertedCells before these time fields are set, so
                        // an exception here still leaves the record in the list.
                        if (ob != null) {
                            // CellInfo time stamps are nanoseconds since boot, so dividing by
                            // 1,000,000 gives milliseconds. For example, 5,000,000,000 ns becomes
                            // 5000 ms.
                            ob.elapsedRealtimeMillis = cellinfo.getTimeStamp() / 1000000L;

                            // correctTimestamp receives milliseconds from getTimestampMillis on
                            // Android 11 and later, but the raw nanosecond value on older
                            // releases.
                            ob.timestamp = SystemServices.correctTimestamp(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? cellinfo.getTimestampMillis() : cellinfo.getTimeStamp());
                        }

                    }

                }
            } catch (Throwable th) {
                // Any failure ends the loop, but records already converted stay in convertedCells
                // and are still added below.
                MapsSupport.logWarningCause(th, "FPSUtils", "");

            }

            if (convertedCells != null) {
                arrayList.addAll(convertedCells);
            }
        }


        // processar localizacao da celula
        if (cellLocation != null) {
            // The cached SignalStrength may be null or older than the location.
            SignalStrength signal = this.signalStrength;

            // alterar valores para valores validos
            String netOperator = getNetworkOperator();

            CellInfoBase cellInfoBase = null;
            ArrayList<CellInfoBase> convertedCells = new ArrayList<CellInfoBase>();
            try {
                String[] n = defaultCodes;
                if (!StringUtils.isEmpty(netOperator) && netOperator.length() >= 4) {
                    n = new String[]{netOperator.substring(0, 3), netOperator.substring(3)};
                }

                // Only GSM and CDMA locations are converted. Any other CellLocation type adds
                // nothing.
                if (cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation objetoGsm = (GsmCellLocation) cellLocation;

                    // criar objetoCellInfo
                    cellInfoBase = new GsmCellInfo(true, false);
                    // Location-based records pass false as the second constructor argument, while
                    // the list-based GSM and CDMA records pass true.
                    cellInfoBase.mcc = n[0];
                    cellInfoBase.mnc = n[1];

                    ((GsmCellInfo) cellInfoBase).lac = objetoGsm.getLac();

                    ((GsmCellInfo) cellInfoBase).cid = objetoGsm.getCid();

                    ((GsmCellInfo) cellInfoBase).psc = objetoGsm.getPsc();

                    // The ASU reading becomes dBm as 2 × asu − 113, so 20 gives −73. A reading of
                    // 99 is stored as Integer.MAX_VALUE, whereas CellStateListener passes 99 on
                    // unchanged.
                    if (signal != null) {
                        int signalStrength = signal.getGsmSignalStrength();
                        // 99 = sinal desconhecido
                        cellInfoBase.signal = 99 == signalStrength ? Integer.MAX_VALUE : (signalStrength * 2) - 113;
                    }

                    // A CellLocation has no time stamp of its own, so the record is stamped with
                    // the current time since boot.
                    cellInfoBase.elapsedRealtimeMillis = SystemClock.elapsedRealtime();
                    convertedCells.add(cellInfoBase);
                } else if (cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                    cellInfoBase = new CdmaCellInfo(true, false);
                    cellInfoBase.mcc = n[0];
                    cellInfoBase.mnc = n[1];

                    ((CdmaCellInfo) cellInfoBase).latitude = cdmaCellLocation.getBaseStationLatitude();

                    ((CdmaCellInfo) cellInfoBase).longitude = cdmaCellLocation.getBaseStationLongitude();

                    ((CdmaCellInfo) cellInfoBase).systemId = cdmaCellLocation.getSystemId();

                    ((CdmaCellInfo) cellInfoBase).networkId = cdmaCellLocation.getNetworkId();

                    ((CdmaCellInfo) cellInfoBase).baseStationId = cdmaCellLocation.getBaseStationId();

                    if (signal != null) {
                        cellInfoBase.signal = signal.getCdmaDbm();
                    }

                    cellInfoBase.elapsedRealtimeMillis = SystemClock.elapsedRealtime();
                    convertedCells.add(cellInfoBase);
                }
            } catch (Throwable th) {
                // A failure here drops the location record, since it is added to convertedCells
                // only as the last step of each branch.
                MapsSupport.logWarningCause(th, "FPSUtils", "");
            }

            arrayList.addAll(convertedCells);
        }

        return arrayList;
    }

    @Override
    public final List getCellList() {
        if (!SystemServices.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            MapsSupport.logWarning("syscellprd", "getCellList: no loc permission");
            return new ArrayList();
        }

        try {
            List cellList = telephony.getAllCellInfo();
            // Passing the same list lets getCellLocation leave out the legacy location when a
            // registered cell is already present.
            CellLocation cellLocation = getCellLocation(cellList);

            List nInfos = buildCellInfos(cellList, cellLocation);

            return nInfos;
        } catch (SecurityException ex) {
            MapsSupport.logWarningCause(ex, "syscellprd", "");
        } catch (Exception ex) {
            MapsSupport.logWarningCause(ex, "syscellprd", "");
        }

        return null;
    }

    @Override
    public final int getActiveNetworkType() {
        int networkType = 0;
        try {
            NetworkInfo ni = connectivity.getActiveNetworkInfo();

            if (ni != null) {
                // determinar tipo de rede
                if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = 2;
                } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                    networkType = 1;
                }
            }
        } catch (Exception ex) {
            MapsSupport.logWarningCause(ex, "syscellprd", "");
        }

        return networkType;
    }

    @Override
    public final boolean requestCellUpdate() {
        if (!SystemServices.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            MapsSupport.logWarning("syscellprd", "requestCellUpdate: no loc permission");
            return false;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                telephony.requestCellInfoUpdate(CellRequestExecutor.INSTANCE, this.callback);
                return true;
            }

        } catch (Exception ex) {
            MapsSupport.logWarningCause(ex, "syscellprd", "");
        }

        return false;
    }

    @Override
    public final int getTelephonyNetworkType() {
        try {
            return telephony.getNetworkType();
        } catch (Exception ex) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    @Override
    public final int getSimState() {
        try {
            return telephony.getSimState();
        } catch (Exception ex) {
            return TelephonyManager.SIM_STATE_UNKNOWN;
        }
    }

    @Override
    public final int getPhoneType() {
        try {
            return telephony.getPhoneType();
        } catch (Exception ex) {
            return TelephonyManager.PHONE_TYPE_NONE;
        }
    }

    @Override
    public final boolean isAirplaneModeOn() {
        try {
            return android.provider.Settings.Global.getInt(core.AppContext.context.getContentResolver(),
                    android.provider.Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } catch (Exception ex) {
            return false;
        }
    }
}
