// Stand-in for the device vendor's change to DrmInfoRequest (merged into the real class at build time): its DRM
// service takes two request types more, the file information (14) and the option menu (16) of a DRM file.
package android.drm;

import standin.VendorBody;

public class DrmInfoRequest {
    public static final int TYPE_RIGHTS_ACQUISITION_INFO = 3;

    public native int getInfoType();

    public native String getMimeType();

    public native Object get(String key);

    @VendorBody
    static boolean isValidType(int infoType) {
        // 1 to 4: registration, unregistration, rights acquisition and its progress
        return (infoType >= 1 && infoType <= 4) || infoType == 14 || infoType == 16;
    }
}
