/*
 * Robolectric tests that start the settings activity, take the first row of its preference list
 * and drive that row's child views by index. The bar test checks that each progress change is
 * written to the shared preference "tempo" and echoed in the speed readout. The button test checks
 * that a link button shows a toast only once every network reads as disconnected, and that the
 * last button starts the licence activity.
 */
package it.calteno.emo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen that the wallpaper picker opens, and its SeekBarPreference. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private IFBTLiveWallpaperSettings activity;
	// title, speed readout, bar, then the Vote, Download, Others and License buttons
	private LinearLayout preference;

	@Before
	public void showSettings() {
		activity = Robolectric.buildActivity(IFBTLiveWallpaperSettings.class).setup().get();
		ListView list = activity.getListView();
		// Row 0 is built straight from the list adapter, so the tests hold the row's real views;
		// the child indexes used below follow the order given in the field comment.
		preference = (LinearLayout) list.getAdapter().getView(0, null, list);
	}

	@Test
	public void movingTheBarStoresSpeed() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		TextView readout = (TextView) preference.getChildAt(1);
		SeekBar bar = (SeekBar) preference.getChildAt(2);
		// Before any move, the stored preference and the bar both already hold 90.
		assertEquals(90, prefs.getInt("tempo", -1));
		assertEquals(90, bar.getProgress());
		bar.setProgress(40);
		assertEquals(40, prefs.getInt("tempo", -1));
		assertEquals("Current speed: 40", readout.getText().toString());
		bar.setProgress(0);
		// Progress 0 is stored and shown as 1, so the saved speed does not go below 1 even at the
		// bar's left end.
		assertEquals(1, prefs.getInt("tempo", -1));
		assertEquals("Current speed: 1", readout.getText().toString());
	}

	@Test
	public void linkButtonsNeedAConnectionAndLicenseOpensLicence() {
		preference.getChildAt(3).performClick();
		// While the default networks are connected, the Vote click shows no toast.
		assertEquals(0, ShadowToast.shownToastCount());
		// Marking every reported network disconnected makes the same click take the no-connection
		// path.
		for (NetworkInfo info : activity.getSystemService(ConnectivityManager.class).getAllNetworkInfo())
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		preference.getChildAt(3).performClick();
		assertEquals("No active connection!", ShadowToast.getTextOfLatestToast());
		// Child 6 is the License button, checked by the intent it started.
		preference.getChildAt(6).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(licenza.class.getName(), started.getComponent().getClassName());
	}
}
