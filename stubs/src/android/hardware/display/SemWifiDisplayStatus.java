// Stand-in for the device vendor's framework class SemWifiDisplayStatus (not available off the device): a plain, parcelable snapshot of the wifi display state, as carried in the status-changed broadcast.
package android.hardware.display;

import android.os.Parcel;
import android.os.Parcelable;

public class SemWifiDisplayStatus implements Parcelable {
    private final int mActiveDisplayState;
    private final SemWifiDisplay mActiveDisplay;
    private final SemWifiDisplay[] mDisplays;
    private final boolean mScanning;
    private final int mConnectedState;

    public SemWifiDisplayStatus(int activeDisplayState, SemWifiDisplay activeDisplay,
            SemWifiDisplay[] displays, boolean scanning, int connectedState) {
        mActiveDisplayState = activeDisplayState;
        mActiveDisplay = activeDisplay;
        mDisplays = displays != null ? displays.clone() : new SemWifiDisplay[0];
        mScanning = scanning;
        mConnectedState = connectedState;
    }

    /**
     * Copies another status (e.g. the broadcast's extra); null gives an empty, not connected status.
     */
    public SemWifiDisplayStatus(Parcelable source) {
        if (source == null) {
            mActiveDisplayState = 0;
            mActiveDisplay = null;
            mDisplays = new SemWifiDisplay[0];
            mScanning = false;
            mConnectedState = 0;
        } else if (source instanceof SemWifiDisplayStatus) {
            SemWifiDisplayStatus other = (SemWifiDisplayStatus) source;
            mActiveDisplayState = other.mActiveDisplayState;
            mActiveDisplay = other.mActiveDisplay;
            mDisplays = other.mDisplays.clone();
            mScanning = other.mScanning;
            mConnectedState = other.mConnectedState;
        } else {
            throw new IllegalArgumentException("not a wifi display status: " + source.getClass().getName());
        }
    }

    public SemWifiDisplay getActiveDisplay() {
        return mActiveDisplay;
    }

    public int getActiveDisplayState() {
        return mActiveDisplayState;
    }

    public SemWifiDisplay[] getDisplays() {
        return mDisplays.clone();
    }

    public boolean isScanning() {
        return mScanning;
    }

    public int getConnectedState() {
        return mConnectedState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mActiveDisplayState);
        dest.writeTypedObject(mActiveDisplay, flags);
        dest.writeTypedArray(mDisplays, flags);
        dest.writeInt(mScanning ? 1 : 0);
        dest.writeInt(mConnectedState);
    }

    public static final Creator<SemWifiDisplayStatus> CREATOR = new Creator<SemWifiDisplayStatus>() {
        @Override
        public SemWifiDisplayStatus createFromParcel(Parcel in) {
            int activeDisplayState = in.readInt();
            SemWifiDisplay activeDisplay = in.readTypedObject(SemWifiDisplay.CREATOR);
            SemWifiDisplay[] displays = in.createTypedArray(SemWifiDisplay.CREATOR);
            boolean scanning = in.readInt() != 0;
            int connectedState = in.readInt();
            return new SemWifiDisplayStatus(activeDisplayState, activeDisplay, displays, scanning,
                    connectedState);
        }

        @Override
        public SemWifiDisplayStatus[] newArray(int size) {
            return new SemWifiDisplayStatus[size];
        }
    };
}
