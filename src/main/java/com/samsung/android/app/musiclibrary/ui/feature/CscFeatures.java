/*
 * Region and carrier feature flags, each read once from the device CSC configuration through
 * CscFeatureCompat when the interface is first initialized. Plain switches use getEnableStatus,
 * while string settings are tested for a case-sensitive substring. Several flags read the same key
 * and differ only by the token they look for, so one value can enable more than one of them.
 */
package com.samsung.android.app.musiclibrary.ui.feature;

import com.samsung.android.app.music.support.samsung.app.CscFeatureCompat;

public interface CscFeatures {

    /**
     * True when either of two features is enabled.
     */
    boolean REGIONAL_KOR_LGT_UWA_CALL_ENABLED = CscFeatureCompat.getEnableStatus("CscFeature_Common_SupportMirrorCall")
            || CscFeatureCompat.getEnableStatus("CscFeature_Common_SupportUwaApp");

    /**
     * Needs both the pinyin switch and a COUNTRY_CODE equal to "CHINA" in any letter case. Reading
     * COUNTRY_CODE initializes SystemPropertyFeatures.
     */
    boolean REGIONAL_CHN_PINYIN_ENABLED = CscFeatureCompat.getEnableStatus("CscFeature_Music_SupportPinyinSort") &&
            "CHINA".equalsIgnoreCase(SystemPropertyFeatures.COUNTRY_CODE);

    boolean SUPPORT_FW_BIGPOND = CscFeatureCompat.getEnableStatus("CscFeature_Music_EnableBigPondTop10Feeds");

    boolean DISABLE_GOOGLE = CscFeatureCompat.getEnableStatus("CscFeature_Common_DisableGoogle");

    /**
     * True when the configured file extension string contains "DCF" anywhere.
     */
    boolean SUPPORT_SKTDRM = CscFeatureCompat.getString("CscFeature_MMFW_ConfigFileExtension").contains("DCF");

    boolean SUPPORT_MUSIC_BELLING = CscFeatureCompat.getEnableStatus("CscFeature_Music_SupportMusicBelling");

    boolean SUPPORT_REPLACE_STRING_WIFI = CscFeatureCompat.getString("CscFeature_Common_ReplaceStringWifi").contains("wlan");

    boolean SUPPORT_MUSIC_DATAPROMPT_POPUP = CscFeatureCompat.getEnableStatus("CscFeature_Music_SupportDataPromptPopup");

    boolean SUPPORT_MUSIC_PLAYBACK_DURING_CALL = CscFeatureCompat.getEnableStatus("CscFeature_Music_SupportPlaybackDuringCall");

    /**
     * Shares its key with the JP flag, so a value containing both "CHN" and "JP" enables both.
     */
    boolean SUPPORT_CONFIG_EXTRALYRIC_CHN = CscFeatureCompat.getString("CscFeature_Music_ConfigExtraLyricEncoding").contains("CHN");

    boolean SUPPORT_CONFIG_EXTRALYRIC_JP = CscFeatureCompat.getString("CscFeature_Music_ConfigExtraLyricEncoding").contains("JP");

    boolean SUPPORT_CONFIG_OPCLOUD_VZW = CscFeatureCompat.getString("CscFeature_Music_ConfigOpCloud").contains("VZW");

    boolean SUPPORT_MUSIC_NOITEM_BUBBLE_VIEW = CscFeatureCompat.getEnableStatus("CscFeature_Music_SupportNoItemBubbleView");

    boolean SUPPORT_MUSIC_DISABLE_RESET_SETTINGS = CscFeatureCompat.getEnableStatus("CscFeature_Music_DisableResetSettings");

    boolean SUPPORT_MINIMIZED_SIP = CscFeatureCompat.getEnableStatus("CscFeature_Common_SupportMinimizedSip");

    boolean SUPPORT_CONFIG_PLAYLIST_REPEAT_ENDFIRST = CscFeatureCompat.getString("CscFeature_Music_ConfigRulePlayListRepeat").contains("EndFirst");

    boolean SUPPORT_AUTOANSWERING_MEMO = CscFeatureCompat.getEnableStatus("CscFeature_VoiceCall_SupportAutoAnsweringMemo");

    /**
     * The same key also drives the KR flag, and both tokens can be present at once.
     */
    boolean SUPPORT_MILK_CONFIG_DEEPLINK_CN = CscFeatureCompat.getString("CscFeature_Milk_ConfigDeepLinkInMusic").contains("CN");

    boolean SUPPORT_MILK_CONFIG_DEEPLINK_KR = CscFeatureCompat.getString("CscFeature_Milk_ConfigDeepLinkInMusic").contains("KR");

    boolean SUPPORT_BLOCK_PLAYREADY_DRM = CscFeatureCompat.getString("CscFeature_Common_ConfigOperatorDrmReq").contains("BlockPlayReadyDRM");

    boolean SUPPORT_BATTERY_ADC_THRESHOLD = CscFeatureCompat.getEnableStatus("CscFeature_Music_SupportBatteryAdcThreshold");

    boolean SUPPORT_REPLACE_SEC_BRAND_AS_GALAXY = CscFeatureCompat.getEnableStatus("CscFeature_Common_ReplaceSecBrandAsGalaxy");

}
