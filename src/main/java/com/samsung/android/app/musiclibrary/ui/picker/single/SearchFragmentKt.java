package com.samsung.android.app.musiclibrary.ui.picker.single;

import android.os.Build;

public final class SearchFragmentKt {
	/** Flag for SDK 28 (Android 9) or below */
	final static boolean isLegacySdk = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
}
