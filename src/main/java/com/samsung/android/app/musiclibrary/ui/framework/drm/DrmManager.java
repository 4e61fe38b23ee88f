package com.samsung.android.app.musiclibrary.ui.framework.drm;

import android.content.ContentValues;
import android.content.Context;
import android.drm.DrmErrorEvent;
import android.drm.DrmEvent;
import android.drm.DrmInfo;
import android.drm.DrmInfoRequest;
import android.drm.DrmInfoStatus;
import android.drm.DrmManagerClient;
import android.drm.DrmStore;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.samsung.android.app.music.support.android.drm.DrmInfoRequestCompat;
import com.samsung.android.app.music.support.android.drm.DrmStore.ConstraintsColumnsCompat;
import com.samsung.android.app.music.support.android.drm.DrmStore.LicenseCategoryCompat;
import com.samsung.android.app.music.support.android.drm.DrmStore.PlayReadyLicenseCategoryCompat;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;

import java.io.File;
import java.util.Locale;

/**
 * The Class DrmManager.
 */
public final class DrmManager {

    /**
     * The Constant INFO_TYPE. Popup type. (int)
     */
    public static final String INFO_TYPE = "type";

    /**
     * The Constant INFO_TEXT1. (int)
     */
    public static final String INFO_TEXT1 = "text1";

    /**
     * The Constant INFO_TEXT2. (int)
     */
    public static final String INFO_TEXT2 = "text2";

    /**
     * The Constant INFO_COUNT. count. (int)
     */
    public static final String INFO_COUNT = "count";

    /**
     * The Constant INFO_URL. URL. (String)
     */
    public static final String INFO_URL = "url";

    /**
     * The Constant INFO_PATH. Path. (String)
     */
    public static final String INFO_PATH = "path";

    /** The drm path. */
    private static final String drmPath = DrmInfoRequestCompat.DRM_PATH;

    /** The type get drm file info. */
    private static final int typeGetDrmFileInfo = DrmInfoRequestCompat.TYPE_GET_DRMFILE_INFO;

    /** The type get option menu. */
    private static final int typeGetOptionMenu = DrmInfoRequestCompat.TYPE_GET_OPTION_MENU;

    /** The status key. */
    private static final String statusKey = DrmInfoRequestCompat.STATUS;

    /** The license original interval key. */
    private static final String licenseOriginalIntervalKey = ConstraintsColumnsCompat.LICENSE_ORIGINAL_INTERVAL;

    /** The license category key. */
    private static final String licenseCategoryKey = ConstraintsColumnsCompat.LICENSE_CATEGORY;

    /** The state no right. */
    private static final int stateNoRight = PlayReadyLicenseCategoryCompat.DRM_LICENSE_STATE_NORIGHT;

    /** The state unlimited. */
    private static final int stateUnlimited = PlayReadyLicenseCategoryCompat.DRM_LICENSE_STATE_UNLIM;

    /** The state count. */
    private static final int stateCount = PlayReadyLicenseCategoryCompat.DRM_LICENSE_STATE_COUNT;

    /** The state from. */
    private static final int stateFrom = PlayReadyLicenseCategoryCompat.DRM_LICENSE_STATE_FROM;

    /** The state until. */
    private static final int stateUntil = PlayReadyLicenseCategoryCompat.DRM_LICENSE_STATE_UNTIL;

    /** The state from until. */
    private static final int stateFromUntil = PlayReadyLicenseCategoryCompat.DRM_LICENSE_STATE_FROM_UNTIL;

    /** The state count from. */
    private static final int stateCountFrom = PlayReadyLicenseCategoryCompat.DRM_LICENSE_STATE_COUNT_FROM;

    /** The state count until. */
    private static final int stateCountUntil = PlayReadyLicenseCategoryCompat.DRM_LICENSE_STATE_COUNT_UNTIL;

    /** The state count from until. */
    private static final int stateCountFromUntil = PlayReadyLicenseCategoryCompat.DRM_LICENSE_STATE_COUNT_FROM_UNTIL;

    /** The state expiration after first use. */
    private static final int stateExpirationAfterFirstUse = PlayReadyLicenseCategoryCompat.DRM_LICENSE_STATE_EXPIRATION_AFTER_FIRSTUSE;

    /** The state force sync. */
    private static final int stateForceSync = PlayReadyLicenseCategoryCompat.DRM_LICENSE_STATE_FORCE_SYNC;

    /** The drm2 unlimited. */
    private static final int drm2Unlimited = LicenseCategoryCompat.DRM2_UNLIMITED;

    /** The drm2 count. */
    private static final int drm2Count = LicenseCategoryCompat.DRM2_COUNT;

    /** The drm2 date time. */
    private static final int drm2DateTime = LicenseCategoryCompat.DRM2_DATETIME;

    /** The drm2 interval. */
    private static final int drm2Interval = LicenseCategoryCompat.DRM2_INTERVAL;

    /** The drm2 timed count. */
    private static final int drm2TimedCount = LicenseCategoryCompat.DRM2_TIMED_COUNT;

    /** The oma drm lib present. */
    private static final boolean omaDrmLibPresent = isOmaLibraryInstalled();

    /** The instance. */
    private static DrmManager instance;

    /** The acquire attempts. */
    private int acquireAttempts = 0;

    /** The current path. */
    private String currentPath;

    /** The context. */
    private final Context context;

    /** The client. */
    private DrmManagerClient client;

    /** The play ready listener. */
    private OnPlayReadyListener playReadyListener;

    /** The event listener. */
    private final DrmManagerClient.OnEventListener eventListener = new DrmManagerClient.OnEventListener() {

        @Override
        public void onEvent(DrmManagerClient manager, DrmEvent event) {
            iLog.d("MusicDrm", "DrmManagerClient onEvent");

            Object statusObject = event.getAttribute(DrmEvent.DRM_INFO_STATUS_OBJECT);

            if (statusObject instanceof DrmInfoStatus) {
                DrmInfoStatus status = (DrmInfoStatus) statusObject;
                iLog.d("MusicDrm", "DrmInfoStatus status code : " + status.statusCode);
                iLog.d("MusicDrm", "DrmInfoStatus info type : " + status.infoType);
                iLog.d("MusicDrm", "DrmInfoStatus getSubscriptionId : " + status.data.getSubscriptionId());
            }
            iLog.d("MusicDrm", "message : " + event.getMessage());

            // Only a processed-info event triggers a result; rights are re-checked on currentPath,
            // so the reported path is the one last passed to acquireRights.
            if (event.getType() == DrmEvent.TYPE_DRM_INFO_PROCESSED) {
                // If release() ran before this event arrives, client is null here.
                int result = client.checkRightsStatus(currentPath);
                if (isRightsValid(result)) {
                    if (playReadyListener != null) {
                        playReadyListener.onAcquireStatus(currentPath, OnPlayReadyListener.PLAYREADY_ACQUIRE_RIGHTS_SUCCESS);
                    }
                } else {
                    if (playReadyListener != null) {
                        playReadyListener.onAcquireStatus(currentPath, OnPlayReadyListener.PLAYREADY_ACQUIRE_RIGHTS_FAILED);
                    }
                }
            }
        }
    };

    /** The error listener. */
    private final DrmManagerClient.OnErrorListener errorListener = new DrmManagerClient.OnErrorListener() {
        @Override
        public void onError(DrmManagerClient client, DrmErrorEvent event) {
            iLog.d("MusicDrm", "DrmManagerClient onError event.getType(): " + event.getType());

            // A first failed acquisition is retried once on a new thread with the same path;
            // acquireRights raises acquireAttempts to 2, so a second error reports failure instead
            // of retrying again.
            if (acquireAttempts == 1 && currentPath != null) {
                // The retry runs off the listener's callback thread because acquireRights calls
                // back into the same DrmManagerClient.
                final Thread drmRegisterThread = new Thread() {
                    @Override
                    public void run() {
                        acquireRights(currentPath);
                    }
                };

                drmRegisterThread.start();
            } else {
                if (playReadyListener != null) {
                    playReadyListener.onAcquireStatus(currentPath, OnPlayReadyListener.PLAYREADY_ACQUIRE_RIGHTS_FAILED);
                }
            }
        }
    };

    /**
     * Instantiates a new drm manager.
     *
     * @param context the context
     */
    private DrmManager(Context context) {
        this.context = context;

        client = new DrmManagerClient(this.context);
        client.setOnEventListener(eventListener);
        client.setOnErrorListener(errorListener);
    }

    /**
     * Gets the detail info.
     *
     * @param playPath the play path
     * @return the detail info
     */
    private DrmDetailInfo getDetailInfo(String playPath) {
        // Returns null when the constraints are missing or the category matches none of the
        // PlayReady states below.
        DrmDetailInfo drmDetail = null;
        ContentValues constraint = client.getConstraints(playPath, DrmStore.Action.PLAY);
        int type = getCategory(constraint);

        if (type == stateNoRight) { // STATE_NORIGHT
            drmDetail = new DrmDetailInfo();
            drmDetail.ui = DrmDetailInfo.DETAIL_NORIGHT;
        } else if (type == stateUnlimited) { // STATE_UNLIM
            drmDetail = new DrmDetailInfo();
            drmDetail.ui = DrmDetailInfo.DETAIL_UNLIMITED;
        } else if (type == stateCount) { // STATE_COUNT
            drmDetail = new DrmDetailInfo.Count();
            drmDetail.ui = DrmDetailInfo.DETAIL_COUNT;
            DrmDetailInfo.Count count = (DrmDetailInfo.Count) drmDetail;
            // A missing constraint entry makes toString throw; the category alone is trusted to
            // say which keys are present.
            count.remain = constraint.get("remaining_repeat_count").toString();
            count.max = constraint.get("max_repeat_count").toString();
        } else if (type == stateFrom) { // STATE_FROM
            drmDetail = new DrmDetailInfo.DateTime();
            drmDetail.ui = DrmDetailInfo.DETAIL_FROM;
            DrmDetailInfo.DateTime dateTime = (DrmDetailInfo.DateTime) drmDetail;
            dateTime.start = constraint.get("license_start_time").toString();
        } else if (type == stateUntil) { // STATE_UNTIL
            drmDetail = new DrmDetailInfo.DateTime();
            // The until-only case also reports DETAIL_FROM, with only expiry filled in and start
            // left null.
            drmDetail.ui = DrmDetailInfo.DETAIL_FROM;
            DrmDetailInfo.DateTime dateTime = (DrmDetailInfo.DateTime) drmDetail;
            dateTime.expiry = constraint.get("license_expiry_time").toString();
        } else if (type == stateFromUntil) { // STATE_FROM_UNTIL
            drmDetail = new DrmDetailInfo.DateTime();
            drmDetail.ui = DrmDetailInfo.DETAIL_DATETIME;
            DrmDetailInfo.DateTime dateTime = (DrmDetailInfo.DateTime) drmDetail;
            dateTime.start = constraint.get("license_start_time").toString();
            dateTime.expiry = constraint.get("license_expiry_time").toString();
        } else if (type == stateCountFrom) { // STATE_COUNT_FROM
            // All three count-with-time cases share DETAIL_COUNT_FROM_UNTIL; which of start and
            // expiry is set tells them apart, the other stays null.
            drmDetail = new DrmDetailInfo.TimedCount();
            drmDetail.ui = DrmDetailInfo.DETAIL_COUNT_FROM_UNTIL;
            DrmDetailInfo.TimedCount timedCount = (DrmDetailInfo.TimedCount) drmDetail;
            timedCount.start = constraint.get("license_start_time").toString();
            timedCount.remain = constraint.get("remaining_repeat_count").toString();
            timedCount.max = constraint.get("max_repeat_count").toString();
        } else if (type == stateCountUntil) { // STATE_COUNT_UNTIL
            drmDetail = new DrmDetailInfo.TimedCount();
            drmDetail.ui = DrmDetailInfo.DETAIL_COUNT_FROM_UNTIL;
            DrmDetailInfo.TimedCount timedCount = (DrmDetailInfo.TimedCount) drmDetail;
            timedCount.expiry = constraint.get("license_expiry_time").toString();
            timedCount.remain = constraint.get("remaining_repeat_count").toString();
            timedCount.max = constraint.get("max_repeat_count").toString();
        } else if (type == stateCountFromUntil) { // STATE_COUNT_FROM_UNTIL
            drmDetail = new DrmDetailInfo.TimedCount();
            drmDetail.ui = DrmDetailInfo.DETAIL_COUNT_FROM_UNTIL;
            DrmDetailInfo.TimedCount timedCount = (DrmDetailInfo.TimedCount) drmDetail;
            timedCount.start = constraint.get("license_start_time").toString();
            timedCount.expiry = constraint.get("license_expiry_time").toString();
            timedCount.remain = constraint.get("remaining_repeat_count").toString();
            timedCount.max = constraint.get("max_repeat_count").toString();
        } else if (type == stateExpirationAfterFirstUse) { // STATE_EXPIRATION_AFTER_FIRSTUSE
            drmDetail = new DrmDetailInfo.Interval();
            drmDetail.ui = DrmDetailInfo.DETAIL_INTERVAL;
            DrmDetailInfo.Interval interval = (DrmDetailInfo.Interval) drmDetail;
            interval.original = constraint.get(licenseOriginalIntervalKey).toString();
            interval.available = constraint.get("license_available_time").toString();
        } else if (type == stateForceSync) { // STATE_FORCE_SYNC
            drmDetail = new DrmDetailInfo();
            drmDetail.ui = DrmDetailInfo.DETAIL_UNKNOWN;
        }
        return drmDetail;
    }

    /**
     * Gets the remain count.
     *
     * @param path the path
     * @return the remain count
     */
    private int getRemainCount(String path) {
        int remainCount = -1;
        ContentValues constraint = client.getConstraints(path, DrmStore.Action.PLAY);
        int type = getCategory(constraint);
        // Only the OMA DRM2 count category is read; any other category, or a missing category (-1
        // from getCategory), leaves the result at -1.
        if (type == drm2Count) {
            Object count = constraint.get("remaining_repeat_count");
            if (count == null) {
                return -1;
            }
            iLog.d("MusicDrm", "getRemainedCounts() : " + count);
            // A non-numeric count value throws NumberFormatException here; it is not caught.
            remainCount = Integer.parseInt(count.toString());
        }
        return remainCount;
    }

    /**
     * Gets the single instance of DrmManager.
     *
     * @param context the context
     * @return single instance of DrmManager
     */
    public static DrmManager getInstance(Context context) {
        // Lazy creation is not synchronized; the first caller's context is kept for the life of
        // the instance, and later contexts are ignored.
        if (instance == null) {
            instance = new DrmManager(context);
        }
        return instance;
    }

    /**
     * Gets the drm detail info.
     *
     * @param drmPath the drm path
     * @return the drm detail info
     */
    public DrmDetailInfo getDrmDetailInfo(String drmPath) {

        DrmDetailInfo drmDetailInfo = null;

        // File type comes from the extension only: ".dcf" is OMA DRM, the PlayReady extensions map
        // to 2, anything else gives null detail info.
        switch (getDrmFileType(drmPath)) {
            case 1: // OMA DRM
                drmDetailInfo = getDrm2DetailInfo(drmPath);
                break;

            case 2: // PlayReady
                drmDetailInfo = getDetailInfo(drmPath);
                break;

            default:
                break;
        }
        return drmDetailInfo;
    }

    /**
     * Gets the drm info.
     *
     * @param playPath the play path
     * @param isCDList the is cd list
     * @return the drm info
     */
    public Bundle getDrmInfo(String playPath, boolean isCDList) {
        PopupInfo popupInfo = getDrmPopupInfo(playPath, isCDList);
        Bundle bundle = new Bundle();
        // Every PopupInfo field is copied, so unset ints appear as 0 and unset strings as null in
        // the bundle.
        bundle.putInt(INFO_TYPE, popupInfo.type);
        bundle.putInt(INFO_TEXT1, popupInfo.text1);
        bundle.putInt(INFO_TEXT2, popupInfo.text2);
        bundle.putInt(INFO_COUNT, popupInfo.count);
        bundle.putString(INFO_URL, popupInfo.url);
        bundle.putString(INFO_PATH, popupInfo.path);
        return bundle;
    }

    /**
     * Gets the drm popup info.
     *
     * @param playPath the play path
     * @param isCDList the is cd list
     * @return the drm popup info
     */
    public PopupInfo getDrmPopupInfo(String playPath, boolean isCDList) {
        iLog.d("MusicDrm", "getDrmPopupInfo path : " + playPath + " fromList : " + isCDList);

        PopupInfo popupInfo = null;
        // Non-DRM files, including null or empty paths and unknown extensions, get a no-popup
        // result without a path.
        if (!isDrm(playPath)) {
            popupInfo = new PopupInfo();
            popupInfo.type = PopupInfo.DRM_VALID_NOPOPUP;
            return popupInfo;
        }
        switch (getDrmFileType(playPath)) {
            case 1: // OMA DRM
                popupInfo = getPopupInfoForRights(client.checkRightsStatus(playPath), playPath, isCDList);
                break;

            case 2: // PlayReady
                popupInfo = getPlayReadyPopupInfo(playPath, client.checkRightsStatus(playPath));
                break;

            default:
                popupInfo = new PopupInfo();
                popupInfo.type = PopupInfo.DRM_VALID_NOPOPUP;
                popupInfo.path = playPath;
                break;
        }
        return popupInfo;
    }

    /**
     * Gets the option info.
     *
     * @param path the path
     * @return the option info
     */
    public OptionInfo getOptionInfo(String path) {
        DrmInfoRequest drmInfoRequest = new DrmInfoRequest(typeGetOptionMenu,
                "application/vnd.oma.drm.content");

        drmInfoRequest.put(drmPath, path);
        DrmInfo drmInfo = client.acquireDrmInfo(drmInfoRequest);
        OptionInfo optInfo = new OptionInfo();

        if (drmInfo != null) {

            // A missing status entry makes toString throw here; only a non-null DrmInfo is
            // checked.
            String statusStr = drmInfo.get(statusKey).toString();
            iLog.i("MusicDrm", "status req1: TYPE_GET_OPTION_MENU" + statusStr);

            // Any status other than "fail" is treated as success, and the flags are true only when
            // the value is exactly "1".
            if (!"fail".equals(statusStr)) {
                optInfo.ringtone = (drmInfo.get("bRingtone").toString().equals("1"));
                optInfo.share = (drmInfo.get("bSendAs").toString().equals("1"));
            }
        }
        return optInfo;
    }

    /**
     * Gets the url info.
     *
     * @param path the path
     * @return the url info
     */
    public String getUrlInfo(String path) {
        String mimeType = getMimeType(path);
        DrmInfoRequest drmInfoReq = new DrmInfoRequest(DrmInfoRequest.TYPE_RIGHTS_ACQUISITION_INFO,
                mimeType);
        drmInfoReq.put(drmPath, path);
        DrmInfo drmInfo = client.acquireDrmInfo(drmInfoReq);
        // acquireDrmInfo returning null makes this line throw; the returned URL may also be null
        // when the info has no "URL" entry.
        return (String) drmInfo.get("URL");
    }

    /**
     * Checks if is drm.
     *
     * @param path the path
     * @return true, if is drm
     */
    public boolean isDrm(String path) {
        boolean isDrm = false;
        // A null or empty path, or an extension with no known MIME type, is not DRM; otherwise the
        // DRM client decides whether it can handle the file.
        if (path != null && !"".equals(path)) {
            String mimeType = getMimeType(path);
            if (mimeType == null) {
                return false;
            }
            isDrm = client.canHandle(path, mimeType);
        }
        return isDrm;
    }

    /**
     * Checks if is valid.
     *
     * @param path the path
     * @return true, if is valid
     */
    public boolean isValid(String path) {
        int result = client.checkRightsStatus(path);
        return isRightsValid(result);
    }

    /**
     * Checks if is valid ring tone.
     *
     * @param path the path
     * @return true, if is valid ring tone
     */
    public boolean isValidRingTone(String path) {
        int result = client.checkRightsStatus(path, DrmStore.Action.RINGTONE);
        // Only status 0 is accepted for ringtone use, a stricter test than isRightsValid.
        return (result == 0);
    }

    /**
     * Release.
     */
    public void release() {
        // After release the old instance has a null client and any further call on it throws;
        // getInstance builds a fresh one.
        client.release();
        this.client = null;
        instance = null;
    }

    /**
     * Sets the play ready listener.
     *
     * @param playReadyListener the new play ready listener
     */
    public void setPlayReadyListener(OnPlayReadyListener playReadyListener) {
        this.playReadyListener = playReadyListener;
    }

    /**
     * Support ringtone.
     *
     * @param path the path
     * @return true, if successful
     */
    public boolean supportRingtone(String path) {
        DrmManager.OptionInfo info = getOptionInfo(path);
        return info.ringtone;
    }

    /**
     * Gets the popup info for rights.
     *
     * @param result the result
     * @param path the path
     * @param fromList the from list
     * @return the popup info for rights
     */
    private PopupInfo getPopupInfoForRights(int result, String path, boolean fromList) {
        PopupInfo popupInfo = null;
        if (isRightsValid(result)) {
            int remainCount = getRemainCount(path);
            popupInfo = new PopupInfo();
            popupInfo.type = PopupInfo.DRM_VALID_NOPOPUP;
            // A remaining count of -1 means no count limit or no readable count, and counts above
            // 2 need no warning; only 0, 1 or 2 plays left produce the count popup.
            if (remainCount == -1 || remainCount > 2) {
                return popupInfo;
            }
            popupInfo.type = PopupInfo.DRM_VALID_NCOUNTS;
            popupInfo.text1 = 4;
            popupInfo.count = remainCount;
            popupInfo.path = path;
        } else {
            popupInfo = getDrmInfoPopup(result, path, fromList);
            popupInfo.path = path;
        }
        return popupInfo;
    }

    /**
     * Gets the drm file type.
     *
     * @param playPath the play path
     * @return 1 for OMA DRM, 2 for PlayReady, 0 otherwise
     */
    private int getDrmFileType(String playPath) {
        // Matching ignores case using Locale.US, so "SONG.DCF" gives 1 on any device locale; a
        // null path gives 0.
        String lowerCasePath;

        if (playPath == null) {
            return 0;
        }

        lowerCasePath = playPath.toLowerCase(Locale.US);

        if (lowerCasePath.endsWith(".dcf")) {
            return 1;
        }

        if (lowerCasePath.endsWith(".pya")
                || lowerCasePath.endsWith(".wmv")
                || lowerCasePath.endsWith(".wma")
                || lowerCasePath.endsWith(".pyv")) {
            return 2;
        }

        return 0;
    }

    /**
     * Gets the drm2 detail info.
     *
     * @param path the path
     * @return the drm2 detail info
     */
    private DrmDetailInfo getDrm2DetailInfo(String path) {
        // Returns null for a missing or unmatched OMA DRM2 category; field presence follows from
        // the category as in getDetailInfo.
        DrmDetailInfo drmDetail = null;
        ContentValues constraint = client.getConstraints(path, DrmStore.Action.PLAY);
        int type = getCategory(constraint);

        if (type == drm2Unlimited) {
            drmDetail = new DrmDetailInfo();
            drmDetail.ui = DrmDetailInfo.DETAIL_UNLIMITED;
        } else if (type == drm2Count) {
            drmDetail = new DrmDetailInfo.Count();
            drmDetail.ui = DrmDetailInfo.DETAIL_COUNT;
            DrmDetailInfo.Count count = (DrmDetailInfo.Count) drmDetail;
            count.remain = constraint.get("remaining_repeat_count").toString();
            count.max = constraint.get("max_repeat_count").toString();
        } else if (type == drm2DateTime) {
            drmDetail = new DrmDetailInfo.DateTime();
            drmDetail.ui = DrmDetailInfo.DETAIL_DATETIME;
            DrmDetailInfo.DateTime dateTime = (DrmDetailInfo.DateTime) drmDetail;
            dateTime.start = constraint.get("license_start_time").toString();
            dateTime.expiry = constraint.get("license_expiry_time").toString();
        } else if (type == drm2Interval) {
            drmDetail = new DrmDetailInfo.Interval();
            drmDetail.ui = DrmDetailInfo.DETAIL_INTERVAL;
            DrmDetailInfo.Interval interval = (DrmDetailInfo.Interval) drmDetail;
            interval.original = constraint.get(licenseOriginalIntervalKey).toString();
            interval.available = constraint.get("license_available_time").toString();
        } else if (type == drm2TimedCount) {
            drmDetail = new DrmDetailInfo.TimedCount();
            drmDetail.ui = DrmDetailInfo.DETAIL_TIMED_COUNT;
            DrmDetailInfo.TimedCount timedCount = (DrmDetailInfo.TimedCount) drmDetail;
            timedCount.start = constraint.get("license_start_time").toString();
            timedCount.available = constraint.get("license_available_time").toString();
            timedCount.remain = constraint.get("remaining_repeat_count").toString();
            timedCount.max = constraint.get("max_repeat_count").toString();
        }
        return drmDetail;
    }

    /**
     * Gets the play ready popup info.
     *
     * @param path the path
     * @param status the status
     * @return the play ready popup info
     */
    private PopupInfo getPlayReadyPopupInfo(String path, int status) {
        iLog.d("MusicDrm", "getPlayRaedyPopup path : " + path + " status : " + status);

        PopupInfo popupInfo = null;
        if (!isRightsValid(status)) {
            popupInfo = getInvalidPlayReadyPopupInfo(status, path);
            popupInfo.path = path;
        } else {
            popupInfo = new PopupInfo();
            popupInfo.type = PopupInfo.DRM_VALID_NOPOPUP;
        }
        return popupInfo;
    }

    /**
     * Checks if is oma library installed.
     *
     * @return true, if is oma library installed
     */
    private static boolean isOmaLibraryInstalled() {
        // Presence of this file is checked once at class load and cached in omaDrmLibPresent.
        File file = new File("/system/lib/libomafldrm.so");
        return file.exists();
    }

    /**
     * Gets the drm info popup.
     *
     * @param result the result
     * @param path the path
     * @param fromList the from list
     * @return the drm info popup
     */
    private PopupInfo getDrmInfoPopup(int result, String path, boolean fromList) {
        DrmInfoRequest drmInfoReq = null;
        DrmInfo drmInfo = null;
        PopupInfo popupInfo = null;

        popupInfo = new PopupInfo();
        drmInfoReq = new DrmInfoRequest(typeGetDrmFileInfo, "application/vnd.oma.drm.content");
        drmInfoReq.put(drmPath, path);
        drmInfo = client.acquireDrmInfo(drmInfoReq);
        int type = 0;
        // Only a NullPointerException is caught, which covers acquireDrmInfo returning null; a
        // non-numeric "type" value still throws NumberFormatException.
        try {
            Object _type = drmInfo.get("type");
            if (_type != null) {
                type = Integer.parseInt(_type.toString());
            }
        } catch (NullPointerException ex) {
            popupInfo.type = PopupInfo.DRM_INVALID_UNKNOWN;
            popupInfo.text1 = 2;
            return popupInfo;
        }
        // When the OMA library file is on the system, file types 2 and 3 always get the generic
        // invalid popup and never the rights-URL popup below.
        if (omaDrmLibPresent && (type == 3 || type == 2)) {
            popupInfo.type = PopupInfo.DRM_INVALID_POPUP;
            popupInfo.text1 = 11;
            return popupInfo;
        }

        // The URL popup needs both conditions: file info type 2 or 3 and a rights status of 2 or
        // 3; every other combination falls back to the list or player popup chosen by fromList.
        if ((type == 3 || type == 2)
                && (result == 2 || result == 3)) {
            popupInfo.url = getUrlInfo(path);
            popupInfo.type = PopupInfo.DRM_INVALID_SD;
            popupInfo.text1 = 1;
        } else if (fromList) {
            popupInfo.type = PopupInfo.DRM_INVALID_CD_LIST;
            popupInfo.text1 = 2;
            popupInfo.text2 = 3;
        } else {
            popupInfo.type = PopupInfo.DRM_INVALID_CD_PLAYER;
            popupInfo.text1 = 2;
        }
        return popupInfo;
    }

    /**
     * Gets the mime type.
     *
     * @param playPath the play path
     * @return the mime type
     */
    private String getMimeType(String playPath) {
        String mMime;
        String temp;

        if (playPath == null) {
            return null;
        }

        // Extension matching ignores case under Locale.US; unknown extensions return null, which
        // isDrm treats as not DRM and acquireRights passes on as is.
        temp = playPath.toLowerCase(Locale.US);

        if (temp.endsWith(".dcf")) {
            mMime = "application/vnd.oma.drm.content";
        } else if (temp.endsWith(".pya")) {
            mMime = "audio/vnd.ms-playready.media.pya";
        } else if (temp.endsWith(".wmv")) {
            mMime = "video/x-ms-wmv";
        } else if (temp.endsWith(".wma")) {
            mMime = "audio/x-ms-wma";
        } else if (temp.endsWith(".pyv")) {
            mMime = "video/vnd.ms-playready.media.pyv";
        } else if (temp.endsWith(".avi")) {
            mMime = "video/mux/AVI";
        } else if (temp.endsWith(".mkv")) {
            mMime = "video/mux/MKV";
        } else if (temp.endsWith(".divx")) {
            mMime = "video/mux/DivX";
        } else {
            mMime = null;
        }

        return mMime;
    }

    /**
     * Gets the invalid play ready popup info.
     *
     * @param status the status
     * @param path the path
     * @return the invalid play ready popup info
     */
    private PopupInfo getInvalidPlayReadyPopupInfo(int status, String path) {
        iLog.d("MusicDrm", "getInvalidPlayReadyDrmPopup path : " + path + " status : " + status);

        PopupInfo popupInfo = new PopupInfo();
        // With the PlayReady block feature enabled, every invalid PlayReady status shows the
        // blocked popup and no acquisition is attempted.
        if (CscFeatures.SUPPORT_BLOCK_PLAYREADY_DRM) {
            popupInfo.type = PopupInfo.DRM_INVALID_PLAYREADY_DRM;
            popupInfo.text1 = 11;
            return popupInfo;
        }
        switch (status) {
            case DrmStore.RightsStatus.RIGHTS_INVALID:
                popupInfo.type = PopupInfo.DRM_INVALID_POPUP;
                popupInfo.text1 = 2;

                break;

            case DrmStore.RightsStatus.RIGHTS_EXPIRED:
            case DrmStore.RightsStatus.RIGHTS_NOT_ACQUIRED:
                if (isNetworkConnected(this.context)) {
                    popupInfo.type = PopupInfo.DRM_INVALID_AQUIRELICENSE;
                    popupInfo.text1 = 5;
                    // The attempt counter is reset before each new acquisition so the error
                    // listener grants exactly one retry for this request.
                    acquireAttempts = 0;

                    if (playReadyListener != null) {
                        playReadyListener.onAcquireStatus(path, OnPlayReadyListener.PLAYREADY_ACQUIRE_RIGHTS_START);
                    }

                    // Rights acquisition runs on a background thread; the popup returned here only
                    // says acquisition has started, and the outcome arrives later through
                    // OnPlayReadyListener.
                    final Thread drmRegisterThread = new Thread() {
                        @Override
                        public void run() {
                            acquireRights(path);
                        }
                    };
                    drmRegisterThread.start();
                } else {

                    // Offline, status 2 and the other invalid status are told apart only by text1
                    // (10 against 9); the popup type is the same.
                    if (status == 2) {
                        popupInfo.type = PopupInfo.DRM_INVALID_PLAYREADY_DRM;
                        popupInfo.text1 = 10;
                    } else {
                        popupInfo.type = PopupInfo.DRM_INVALID_PLAYREADY_DRM;
                        popupInfo.text1 = 9;
                    }
                }
                break;
            // Any status not listed above shows no popup, though isRightsValid already sent valid
            // statuses elsewhere.
            default:
                popupInfo.type = PopupInfo.DRM_VALID_NOPOPUP;
                break;
        }
        return popupInfo;
    }

    /**
     * Checks if is network connected.
     *
     * @param context the context
     * @return true, if is network connected
     */
    private boolean isNetworkConnected(Context context) {
        // Connected means only that the active network reports connected; no connectivity service
        // or no active network counts as offline.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                isConnected = info.isConnected();
            }
        }
        iLog.d("MusicDrm", "isNetworkConnected " + isConnected);
        return isConnected;
    }

    /**
     * Acquire rights.
     *
     * @param playPath the play path
     * @return the int
     */
    private int acquireRights(String playPath) {
        DrmInfoRequest drmInfoReq;
        String mime = getMimeType(playPath);
        drmInfoReq = new DrmInfoRequest(DrmInfoRequest.TYPE_RIGHTS_ACQUISITION_INFO, mime);
        drmInfoReq.put(drmPath, playPath);

        // acquireAttempts and currentPath are set before the request is sent, because the event
        // and error listeners read them to decide on retry and to report which path finished.
        acquireAttempts++;
        currentPath = playPath;

        return client.acquireRights(drmInfoReq);
    }

    /**
     * Gets the category.
     *
     * @param constraints the constraints
     * @return the category
     */
    private int getCategory(final ContentValues constraints) {
        // -1 stands for no category and matches none of the license category constants compared
        // against in the callers.
        int categoryType = -1;
        if (constraints == null) {
            iLog.d("MusicDrm", "getCategory constraint is null ");
            return categoryType;
        }
        Object tmp = constraints.get(licenseCategoryKey);
        if (tmp == null) {
            return categoryType;
        }
        // A non-numeric category is logged and the method returns -1, so callers fall through
        // every branch and return null detail info.
        try {
            categoryType = Integer.parseInt(tmp.toString());
            iLog.d("MusicDrm", "getCategory: categoryType : " + categoryType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return categoryType;
    }

    /**
     * Checks if the rights are valid.
     *
     * @param result the result
     * @return true, unless the status is invalid, expired or not acquired
     */
    private boolean isRightsValid(int result) {
        // Any status other than invalid, expired or not acquired counts as valid, so unknown
        // status codes are treated as playable.
        return (result != DrmStore.RightsStatus.RIGHTS_INVALID
                && result != DrmStore.RightsStatus.RIGHTS_EXPIRED
                && result != DrmStore.RightsStatus.RIGHTS_NOT_ACQUIRED);
    }

    /**
     * The Class DrmDetailInfo.
     */
    public static class DrmDetailInfo {

        /**
         * The Constant DETAIL_UNLIMITED.
         */
        public static final int DETAIL_UNLIMITED = 0;

        /**
         * The Constant DETAIL_COUNT.
         */
        public static final int DETAIL_COUNT = 1;

        /**
         * The Constant DETAIL_DATETIME.
         */
        public static final int DETAIL_DATETIME = 2;

        /**
         * The Constant DETAIL_INTERVAL.
         */
        public static final int DETAIL_INTERVAL = 3;

        /**
         * The Constant DETAIL_TIMED_COUNT.
         */
        public static final int DETAIL_TIMED_COUNT = 4;

        /**
         * The Constant DETAIL_FROM.
         */
        public static final int DETAIL_FROM = 5;

        /**
         * The Constant DETAIL_COUNT_FROM.
         */
        public static final int DETAIL_COUNT_FROM = 6;

        /**
         * The Constant DETAIL_COUNT_FROM_UNTIL.
         */
        public static final int DETAIL_COUNT_FROM_UNTIL = 7;

        /**
         * The Constant DETAIL_UNKNOWN.
         */
        public static final int DETAIL_UNKNOWN = 8;

        /**
         * The Constant DETAIL_NORIGHT.
         */
        public static final int DETAIL_NORIGHT = 9;

        /**
         * The ui.
         */
        public int ui;

        /**
         * The Class TimedCount.
         */
        public static class TimedCount extends DrmDetailInfo {

            /**
             * The remain.
             */
            public String remain;

            /**
             * The max.
             */
            public String max;

            /**
             * The available.
             */
            public String available;

            /**
             * The start.
             */
            public String start;

            /**
             * The expiry.
             */
            public String expiry;
        }

        /**
         * The Class Interval.
         */
        public static class Interval extends DrmDetailInfo {

            /**
             * The original.
             */
            public String original;

            /**
             * The available.
             */
            public String available;
        }

        /**
         * The Class DateTime.
         */
        public static class DateTime extends DrmDetailInfo {

            /**
             * The start.
             */
            public String start;

            /**
             * The expiry.
             */
            public String expiry;
        }

        /**
         * The Class Count.
         */
        public static class Count extends DrmDetailInfo {

            /**
             * The remain.
             */
            public String remain;

            /**
             * The max.
             */
            public String max;
        }
    }

    /**
     * Listener for the status of PlayReady rights acquisition, registered with
     * {@link DrmManager#setPlayReadyListener(OnPlayReadyListener)}.
     */
    public interface OnPlayReadyListener {

        /**
         * The Constant PLAYREADY_ACQUIRE_RIGHTS_START.
         */
        public static final int PLAYREADY_ACQUIRE_RIGHTS_START = 1;

        /**
         * The Constant PLAYREADY_ACQUIRE_RIGHTS_SUCCESS.
         */
        public static final int PLAYREADY_ACQUIRE_RIGHTS_SUCCESS = 2;

        /**
         * The Constant PLAYREADY_ACQUIRE_RIGHTS_FAILED.
         */
        public static final int PLAYREADY_ACQUIRE_RIGHTS_FAILED = 3;

        /**
         * On acquire status.
         *
         * @param path the path
         * @param mode the mode
         */
        void onAcquireStatus(String path, int mode);
    }

    /**
     * The Class PopupInfo.
     */
    public static class PopupInfo {

        /**
         * The Constant DRM_INVALID_POPUP.
         */
        public static final int DRM_INVALID_POPUP = 2;

        /**
         * The Constant DRM_INVALID_PLAYREADY_DRM.
         */
        public static final int DRM_INVALID_PLAYREADY_DRM = 22;

        /**
         * The Constant DRM_INVALID_UNKNOWN.
         */
        public static final int DRM_INVALID_UNKNOWN = 23;

        /**
         * The Constant DRM_INVALID_AQUIRELICENSE.
         */
        public static final int DRM_INVALID_AQUIRELICENSE = 24;

        /**
         * The Constant DRM_INVALID_AIRPLANE_MODE.
         */
        public static final int DRM_INVALID_AIRPLANE_MODE = 31;

        /**
         * The Constant DRM_INVALID_CONNECT_FAIL.
         */
        public static final int DRM_INVALID_CONNECT_FAIL = 32;

        /**
         * The Constant DRM_INVALID_EXPIRE_DATE.
         */
        public static final int DRM_INVALID_EXPIRE_DATE = 33;

        /**
         * The Constant DRM_INVALID_CD_LIST.
         */
        public static final int DRM_INVALID_CD_LIST = 12;

        /**
         * The Constant DRM_INVALID_CD_PLAYER.
         */
        public static final int DRM_INVALID_CD_PLAYER = 13;

        /**
         * The Constant DRM_INVALID_SD.
         */
        public static final int DRM_INVALID_SD = 14;

        /**
         * The Constant DRM_VALID_NOPOPUP.
         */
        public static final int DRM_VALID_NOPOPUP = 0;

        /**
         * The Constant DRM_VALID_NCOUNTS.
         */
        public static final int DRM_VALID_NCOUNTS = 11;

        /**
         * The type.
         */
        public int type;

        /**
         * The text1.
         */
        public int text1;

        /**
         * The text2.
         */
        public int text2;

        /**
         * The count.
         */
        public int count;

        /**
         * The url.
         */
        public String url;

        /**
         * The path.
         */
        public String path;
    }

    /**
     * The Class OptionInfo.
     */
    public static class OptionInfo {

        /**
         * The ringtone.
         */
        public boolean ringtone = false;

        /**
         * The share.
         */
        public boolean share = false;
    }
}
