/*
 * Holds a named pair of platform BLE scan filters, one used while the screen is on and one while
 * it is off, together with a scan interval and an RSSI threshold. matches() picks the filter for
 * the current screen state and asks it whether a scan result fits. The object is Parcelable.
 * writeToParcel first writes the name, then a bit mask saying which filters are present, then
 * those filters, then the two ints. The Parcel constructor reads them back in exactly that order.
 */
package com.samsung.android.library.beaconmanager;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

public class BleScanFilter implements Parcelable {
    /**
     * Bit values that are ORed into the presence mask written by writeToParcel. Each bit marks one
     * non-null filter, so the reader knows which ScanFilter payloads follow.
     */
    public static final int SCREEN_ON_FILTER_FLAG = 1;
    public static final int SCREEN_OFF_FILTER_FLAG = 2;

    public static int SCAN_INTERVAL_LOW_POWER = 1;
    public static int SCAN_INTERVAL_NORMAL = 2;
    public static int SCAN_INTERVAL_LOW_LATENCY = 3;
    /**
     * Default threshold when none is given. It is stored, parcelled and printed, but matches does
     * not consult it.
     */
    public static int RSSI_THRESHOLD_NONE = -999;
    /**
     * These defaults apply only when one of the shorter constructors leaves out the matching
     * argument.
     */
    private int mScanInterval = SCAN_INTERVAL_NORMAL;
    private int mRssiThreshold = RSSI_THRESHOLD_NONE;
    private String mName;
    private ScanFilter mScreenOnFilter;
    private ScanFilter mScreenOffFilter;

    /**
     * Either filter may be null. A null filter makes matches return false for that screen state.
     */
    public BleScanFilter(String name, ScanFilter screenOnFilter, ScanFilter screenoffFilter) {
        mName = name;
        mScreenOnFilter = screenOnFilter;
        mScreenOffFilter = screenoffFilter;
    }

    public BleScanFilter(String name, ScanFilter screenOnFilter, ScanFilter screenoffFilter, int interval) {
        mName = name;
        mScreenOnFilter = screenOnFilter;
        mScreenOffFilter = screenoffFilter;
        mScanInterval = interval;
    }

    public BleScanFilter(String name, ScanFilter screenOnFilter, ScanFilter screenoffFilter, int interval, int threshold) {
        mName = name;
        mScreenOnFilter = screenOnFilter;
        mScreenOffFilter = screenoffFilter;
        mScanInterval = interval;
        mRssiThreshold = threshold;
    }

    @Override
    public boolean equals(Object obj) {
        // Also returns false for a null obj, because instanceof is false on null.
        if (!(obj instanceof BleScanFilter)) {
            return false;
        }
        BleScanFilter other = (BleScanFilter) obj;
        // Only the two filters take part in equality. Name, interval and threshold are ignored, so
        // entries that differ only in those compare equal.
        if (mScreenOnFilter == null) {
            if (other.mScreenOnFilter != null) {
                return false;
            }
        } else if (!mScreenOnFilter.equals(other.mScreenOnFilter)) {
            return false;
        }

        if (mScreenOffFilter == null) {
            if (other.mScreenOffFilter != null) {
                return false;
            }
        } else if (!mScreenOffFilter.equals(other.mScreenOffFilter)) {
            return false;
        }
        return true;
    }

    // *****************************************************
    //                      getters
    // *****************************************************

    public String getName() {
        return mName;
    }

    public int getRssiThreshold() {
        return mRssiThreshold;
    }

    public int getScanInterval() {
        return mScanInterval;
    }

    public ScanFilter getScreenOffFilter() {
        return mScreenOffFilter;
    }

    public ScanFilter getScreenOnFilter() {
        return mScreenOnFilter;
    }

    // *******************************************
    //          public method
    // *******************************************
    public boolean matches(boolean isScreenon, ScanResult result) {
        // Any exception thrown while matching is logged and turned into a false result rather than
        // passed to the caller.
        try {
            // Only one filter is consulted per call. For example, screen on with a null on-filter
            // returns false even if the off-filter would match.
            if (isScreenon) {
                if (mScreenOnFilter != null && mScreenOnFilter.matches(result)) {
                    return true;
                }
            } else {
                if (mScreenOffFilter != null && mScreenOffFilter.matches(result)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();

        strBuf.append("Name:");
        strBuf.append(mName);

        strBuf.append(",ScreenOnFilter:");
        // Null filters print as "Null", giving output such as
        // "Name:a,ScreenOnFilter:Null,ScreenOffFilter:...,ScanInterval:2,Threshold:-999".
        if (mScreenOnFilter == null)
            strBuf.append("Null");
        else
            strBuf.append(mScreenOnFilter.toString());

        strBuf.append(",ScreenOffFilter:");
        if (mScreenOffFilter == null)
            strBuf.append("Null");
        else
            strBuf.append(mScreenOffFilter.toString());

        strBuf.append(",ScanInterval:");
        strBuf.append(mScanInterval);

        strBuf.append(",Threshold:");
        strBuf.append(mRssiThreshold);

        return strBuf.toString();
    }

    // *******************************************
    //            Parcelable
    // *******************************************
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        // Both filters present gives 1|2=3, only the screen-off filter gives 2, and neither gives
        // 0.
        int hasScreenFilterFlag = (mScreenOnFilter != null ? SCREEN_ON_FILTER_FLAG : 0) | (mScreenOffFilter != null ? SCREEN_OFF_FILTER_FLAG : 0);
        dest.writeInt(hasScreenFilterFlag);
        // Filter payloads follow the mask in a fixed order, on and then off. The Parcel
        // constructor must read them in that same order.
        if ((hasScreenFilterFlag & SCREEN_ON_FILTER_FLAG) != 0) {
            mScreenOnFilter.writeToParcel(dest, flags);
        }
        if ((hasScreenFilterFlag & SCREEN_OFF_FILTER_FLAG) != 0) {
            mScreenOffFilter.writeToParcel(dest, flags);
        }
        // The ints come after the filters, so they are read last as well.
        dest.writeInt(mScanInterval);
        dest.writeInt(mRssiThreshold);
    }

    /**
     * Mirrors writeToParcel field for field. A filter whose bit is clear stays null.
     */
    protected BleScanFilter(Parcel in) {
        mName = in.readString();
        int hasScreenFilterFlag = in.readInt();
        if ((hasScreenFilterFlag & SCREEN_ON_FILTER_FLAG) != 0) {
            mScreenOnFilter = ScanFilter.CREATOR.createFromParcel(in);
        }
        if ((hasScreenFilterFlag & SCREEN_OFF_FILTER_FLAG) != 0) {
            mScreenOffFilter = ScanFilter.CREATOR.createFromParcel(in);
        }
        mScanInterval = in.readInt();
        mRssiThreshold = in.readInt();
    }

    /**
     * Used by Parcel readers and Binder calls to rebuild instances written by writeToParcel.
     */
    public static final Creator<BleScanFilter> CREATOR = new Creator<BleScanFilter>() {
        @Override
        public BleScanFilter createFromParcel(Parcel in) {
            return new BleScanFilter(in);
        }

        @Override
        public BleScanFilter[] newArray(int size) {
            return new BleScanFilter[size];
        }
    };

}
