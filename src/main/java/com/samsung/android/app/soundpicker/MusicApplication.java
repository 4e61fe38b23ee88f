/*
 * Sets up process-wide services when the application starts, then applies the application theme
 * from the manifest. It binds the setting manager to SettingProvider's authority, hands the app
 * version to logging and analytics, configures artwork caching, and registers a locale-change
 * receiver. The artwork loader receives a Callable instead of ready settings. That Callable builds
 * the settings once from the shared bitmap size list and returns the same instance on later calls.
 */
package com.samsung.android.app.soundpicker;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.app.musiclibrary.core.settings.provider.SettingManager;
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkCacheSettings;
import com.samsung.android.app.musiclibrary.ui.martworkcache.AsyncArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.util.LocaleChangedBroadcastReceiver;

import java.util.concurrent.Callable;

/**
 * Application entry point: sets up settings, analytics, artwork caching and locale handling
 * before any component runs.
 */
public class MusicApplication extends Application {
    /**
     * Dimension resource ids of the bitmap sizes that ArtworkCacheSettingsProvider passes to the
     * settings builder.
     */
    private static final int[] bitmapSizes = new int[]{
            R.dimen.bitmap_size_small,
            R.dimen.bitmap_size_middle,
            R.dimen.bitmap_size_big,
            R.dimen.bitmap_size_big_big
    };

    private void registerLocaleReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        BroadcastReceiver localeUpdateReceiver = new LocaleChangedBroadcastReceiver();
        // Registered on the application object, so the receiver stays registered for the life of
        // the process.
        registerReceiver(localeUpdateReceiver, filter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the same authority as SettingProvider. Content providers are created before
        // Application.onCreate, so SettingProvider may already have made this call with the same
        // arguments.
        SettingManager.createInstance(this, SettingProvider.AUTHORITY);

        Context context = getApplicationContext();

        // The same version string goes to both the logger and the analytics manager.
        String version = "10.0.00.45";
        iLog.setAppVersion(version);
        SamsungAnalyticsManager.getInstance().initSamsungAnalytics(this, version);

        // Uses the same four sizes as bitmapSizes, with disk caching enabled.
        new ArtworkCacheSettings.Builder(context, new int[]{
                R.dimen.bitmap_size_small,
                R.dimen.bitmap_size_middle,
                R.dimen.bitmap_size_big,
                R.dimen.bitmap_size_big_big})
                .enableDiskCache(true)
                .build();

        // The provider's flags turn the disk cache off and the memory cache on. The loader gets
        // the settings by calling the provider rather than from the builder above.
        AsyncArtworkLoader.initCache(this, new ArtworkCacheSettingsProvider(this, false, true
        ), new Runnable() {
            @Override
            public void run() {
            }
        });

        registerLocaleReceiver();

        // Applies the theme declared for the application in the manifest.
        setTheme(getApplicationContext().getApplicationInfo().theme);
    }

    /**
     * Builds ArtworkCacheSettings on first use and keeps them. call is synchronized, so concurrent
     * first calls still build only one instance.
     */
    private static class ArtworkCacheSettingsProvider implements
            Callable<ArtworkCacheSettings> {

        private final Application application;
        private final boolean diskCacheEnabled;
        private final boolean memCacheEnabled;
        /**
         * Null until the first call to call, then returned unchanged on every later call.
         */
        private ArtworkCacheSettings cachedSettings;

        ArtworkCacheSettingsProvider(Application application, boolean diskCacheEnabled,
                                     boolean memCacheEnabled) {
            this.application = application;
            this.diskCacheEnabled = diskCacheEnabled;
            this.memCacheEnabled = memCacheEnabled;
        }

        @Override
        public synchronized ArtworkCacheSettings call() throws Exception {
            if (this.cachedSettings == null) {
                this.cachedSettings = new ArtworkCacheSettings.Builder(this
                        .application, bitmapSizes)
                        .enableDiskCache(this.diskCacheEnabled)
                        .enableMemCache(this.memCacheEnabled)
                        .build();
            }
            return this.cachedSettings;
        }
    }
}
