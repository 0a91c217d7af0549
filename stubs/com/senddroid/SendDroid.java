/*
 * Stand-in for an ad service's push client, which no registry serves here. It only logs what it
 * was asked and sends nothing.
 */
package com.senddroid;

import android.content.Context;
import android.util.Log;

public class SendDroid {

	public SendDroid(Context context, String appId, String packageName, boolean fromBoot) {
		Log.i("SendDroid", "start for " + packageName + " (app id " + appId + ", boot " + fromBoot + ")");
	}
}
