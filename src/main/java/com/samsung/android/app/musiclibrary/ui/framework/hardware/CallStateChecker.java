/*
 * Decides whether the phone should be treated as free of calls by combining several signals. When
 * the regional call feature flag is on and either of two content providers reports its service
 * active, isCallIdle returns true at once. Otherwise VoIP must be idle and the audio mode must be
 * normal, and only then is the telephony call state queried; all three must hold. A missing system
 * service counts as idle, and a failed provider query counts as not active.
 */
package com.samsung.android.app.musiclibrary.ui.framework.hardware;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.samsung.android.app.music.support.samsung.voip.IVoIPInterfaceCompat;
import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.util.ContentResolverWrapper;

/**
 * The class for checking phone application state.
 */
public class CallStateChecker {

    private static final String TAG = "CallStateChecker", logTag = "SMUSIC-" + TAG;

    private static boolean isVoipIdle() {
        return IVoIPInterfaceCompat.isVoIPIdle();
    }

    private static boolean isCommIdle(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        // A null AudioManager is treated as MODE_NORMAL, so it counts as idle. Any other mode,
        // such as in-call or in-communication, counts as busy.
        int mode = (am != null) ? am.getMode() : AudioManager.MODE_NORMAL;
        return mode == AudioManager.MODE_NORMAL;

    }

    private static boolean isRmsConnected(Context context) {
        boolean isLgu = false;
        Cursor c = null;
        try {
            c = ContentResolverWrapper.query(context,
                    Uri.parse("content://com.lguplus.rms/service"),
                    null, null, null, null);
            // Only the first row is read. The service counts as connected only when the column's
            // value is exactly 1; any other value, or no row at all, gives false.
            if (c != null && c.moveToNext()) {
                isLgu = (c.getInt(c.getColumnIndex("connected")) == 1);
            }
        } catch (Exception e) {
            Log.e("RMS", Log.getStackTraceString(e));
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return isLgu;
    }

    private static boolean isPlusCallActive(Context context) {
        Cursor cursor = null;
        String activeValue = null;
        try {
            cursor = ContentResolverWrapper.query(context,
                    Uri.parse("content://com.uplus.ipagent.SettingsProvider/system"),
                    new String[]{"value"}, "name=?", new String[]{"setting_pluscall_active"}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Every matching row is visited and the last row's value wins. With no rows,
                // activeValue stays null and the result is false.
                do {
                    activeValue = cursor.getString(cursor
                            .getColumnIndex("value"));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("UWA CALL Exception", Log.getStackTraceString(e));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "1".equals(activeValue);
    }

    public static boolean isCallIdle(Context context) {

        // Because of short-circuit evaluation, the provider queries run only when the feature flag
        // is set, and isPlusCallActive runs only when isRmsConnected returns false.
        boolean rmsCall = CscFeatures.REGIONAL_KOR_LGT_UWA_CALL_ENABLED && (isRmsConnected(context) || isPlusCallActive(context));

        // If either provider reports its service active, the method returns idle and skips the
        // VoIP, audio-mode and telephony checks.
        if (rmsCall) {
            return true;
        }

        boolean isVoipIdle = isVoipIdle();
        boolean isCommIdle = isCommIdle(context);
        boolean isCallStateIdle = false;

        boolean isIdle = isVoipIdle && isCommIdle;
        // The telephony query is skipped when VoIP or the audio mode already shows a call.
        // isCallStateIdle then stays false, so the result is false.
        if (isIdle) {
            isCallStateIdle = isCallStateIdle(context);
            Log.d(logTag, "isCallIdle()"
                    + " isVoipIdle : " + isVoipIdle
                    + " isCommIdle(Such like google talk..) : " + isCommIdle
                    + " isCallStateIdle : " + isCallStateIdle);
        } else {
            Log.d(logTag, "isCallIdle()"
                    + " isVoipIdle : " + isVoipIdle
                    + " isCommIdle(Such like google talk..) : " + isCommIdle);
        }
        return isIdle && isCallStateIdle;
    }

    private static boolean isCallStateIdle(Context context) {
        TelephonyManager telManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service, the call state is assumed to be idle.
        if (telManager == null) {
            return true;
        }

        boolean isIdle = false;
        int state = telManager.getCallState();
        isIdle = state == TelephonyManager.CALL_STATE_IDLE;
        Log.d(logTag, "isDuringCall()"
                + " call state : " + state);
        return isIdle;
    }
}
