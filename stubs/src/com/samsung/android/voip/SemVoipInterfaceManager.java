// Stand-in for the device vendor's framework class SemVoipInterfaceManager (not available off the device): whether a VoIP call is going on is a plain flag that a test or the start may set.
package com.samsung.android.voip;

public class SemVoipInterfaceManager {
    /** True while no VoIP call is in progress, which is the case without the vendor's VoIP module. */
    public static volatile boolean voipIdle = true;

    public SemVoipInterfaceManager() {
    }

    public boolean isVoipIdle() {
        return voipIdle;
    }
}
