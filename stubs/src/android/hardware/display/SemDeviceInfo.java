// Stand-in for the device vendor's framework class SemDeviceInfo (not available off the device): a plain,
// parcelable record of the device the screen or sound is being shared with, as DisplayManager.semGetActiveDevice
// gives it (connect type, e.g. 3 cast, 5 A2DP sink, 6 A2DP receiver; watch-camera mode).
package android.hardware.display;

import android.os.Parcel;
import android.os.Parcelable;

public class SemDeviceInfo implements Parcelable {
    private final int mConnectType;
    private final boolean mWatchCameraMode;

    public SemDeviceInfo(int connectType, boolean watchCameraMode) {
        mConnectType = connectType;
        mWatchCameraMode = watchCameraMode;
    }

    public int getConnectType() {
        return mConnectType;
    }

    public boolean isWatchCameraMode() {
        return mWatchCameraMode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mConnectType);
        dest.writeInt(mWatchCameraMode ? 1 : 0);
    }

    public static final Creator<SemDeviceInfo> CREATOR = new Creator<SemDeviceInfo>() {
        @Override
        public SemDeviceInfo createFromParcel(Parcel in) {
            int connectType = in.readInt();
            return new SemDeviceInfo(connectType, in.readInt() != 0);
        }

        @Override
        public SemDeviceInfo[] newArray(int size) {
            return new SemDeviceInfo[size];
        }
    };
}
