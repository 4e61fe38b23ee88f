/*
 * Exercises the connection probes in Utils against static fields of framework classes and a row in
 * the connection app's provider, and checks that CastDevice and Device keep their fields through
 * parcels. The static fields of DisplayManager and WifiP2pManager and the desktop mode state
 * outlive a test, so @After resets them after every test. The first test turns on one source of
 * sharing at a time and reads the matching probe; the second writes parcels field by field in the
 * order their CREATORs read them.
 */
package com.samsung.android.castingfindermanager;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.SemDeviceInfo;
import android.hardware.display.SemWifiDisplayStatus;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.os.Parcel;

import com.samsung.android.desktopmode.SemDesktopModeManager;
import com.samsung.android.desktopmode.SemDesktopModeState;
import com.samsung.android.oneconnect.db.ConnectionAppProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CastingProbesTest {
    /**
     * The same Application serves Utils, the provider and the desktop mode service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearSharingState() {
        // Runs whatever a test set, so each test starts with no display status, active device, p2p
        // link or desktop mode.
        DisplayManager.semWifiDisplayStatus = new SemWifiDisplayStatus(0, null, null, false, 0);
        DisplayManager.semActiveDevice = null;
        WifiP2pManager.semWifiP2pConnected = false;
        ((SemDesktopModeManager) app.getSystemService("desktopmode")).setDesktopModeState(new SemDesktopModeState(0, 0));
    }

    @Test
    public void probesAnswerFromWhatTheDeviceSharesWith() {
        // Utils needs the context before any probe reads system services.
        Utils.setContext(app);
        DisplayManager.semWifiDisplayStatus = new SemWifiDisplayStatus(2, null, null, false, 3);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // With this display status and Bluetooth on, but no active device or session row, no
        // device counts as connected.
        assertFalse(Utils.isAnyDeviceConnected());

        // An active device alone makes the A2DP and overall probes true while the receiver probe
        // stays false.
        DisplayManager.semActiveDevice = new SemDeviceInfo(5, false);
        assertTrue(Utils.isBluetoothA2dpConnected());
        assertFalse(Utils.isBluetoothA2dpReceiverConnected());
        assertTrue(Utils.isAnyDeviceConnected());
        // Cleared so the next true result can only come from the session row.
        DisplayManager.semActiveDevice = null;

        PackageInfo connectionApp = new PackageInfo();
        connectionApp.packageName = "com.samsung.android.oneconnect";
        // The connection app is installed and its provider registered before a session row is
        // inserted.
        shadowOf(app.getPackageManager()).installPackage(connectionApp);
        Robolectric.setupContentProvider(ConnectionAppProvider.class, "com.samsung.android.oneconnect.db.clouddb");
        ContentValues session = new ContentValues();
        session.put("sessionId", "s1");
        app.getContentResolver().insert(Uri.parse("content://com.samsung.android.oneconnect.db.clouddb/cast/session"),
                session);
        assertTrue(Utils.isAnyDeviceConnected());

        // Only the last argument changes, from 3 to 0, and the wifi display probe becomes true.
        DisplayManager.semWifiDisplayStatus = new SemWifiDisplayStatus(2, null, null, false, 0);
        assertTrue(Utils.isWifiDisplayConnected());
        WifiP2pManager.semWifiP2pConnected = true;
        assertTrue(Utils.isP2pConnected());
        SemDesktopModeManager desktopMode = (SemDesktopModeManager) app.getSystemService("desktopmode");
        desktopMode.setDesktopModeState(new SemDesktopModeState(4, 101));
        assertTrue(Utils.isDexConnected());
    }

    @Test
    public void castDeviceSurvivesAParcelAndTakesTheConnectionAppsRecord() {
        // Fields are written in the order CREATOR reads them; setDataPosition(0) rewinds before
        // reading.
        Parcel in = Parcel.obtain();
        in.writeString("dev1");
        in.writeString("Living room TV");
        in.writeInt(1);
        in.writeString("prov1");
        in.writeString("app://cast");
        in.writeString("caster");
        in.setDataPosition(0);
        CastDevice device = CastDevice.CREATOR.createFromParcel(in);

        Parcel out = Parcel.obtain();
        device.writeToParcel(out, 0);
        out.setDataPosition(0);
        CastDevice copy = CastDevice.CREATOR.createFromParcel(out);
        // Equality after a round trip shows writeToParcel writes the fields back in the order they
        // are read.
        assertEquals(device, copy);
        // The key joins the first string and the fourth: "dev1" + "prov1".
        assertEquals("dev1prov1", copy.getKey());
        assertEquals("name: Living room TV, key: dev1prov1, type:  CAST, provider: caster", copy.toString());

        // the connection app's record of the same device, with its extras, as it comes over a parcel
        Parcel record = Parcel.obtain();
        record.writeString("Kitchen TV");
        record.writeString("cloud1");
        record.writeInt(1);
        record.writeInt(5);
        Bundle extras = new Bundle();
        extras.putString("room", "kitchen");
        record.writeBundle(extras);
        record.setDataPosition(0);
        Parcel recordCopy = Parcel.obtain();
        // Read, written to a second parcel and read again, so the extras bundle passes through
        // both directions.
        com.samsung.android.oneconnect.external.Device.CREATOR.createFromParcel(record).writeToParcel(recordCopy, 0);
        recordCopy.setDataPosition(0);
        com.samsung.android.oneconnect.external.Device known =
                com.samsung.android.oneconnect.external.Device.CREATOR.createFromParcel(recordCopy);
        assertEquals("kitchen", known.getExtraInfo().getString("room"));
        // The record gives the device its name but not its key, though its id differs.
        copy.updateDeviceInfo(known);
        assertEquals("Kitchen TV", copy.getName());
        assertEquals("dev1prov1", copy.getKey());
        for (Parcel parcel : new Parcel[]{in, out, record, recordCopy}) {
            parcel.recycle();
        }
    }
}
