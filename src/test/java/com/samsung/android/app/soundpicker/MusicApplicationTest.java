/*
 * Checks that Robolectric builds the manifest's application class at startup. Its start must leave
 * a settings manager instance, an artwork cache and a receiver for locale changes in place; no
 * activity is started.
 */
package com.samsung.android.app.soundpicker;

import android.content.Intent;

import com.samsung.android.app.musiclibrary.core.settings.provider.SettingManager;
import com.samsung.android.app.musiclibrary.ui.martworkcache.MArtworkCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application starts from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class MusicApplicationTest {
    @Test
    public void startSetsUpSettingsCacheAndLocaleReceiver() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MusicApplication);
        assertNotNull(SettingManager.getInstance());
        assertNotNull(MArtworkCache.getCache());
        // hasReceiverForIntent sees receivers registered at runtime through the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .hasReceiverForIntent(new Intent(Intent.ACTION_LOCALE_CHANGED)));
    }
}
