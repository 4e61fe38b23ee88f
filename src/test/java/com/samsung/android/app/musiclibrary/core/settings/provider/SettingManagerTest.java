/*
 * Exercises SettingManager against the SettingProvider declared for the test application, through
 * the authority passed to createInstance. Before each test both singletons are cleared,
 * SettingManager's own and the one in SettingDBHelper nested in SettingProviderController, so the
 * manager and its database belong to the current application. The tests cover a round trip of an
 * int and a boolean, how getString treats defaults for a missing key, and an observer notified
 * after a put.
 */
package com.samsung.android.app.musiclibrary.core.settings.provider;

import com.samsung.android.app.soundpicker.SettingProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** SettingManager through the manifest's SettingProvider. */
@RunWith(RobolectricTestRunner.class)
public class SettingManagerTest {
    /** The singleton outlives a test's application in the shared sandbox; bind it to this one. */
    @Before
    public void bindToThisApplication() {
        ReflectionHelpers.setStaticField(SettingManager.class, "sInstance", null);
        // SettingDBHelper is reached by its binary name with $ rather than by a class literal.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                SettingProviderController.class.getName() + "$SettingDBHelper"), "sInstance", null);
        // Has to come after both clears, so the new manager picks up neither old instance.
        SettingManager.createInstance(RuntimeEnvironment.getApplication(), SettingProvider.AUTHORITY);
    }

    @Test
    public void putThenGetThroughProvider() {
        SettingManager manager = SettingManager.getInstance();
        manager.putInt("shuffle", 2);
        manager.putBoolean("repeat", true);
        assertEquals(2, manager.getInt("shuffle", 0));
        assertTrue(manager.getBoolean("repeat", false));
    }

    @Test
    public void firstDefaultOfMissingKeyIsKeptButNullIsNot() {
        SettingManager manager = SettingManager.getInstance();
        // A null default is not stored: a second call still gets null, and the later default "a"
        // is still taken.
        assertNull(manager.getString("missing", null));
        assertNull(manager.getString("missing", null));
        assertEquals("a", manager.getString("missing", "a"));
        // The first non-null default was kept as the value, so the later default "b" is ignored.
        assertEquals("a", manager.getString("missing", "b"));
    }

    @Test
    public void observerHearsPutValue() throws InterruptedException {
        SettingManager manager = SettingManager.getInstance();
        CountDownLatch latch = new CountDownLatch(1);
        String[] heard = new String[2];
        // The callback may arrive on another thread, so results come back through an array and a
        // latch.
        ISettingObserver observer = (key, value) -> {
            heard[0] = key;
            heard[1] = value;
            latch.countDown();
        };
        manager.registerObserver(observer, "volume");
        manager.putInt("volume", 7);
        // Waits at most 5 s, and only the arrival of a notification is asserted, not the key and
        // value it carried.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        manager.unregisterObserver(observer, "volume");
    }
}
