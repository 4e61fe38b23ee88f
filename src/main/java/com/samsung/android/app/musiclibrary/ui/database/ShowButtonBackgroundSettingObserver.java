/*
 * Watches the system setting "show_button_background" and reports it to one listener as a boolean.
 * Setting a non-null listener registers the observer and pushes the current value at once, while
 * setting null unregisters it. Change callbacks run on a Handler created in the constructor, so
 * the observer must be built on a thread that has a Looper.
 */
package com.samsung.android.app.musiclibrary.ui.database;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

public class ShowButtonBackgroundSettingObserver extends ContentObserver {

    private final ContentResolver resolver;
    /**
     * Only one listener is held at a time, and setting a new one replaces the old.
     */
    private OnSettingValueChangeListener listener;

    public ShowButtonBackgroundSettingObserver(ContentResolver resolver) {
        super(new Handler());
        this.resolver = resolver;
    }

    private void register() {
        resolver.registerContentObserver(Settings.System.getUriFor("show_button_background"),
                false, this);
        // Pushes the current value right after registering.
        onChange(false);
    }

    private void unregister() {
        resolver.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (listener != null) {
            // The flag passed is whether the setting equals 1, with 0 as default when unset.
            listener.onChange(Settings.System.getInt(resolver, "show_button_background", 0) == 1);
        }
    }

    public void setOnContentChangeListener(OnSettingValueChangeListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            register();
        } else {
            unregister();
        }
    }

    public interface OnSettingValueChangeListener {

        /**
         * The argument is whether the setting is on, as computed in onChange above, and not a
         * self-change flag.
         */
        void onChange(boolean selfChange);

    }
}
