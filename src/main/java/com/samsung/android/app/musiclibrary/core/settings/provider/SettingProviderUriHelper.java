/*
 * Builds the provider's base content URI and directory MIME type from an authority and maps URIs
 * of the form setting/<name> to SETTING_URI_CODE; every other URI, the base URI itself included,
 * gets UriMatcher.NO_MATCH.
 */
package com.samsung.android.app.musiclibrary.core.settings.provider;

import android.content.UriMatcher;
import android.net.Uri;

final class SettingProviderUriHelper {

    /* package */ static final int SETTING_URI_CODE = 1000;

    private final Uri mContentUri;
    private final String mContentType;
    private final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    SettingProviderUriHelper(String authority) {
        mContentUri = Uri.parse("content://" + authority + "/setting");
        mContentType = "vnd." + authority + ".dir/setting";
        mUriMatcher.addURI(authority, "setting/*", SETTING_URI_CODE);
    }

    String getContentType() {
        return mContentType;
    }

    Uri getContentUri() {
        return mContentUri;
    }

    int match(Uri uri) {
        return mUriMatcher.match(uri);
    }
}
