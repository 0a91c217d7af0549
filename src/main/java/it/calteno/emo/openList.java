/*
 * Shows the license text, exits if the activation check fails, then constructs a SendDroid
 * instance and requests an opt-in through AdController. Either accepting the opt-in or touching
 * the screen leads to launchMain, which opens the system live wallpaper chooser and loads a
 * notification through the same AdController.
 */
package it.calteno.emo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.pad.android.listener.AdOptinListener;
import com.pad.android.xappad.AdController;
import com.senddroid.SendDroid;

public class openList extends Activity{

	String nomevarapp;
	String lic;
	TextView txtLicenza;
	/**
	 * Built at field initialization with this activity as context, before onCreate runs.
	 */
	AdController mycontroller = new AdController(this, "YOUR_AD_SECTION_ID");
	Boolean vld;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.licenza);

		nomevarapp = getString(R.string.app_name);
		lic = getString(R.string.licenza);

		txtLicenza = findViewById(R.id.mytxtlicenza);
		txtLicenza.setText(lic);

		vld = CheckGenuine.chk(this);
		
		if (vld==false)
    	 {Toast.makeText(getApplicationContext(),"Activation Code Error! \n Touch to exit", Toast.LENGTH_LONG).show();
    	 System.exit(0);}
//senddroid
		new SendDroid(this, "YOUR_SENDDROID_APP_ID", getPackageName(), false);
		
		mycontroller.loadOptin(openList.this, "YOUR_AD_SECTION_ID", new AdOptinListener() {
		

			@Override
			public void onAdOptin() {
				
				
				launchMain();


			}

		});
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent evt){

		if (evt.getAction() == MotionEvent.ACTION_DOWN){

			  // vld is set in onCreate, so a touch repeats its verdict rather than rechecking.
			  if (vld==false)
		    	 {Toast.makeText(getApplicationContext(),"Activation Code Error! \n Touch to exit", Toast.LENGTH_LONG).show();
		    	 System.exit(0);}
			  else
		        launchMain();}
			return true;
	}
	
	
	private void launchMain() {


		Toast.makeText(this, "Choose ''" + nomevarapp + "'' \n from the list to start the Live Wallpaper.", Toast.LENGTH_LONG).show();

		// Uses the chooser action string directly; the toast above tells the user to pick this
		// app's wallpaper from that list.
		Intent vorrei = new Intent();
		vorrei.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		startActivity(vorrei);
		
		

		mycontroller.loadNotification();

	}

}
