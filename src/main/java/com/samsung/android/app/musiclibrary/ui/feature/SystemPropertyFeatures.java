/*
 * Device identity strings, each read once at interface initialization; CscFeatures compares
 * COUNTRY_CODE when setting its pinyin flag.
 */
package com.samsung.android.app.musiclibrary.ui.feature;

import com.samsung.android.app.music.support.android.os.BuildCompat;
import com.samsung.android.app.music.support.android.os.SystemPropertiesCompat;

public interface SystemPropertyFeatures {

    String PRODUCT_NAME = BuildCompat.getProductName();

    String COUNTRY_CODE = SystemPropertiesCompat.getCountryCode();

    String COUNTRY_ISO_CODE = SystemPropertiesCompat.getCountryIsoCode();

}
