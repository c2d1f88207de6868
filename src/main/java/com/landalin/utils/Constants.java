/*
 * Holds constant values for the app: package names, store link prefixes, ad and account ids, an ad
 * banner page, preference limits, background image ids and holiday codes. The seek bar preferences
 * read MAX_OBJECTS, MAX_SPEED, MIN_SPEED and MAX_SIZE from here as their ranges and defaults.
 */
package com.landalin.utils;

import com.landalin.christmas.R;

public final class Constants {

	public static final String API_KEY = "YOUR_API_KEY";
	public static final String APP_NAME = "com.landalin.christmas";
	public static final String PRO_NAME = "com.landalin.christmaspro";
    public static final String MY_AD_APP_NAME = "com.landalin.juice";

	public static final String APP_WALL = "http://ad.leadboltads.net/show_app_wall?section_id=YOUR_APP_WALL_SECTION_ID";

	public static final String GOOGLE = "Google";
	public static final String SAMSUNG = "Samsung";
	public static final String SLIDEME = "Slideme";

	/**
	 * Set to one of the three store names just above, here the first.
	 */
	public static final String MARKET = GOOGLE;

	public static final String SAMSUNG_BANNER_ID = "YOUR_SAMSUNG_BANNER_ID";
	public static final String SAMSUNG_INTEREST_ID = "YOUR_SAMSUNG_INTEREST_ID";

	/**
	 * The SITE and MARKET prefixes end where an app package name, such as APP_NAME, is appended to
	 * form a full link.
	 */
	public static final String GOOGLE_SITE_LINK = "http://play.google.com/store/apps/details?id=";
	public static final String GOOGLE_MARKET_LINK = "market://details?id=";
	public static final String GOOGLE_LANDALIN_PAGE = "market://search?q=pub:ExampleStudio";

	public static final String SLIDEME_SITE_LINK = "http://slideme.org/application/";
	public static final String SLIDEME_MARKET_LINK = "http://slideme.org/application/";
	public static final String SLIDEME_LANDALIN_PAGE = "http://slideme.org/user/example_developer";

	public static final String SAMSUNG_SITE_LINK = "http://play.google.com/store/apps/details?id=";
	public static final String SAMSUNG_MARKET_LINK = "samsungapps://ProductDetail/";
	public static final String SAMSUNG_LANDALIN_PAGE = "samsungapps://SellerDetail/YOUR_SELLER_ID";

    public static final String STARTAPP_DEV_ID = "YOUR_STARTAPP_DEV_ID";
    public static final String STARTAPP_APP_ID = "YOUR_STARTAPP_APP_ID";
    public static final String ENTRY_ID = "YOUR_ENTRY_ID";
    public static final String NOT_ID = "YOUR_NOT_ID";
    public static final String BANNER_ID = "YOUR_BANNER_ID";
    public static final String ICON_ID = "YOUR_ICON_ID";

	public static final String HTML_BANNER = "<html><body style='margin:0;padding:0;'><script type='text/javascript' src='http://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_BANNER_SECTION_ID'></script></script></body></html>";

    public static final String SHARED_PREFS_NAME = "wallpaper_settings";
    /**
     * MAX_OBJECTS is the amount bar's maximum and default; MAX_SPEED and MIN_SPEED bound and
     * offset the speed bar; half of MAX_SIZE, 40, caps the border width bar.
     */
    public static final int MAX_OBJECTS = 100;
    public static final int MAX_SPEED = 30;
    public static final int MIN_SPEED = 2;
    public static final int MIN_SIZE = 10;
    public static final int MAX_SIZE = 80;
    public static final float SCALE_WIDTH = 0.35f;

	/**
	 * Twenty-six drawable ids in order back1 to back26, so index i holds back(i+1) and valid
	 * indexes are 0 to 25.
	 */
	public static final int[] backImgs = {R.drawable.back1, R.drawable.back2, R.drawable.back3, R.drawable.back4, R.drawable.back5, R.drawable.back6,
			R.drawable.back7, R.drawable.back8, R.drawable.back9, R.drawable.back10, R.drawable.back11, R.drawable.back12, R.drawable.back13,
			R.drawable.back14, R.drawable.back15, R.drawable.back16, R.drawable.back17, R.drawable.back18, R.drawable.back19, R.drawable.back20,
			R.drawable.back21, R.drawable.back22, R.drawable.back23, R.drawable.back24, R.drawable.back25, R.drawable.back26};

	/**
	 * Four distinct codes 0 to 3, usable as indexes or switch cases.
	 */
	public static final int CATOLIC_CHRISTMASS = 0;
	public static final int ORTHODOX_CHRISTMASS = 1;
	public static final int NEW_YEAR = 2;
	public static final int CHINIES_NEW_YEAR = 3;
}
