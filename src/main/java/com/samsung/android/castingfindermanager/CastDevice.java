/*
 * A Parcelable cast target identified by the concatenation of its device and provider ids.
 * Device's equals and toString build on its getKey, getName and getType.
 */
package com.samsung.android.castingfindermanager;

import android.os.Parcel;
import android.os.Parcelable;

public class CastDevice extends Device implements Parcelable {
    public static final Creator<CastDevice> CREATOR = new Creator<CastDevice>() {
        public CastDevice createFromParcel(Parcel source) {
            return new CastDevice(source);
        }

        public CastDevice[] newArray(int size) {
            return new CastDevice[size];
        }
    };
    private String deviceId;
    private String name;
    private String providerAppUri;
    private String providerId;
    private String provider = "";
    private int type;

    /**
     * Fields are read in the same order writeToParcel writes them, so changing one side alone
     * shifts every later field. The "" default of provider is replaced here.
     */
    public CastDevice(Parcel in) {
        this.deviceId = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.providerId = in.readString();
        this.providerAppUri = in.readString();
        this.provider = in.readString();
    }

    /**
     * Returns 1 whatever the type field holds, so two CastDevices compare by key alone and
     * toString prints the type as CAST.
     */
    public int getType() {
        return 1;
    }

    public String getKey() {
        // Device "a" with provider "b" gives key "ab", and a null id contributes the text "null".
        return this.deviceId + this.providerId;
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        return super.toString() + ", provider: " + this.provider;
    }

    public void updateDeviceInfo(com.samsung.android.oneconnect.external.Device device) {
        this.name = device.getName();
        this.type = device.getType();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeString(this.providerId);
        dest.writeString(this.providerAppUri);
        dest.writeString(this.provider);
    }
}
