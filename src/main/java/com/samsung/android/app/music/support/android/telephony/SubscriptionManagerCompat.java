/*
 * Reports which SIM slots are active as one of the SimSlot codes. When SUPPORT_SEP is true it
 * counts active subscriptions through SubscriptionManager; otherwise it parses the comma-separated
 * gsm.sim.state system property. The two paths reach their answer differently, so the same
 * hardware can yield different codes depending on which path runs.
 */
package com.samsung.android.app.music.support.android.telephony;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.samsung.android.app.music.support.sdl.android.os.SystemPropertiesSdlCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

@SuppressWarnings("JavaDoc")
public class SubscriptionManagerCompat {
    private static final String SIM_STATE_KEY = "gsm.sim.state";
    private static final String SIM_STATE_ABSENT = "ABSENT";
    private static final String SIM_STATE_READY = "READY";
    private static final String SIM_STATE_UNKNOWN = "UNKNOWN";

    public static int getActiveSimSlot(Context context) {
        if (SUPPORT_SEP) {
            return getActiveSimSlotFromSep(context);
        } else {
            return getActiveSimSlotFromSdl();
        }
    }

    /**
     * One entry always gives SIM1, even an empty property, since splitting "" yields one element.
     * Two entries are checked for READY: "READY,READY" gives DUAL, "ABSENT,READY" gives SIM2, and
     * "ABSENT,ABSENT" falls back to SIM1. Any other count, including zero (e.g. a lone ","), gives
     * NONE.
     */
    private static int getActiveSimSlotFromSdl() {
        String simInfo = SystemPropertiesSdlCompat.get(SIM_STATE_KEY);
        String[] simState = simInfo.split(",");
        if (simState.length == 1) {
            return SimSlot.SIM1;
        } else if (simState.length == 2) {
            if (SIM_STATE_READY.equals(simState[0]) && SIM_STATE_READY.equals(simState[1])) {
                return SimSlot.DUAL;
            } else if (SIM_STATE_READY.equals(simState[0])) {
                return SimSlot.SIM1;
            } else if (SIM_STATE_READY.equals(simState[1])) {
                return SimSlot.SIM2;
            } else {
                return SimSlot.SIM1;
            }
        } else {
            return SimSlot.NONE;
        }
    }

    /**
     * With exactly one active subscription, the slot comes from the default voice subscription,
     * falling back to the first entry of the active list. If neither is found, slot index 0 is
     * assumed, giving SIM1, and any index other than 0 maps to SIM2. Two or more active
     * subscriptions give DUAL.
     */
    @SuppressLint("MissingPermission")
    private static int getActiveSimSlotFromSep(Context context) {
        SubscriptionManager manager = SubscriptionManager.from(context);
        int availableCount = manager.getActiveSubscriptionInfoCount();
        int simSlot;
        if (availableCount == 0) {
            simSlot = SimSlot.NONE;
        } else if (availableCount == 1) {
            int voiceSubId = SubscriptionManager.getDefaultVoiceSubscriptionId();
            SubscriptionInfo info = manager.getActiveSubscriptionInfo(voiceSubId);
            if (info == null) {
                List<SubscriptionInfo> infoList = manager.getActiveSubscriptionInfoList();
                info = infoList != null && !infoList.isEmpty() ? infoList.get(0) : null;
            }
            int slotId = info != null ? info.getSimSlotIndex() : 0;
            simSlot = slotId == 0 ? SimSlot.SIM1 : SimSlot.SIM2;
        } else {
            simSlot = SimSlot.DUAL;
        }
        return simSlot;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SimSlotType {

    }

    /**
     * Codes returned by getActiveSimSlot. DUAL means both slots are active rather than naming a
     * slot index, and NONE is negative so it cannot be mistaken for a slot.
     */
    public static final class SimSlot {
        public static final int NONE = -1;
        public static final int SIM1 = 0;
        public static final int SIM2 = 1;
        public static final int DUAL = 2;
    }

}
