/*
 * Runs an animated Christmas live wallpaper: the service hands out a new engine per request, and
 * each engine reads its settings from the "wallpaper_settings" preferences, picks a colour theme,
 * and builds the background, branch, toys, garlands, lights, stars, snow, confetti, flakes and an
 * optional countdown board. Drawing runs on a Handler: drawFrame locks the surface, animate paints
 * the layers back to front, and the mDraw Runnable reposts itself while the wallpaper is visible.
 * Any settings change or surface resize rebuilds the scene objects, and visibility changes start
 * and stop both the draw loop and the shake sensor. Touches restart the branch and toy swings and
 * release the snow on the branch, a quick second tap opens settings, and a shake can capture a
 * frame into a bitmap that is saved and handed to a share screen.
 */
package com.landalin.christmas;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.landalin.UI.ColorTheme;
import com.landalin.UI.TimerBoard;
import com.landalin.backgroundlib.Background;
import com.landalin.christmasobjects.Light;
import com.landalin.christmasobjects.Particle;
import com.landalin.christmasobjects.Star;
import com.landalin.christmasobjects.Toy;
import com.landalin.effects.Effect;
import com.landalin.effects.MovingObjects;
import com.landalin.utilities.Graphics;
import com.landalin.utils.Constants;
import com.landalin.utils.Mathematic;
import com.landalin.utils.ShakeDetector;
import com.landalin.utils.Theme;

import java.io.File;
import java.util.Calendar;
import java.util.Random;

public class WallpaperLive extends WallpaperService {
	
	@Override
	public void onCreate() {
		super.onCreate();
		
	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}
	
	/**
	 * Every call builds a fresh engine, so each engine keeps its own scene, preference listener
	 * and draw loop.
	 */
	@Override
	public Engine onCreateEngine() {
		return new WallEngine();
	}
	
	/**
	 * All scene state lives in this engine's fields and is read and written by the engine
	 * callbacks and by mDraw, which runs on mHandler.
	 */
	class WallEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
		
		/**
		 * Gradient paint built by initPaints, and also the fill animate uses when no Background
		 * object exists.
		 */
		private Paint frontPaint;
		/**
		 * Screen-sized ARGB_4444 bitmap that initPaints fills with the frontPaint gradient.
		 */
		Bitmap background;
		
		private int darkColor;
		private int maxSpeed = Constants.MAX_SPEED;
		private int maxObjects = Constants.MAX_OBJECTS;
		private int maxSize = Constants.MAX_SIZE;   
		
		/**
		 * The last writer decides the board title colour: onSharedPreferenceChanged reads
		 * "back_color", chooseTheme replaces it with the theme colour, and initPaints, run only
		 * for background key 1000, reads "back_color" again.
		 */
		private int lightColor = 0xBEF0FE;
		
		/**
		 * Palette chosen by chooseTheme; initObjects gives each light a random entry from it.
		 */
		int[] lightColors;
		
		private Bitmap branchImg;
		
		/**
		 * Two garlands, three toys and the branch are always built by initObjects, which lets
		 * animate and onTouchEvent use them without null checks.
		 */
		Toy[] serps;
		Light[] lights;
		Particle[] snow;
		Toy[] toys;
		Toy branch;  
		
		Star[] stars;
		Particle[] confetti;
		
		/**
		 * The two flake layers exist only once initFlakes has run, and animate touches them only
		 * while isFlakes is set.
		 */
		Effect frontEffect;
		Effect backEffect;
		
		/**
		 * Stays null for background key 1000, because initBack clears it and initPaints does not
		 * create one; animate then fills the screen with frontPaint.
		 */
		Background back;
		
		boolean doubleTapSetup;
		
		boolean isShake;
		/**
		 * Set by the shake listener and cleared by animate once that frame has been passed to
		 * saveAndShare.
		 */
		boolean screenshot;
		private boolean isConfetti;
		private boolean isSnow;
		private boolean isStars;
		private boolean isLights;
		private boolean isFlakes;
		private boolean isTimer; 
		
		private SharedPreferences mPrefs;
		
		private String bTheme;
		/**
		 * Background mode: 1000 gradient, 1001 and 1002 photo, 1003 or any other value the
		 * built-in image.
		 */
		int backKey;
		/**
		 * Index into Constants.backImgs, read again by initInternalBack.
		 */
		int backImgIndex;
		
		/**
		 * Colour set handed to the TimerBoard; chooseTheme replaces it on every call.
		 */
		ColorTheme theme;
		
		/**
		 * Start from the default display and are replaced by the surface size in onSurfaceChanged;
		 * every layout calculation reads these two.
		 */
		private int screen_width;
		private int screen_height;
		
		/**
		 * The toy, garland and star arrays stay open after chooseTheme because initToys, initSerps
		 * and initStars read their drawables later; chooseTheme recycles the previous set.
		 */
		TypedArray toyList;
		TypedArray serpList;
		TypedArray starList;
		TypedArray themList;
		
		private final Handler mHandler = new Handler();
		
		float scaleFactor = 1;

		/**
		 * Posted to mHandler by the visibility, surface and offset callbacks, and by drawFrame
		 * itself while visible.
		 */
		private final Runnable mDraw = new Runnable() {
			public void run() {
				drawFrame();
			}
		};
		
		/**
		 * Gates whether drawFrame reposts itself and whether a settings change turns the shake
		 * sensor on.
		 */
		private boolean mVisible;
		private boolean stop;    

		/**
		 * Used both as an index into R.array.countdown_to_entries and as the event type that
		 * initTimer switches on.
		 */
		private int timerToEvent = 0;   
		
		private int timerFormat = 0;  
		private int timerTextColor = Color.BLACK;  
		private int timerBackColor = Color.WHITE;
		private int timerBorderColor = Color.MAGENTA; 
		private int timerTextSize = 30;  
		private int timerAlpha = 200;
		private int timerBorderWidth = 5;
		private int timerCornersRadius = 20;    

		private String timerTitle;
		private String timerFont;
		
		/**
		 * Target moment in epoch milliseconds, computed by initTimer in the default time zone.
		 */
		long eventDate;    
		
		Calendar cal; 
		TimerBoard christBoard;
		
		int back_x; 
		int back_y;
		/**
		 * Field initialisers, including the shake detector and sensor fields declared further
		 * down, run before this body, so mShakeDetector already exists here. The preference
		 * listener is registered first, then one manual call with a null key loads every setting
		 * and builds the scene before any surface exists.
		 */
		WallEngine() {
			
			mShakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
				@Override
				public void onShake(int count) { 
					// Only a count above 2 requests a capture, so the first two shakes the
					// detector reports do nothing.
					if (count > 2) {
						screenshot = true;
					}
				}
			});

			
			// Initial size only; onSurfaceChanged overwrites both values with the real surface
			// size.
			Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
			screen_width = display.getWidth();
			screen_height = display.getHeight(); 

			
			// Mode 0 is Context.MODE_PRIVATE.
			mPrefs = WallpaperLive.this.getSharedPreferences("wallpaper_settings", 0);
			
			
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			
			onSharedPreferenceChanged(mPrefs, null);
			
		}
		
		private void enableSensors() {
			mSensorManager.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI);
		}

		private void disableSensors() {
			mSensorManager.unregisterListener(mShakeDetector);
		}
		
		/**
		 * Reloads every setting whatever the key, then reruns chooseTheme and initObjects, so a
		 * change to any single preference rebuilds the whole scene.
		 */
		public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {

			Log.e("onPrefsChanged= ", "true");
			backKey = prefs.getInt("back", 1000);
			backImgIndex = prefs.getInt("back_img_index", 0);
			lightColor = prefs.getInt("back_color", 0xFB03C4);  
			bTheme = prefs.getString("wall_themes", "Purple"); 

			isSnow = prefs.getBoolean("show_snow", false);
			
			isShake = prefs.getBoolean("is_shake", false);
			
			// Sensors follow every settings change, so turning shake off takes effect immediately;
			// while the wallpaper is hidden they stay off until onVisibilityChanged shows it.
			if (isShake && mVisible) {
				enableSensors();
			} else {
				disableSensors();
			} 
			isConfetti = prefs.getBoolean("show_confetti", false);
			isStars = prefs.getBoolean("show_stars", false);
			isLights = prefs.getBoolean("show_lights", true);
			isFlakes = prefs.getBoolean("show_flakes", false);
			
			
			isTimer = prefs.getBoolean("show_timer_key", true);   
			doubleTapSetup = prefs.getBoolean("double_tap_setup", true);

			// The countdown target and format are stored as strings and parsed here; a non-numeric
			// value throws NumberFormatException.
			timerToEvent = Integer.parseInt(prefs.getString("timer_to_key", Integer.toString(0))); 
			timerTitle = getTimerTitle(timerToEvent);

			timerFormat = Integer.parseInt(prefs.getString("timer_format_key", Integer.toString(0))); 
			// Asset path later passed to Typeface.createFromAsset by initChristBoard.
			timerFont = prefs.getString("timer_font_key", "fonts/PRFB.TTF");  
			timerTextColor = prefs.getInt("timer_text_color", Color.BLACK);  
			timerBackColor = prefs.getInt("timer_back_color", Color.WHITE);  
			timerBorderColor = prefs.getInt("timer_border_color", Color.MAGENTA);  
			timerTextSize = prefs.getInt("timer_text_size_key", 60);  
			timerAlpha = prefs.getInt("timer_back_trans_key", 150);  

			timerCornersRadius = prefs.getInt("corner_radius_key", 20);  
			timerBorderWidth = prefs.getInt("border_width_key", 5); 
			
			Log.d("timerAlpha= ", Integer.toString(timerAlpha));
			
			// Must come before initObjects, which reads toyList, serpList, starList and
			// lightColors set by the theme.
			chooseTheme(bTheme);
			
			initObjects();

		}
		
		/**
		 * The index must lie within R.array.countdown_to_entries, or the array access throws
		 * ArrayIndexOutOfBoundsException.
		 */
		private String getTimerTitle(int index) {
			return getResources().getStringArray(R.array.countdown_to_entries)[index];

		}


		/**
		 * Matches the name case-insensitively; any unknown name takes the Purple values. "Ruby
		 * red" reuses the red arrays and palette with its own two colours, and "Black" borrows the
		 * white star images.
		 */
		public void chooseTheme(String theme) {

			this.theme = new ColorTheme(); 

			// The arrays of the previous theme are released before this one's are obtained.
			if (toyList != null) {
				// Checking only toyList is enough, because the three arrays are always obtained
				// together below.
				toyList.recycle();
				serpList.recycle();
				starList.recycle();
			}

			if (theme.equalsIgnoreCase("White")) {
				darkColor = 0xFF0494BE;
				lightColor = 0xFFBEF0FE;

				toyList = getResources().obtainTypedArray(R.array.whitetoys);
				serpList = getResources().obtainTypedArray(R.array.whiteserps);
				starList = getResources().obtainTypedArray(R.array.whitestars);

				lightColors = Theme.White;
				this.theme.setColors(3);

			} else if (theme.equalsIgnoreCase("Blue")) {
				darkColor = 0xFF00091F;
				lightColor = 0xFF054CFF;

				toyList = getResources().obtainTypedArray(R.array.bluetoys);
				serpList = getResources().obtainTypedArray(R.array.blueserps);
				starList = getResources().obtainTypedArray(R.array.bluestars);

				lightColors = Theme.Blue; 
				this.theme.setColors(4);
			}

			else if (theme.equalsIgnoreCase("Purple")) {
				darkColor = 0xFF1A0126;
				lightColor = 0xFFB61AFF;

				toyList = getResources().obtainTypedArray(R.array.violettoys);
				serpList = getResources().obtainTypedArray(R.array.violetserps);
				starList = getResources().obtainTypedArray(R.array.violetstars);

				lightColors = Theme.Violet; 
				this.theme.setColors(5);

			} else if (theme.equalsIgnoreCase("Orange")) {
				darkColor = 0xFF741F01;
				lightColor = 0xFFFE5604;

				toyList = getResources().obtainTypedArray(R.array.orangetoys);
				serpList = getResources().obtainTypedArray(R.array.orangeserps);
				starList = getResources().obtainTypedArray(R.array.orangestars);

				lightColors = Theme.Orange;
				this.theme.setColors(8);

			} else if (theme.equalsIgnoreCase("Red")) {
				darkColor = 0xFF2A0000; 
				lightColor = 0xFFFF1212;

				toyList = getResources().obtainTypedArray(R.array.redtoys);
				serpList = getResources().obtainTypedArray(R.array.redserps);
				starList = getResources().obtainTypedArray(R.array.redstars);

				lightColors = Theme.Red;
				this.theme.setColors(0);

			} else if (theme.equalsIgnoreCase("Pink")) {
				darkColor = 0xFF2a0022; 
				lightColor = 0xFFFD00CA;

				toyList = getResources().obtainTypedArray(R.array.pinktoys);
				serpList = getResources().obtainTypedArray(R.array.pinkserps);
				starList = getResources().obtainTypedArray(R.array.pinkstars);

				lightColors = Theme.Pink;
				this.theme.setColors(6);

			} else if (theme.equalsIgnoreCase("Yellow")) {
				darkColor = 0xFF311F01;
				lightColor = 0xFFFCFF00;

				toyList = getResources().obtainTypedArray(R.array.yellowtoys);
				serpList = getResources().obtainTypedArray(R.array.yellowserps);
				starList = getResources().obtainTypedArray(R.array.yellowstars);

				lightColors = Theme.Yellow;
				this.theme.setColors(1);

			} else if (theme.equalsIgnoreCase("Ruby red")) {
				darkColor = 0xFF55060F;
				lightColor = 0xFFFE0450;

				toyList = getResources().obtainTypedArray(R.array.redtoys);
				serpList = getResources().obtainTypedArray(R.array.redserps);
				starList = getResources().obtainTypedArray(R.array.redstars);

				lightColors = Theme.Red;
				this.theme.setColors(0);

			} else if (theme.equalsIgnoreCase("Green")) {
				darkColor = 0xFF032401;
				lightColor = 0xFF16F905;

				toyList = getResources().obtainTypedArray(R.array.greentoys);
				serpList = getResources().obtainTypedArray(R.array.greenserps);
				starList = getResources().obtainTypedArray(R.array.greenstars);

				lightColors = Theme.Green;
				this.theme.setColors(2);

			} else if (theme.equalsIgnoreCase("Black")) {
				darkColor = 0xFF000000;
				lightColor = 0xFF8F8F8F; 

				toyList = getResources().obtainTypedArray(R.array.blacktoys);
				serpList = getResources().obtainTypedArray(R.array.blackserps);
				starList = getResources().obtainTypedArray(R.array.whitestars);

				lightColors = Theme.Black;
				this.theme.setColors(7);

			} else {
				darkColor = 0xFF1A0126;
				lightColor = 0xFFB61AFF;

				toyList = getResources().obtainTypedArray(R.array.violettoys);
				serpList = getResources().obtainTypedArray(R.array.violetserps);
				starList = getResources().obtainTypedArray(R.array.violetstars);

				lightColors = Theme.Violet;
				this.theme.setColors(5);

			} 

		}   

		/**
		 * Places three toys relative to the scaled branch size w_br by h_br, with separate
		 * landscape and portrait positions. toyList needs at least three entries and each must be
		 * a BitmapDrawable, or the cast throws ClassCastException.
		 */
		private void initToys(int w_br, int h_br) {
			toys = new Toy[toyList.length()];

			Bitmap toy_src = ((BitmapDrawable) toyList.getDrawable(0)).getBitmap();

			float x;
			float y;

			int scr_w = screen_width;
			int scr_h = screen_height;

			if (scr_w > scr_h) {
				y = h_br / 1.6f; 
				x = 50;  
			} else {
				y = h_br * 0.85f;
				x = 5;   
			}

			// All toys share one width taken from the shorter screen side times
			// Constants.SCALE_WIDTH.
			int toy_w = (int) ((scr_w > scr_h ? scr_h : scr_w) * Constants.SCALE_WIDTH);
			// Height keeps the first image's aspect ratio: a 100 by 150 source at toy_w 200 gives
			// toy_h 300.
			int toy_h = (int) ((float) toy_w / toy_src.getWidth() * toy_src.getHeight());

			toys[0] = new Toy(toy_src, x, y, toy_w, toy_h);
			toys[0].setAmplitude(0, 70, 5, 0);

			toy_src = ((BitmapDrawable) toyList.getDrawable(1)).getBitmap();

			if (scr_w > scr_h) {
				x = w_br / 2.3f - 5;
				y = h_br / 1.5f;      
			} else {
				x = w_br / 2.5f;   
				y = h_br;
			} 

			toys[1] = new Toy(toy_src, x, y, toy_w, toy_h);
			toys[1].setAmplitude(0, 60, 8, 0);  

			toy_src = ((BitmapDrawable) toyList.getDrawable(2)).getBitmap();		 

			if(scr_w > scr_h){
				x = w_br / 1.4f + 5;
				y = h_br - 40;       
			}else{
				x = w_br / 1.5f;
			    y = h_br / 1.1f;  
			}		 

			toys[2] = new Toy(toy_src, x, y, toy_w, toy_h);
			toys[2].setAmplitude(0, 80, 6, 0);

		}

		
		/**
		 * Hangs two garlands from the top edge using the four-argument Toy constructor with
		 * screen_height, at the same x positions as the first two toys.
		 */
		private void initSerps(int w_pos) {
			serps = new Toy[2];

			Bitmap toy_src = ((BitmapDrawable) serpList.getDrawable(0)).getBitmap();

			float x;
			if (screen_width > screen_height) {
				x = 50;
			} else {
				x = 5;
			}

			serps[0] = new Toy(toy_src, x, 0, screen_height);
			serps[0].setAmplitude(0, 90, 10, 0);

			toy_src = ((BitmapDrawable) serpList.getDrawable(1)).getBitmap();
			if (screen_width > screen_height) {
				x = w_pos / 2.3f - 5;
			} else {
				x = w_pos / 2.5f;
			}
			serps[1] = new Toy(toy_src, x, 0, screen_height);
			serps[1].setAmplitude(0, 100, 20, 0);

			toy_src = ((BitmapDrawable) serpList.getDrawable(2)).getBitmap();

		}

		/**
		 * When stars are off the array is left untouched, null on the first build, and animate
		 * never reads it.
		 */
		private void initStars() {
			if (!isStars)
				return;

			stars = new Star[15];

			for (int i = 0; i < stars.length; i++) {

				// Each star gets a random image from the theme's star array, a random position on
				// screen, a size of 25 to 150 and a speed of 1 to 3.
				Bitmap starBmp = ((BitmapDrawable) starList.getDrawable(Mathematic.rndRange(0, starList.length() - 1))).getBitmap();

				int x = Mathematic.rndRange(0, screen_width);
				int y = Mathematic.rndRange(0, screen_height);
				int size = Mathematic.rndRange(25, 150);
				float speed = Mathematic.rndRange(1, 3); 
				int direction = 1;

				// every other star turns the opposite way
				if (i % 2 != 0)
					direction = -1;

				stars[i] = new Star(starBmp, x, y, size, speed, direction);
				// Starting at scale 0 makes every star grow in from nothing on the first frames.
				stars[i].scale = 0; 

			}

		}

		/**
		 * Builds the snow lying on the branch, maxObjects * 2 flakes spread across the branch
		 * width and starting up to 50 pixels above the top. It is built whatever the snow setting
		 * is, because fallSnow and onTouchEvent always use it.
		 */
		private void initSnow(int width) {
			tSnow = new Particle[maxObjects * 2];

			for (int i = 0; i < tSnow.length; ++i) {

				int x = Mathematic.rndRange(0, width - 10);
				int y = Mathematic.rndRange(0, 50) * -1;
				int size = Mathematic.rndRange(1, 14);
				int speed = Mathematic.rndRange(3, 25);
				int alpha = Mathematic.rndRange(55, 255); 
				int blurRadius = 0;

				tSnow[i] = new Particle(x, y, size, speed, Color.WHITE, alpha, blurRadius);
			}

		}
		
		/**
		 * Builds maxObjects * 3 confetti pieces starting up to one screen height above the top
		 * edge, each with one of the eleven listed colours.
		 */
		private void initConfetti() {

			int[] colors = new int[] { 0xFFFF0000, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFF00FF, 0xFFFFFF00,
					0xFFFFA201, 0xFFC001FF, 0xFFFF01AE, 0xFFA2FF01, 0xFF01C6FF, 
			};
			
			confetti = new Particle[maxObjects * 3];

			for (int i = 0; i < confetti.length; ++i) {

				int x = Mathematic.rndRange(0, screen_width);
				int y = Mathematic.rndRange(0, screen_height) * -1;
				// Size is 1/40 of the shorter side, for example 27 on a 1080-wide portrait screen.
				int size = screen_width / 40;

				if (screen_width > screen_height)
					size = screen_height / 40;

				int speed = Mathematic.rndRange(3, 25);
				int color = colors[Mathematic.rndRange(0, 10)];

				confetti[i] = new Particle(x, y, size, speed, color);

			}
		}
		
		int alpha1;
		int alpha2;
		
		/**
		 * Builds two flake layers from R.array.flakes: the back one with smaller and slower
		 * flakes, the front one larger and faster, each with maxObjects / 6 objects in integer
		 * division.
		 */
		private void initFlakes(int width, int height) {

			TypedArray flakes = getResources().obtainTypedArray(R.array.flakes);
			backEffect = new MovingObjects(0);
			backEffect.setScreenSize(width, height);
			backEffect.initObjects(flakes, 20, 50, maxObjects / 6, true);
			backEffect.setSpeed(1, 5);

			frontEffect = new MovingObjects(0);
			frontEffect.setScreenSize(width, height);
			frontEffect.initObjects(flakes, 50, 80, maxObjects / 6, true);
			frontEffect.setSpeed(3, 15);

			// Recycled as soon as both layers have been initialised from it.
			flakes.recycle();

		}
		
		long time;
		boolean firstTouch = false;   
		
		
		long curMillis;
		
		Particle[] tSnow; 

		Bitmap scr;
		
		int paintX;
		int paintY; 
		
		int paintRadius;
		
		/**
		 * Sets the calendar to midnight of the chosen event: 25 December of the current year for
		 * Catholic Christmas, and a January date of the next year for the others. Calendar.set
		 * leaves the millisecond field untouched, so eventDate keeps the current millisecond part,
		 * and an unknown type leaves the calendar at the present moment.
		 */
		private void initTimer(int type) {

			cal = Calendar.getInstance();

			switch (type) {
			case Constants.CATOLIC_CHRISTMASS:  

				cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 25, 0, 0, 0);    
				break;

			case Constants.ORTHODOX_CHRISTMASS: 
				cal.set(cal.get(Calendar.YEAR) + 1, Calendar.JANUARY, 8, 0, 0, 0);
				break;

			case Constants.NEW_YEAR:  

				cal.set(cal.get(Calendar.YEAR) + 1, Calendar.JANUARY, 1, 0, 0, 0);
				break;
			case Constants.CHINIES_NEW_YEAR:  

				cal.set(cal.get(Calendar.YEAR) + 1, Calendar.JANUARY, 25, 0, 0, 0);
				break;

			}

			eventDate = cal.getTimeInMillis();

		}

		
		/**
		 * Must run after initTimer, which sets eventDate, and after chooseTheme, which sets theme.
		 * In portrait the board is the width less 1/20 and 20% of the height, for example 1026 by
		 * 468 on a 1080 by 2340 screen; in landscape its width comes from the height instead.
		 */
		private void initChristBoard() {

			int width;
			int height; 

			if (screen_width < screen_height) {
				width = screen_width - screen_width / 20;
				height = (int) (screen_height * 0.2f);
			} else {
				width = screen_height - screen_height / 20;
				height = (int) (screen_height * 0.25f); 

			}

			christBoard = new TimerBoard(getBaseContext(), 1, screen_width, screen_height, width, height,
					timerBorderWidth, timerCornersRadius, theme);

			String text = getString(R.string.christ_timer_title);   
			Typeface textFont = Typeface.createFromAsset(getAssets(), timerFont);

			float titleSize = getResources().getDimension(R.dimen.board_title);

			Typeface titleFont = Typeface.createFromAsset(getAssets(), "fonts/europe-norma.ttf");
			christBoard.setText(text, textFont, timerTextSize, timerTextColor);
			// The shift acts on the whole int across channel boundaries, so 0xFFB61AFF becomes
			// 0xFFDB0D7F.
			christBoard.setTitle(timerTitle, titleFont, titleSize, (lightColor >> 1));  
			christBoard.setDate(eventDate, timerFormat);
			christBoard.setBackColor(timerBackColor);
			christBoard.setTransparency(timerAlpha);
			christBoard.setBorderColor(timerBorderColor);

		}

		
		/**
		 * getDefaultSensor returns null on a device without an accelerometer.
		 */
		private ShakeDetector mShakeDetector = new ShakeDetector();
		private SensorManager mSensorManager = (SensorManager) WallpaperLive.this.getSystemService(SENSOR_SERVICE);
		private Sensor mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);


		
		private void drawBoard(Canvas canvas) {
			christBoard.Update();
			christBoard.Draw(canvas);

		}
		

		/**
		 * Releases the resources held by the background, board, toys, garlands, branch, lights and
		 * stars. The snow, confetti, branch snow, flake layers and theme arrays are not touched
		 * here.
		 */
		private void destroyObjects() {

			cal = null;  

			if (christBoard != null)
				christBoard.Destroy(); 

			frontPaint = null;
			
			if(back != null) back.Destroy();
			

			if (toys != null) {
				for (Toy toy : toys) {
					toy.Destroy();
				}
			}

			if (serps != null) {
				for (Toy serp : serps) {
					serp.Destroy();
				}
			}

			if (branch != null)
				branch.Destroy(); 

			if (lights != null) {
				for (Light light : lights) {
					light.Destroy();
				}
			}

			if (stars != null) {

				for (Star star : stars) {
					star.Destroy();
				}
			}



		}
		
		/**
		 * Order matters: the background comes first, the board needs timer data, and the branch
		 * must be scaled before the toys, garlands and branch snow, whose positions derive from
		 * w_br and h_br.
		 */
		public void initObjects() {
			initBack();
			
			if (isTimer) {
				initTimer(timerToEvent);
				initChristBoard();

			}
			
			if (isSnow) {
				snow = new Particle[maxObjects * 2];

				for (int i = 0; i < snow.length; ++i) {
					int x = Mathematic.rndRange(0, screen_width);
					// Flakes start between one and two screen heights down, so on the first frame
					// animParticles moves each one back above the top.
					int y = Mathematic.rndRange(screen_height, screen_height * 2);
					int size = Mathematic.rndRange(2, 16);
					// Integer division, so a maxSpeed below 3 gives an upper bound of 0.
					int speed = Mathematic.rndRange(1, maxSpeed / 3);
					int alpha = Mathematic.rndRange(130, 255); 
					int blurRadius = Mathematic.rndRange(1, 2);

					snow[i] = new Particle(x, y, size, speed, Color.WHITE, alpha, blurRadius);
				}

			}

			if (isLights) {
				lights = new Light[maxObjects];

				for (int i = 0; i < lights.length; i++) {
					int x = Mathematic.rndRange(0, screen_width);
					int y = Mathematic.rndRange(0, screen_height);

					// The glow is 15% of the shorter side across, for example 162 on a 1080-wide
					// portrait screen.
					int size = (int) (screen_width * .15f);

					if (screen_width > screen_height)
						size = (int) (screen_height * .15f); 

					int speed = Mathematic.rndRange(1, maxSpeed / 10);
					int alpha = Mathematic.rndRange(100, 155);
					int blurRadius = Mathematic.rndRange(0, 5);  

					int rn = Mathematic.rndRange(0, lightColors.length - 1);
					int color = lightColors[rn];
					 
					boolean isOn = new Random().nextBoolean();	

					int switchTime = Mathematic.rndRange(30, 80);
					lights[i] = new Light(x, y, size, speed, color, alpha, blurRadius, isOn, switchTime);
				}

			}
			
			if(isFlakes) initFlakes(screen_width, screen_height);
			
			// The branch takes 70% of the screen width in landscape and 95% in portrait. A
			// 1080-wide portrait screen with an 800-pixel image gives scale 1.35, scaleFactor
			// 1.2825 and w_br 1026.
			float width = 0;
			if (screen_width > screen_height) {
				branchImg = BitmapFactory.decodeResource(getResources(), R.drawable.branch_land);
				width = 0.7f;
			} else {
				branchImg = BitmapFactory.decodeResource(getResources(), R.drawable.branch);
				width = 0.95f; 
			}

			float scale = screen_width / (float) branchImg.getWidth();

			scaleFactor = scale * width;

			branch = new Toy(branchImg, 0, -10, scaleFactor); 
			branch.setAmplitude(0, 10, 10, 0);

			int w_br = (int) (branchImg.getWidth() * scaleFactor);
			int h_br = (int) (branchImg.getHeight() * scaleFactor);
			 
			
			initToys(w_br, h_br);   
			initSerps(w_br);

			initSnow(w_br);

			initStars();

			if (isConfetti)
				initConfetti(); 
		}  
		
		/**
		 * Builds a vertical gradient from opaque black at the top to "back_color" at the bottom,
		 * clamped outside that range. The default used here is opaque, unlike the 0xFB03C4 default
		 * in onSharedPreferenceChanged.
		 */
		private void initPaints() {

			lightColor = mPrefs.getInt("back_color", 0xFFFB03C4);
			darkColor = 0xFF000000;
			
			
			// destroyObjects sets the paint to null, so after each rebuild it is created again
			// here.
			if (frontPaint == null) {
				frontPaint = new Paint();
			}

			int[] pColors = new int[] { darkColor, lightColor };

			float[] pPositions = { 0.0f, 1.0f };

			frontPaint.setShader(new LinearGradient(0, 0, 0, screen_height, pColors, pPositions, Shader.TileMode.CLAMP));
			
			background = Bitmap.createBitmap(screen_width, screen_height, Bitmap.Config.ARGB_4444);
			Canvas c = new Canvas(background);
			c.drawRect(0, 0, screen_width, screen_height, frontPaint); 
		}  
		
		/**
		 * Loads the photo at "back_photo_path" and copies it into an ARGB_4444 bitmap of the same
		 * size for the Background. An empty path shows a toast and a file that cannot be decoded
		 * falls back silently; both cases use the built-in image.
		 */
		private void initExternalBack()
		{  
			String backPath = mPrefs.getString("back_photo_path", ""); 

			Log.e("backPath= ", backPath);
			
			if (!backPath.isEmpty()){
				
				Bitmap b = BitmapFactory.decodeFile(backPath);
				 
				// BitmapFactory.decodeFile returns null when the file is missing or cannot be
				// decoded.
				if(b == null) { 
					initInternalBack(); 
					return; 
				}
				
				Bitmap back1 = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_4444);
				
					if (back1 == null) {
						
						initInternalBack();
						return; 
					} 
					
					Canvas c = new Canvas(back1); 
					c.drawBitmap(b, 0, 0, null);   
				
				back =  new Background(back1, screen_width, screen_height);
				back.setOffsetInfo(2, screen_width/6);
			}
			else{
				 
				Toast.makeText(getApplicationContext(), "No image selected", Toast.LENGTH_LONG).show();  
				initInternalBack();
				return;
			}
		}
		
		/**
		 * The stored index must be within Constants.backImgs and the drawable must be a
		 * BitmapDrawable, or this throws.
		 */
		private void initInternalBack()
		{
			backImgIndex = mPrefs.getInt("back_img_index", 0); 
						
			Drawable d = ResourcesCompat.getDrawable(getResources(), Constants.backImgs[backImgIndex], null); 
			
			Bitmap bg = ((BitmapDrawable)d).getBitmap();  
			back = new Background(bg, screen_width, screen_height);
			back.setOffsetInfo(2, screen_width/6);
		}

		/**
		 * Runs from initObjects and again each time the wallpaper becomes visible, so the
		 * background always follows the current preferences. The old Background is destroyed first
		 * so its resources are released before a new one is built.
		 */
		private void initBack()
		{ 
			backKey = mPrefs.getInt("back", 1000); 
			
			Log.e("initBack.backKey= ", Integer.toString(backKey)); 
			
			if (back != null){ 
				back.Destroy();
				back = null;
			} 
			
			// 1000: gradient color, 1001: photo, 1002: transparent, 1003: built-in cover
			switch(backKey)
			{
			
			case 1000:
				
				initPaints();
			
				break;
			
			case 1001:
				
				initExternalBack();
				
				break;
			case 1002:
				
				initExternalBack();   
				break;
			case 1003:
				
				initInternalBack();
				
				break;
			default:
				
				initInternalBack();
				
				break;
			}
		}
		
		/**
		 * A flake below the bottom edge is moved to a random x and a y between minus two and minus
		 * one screen heights before it moves, for example -4680 to -2340 on a 2340-high screen.
		 */
		private void animParticles(Canvas canvas) {
			for (int i = 0; i < snow.length; i++) {

				if (snow[i].Y > screen_height) {
					int x = Mathematic.rndRange(0, screen_width);
					int y = Mathematic.rndRange(screen_height, screen_height * 2) * -1;

					snow[i].setXY(x, y);
				}

				snow[i].MoveDown();
				snow[i].Draw(canvas);
			}
		}
		
		/**
		 * Recycles pieces exactly as animParticles does, but draws each one with rotate3D.
		 */
		private void animConfetti(Canvas canvas) {
			for (int i = 0; i < confetti.length; i++) {

				if (confetti[i].Y > screen_height) {
					int x = Mathematic.rndRange(0, screen_width);
					int y = Mathematic.rndRange(screen_height, screen_height * 2) * -1;

					confetti[i].setXY(x, y);
				}

				confetti[i].MoveDown();
				confetti[i].rotate3D(canvas);
			}
		}
		

		/**
		 * A branch flake that passes the bottom is put back across the branch image width and up
		 * to 60 pixels above the top, and parked with falling false. Parked flakes are neither
		 * moved nor drawn until a touch or the branch check in animate sets falling again.
		 */
		private void fallSnow(Canvas canvas, Bitmap layer) {

			for (int i = 0; i < tSnow.length; i++) {

				if (tSnow[i].Y > screen_height) {

					int x = Mathematic.rndRange(0, layer.getWidth() - 10);
					int y = Mathematic.rndRange(0, 60) * -1;

					tSnow[i].setXY(x, y);

					tSnow[i].falling = false;

				} else if (tSnow[i].falling) {
					tSnow[i].MoveDown();
					tSnow[i].Draw(canvas);
				}
			}
		}	
		
		private void animLights(Canvas canvas) {

			 curMillis = SystemClock.uptimeMillis();
			for (int i = 0; i < lights.length; i++) {
				lights[i].Draw(canvas);   
			}

		}
		
		/**
		 * Touch events must be enabled for onTouchEvent to receive anything.
		 */
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			
			super.onCreate(surfaceHolder);
			
		
			surfaceHolder.setFormat(PixelFormat.RGBA_8888);
			setTouchEventsEnabled(true);
		}
		

		/**
		 * Stops listening for preference changes first so no rebuild runs after the objects are
		 * released, then drops any pending frame.
		 */
		@Override
		public void onDestroy() {
			super.onDestroy();
			
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
			destroyObjects();
			
			mHandler.removeCallbacks(mDraw);
		}
		
		@Override
		public void onVisibilityChanged(boolean visible) {
			
			// Set before anything else so a drawFrame already queued sees the new state when it
			// decides whether to repost.
			mVisible = visible;

			if (visible) {
				Log.e("onVCH.backKey= ", Integer.toString(backKey));
				
				// Rebuilds the background from the current preferences each time the wallpaper is
				// shown.
				initBack();
				
				mHandler.post(mDraw);   
									
				if (isShake) {
					enableSensors();
				} else {
					disableSensors();
				}

			} else { 
				mHandler.removeCallbacks(mDraw);
				disableSensors();

			}

			
		}

		/**
		 * Adopts the new surface size and rebuilds every object from it, because all positions and
		 * sizes derive from screen_width and screen_height.
		 */
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			
			super.onSurfaceChanged(holder, format, width, height);

			screen_width = width;
			screen_height = height;
			
			destroyObjects();
			
			initObjects();
			mHandler.post(mDraw);

		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			
			super.onSurfaceCreated(holder);
		

		}
		

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			
			super.onSurfaceDestroyed(holder);
			// Cleared so any queued drawFrame stops reposting once the surface is gone.
			mVisible = false;
			
			mHandler.removeCallbacks(mDraw);
			disableSensors();

		}
		

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			
			// drawFrame removes all pending callbacks before reposting, so extra posts from
			// scrolling collapse into a single queued frame.
			mHandler.post(mDraw);

		}
		
		void drawTouchPoint(Canvas canvas){}
		
		/**
		 * Only ACTION_DOWN is handled. The first hit in the order branch, toys 0 to 2, garlands 0
		 * and 1 wins: the branch or a toy restarts the branch and toy swings and releases all
		 * branch snow, a touched toy swings widest at 60, and a garland restarts only itself.
		 */
		@Override
		public void onTouchEvent(MotionEvent event) {
			int action = event.getAction();
			float x = event.getX();
			float y = event.getY();

			if (action == MotionEvent.ACTION_DOWN) {
				
				if(branch.inside(x, y))
				{	branch.t = 0;  

					for (Toy toy : toys) {
						toy.t = 0;
					}
					
					for(Particle p : tSnow) {
						p.falling = true;
					}
				}  
				else  if (toys[0].inside(x, y)) {
					toys[0].setAmplitude(0, 60, 10, 0);
					toys[0].t = 0;

					toys[1].setAmplitude(0, 30, 10, 0);
					toys[1].t = 0;

					toys[2].setAmplitude(0, 20, 10, 0);
					toys[2].t = 0;
					
					for(Particle p : tSnow) {
						p.falling = true;
					}
					
					branch.t = 0;
				}

				else if (toys[1].inside(x, y)) {
					toys[0].setAmplitude(0, 30, 10, 0);
					toys[0].t = 0;

					toys[1].setAmplitude(0, 60, 10, 0);
					toys[1].t = 0;

					toys[2].setAmplitude(0, 20, 10, 0);
					toys[2].t = 0;
					
					for(Particle p : tSnow) {
						p.falling = true;
					}
					
					branch.t = 0;
				} else if (toys[2].inside(x, y)) {
					toys[0].setAmplitude(0, 20, 10, 0);
					toys[0].t = 0;

					toys[1].setAmplitude(0, 30, 10, 0);
					toys[1].t = 0;

					toys[2].setAmplitude(0, 60, 10, 0);
					toys[2].t = 0;
					
					for(Particle p : tSnow) {
						p.falling = true;
					}
					
					branch.t = 0;
				}

				else if (serps[0].inside(x, y)) {
					serps[0].t = 0;

				} else if (serps[1].inside(x, y)) {
					serps[1].t = 0;
				}  

				stop = !stop; 

				// Any down counts toward the double tap, whatever it hit. A second down within 300
				// ms opens settings, so taps at t and t + 250 open it, while t + 400 only records
				// a new first tap.
				if (doubleTapSetup) {
					if (firstTouch && (System.currentTimeMillis() - time) <= 300) {
						
						Intent intent = new Intent(getBaseContext(), settingsactivity.class);
						// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service
						// context.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						
						firstTouch = false;
					} else {
						firstTouch = true;
						time = System.currentTimeMillis();
						Log.e("** SINGLE  TAP**", " First Tap time  " + time);
					}

				}

			}

			super.onTouchEvent(event);
		}



		/**
		 * lockCanvas returns null when the surface is not ready, in which case nothing is drawn.
		 * The canvas is posted in finally, and an IllegalArgumentException from
		 * unlockCanvasAndPost is ignored.
		 */
		void drawFrame() {
			final SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {
				c = holder.lockCanvas();
				if (c != null) {

					animate(c);   
				}
				
			} finally {
				if (c != null) {
					try {
					holder.unlockCanvasAndPost(c);
					}
					catch(IllegalArgumentException e) {
						
					}
					
				}
			}

			mHandler.removeCallbacks(mDraw);
			// The next frame is posted with no delay, and only while visible.
			if (mVisible) { 
				mHandler.post(mDraw);
				 
			} 
		}

		
		/**
		 * Paints the background or gradient, then stars, lights, garlands, toys, snow, branch
		 * snow, confetti and back flakes, then the branch, the countdown board and the front
		 * flakes.
		 */
		private void animate(Canvas canvas) { 
			
		
			if(screenshot) { 
				
				
				// During a shake capture this frame is painted into a new ARGB_8888 bitmap so it
				// can be saved.
				scr = Bitmap.createBitmap(screen_width, screen_height, Bitmap.Config.ARGB_8888);
				canvas.setBitmap(scr);
			}  
			// Saved after setBitmap, which clears the save stack, so the closing restore matches.
			canvas.save();
			
			// Flake positions are updated before anything is drawn.
			if(isFlakes) { 
				backEffect.update();
				frontEffect.update();
			}
			
			if(back != null) {
				back.Draw(canvas);
				Log.e("back", "is not null");
			}
			else  {   
				  
				// Opaque black goes under the gradient, so any transparency in the gradient
				// colours shows black.
				canvas.drawARGB(255, 0, 0, 0); 
				canvas.drawRect(0, 0, screen_width, screen_height, frontPaint);	   
			 
		}

			if (isStars) {
				for (Star star : stars) {

					// Each star grows by speed * 0.01 per frame, then fades once it passes 1.5 and
					// restarts at scale 0. With speed 2 the scale rises 0.02 per frame and passes
					// 1.5 on the 76th frame.
					star.angle += star.speed;

					star.scale += star.speed * .01f;

					if (star.scale > 1.5f) {
						star.alpha -= star.alphaStep;
						if (star.alpha <= 0) {
							star.scale = 0;
							star.alpha = 255;
						}

					}

					star.setAlpha(star.alpha);
					star.ScaleRotate(canvas, star.scale, star.angle);
				}

			}

			if (isLights)
				animLights(canvas);
			
		// One random value per group is passed to vibrateY for every garland, and a fresh one is
		// drawn for the toys and for the branch.
		int rn = Mathematic.rndRange(6000, 9000);
		
			// draw serps 
			for (Toy serp : serps) {
				serp.vibrateY(rn); 
				serp.Draw(canvas, false);
			}

			// draw toys
			rn = Mathematic.rndRange(5000, 8000);
			for (Toy toy : toys) {
				toy.vibrateY(rn);
				toy.Draw(canvas, true);
			} 
			
			if(isSnow) animParticles(canvas);
			
			fallSnow(canvas, branch.img); 

			if (isConfetti)
				animConfetti(canvas);
			
			if(isFlakes) 	backEffect.animate(canvas);
			
			if(isFlakes) 	backEffect.animate(canvas);
			
			rn = Mathematic.rndRange(6000, 9000);
			 
			// Whenever the branch's vibrateY returns false, all branch snow is released and the
			// toys get new amplitudes with a nonzero fourth argument.
			if (!branch.vibrateY(rn)) {  
				
				for (Particle p : tSnow) {
					p.falling = true;
				}

				toys[0].setAmplitude(0, 90, 15, 0.0009f);
				toys[1].setAmplitude(0, 80, 10, 0.0008f);
				toys[2].setAmplitude(0, 100, 20, 0.0007f);	
				
			}
			
			branch.Draw(canvas, false); 
			  
			// Drawn after the branch so the board sits on top of it.
			if (isTimer) {
				drawBoard(canvas);
			}	

			if(isFlakes)  	frontEffect.animate(canvas);
	
			drawTouchPoint(canvas);  
			
			if (screenshot) {
				saveAndShare(scr);
				screenshot = false;
			}

			if (isConfetti)
				animConfetti(canvas);

			if (isSnow)
				animParticles(canvas);
			
			  
			canvas.restore();

			// Released only now, since the confetti and snow passes above still draw into it.
			if (scr != null) {
				scr.recycle();
				scr = null;
			}
		}  		
		
		/**
		 * Saves the bitmap as "christ_shoot.png" through Graphics.saveBitmap; any exception is
		 * logged and treated as not saved. On success ShareActivity is started in a new task with
		 * the absolute path in the "img_path" extra, and otherwise a toast reports the failure.
		 */
		private void saveAndShare(Bitmap scr) {
	           
	            File png = null;
				try {
					
					png = Graphics.saveBitmap(getApplicationContext(), scr, "christ_shoot.png");

				} catch (Exception e) {
					 
					Log.e("Error--------->", e.toString());
				} 
				 
				if (png != null) {
					Intent intent = new Intent(getBaseContext(), ShareActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("img_path", png.getAbsolutePath());

					startActivity(intent);

				} else {
					Toast.makeText(getBaseContext(), "Image not saved", Toast.LENGTH_SHORT).show();
				}
			}
	}
	
}
