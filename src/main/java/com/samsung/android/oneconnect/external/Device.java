package com.samsung.android.oneconnect.external;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.samsung.android.oneconnect.device.DeviceCloud;
import com.samsung.android.oneconnect.device.QcDevice;
import com.samsung.android.scclient.OCFCloudDeviceState;

public class Device implements Parcelable {

    private String name;
    private String id;
    private int state;
    private int type = 0;
    private Bundle extraInfo;

    private enum Type {
        PHONE(1, "phone", null),
        TABLET(2, "tablet", null),
        PC(3, "pc", null),
        ACCESSORY(4, "accessory", null),
        TV(5, "tv", "oic.d.tv"),
        AV(6, null, "x.com.st.d.networkaudio"),
        AV_AKG_VL(7, "av", null),
        AV_SOUNDBAR(8, "soundbar", "oic.d.networkaudio"),
        SIGNAGE(9, "signage", null),
        REFRIGERATOR(10, "refrigerator", "oic.d.refrigerator"),
        WASHER(11, "washer", "oic.d.washer"),
        DRYER(12, "dryer", "oic.d.dryer"),
        FLOOR_AC(13, "floor_a_c", "oic.d.airconditioner"),
        ROOM_AC(14, "room_a_c", null),
        SYSTEM_AC(15, "system_a_c", null),
        AIR_PURIFIER(16, "air_purifier", "oic.d.airpurifier"),
        OVEN(17, "oven", "oic.d.oven"),
        RANGE(18, "range", "oic.d.range"),
        ROBOT_VACUUM(19, "robot_vacuum", "oic.d.robotcleaner"),
        SMART_HOME(20, "smart_home", null),
        PRINTER(21, "printer", null),
        HEADPHONE(22, "headphone", null),
        SPEAKER(23, "speaker", null),
        MONITOR(24, "monitor", null),
        E_BOARD(25, "e_board", null),
        IOT(26, "iot", null),
        CAMERA(27, "camera", "oic.d.camera"),
        CAMCORDER(28, "camcorder", null),
        COOKTOP(29, "cooktop", null),
        DISHWASHER(30, "dishwasher", "oic.d.dishwasher"),
        MICROWAVE_OVEN(31, "microwave_oven", "oic.d.microoven"),
        HOOD(32, "hood", null),
        KIMCHI_REFRIGERATOR(33, "kimchi_refrigerator", "oic.d.krefrigerator"),
        WATCH(34, "wearable", "x.com.samsung.d.wearable.gear"),
        WIFIHUB(35, "wifihub", "oic.d.wirelessrouter"),
        BD(36, "blueray", "x.com.samsung.bdplayer"),
        TAG_CONNECT_TAG(37, "dot_locator", "x.com.samsung.d.tracker"),
        AIR_DRESSER(38, "steamcloset", "x.com.st.d.steamcloset"),
        AI_SPEAKER_LUX(39, "lux", "oic.d.speaker");

        int value;
        String customType; // preload://
        String cloudType; // oic.d.x, x.com.samsung.x, x.com.st.x

        Type(int value, String customType, String cloudType) {
            this.value = value;
            this.customType = customType;
            this.cloudType = cloudType;
        }
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    /**
     * Identity is the id alone: name, state and type are ignored, and a device whose id is null
     * equals no device at all.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null || !(object instanceof Device)) {
            return false;
        }

        Device device = (Device) object;

        return this.id != null && this.id.equals(device.id);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "[Name]" + this.name + ", [Id]" + this.id + ", [State]" + this.state + ", [Type]" + this.type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.id);
        parcel.writeInt(this.state);
        parcel.writeInt(this.type);
        parcel.writeBundle(this.extraInfo); // extra info
    }

    public static final Parcelable.Creator<Device> CREATOR =
            new Parcelable.Creator<Device>() {
                public Device createFromParcel(Parcel in) {
                    return new Device(in);
                }

                public Device[] newArray(int size) {
                    return new Device[size];
                }
            };

    protected Device(Parcel in) {
        // Reads in the same order writeToParcel wrote. The Device class loader lets the Bundle
        // unmarshal any Parcelable values it carries.
        this.name = in.readString();
        this.id = in.readString();
        this.state = in.readInt();
        this.type = in.readInt();
        this.extraInfo = in.readBundle(Device.class.getClassLoader());
    }

    public Device(QcDevice qcDevice) {
        // extraInfo is never set on this path, so it stays null. type stays 0 when there is no
        // cloud record or nothing matches.
        this.name = qcDevice.getName();
        this.id = qcDevice.getCloudDeviceId();
        this.state = convertState(qcDevice.getCloudDeviceState());
        this.type = resolveType(qcDevice);
    }

    private int resolveType(QcDevice qcDevice) {
        DeviceCloud deviceCloud = (DeviceCloud) qcDevice.getDevice(512);
        if (deviceCloud == null) {
            return 0;
        }

        String deviceIcon = deviceCloud.getDeviceIcon();
        String cloudOicDeviceType = deviceCloud.getCloudOicDeviceType();

        if (TextUtils.isEmpty(deviceIcon)) {
            return typeFromCloudType(cloudOicDeviceType);
        } else {
            if (deviceIcon.startsWith("preload://")) {
                return typeFromCustomType(deviceIcon);
            } else {
                return typeFromCloudType(cloudOicDeviceType);
            }
        }
    }

    private int typeFromCustomType(String deviceIcon) {
        if (deviceIcon != null) {
            deviceIcon = deviceIcon.replace("preload://", "");

            for (Type type : Type.values()) {
                if (deviceIcon.equals(type.customType)) {
                    return type.value;
                }
            }
        }
        return 0;
    }

    private int typeFromCloudType(String cloudType) {
        // Entries with a null cloudType are never returned here, and AV (6) can only be reached
        // this way.
        if (cloudType != null) {
            for (Type type : Type.values()) {
                if (cloudType.equals(type.cloudType)) {
                    return type.value;
                }
            }
        }
        return 0;
    }

    private int convertState(OCFCloudDeviceState state) {
        // state must not be null, because switching on a null enum throws NullPointerException;
        // enum values without a case map to -1.
        switch (state) {
            case DISCONNECTED:
                return 0;
            case CONNECTED:
                return 1;
            case INACTIVE:
                return 2;
            default:
                return -1;
        }
    }
}
