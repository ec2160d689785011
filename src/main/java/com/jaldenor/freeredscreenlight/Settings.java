/*
 * Wraps one private SharedPreferences file holding string values. If the marker key is absent, the
 * constructor writes the marker and, when no light level is stored, the default level from
 * resources, committing both together. Reads return an empty string for absent keys, and each
 * write commits synchronously before returning.
 */
package com.jaldenor.freeredscreenlight;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {

	public static final String PREFS_NAME = "twoc_freevariableredscreenlight_settings";
	public static final String KEY_LIGHTLEVEL = "lightlevel";
	public static final String KEY_SETTINGS_AVAILABLE = "settingsavailable";

	SharedPreferences prefAccessor;

	public Settings(Context parentContext) {

		prefAccessor = parentContext.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);

		// Once the marker is stored, later constructions skip seeding and leave existing values
		// untouched.
		if (!prefAccessor.contains(KEY_SETTINGS_AVAILABLE)) {

			// Create a shared preference access object.
			SharedPreferences.Editor settingsEditor = prefAccessor.edit();
			settingsEditor.putString(KEY_SETTINGS_AVAILABLE, "true");
			if (!prefAccessor.contains(KEY_LIGHTLEVEL)) {
				settingsEditor.putString(KEY_LIGHTLEVEL, parentContext
						.getString(R.string.settings_default_lightlevel));
			}

			// Commit the edits.
			settingsEditor.commit();

		}
	}

	public String getSettingValue(String settingKeyName) {
		return prefAccessor.getString(settingKeyName, "");
	}

	public void setSettingValue(String settingKeyName, String valueToInsert) {
		// Create a shared preference access object.
		SharedPreferences.Editor settingsEditor = prefAccessor.edit();
		settingsEditor.putString(settingKeyName, valueToInsert);

		// Commit the edits.
		settingsEditor.commit();
	}
}
