// Stand-in for the device vendor's framework class SemWifiDisplay (not available off the device): a plain, parcelable record of one wifi display.
package android.hardware.display;

import android.os.Parcel;
import android.os.Parcelable;

public class SemWifiDisplay implements Parcelable {
    private final String mDeviceAddress;
    private final String mDeviceName;
    private final String mPrimaryDeviceType;
    private final boolean mAvailable;
    private final int mIconIndex;

    public SemWifiDisplay(String deviceAddress, String deviceName, String primaryDeviceType,
            boolean available, int iconIndex) {
        mDeviceAddress = deviceAddress;
        mDeviceName = deviceName;
        mPrimaryDeviceType = primaryDeviceType;
        mAvailable = available;
        mIconIndex = iconIndex;
    }

    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getPrimaryDeviceType() {
        return mPrimaryDeviceType;
    }

    public boolean isAvailable() {
        return mAvailable;
    }

    public int getIconIndex() {
        return mIconIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDeviceAddress);
        dest.writeString(mDeviceName);
        dest.writeString(mPrimaryDeviceType);
        dest.writeInt(mAvailable ? 1 : 0);
        dest.writeInt(mIconIndex);
    }

    public static final Creator<SemWifiDisplay> CREATOR = new Creator<SemWifiDisplay>() {
        @Override
        public SemWifiDisplay createFromParcel(Parcel in) {
            String address = in.readString();
            String name = in.readString();
            String type = in.readString();
            boolean available = in.readInt() != 0;
            int iconIndex = in.readInt();
            return new SemWifiDisplay(address, name, type, available, iconIndex);
        }

        @Override
        public SemWifiDisplay[] newArray(int size) {
            return new SemWifiDisplay[size];
        }
    };
}
