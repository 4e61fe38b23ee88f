// Stand-in for the device vendor's voice assistant SDK (first generation) class ParamFilling (the assistant can't be had here): the app only logs it, so it carries nothing.
package com.samsung.android.sdk.bixby.data;

public class ParamFilling {
}
