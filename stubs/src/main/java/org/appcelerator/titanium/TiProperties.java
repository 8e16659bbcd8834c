// Stand-in for the Titanium SDK class of this name: a property store on SharedPreferences.
package org.appcelerator.titanium;

import android.content.SharedPreferences;

public class TiProperties {
	private final SharedPreferences preferences;

	public TiProperties(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public void setString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}
}
