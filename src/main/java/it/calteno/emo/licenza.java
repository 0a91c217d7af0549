/*
 * Displays the licenza layout and closes on the first touch-down; onTouchEvent returns true, so
 * all touches reaching the activity are consumed.
 */
package it.calteno.emo;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

public class licenza extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.licenza);
		}
		
	

		@Override
		public boolean onTouchEvent(MotionEvent evt){

			if (evt.getAction() == MotionEvent.ACTION_DOWN){
		
			  finish();}
			return true;
		}
 }
