// Stand-in for the device's DRM service (the native DRM framework and its OMA DRM and PlayReady engines, a host that
// can't be had): the native calls of DrmManagerClient get bodies here, merged into the real class at build time.
// The engines handle a file of their type that exists; its rights come from a table by path that a test or the start
// sets with putRights (status, constraints, licence URL); a file with no entry has no licence. No licence is ever
// made here: processing a rights request always ends in an error event. The vendor's two extra requests (file
// information, option menu) are answered too (see DrmInfoRequest beside this file).
package android.drm;

import android.content.ContentValues;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DrmManagerClient {
    /** The MIME types the engines know: OMA DRM content and the PlayReady ones. */
    private static final List<String> engineMimeTypes = Arrays.asList("application/vnd.oma.drm.content",
            "audio/vnd.ms-playready.media.pya", "video/vnd.ms-playready.media.pyv", "audio/x-ms-wma", "video/x-ms-wmv");

    private static final Map<String, Rights> rightsByPath = new ConcurrentHashMap<>();

    /** Rights the service holds for one file. */
    public static class Rights {
        public final int status;
        public final ContentValues constraints;
        public final String url;

        public Rights(int status, ContentValues constraints, String url) {
            this.status = status;
            this.constraints = constraints;
            this.url = url;
        }
    }

    /** status: a DrmStore.RightsStatus value; constraints as getConstraints answers them; url: where to buy. */
    public static void putRights(String path, int status, ContentValues constraints, String url) {
        rightsByPath.put(path, new Rights(status, constraints, url));
    }

    private boolean _canHandle(int uniqueId, String path, String mimeType) {
        return path != null && engineMimeTypes.contains(mimeType) && new File(path).isFile();
    }

    /**
     * The action is ignored here: one stored status answers for every action, whereas the
     * platform's DRM engines check the rights held for the action asked about.
     */
    private int _checkRightsStatus(int uniqueId, String path, int action) {
        Rights rights = path == null ? null : rightsByPath.get(path);
        return rights == null ? DrmStore.RightsStatus.RIGHTS_NOT_ACQUIRED : rights.status;
    }

    /**
     * The usage is ignored as well: every action gets the same stored constraints, whereas the
     * platform's engines answer with the constraints for the action given.
     */
    private ContentValues _getConstraints(int uniqueId, String path, int usage) {
        Rights rights = path == null ? null : rightsByPath.get(path);
        return rights == null || rights.constraints == null ? null : new ContentValues(rights.constraints);
    }

    /**
     * For a file (key "drm_path"): a rights acquisition request (the message to send to its licence server, with the
     * URL); the vendor's file information (14: "type" 2, rights to be had from a URL, when the rights name one, else
     * 0); the vendor's option menu (16: "status", "bRingtone" = "1" while the rights are valid, "bSendAs" = "0").
     */
    private DrmInfo _acquireDrmInfo(int uniqueId, DrmInfoRequest request) {
        String path = (String) request.get("drm_path");
        int type = request.getInfoType();
        if (path == null || (type != DrmInfoRequest.TYPE_RIGHTS_ACQUISITION_INFO && type != 14 && type != 16)) {
            return null;
        }
        DrmInfo info = new DrmInfo(type, path.getBytes(StandardCharsets.UTF_8), request.getMimeType());
        Rights rights = rightsByPath.get(path);
        String url = rights == null ? null : rights.url;
        if (type == DrmInfoRequest.TYPE_RIGHTS_ACQUISITION_INFO && url != null) {
            info.put("URL", url);
        } else if (type == 14) {
            info.put("type", url != null ? "2" : "0");
        } else if (type == 16) {
            info.put("status", "success");
            info.put("bRingtone", rights != null && rights.status == DrmStore.RightsStatus.RIGHTS_VALID ? "1" : "0");
            info.put("bSendAs", "0");
        }
        return info;
    }

    /** No licence server can be reached: every request fails. */
    private DrmInfoStatus _processDrmInfo(int uniqueId, DrmInfo drmInfo) {
        return new DrmInfoStatus(DrmInfoStatus.STATUS_ERROR, drmInfo.getInfoType(), null, drmInfo.getMimeType());
    }
}
