/*
 * Provides a preference row built in code: a title, a label showing the current value, a
 * 0..maximum seek bar and four buttons. Moving the bar rounds the value to interval, asks the
 * change listener, writes the result to shared preferences under the preference key and updates
 * the label; oldValue holds the last accepted value and is what the bar reverts to on a veto. The
 * initial value comes from the persisted int or a clamped XML default. The buttons open store
 * pages after a connectivity check or start the licenza activity.
 */
package it.calteno.emo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

public class SeekBarPreference extends Preference implements OnSeekBarChangeListener {

	/**
	 * Both are static, so every instance shares them; validateValue and onProgressChanged use them
	 * for clamping and rounding.
	 */
	public static int maximum = 100;
	public static int interval = 1;

	/**
	 * Last accepted value, also used as the bar's starting progress in onCreateView; 90 until
	 * onSetInitialValue replaces it.
	 */
	private float oldValue = 90;
	private TextView monitorBox;

	public SeekBarPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SeekBarPreference(Context context) {
		super(context);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LinearLayout layout = new LinearLayout(getContext());
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT
		);
		params1.gravity = Gravity.CENTER;
		params1.weight = 1.0f;

		LinearLayout.LayoutParams  params2 = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT
		);
		params2.gravity = Gravity.CENTER;
		LinearLayout.LayoutParams  params3 = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT
		);
		params3.gravity = Gravity.CENTER;
		LinearLayout.LayoutParams  paramsbutton = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT
		);
		paramsbutton.gravity = Gravity.CENTER;
		paramsbutton.setMargins(0, 0, 0, 15);
		layout.setPadding(15, 5, 10, 10);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);

		//<<titolo preferenza appare sopra seek bar>>
		TextView view = new TextView(
				getContext()
		);
		view.setText(getTitle());
		view.setTextSize(22);
		view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
		view.setGravity(Gravity.LEFT);
		view.setLayoutParams(params1);

		//<<< Attenzione qui c'è la Seek Bar >>>
		SeekBar bar = new SeekBar(
				getContext()
		);
		bar.setMax(maximum);
		bar.setProgress((int) oldValue);
		bar.setLayoutParams(params2);
		bar.setOnSeekBarChangeListener(
				this
		);
		bar.setPadding(40, 0, 40, 50);
		//<<< estrae e visualizza il valore seek bar >>
		monitorBox = new TextView(getContext());
		// Reads the progress just set, so the label starts at the restored value.
		monitorBox.setText("Current speed: " + bar.getProgress());
		monitorBox.setTextSize(18);
		monitorBox.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
		monitorBox.setPadding(2, 5, 0, 25);
		monitorBox.setLayoutParams(params3);
		
		Button bt1 = new Button(getContext());
		bt1.setText("Vote me ...");
		bt1.setOnClickListener(clickVote);
		bt1.setLayoutParams(paramsbutton);
		Button bt3 = new Button(getContext());
		bt3.setText("Download my best app");
		bt3.setOnClickListener(clickDownload);
		bt3.setLayoutParams(paramsbutton);
		
		Button bt = new Button(getContext());
		bt.setText("Others ExampleDev Apps");
		bt.setOnClickListener(clickOthers);
		bt.setLayoutParams(paramsbutton);
		Button bt2 = new Button(getContext());
		bt2.setText("License ...");
		bt2.setOnClickListener(clickLicense);
		bt2.setLayoutParams(paramsbutton);
		
		layout.addView(view);
		layout.addView(monitorBox);
		layout.addView(bar);
		layout.addView(bt1);
		layout.addView(bt3);
		layout.addView(bt);
		layout.addView(bt2);
		layout.setId(android.R.id.widget_frame);

		return layout;
	}

	/**
	 * Each store button checks connectivity first; isOnLine shows its own toast when offline, and
	 * nothing else happens then. The page loads into a new WebView built for this click.
	 */
	public View.OnClickListener clickVote = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (isOnLine(getContext())){
				//per INSTALLARE
				WebView wv = new WebView(getContext());
				wv.loadUrl("http://play.google.com/store/apps/details?id=" + getContext().getPackageName());
				wv.setPadding(0, 30, 0, 0);}
		}
	};
	
	public View.OnClickListener clickDownload = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (isOnLine(getContext())){
				//per INSTALLARE
				WebView wv = new WebView(getContext());
				wv.loadUrl("http://play.google.com/store/apps/details?id=" + "appinventor.ai_exampledev.SMS_Vocal" );
				wv.setPadding(0, 30, 0, 0);
			}
		}
	};

	public View.OnClickListener clickOthers = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (isOnLine(getContext())){
				//per INSTALLARE
				WebView wv1 = new WebView(getContext());
				wv1.loadUrl("http://play.google.com/store/apps/developer?id=ExampleDev");
				wv1.setPadding(0, 30, 0, 0);
			}
		}
	};

	public View.OnClickListener clickLicense = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				// Looks the activity class up by name at click time; if it is missing, the stack
				// trace is printed and nothing starts.
				Class<?> ourClass = Class.forName("it.calteno.emo.licenza");
				Intent ourIntent = new Intent(getContext(), ourClass);
				getContext().startActivity(ourIntent);
			} catch (ClassNotFoundException e) {

				e.printStackTrace();
			}
		}
	};

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		int newValue = progress;		
		// Round to nearest interval
		newValue = Math.round((float)newValue / interval) * interval;
		// A listener that returns false vetoes the change, so nothing is stored.
		if (!callChangeListener(newValue)) {
			// Revert the SeekBar to the previous value
			seekBar.setProgress((int) oldValue);
			return;
		}

		seekBar.setProgress(newValue);
		oldValue = newValue;
		monitorBox.setText("Current speed: " + newValue);
		// Zero is stored and shown as 1 while the bar itself stays at 0, so 1 is the smallest
		// value saved.
		if (newValue==0)  {
			newValue=1;
			monitorBox.setText("Current speed: " + newValue);
			oldValue = newValue;}
		updatePreference(newValue);		
	}

	public void onStartTrackingTouch(SeekBar seek) { 

	}

	public void onStopTrackingTouch(SeekBar seek) { 

	}

	@Override
	protected Object onGetDefaultValue(TypedArray typedArray, int index) {
		// A missing XML default falls back to 10, then is clamped to 1..maximum and rounded to
		// interval; e.g. 150 becomes 100 and 0 becomes 1.
		int dValue = typedArray.getInt(index, 10);
		return validateValue(dValue);
	}

	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		// With restoreValue the persisted int is used, 10 if none exists; otherwise the default is
		// also persisted right away so later reads find it.
		int temp = restoreValue ? getPersistedInt(10) : (Integer) defaultValue;

		if (!restoreValue)
			persistInt(temp);

		oldValue = temp;
	}

	private int validateValue(int value) {
		if (value > maximum)
			value = maximum;
		else if (value < 1)
			value = 1;
		else if (value % interval != 0)
			value = Math.round((float) value / interval) * interval;

		return value;
	}

	/**
	 * commit writes synchronously, keyed by this preference's key.
	 */
	private void updatePreference(int newValue) {
		SharedPreferences.Editor editor = getEditor();
		editor.putInt(getKey(), newValue);
		editor.commit();
	}
	
	
/**
 * Returns true as soon as any network reports CONNECTED; when no ConnectivityManager or network
 * list is available, or none is connected, it shows a toast and returns false.
 */
public static boolean isOnLine(Context context) {
		
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
	        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
	        if (netInfo != null) {
	            for (int i = 0; i < netInfo.length; i++)
	                if (netInfo[i].getState() == NetworkInfo.State.CONNECTED)
	                        return true;
	        }
		}
		Toast.makeText(context, "No active connection!", Toast.LENGTH_LONG).show(); //Nessun collegamento attivo!
		return false;						
	}

	
}
