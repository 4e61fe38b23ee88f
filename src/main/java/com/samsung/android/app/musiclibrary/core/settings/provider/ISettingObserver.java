/*
 * Callback that receives a changed setting's key together with its new string value.
 */
package com.samsung.android.app.musiclibrary.core.settings.provider;

public interface ISettingObserver {
    void onSettingChanged(String key, String value);
}
