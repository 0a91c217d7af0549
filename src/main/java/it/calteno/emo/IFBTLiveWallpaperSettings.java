/*
 * Settings screen whose preferences are inflated from the settings XML resource when the activity
 * is created.
 */
package it.calteno.emo;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class IFBTLiveWallpaperSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
