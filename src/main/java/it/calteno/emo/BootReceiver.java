/*
 * On each broadcast it receives, constructs an AdController to load a notification and a SendDroid
 * instance with the package name; the intent is never read.
 */
package it.calteno.emo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pad.android.xappad.AdController;
import com.senddroid.SendDroid;

public class BootReceiver extends BroadcastReceiver {

@Override
public void onReceive(Context context, Intent intent) {
	
		AdController mycontroller = new AdController(context, "YOUR_AD_SECTION_ID");
		mycontroller.loadNotification(); 

		new SendDroid(context, "YOUR_SENDDROID_APP_ID", context.getPackageName(), true);

	
		
}

}
