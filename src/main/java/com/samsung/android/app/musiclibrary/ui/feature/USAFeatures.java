/*
 * Holds one flag, read once at initialization, reporting whether GateConfigCompat says the gate is
 * enabled.
 */
package com.samsung.android.app.musiclibrary.ui.feature;

import com.samsung.android.app.music.support.samsung.feature.GateConfigCompat;

public interface USAFeatures {

    boolean REGIONAL_USA_GATE_ENABLED = GateConfigCompat.isGateEnabled();

}
