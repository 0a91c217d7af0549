/*
 * Runs a live wallpaper that flips through numbered JPEG assets. onCreateEngine first runs the
 * activation check, then reads the frame count, direction and scroll flags from string resources
 * and sizes the frame from the display metrics. The engine then draws one frame per handler tick
 * while visible, advancing the shared frame index. The delay comes from the "tempo" shared
 * preference, and horizontal wallpaper offsets shift the drawn frame when scrolling is on.
 */
package it.calteno.emo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class IFBTLiveWallpaperService extends WallpaperService {

	private String max;
	private int Adesso = 1;
	private int lastFrame;
	public int tempo = 0;
	private int step = 1;
	public Canvas canvas = null;
	private String avanti_indietro;
	private float rapporto;
	public Bitmap immagine;
	private String scroll;
	public static SurfaceHolder holder;
	private int x;
	private int y = 0;
	int reheight ;
	int rewidth ;
	int rewidthcalcolata;
	private Handler handler = null;

	public IFBTLiveWallpaperService() {
		handler = new Handler();
	}
	
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)
		getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		reheight = metrics.heightPixels;	
		rewidth = metrics.widthPixels; 

		// Repeats the width calculation from onCreateEngine with the new display metrics.
		if (reheight > rewidth && scroll.equals("si")){
		rapporto = (float)reheight / rewidth;
		float rapportoQuadrato = rapporto*rapporto;
		rewidthcalcolata = rewidth*Math.round(rapportoQuadrato);}
		else {rewidthcalcolata = rewidth;}

	}
	

	@Override
	public Engine onCreateEngine() {

		boolean vld = CheckGenuine.chk(this);
			
			if (vld==false)
    	 {Toast.makeText(getApplicationContext(),"Activation Code Error! \n Touch to exit", Toast.LENGTH_LONG).show();
    	 System.exit(0);}
			
		max = getString(R.string.max);
		lastFrame = Integer.parseInt(max);

		avanti_indietro = getString(R.string.AvantiIndietro);
		scroll = getString(R.string.scroll);

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)
				getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		reheight = metrics.heightPixels;	
		rewidth = metrics.widthPixels; 

		// On a portrait screen with scroll "si", the frame width is the screen width times the
		// rounded square of height/width; e.g. 1080x1920 gives 1.78² ≈ 3.16, rounded to 3, so 3240
		// px. Otherwise it matches the screen width.
		if (reheight > rewidth && scroll.equals("si")){
			rapporto = (float)reheight / rewidth;
			float rapportoQuadrato = rapporto*rapporto;
			rewidthcalcolata = rewidth*Math.round(rapportoQuadrato);}
		else {rewidthcalcolata = rewidth;}		

		return new SampleLiveWallpaperEngine();
		
	}


	private class SampleLiveWallpaperEngine extends Engine {

		private final Runnable drawRunner = new Runnable() {
			public void run() {
				drawFrame();
			}
		};
		private boolean visible = false;

		private void drawFrame() {
			/*
			 * Draw the current frame and advance to the next one
			 */
			holder = getSurfaceHolder();

			try {
				canvas = holder.lockCanvas();
				if (canvas != null) {	
					
					// Frames are assets named "(1).jpg" up to "(max).jpg". Adesso is the current
					// frame and step is the direction.
					Bitmap imm = readBitmap ("("+ Adesso +").jpg");

					immagine = Bitmap.createScaledBitmap( imm, rewidthcalcolata,	reheight, false);

					canvas.drawBitmap(immagine,x,y,null );

					// With AvantiIndietro "no" the frames loop 1..max; otherwise they bounce, and
					// with max 3 the order is 1,2,3,3,2,1,1,2,3, since each end frame is drawn
					// twice.
					Adesso=Adesso+step;

					if (Adesso>lastFrame){
						if (avanti_indietro.equals("no")){step=1 ; Adesso =1;}
						else {step=-1; Adesso =Adesso-1;}}

					if (Adesso<1){step=1 ; Adesso =1;}	

				}
			} finally {
				// The canvas is posted back even if decoding or drawing throws.
				if (canvas != null)
					holder.unlockCanvasAndPost(canvas);
			}
			/*
			 * Reschedule the next redraw
			 */
			handler.removeCallbacks(drawRunner);
			// Only one callback is pending at a time: any earlier one is removed first, and none
			// is scheduled while hidden.
			if (visible) {
				/*
				 * Delay from the "tempo" preference, 90 if it is missing
				*/

				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(IFBTLiveWallpaperService.this);
				int tempodelay = prefs.getInt("tempo", 90);
				// Higher preference values mean shorter delays: the default 90 gives 11 ms, and
				// 100 gives 1 ms.
				tempodelay = 101 - tempodelay;			
				handler.postDelayed(drawRunner, tempodelay);
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			this.visible = visible;
			// Becoming visible draws at once, which also restarts the handler loop.
			if (visible) {
				drawFrame();
			} else {
				handler.removeCallbacks(drawRunner);
			}
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// When xOffset is 0, x keeps its last value; a width of exactly 475 also leaves x
			// unchanged.
			if (xOffset != 0)



				if (reheight > rewidth && scroll.equals("si")){
					if (rewidth < 475) {x = xPixelOffset;}
					if (rewidth > 475) {x = xPixelOffset*2;}}
				else {x = 0;}				
		}

	}


	/**
	 * Returns null if the asset cannot be opened; the stream is closed in every case.
	 */
	private Bitmap readBitmap(String nomeImmagine) {
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = getAssets().open(nomeImmagine);
			bitmap = BitmapFactory.decodeStream(is);
		} catch (final IOException e) {
			bitmap = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// Ignore.
				}
			}
		}
		return bitmap;
	}

}
