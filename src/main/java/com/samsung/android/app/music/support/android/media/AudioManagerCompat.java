/*
 * Puts AudioManager features that differ between SEP builds and older SDL builds behind one API,
 * choosing the branch by SamsungSdk.SUPPORT_SEP. String and int constants are resolved once in the
 * class initializer: on SEP by reflective field reads from AudioManager, otherwise from
 * SamsungAudioManagerCompat. Static methods query device-wide capabilities, partly from system
 * properties. Instance methods use the AudioManager obtained in the constructor and, on non-SEP
 * builds, the SamsungAudioManagerCompat created there. The SemSoundAssistantManager is created
 * lazily on the first qualifying multi-sound query and reused afterwards.
 */
package com.samsung.android.app.music.support.android.media;

import android.content.Context;
import android.media.AudioManager;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.android.os.SystemPropertiesCompat;
import com.samsung.android.app.music.support.sdl.ReflectionUtils;
import com.samsung.android.app.music.support.sdl.android.media.AudioManagerSdlCompat;
import com.samsung.android.app.music.support.sdl.android.media.SamsungAudioManagerCompat;
import com.samsung.android.app.music.support.sdl.android.os.SystemPropertiesSdlCompat;
import com.samsung.android.media.SemSoundAssistantManager;

import java.lang.reflect.Method;

@SuppressWarnings("ResourceType")
public class AudioManagerCompat {
    public static String SAMSUNG_VOLUME_CHANGED_ACTION;
    public static String SAMSUNG_EXTRA_VOLUME_STREAM_TYPE;
    public static String SAMSUNG_EXTRA_VOLUME_STREAM_VALUE;
    public static String ACTION_AUDIO_BECOMING_NOISY_SEC;
    public static int SOUNDALIVE_SET_SPEED;

    private static final String IS_MULTI_SOUND_ON = "isMultiSoundOn";
    private final AudioManager mAudioManager;
    private final SamsungAudioManagerCompat mSamsungAudioManagerCompat;
    /**
     * Stays null until isMultiSoundOn runs on SEP 2501 or later, and is then kept for the lifetime
     * of this instance.
     */
    private SemSoundAssistantManager mSemSoundAssistantManager;
    private static final String PERSIST_AUDIO_FINEMEDIAVOLUME = "persist.audio.finemediavolume";
    private static final String PERSIST_AUDIO_GLOBAL_EFFECT = "persist.audio.globaleffect";
    private static final String PERSIST_AUDIO_UHQA = "persist.audio.uhqa";

    static {
        if (SamsungSdk.SUPPORT_SEP) {
            // Each value is read by reflection from the named AudioManager field, with a fallback
            // argument passed to ReflectionUtils.getField.
            SAMSUNG_VOLUME_CHANGED_ACTION = (String) ReflectionUtils.getField("android.media.AudioManager",
                    "SEM_VOLUME_CHANGED_ACTION", "");
            SAMSUNG_EXTRA_VOLUME_STREAM_TYPE = (String) ReflectionUtils.getField("android.media.AudioManager",
                    "SEM_EXTRA_VOLUME_STREAM_TYPE", "");
            SAMSUNG_EXTRA_VOLUME_STREAM_VALUE = (String) ReflectionUtils.getField("android.media.AudioManager",
                    "SEM_EXTRA_VOLUME_STREAM_VALUE", "");
            // The noisy-audio action and the speed key are set the same on both branches; only the
            // volume broadcast names come from different sources.
            ACTION_AUDIO_BECOMING_NOISY_SEC = "android.media.AUDIO_BECOMING_NOISY_SEC";
            SOUNDALIVE_SET_SPEED = 1024; //KEY_SOUNDALIVE_SET_SPEED
        } else {
            SAMSUNG_VOLUME_CHANGED_ACTION = SamsungAudioManagerCompat.VOLUME_CHANGED_ACTION;
            SAMSUNG_EXTRA_VOLUME_STREAM_TYPE = SamsungAudioManagerCompat.EXTRA_VOLUME_STREAM_TYPE;
            SAMSUNG_EXTRA_VOLUME_STREAM_VALUE = SamsungAudioManagerCompat.EXTRA_VOLUME_STREAM_VALUE;
            ACTION_AUDIO_BECOMING_NOISY_SEC = "android.media.AUDIO_BECOMING_NOISY_SEC";
            SOUNDALIVE_SET_SPEED = 1024; //KEY_SOUNDALIVE_SET_SPEED
        }
    }

    public AudioManagerCompat(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (SamsungSdk.SUPPORT_SEP) {
            // On SEP this helper stays null. The instance methods below reach it only in their
            // non-SEP branch, after checking SUPPORT_SEP first.
            mSamsungAudioManagerCompat = null;
        } else {
            mSamsungAudioManagerCompat = new SamsungAudioManagerCompat(context);
        }
    }

    public static int getDeviceOut(int deviceType) {
        if (SamsungSdk.SUPPORT_SEP) {
            return AudioManager.semGetDeviceOut(deviceType);
        }
        return SamsungAudioManagerCompat.getDeviceOut(deviceType);
    }

    public static int getEarProtectLimit() {
        if (SamsungSdk.SUPPORT_SEP) {
            return AudioManager.semGetEarProtectLimit();
        } else {
            return AudioManagerSdlCompat.getEarProtectLimitIndex();
        }
    }

    public static boolean isFineVolumeSupported() {
        if (SamsungSdk.SUPPORT_SEP) {
            return AudioManager.semIsFineVolumeSupported();
        } else {
            // On non-SEP, fine volume needs the persist.audio.finemediavolume property to read 1
            // (the default is 0) and the helper's support check to pass. For example, a property
            // of 1 with a helper result of false gives false.
            return 1 == SystemPropertiesCompat.getInt(PERSIST_AUDIO_FINEMEDIAVOLUME, 0)
                    && SamsungAudioManagerCompat.isSupportFineVolume();
        }
    }

    public static boolean isSupportGlobalEffect() {
        if (SamsungSdk.SUPPORT_SEP) {
            return true;
        }
        // Only the exact string "1" counts as support. Any other value, or a null from the
        // property read, gives false, because equals is called on the literal.
        return "1".equals(SystemPropertiesSdlCompat.get(PERSIST_AUDIO_GLOBAL_EFFECT));
    }

    public static boolean isUhqSupported() {
        if (SamsungSdk.SUPPORT_SEP) {
            return AudioManager.semIsUhqSupported();
        }
        return "1".equals(SystemPropertiesSdlCompat.get(PERSIST_AUDIO_UHQA));
    }

    public static void setSmartVoumeEnable(boolean enable) {
        // Only non-SEP builds act; on SEP this call does nothing.
        if (!SamsungSdk.SUPPORT_SEP) {
            AudioManagerSdlCompat.setSmartVoumeEnable(enable);
        }
    }

    /**
     * Newer SEP versions query SemSoundAssistantManager; older ones call AudioManager.isMultiSoundOn by reflection.
     */
    public boolean isMultiSoundOn(Context context) {
        if (SamsungSdk.SUPPORT_SEP) {
            // Versions are checked newest first. SEP 2501 and above use the sound assistant, SEP
            // 2401 up to 2501 invoke isMultiSoundOn by reflection, and older SEP versions and
            // non-SEP builds return false.
            if (SamsungSdk.VERSION >= SamsungSdk.VERSION_CODES.SEP_2501) {
                if (mSemSoundAssistantManager == null) {
                    mSemSoundAssistantManager = new SemSoundAssistantManager(context);
                }
                return mSemSoundAssistantManager.isMultiSoundOn();
            } else if (SamsungSdk.VERSION >= SamsungSdk.VERSION_CODES.SEP_2401) {
                Method method = ReflectionUtils.getMethod(AudioManager.class.getName(), IS_MULTI_SOUND_ON);
                // If the method lookup fails or no AudioManager was obtained, the call falls
                // through to false.
                if (method != null && mAudioManager != null) {
                    return (Boolean) ReflectionUtils.invoke(method, mAudioManager);
                }
            }
        }
        return false;
    }

    public int getFineVolume(int streamType) {
        if (SamsungSdk.SUPPORT_SEP) {
            return mAudioManager.semGetFineVolume(streamType);
        } else {
            // The platform AudioManager is passed into the helper created in the constructor,
            // which performs the non-SEP fine-volume read; setFineVolume below follows the same
            // pattern.
            return mSamsungAudioManagerCompat.getFineVolume(mAudioManager, streamType);
        }
    }

    public boolean isSafeMediaVolumeDeviceOn() {
        if (SamsungSdk.SUPPORT_SEP) {
            return mAudioManager.semIsSafeMediaVolumeDeviceOn();
        } else {
            return mSamsungAudioManagerCompat.isSafeMediaVolumeDeviceOn();
        }
    }

    public boolean isSplitSoundOn() {
        if (SamsungSdk.SUPPORT_SEP) {
            return mAudioManager.semIsSplitSoundOn();
        } else {
            return mSamsungAudioManagerCompat.isSplitSoundOn();
        }
    }

    public void setFineVolume(int streamType, int index, int flag) {
        if (SamsungSdk.SUPPORT_SEP) {
            mAudioManager.semSetFineVolume(streamType, index, flag);
        } else {
            mSamsungAudioManagerCompat.setFineVolume(mAudioManager, streamType, index, flag);
        }
    }
}
