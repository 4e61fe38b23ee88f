// Stand-in for the device vendor's framework class SemDlnaDevice (not available off the device): a plain record of the values it is built from.
package android.hardware.display;

public class SemDlnaDevice {
    private final String mAddress;
    private final String mUdn;
    private final String mModel;
    private final Object mExtra;
    private final String mDlnaType;
    private final String mFriendlyName;
    private final int mState;
    private final boolean mSwitchingDevice;
    private final String mParentDeviceName;

    public SemDlnaDevice(String address, String udn, String model, Object extra, String dlnaType,
            String friendlyName, int state, boolean switchingDevice, String parentDeviceName) {
        mAddress = address;
        mUdn = udn;
        mModel = model;
        mExtra = extra;
        mDlnaType = dlnaType;
        mFriendlyName = friendlyName;
        mState = state;
        mSwitchingDevice = switchingDevice;
        mParentDeviceName = parentDeviceName;
    }

    public boolean isSwitchingDevice() {
        return mSwitchingDevice;
    }
}
