/*
 * Wraps the private "hun_pref" SharedPreferences file with typed getters and setters, and commits
 * each write synchronously. The PREF_KEY_ constants name the keys stored in it.
 */
package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Common logic of using shared preference.
 */
public final class HunPreference {
	public static final String PREF_KEY_DONT_SHOW_CHECK = "dontShowCheck";
	public static final String PREF_KEY_HUN_ACTIVATED   = "hunActivated";
	public static final String PREF_KEY_ALARM_VALUE     = "alarmValue";
	public static final String PREF_KEY_NOTI_COUNT      = "notiCount";
	private final SharedPreferences prefs;
	/**
	 * One editor is created once and reused by every put.
	 */
	private final SharedPreferences.Editor editor;

	public HunPreference(Context context) {
		prefs = context.getSharedPreferences ("hun_pref", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * defaultValue is unboxed, so it must not be null.
	 */
	public boolean getBoolean (String prefName, Boolean defaultValue) {
		return prefs.getBoolean (prefName, defaultValue);
	}

	public int getInt(String prefName, int defaultValue) {
		return prefs.getInt (prefName, defaultValue);
	}

	public long getLong(String prefName, Long defaultValue) {
		return prefs.getLong (prefName, defaultValue);
	}

	public void putBoolean(String prefName, Boolean value) {
		editor.putBoolean (prefName, value);
		// commit writes synchronously before returning, so the value is readable right after.
		editor.commit();
	}

	public void putInt(String prefName, int value) {
		editor.putInt (prefName, value);
		editor.commit();
	}

	public void putLong(String prefName, long value) {
		editor.putLong (prefName, value);
		editor.commit();
	}
}
