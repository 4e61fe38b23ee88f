/*
 * Base for discovered devices: two devices are equal when their keys and type codes match, and
 * toString prints the name, the key and the type's flag names.
 */
package com.samsung.android.castingfindermanager;

public abstract class Device {
    private String label = "";

    public abstract String getKey();

    public abstract String getName();

    public abstract int getType();

    private boolean isSameDevice(Device device) {
        // getKey must not return null, because equals is called on its result.
        return device != null && getKey().equals(device.getKey()) && getType() == device.getType();
    }

    public boolean equals(Object object) {
        if (object instanceof Device) {
            return isSameDevice((Device) object);
        }
        return false;
    }

    public String toString() {
        return "name: " + getName() + ", key: " + getKey() + ", type: " + Utils.typeToString(getType());
    }
}
