/*
 * Stand-in for an ad service's controller, which no registry serves here. Each call only logs what
 * it was asked: no ad is loaded or shown, and the opt-in listener is never called.
 */
package com.pad.android.xappad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.pad.android.listener.AdOptinListener;

public class AdController {

	private static final String TAG = "AdController";
	private final String sectionId;

	/** Keeps no context: callers build it in a field initialiser, before they have one. */
	public AdController(Context context, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadNotification() {
		Log.i(TAG, "loadNotification for section " + sectionId);
	}

	public void loadOptin(Activity activity, String sectionId, AdOptinListener listener) {
		Log.i(TAG, "loadOptin for section " + sectionId);
	}
}
