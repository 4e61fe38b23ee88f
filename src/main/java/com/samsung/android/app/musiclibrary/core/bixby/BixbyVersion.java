/*
 * Decides which assistant version the app talks to, using a device feature flag and the SDK's
 * path-rule check, and stores the answer in a static field that which() returns from then on.
 * init() has to run before which() gives a real answer.
 */
package com.samsung.android.app.musiclibrary.core.bixby;

import android.content.Context;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.feature.FloatingFeatures;
import com.samsung.android.sdk.bixby2.Sbixby;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class BixbyVersion {

    public static final int NONE = -1;

    public static final int ALL_ENABLED = 0;

    public static final int V1 = 1;

    public static final int V2 = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Def {
    }

    private static final String TAG = BixbyVersion.class.getSimpleName();

    private static final boolean DEBUG_ALL_VERSION = false;

    /**
     * Holds 0 until init() runs, and 0 is the value of ALL_ENABLED, so an early which() call
     * reports that.
     */
    private static int sVersion;

    public static void init(Context context) {
        if (!FloatingFeatures.SUPPORT_BIXBY) {
            sVersion = NONE;
        } else {
            // When the feature is supported, a path-rule based setup maps to V1 and anything else
            // maps to V2.
            if (Sbixby.isPathRuleBased(context)) {
                sVersion = V1;
            } else {
                sVersion = V2;
            }
        }
        iLog.d(true, "Bixby", TAG + " | init() - sVersion: " + sVersion);
    }

    @Def
    public static int which() {
        return sVersion;
    }
}
