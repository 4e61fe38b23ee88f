/*
 * Writes info-level log lines under the tag GATE, with the text wrapped in GATE-M markers, but
 * only while the USA gate feature flag is on; when the flag is off, both overloads do nothing.
 */
package com.samsung.android.app.musiclibrary.ui.regional.usa;

import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.feature.USAFeatures;

/**
 * A utility class for gate message.
 *
 */
public class GateMessageUtils {
    public static void printMessage(final String info) {
        if (USAFeatures.REGIONAL_USA_GATE_ENABLED) {
            Log.i("GATE", "<GATE-M> " + info + " </GATE-M>");
        }
    }
    
    /**
     * This overload puts the action name and a colon in front of the info text.
     */
    public static void printMessage(final String action, final String info) {
        if (USAFeatures.REGIONAL_USA_GATE_ENABLED) {
            Log.i("GATE", "<GATE-M> " + action + ": " + info + "</GATE-M>");
        }
    }
}
