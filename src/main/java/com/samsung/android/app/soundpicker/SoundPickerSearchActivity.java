/*
 * Search screen in this package, inheriting all behavior from the library class.
 */
package com.samsung.android.app.soundpicker;

public class SoundPickerSearchActivity extends
        com.samsung.android.app.musiclibrary.ui.picker.SoundPickerSearchActivity {
}
