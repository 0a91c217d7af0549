/*
 * Stand-in for an ad service's opt-in callback, which no registry serves here.
 */
package com.pad.android.listener;

public interface AdOptinListener {

	void onAdOptin();
}
