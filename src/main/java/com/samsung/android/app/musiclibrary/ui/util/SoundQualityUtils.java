/*
 * Packs an audio file's sampling rate, bit depth and a quality class chosen from its MIME type
 * into one long, reads those fields back, and shows UHQ or DSD labels in text views.
 * getSoundQualityData builds the value, and getSoundQuality, getSamplingRate and getBitDepth
 * decode it. The is* checks and both tag setters go through getSoundQuality. The class sits in
 * bits 56 and up, the sampling rate starts at bit 24, and the bit depth fills the low 23 bits.
 */
package com.samsung.android.app.musiclibrary.ui.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;

public final class SoundQualityUtils {

    /**
     * Largest bit depth that fits the low 23 bits; getBitDepth masks with the same value, so bit
     * 23 stays clear between depth and rate.
     */
    private static final int BITDEPTH_MAX = 0x7fffff;
    private static final String TAG = SoundQualityUtils.class.getSimpleName();

    /**
     * Audio APE (Monkey Audio Files)
     */
    private static final int SOUND_QUALITY_APE = 70;
    /**
     * Audio UHQ (Ultra High Quality)
     */
    private static final int SOUND_QUALITY_UHQ = 80;
    /**
     * Audio DSD (Direct Stream Digital)
     */
    private static final int SOUND_QUALITY_DSD = 90;

    /**
     * Shows a label and spoken description only for UHQ and DSD; APE and unclassified values hide
     * the view and return false.
     */
    private static boolean applyQualityTag(TextView qualityTag, int quality) {
        if (qualityTag == null) {
            return false;
        }
        Context context = qualityTag.getContext();
        switch (quality) {
            case SoundQualityUtils.SOUND_QUALITY_UHQ:
                qualityTag.setText(R.string.uhq);
                qualityTag.setContentDescription(context.getText(R.string.tts_uhq));
                qualityTag.setVisibility(View.VISIBLE);
                return true;
            case SoundQualityUtils.SOUND_QUALITY_DSD:
                qualityTag.setText(R.string.dsd);
                qualityTag.setContentDescription(context.getText(R.string.tts_dsd));
                qualityTag.setVisibility(View.VISIBLE);
                return true;
            default:
                qualityTag.setVisibility(View.GONE);
                return false;
        }
    }

    /**
     * Gives the DSD rate as a truncated multiple of 44.1 kHz, for example 2822400 / 44100 = 64.
     */
    public static String convertDsdQuality(int samplingRate) {
        return String.valueOf(samplingRate / 44100);
    }

    public static String getBitDepth(Context context, int bitDepth) {
        return bitDepth > 0 ? context.getResources().getString(R.string.n_bit, bitDepth) : null;
    }

    /**
     * Integer division drops the fraction, so 44100 shows as 44; zero or negative rates give null.
     */
    public static String getSamplingRate(Context context, int samplingRate) {
        return samplingRate > 0 ? context.getResources().getString(R.string.n_khz, samplingRate / 1000) : null;
    }

    /**
     * Generate sound quality metadata
     * <p/>
     * SQ [bit 63~56] Sampling Rate [bit 55~24]
     * <p/>
     * Bit Depth [bit 23~0]
     * <p/>
     * Bit Depth Max Value = 0x7fffff. (23-bit)
     *
     * @param samplingRate Sampling rate
     * @param bitDepth     Bit depth. Value range is [0-0x7fffff]
     * @param mimeType     Mime type
     * @return Sound Quality(SQ) metadata combined by two integers
     */
    public static long getSoundQualityData(int samplingRate, int bitDepth, String mimeType) {
        // A larger depth would spill into the sampling-rate field, so the whole result is 0, which
        // decodes as no class, rate 0 and depth 0.
        if (bitDepth > BITDEPTH_MAX) {
            iLog.d(TAG, "getSoundQualityData(), could not allow the given bit depth : " + bitDepth);
            return 0;
        }
        samplingRate = samplingRate < 0 ? 0 : samplingRate;
        bitDepth = bitDepth < 0 ? 0 : bitDepth;

        int soundQuality;

        // Order matters: DSD needs at least 2822400 Hz and a DSF or DFF type, UHQ needs at least
        // 44100 Hz and 24 bits in FLAC or WAV, and APE is picked by type alone.
        if (samplingRate >= 2822400 && ("audio/x-dsf".equals(mimeType)
                || "audio/x-dff".equals(mimeType))) {
            soundQuality = SOUND_QUALITY_DSD;
        } else if (samplingRate >= 44100 && bitDepth >= 24 &&
                ("audio/flac".equals(mimeType) || "audio/x-wav".equals(mimeType))) {
            soundQuality = SOUND_QUALITY_UHQ;
        } else if ("audio/x-ape".equals(mimeType)) {
            soundQuality = SOUND_QUALITY_APE;
        } else {
            soundQuality = 0;
        }
        // Worked case: 96000 Hz 24-bit FLAC gives (80 << 56) | (96000 << 24) | 24; a non-negative
        // int shifted by 24 reaches at most bit 54, so the fields never overlap.
        long longData = samplingRate;
        longData <<= 24;
        long soundQualityInfo = soundQuality;
        longData |= (soundQualityInfo << 56);

        longData |= bitDepth;
        return longData;
    }

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static boolean isApe(long soundQualityInfo) {
        return getSoundQuality(soundQualityInfo) == SoundQualityUtils.SOUND_QUALITY_APE;
    }

    public static boolean isDsd(long soundQualityInfo) {
        return getSoundQuality(soundQualityInfo) == SoundQualityUtils.SOUND_QUALITY_DSD;
    }

    /**
     * True for both UHQ (80) and DSD (90), since this is a threshold test, not equality.
     */
    public static boolean isHighQuality(long soundQualityInfo) {
        return getSoundQuality(soundQualityInfo) >= SoundQualityUtils.SOUND_QUALITY_UHQ;
    }

    /**
     * Reports no play-speed support only for DSD and APE; every other class, including 0, returns
     * true.
     */
    public static boolean isSupportPlaySpeed(long soundQualityInfo) {
        boolean isDsd = isDsd(soundQualityInfo);
        boolean isApe = isApe(soundQualityInfo);
        return !isDsd && !isApe;
    }

    public static boolean isUhq(long soundQualityInfo) {
        return getSoundQuality(soundQualityInfo) == SoundQualityUtils.SOUND_QUALITY_UHQ;
    }

    public static boolean setSoundQualityTag(TextView qualityTag, long soundQualityInfo) {
        return applyQualityTag(qualityTag, getSoundQuality(soundQualityInfo));
    }

    /**
     * Decodes all three fields once and passes them to both setters; a null view is left
     * untouched.
     */
    public static void setTag(TextView qualityTag, TextView qualityTagDetails, long soundQualityInfo) {
        int quality = getSoundQuality(soundQualityInfo);
        int samplingRate = getSamplingRate(soundQualityInfo);
        int bitDepth = getBitDepth(soundQualityInfo);
        applyQualityTag(qualityTag, quality);
        applyQualityDetails(qualityTagDetails, quality, samplingRate, bitDepth);
    }

    private static void applyQualityDetails(TextView qualityDetails, int quality, int samplingRate, int bitDepth) {
        if (qualityDetails == null) {
            return;
        }
        Context context = qualityDetails.getContext();
        switch (quality) {
            case SoundQualityUtils.SOUND_QUALITY_UHQ:
                qualityDetails.setText(getBitDepth(context, bitDepth) + " " + getSamplingRate(context, samplingRate));
                qualityDetails.setVisibility(View.VISIBLE);
                break;
            case SoundQualityUtils.SOUND_QUALITY_DSD:
                qualityDetails.setText(convertDsdQuality(samplingRate));
                qualityDetails.setVisibility(View.VISIBLE);
                break;
            default:
                qualityDetails.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Get SQ [bit 63~56], 0 by default
     *
     * @return SQ [bit 63~56]
     */
    public static int getSoundQuality(long data) {
        // Arithmetic shift keeps the top byte; the classes written here are at most 90, so the
        // result is never negative.
        return (int) (data >> 56);
    }

    /**
     * Obtain bit depth
     *
     * @param data Sound Quality metadata found in the audio file
     * @return The bit depth of the file
     */
    public static int getBitDepth(long data) {
        return (int) (data & 0x7fffffL);
    }

    /**
     * Obtain sampling rate
     *
     * @param data Sound Quality metadata found in the audio file
     * @return The sampling rate of the file
     */
    public static int getSamplingRate(long data) {
        // Shifts out the bit depth and keeps 31 bits, matching the non-negative int stored at bit
        // 24.
        return (int) (data >> 24 & 0x7fffffffL);
    }

    /**
     * Carries only the quality class, so getSamplingRate and getBitDepth on this value return 0.
     */
    public static long getSoundQualityData(int soundQuality) {
        long soundQualityInfo = soundQuality;
        soundQualityInfo <<= 56;
        return soundQualityInfo;
    }
}
