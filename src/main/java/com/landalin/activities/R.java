package com.landalin.activities;

public final class R {
	private R() {
	}

	public static final class array {
		private array() {
		}

		public static int balloons_themes = 2130903042;

		public static int balloons_themesfix = 2130903043;

		public static int entries = 2130903052;

		public static int entry_values = 2130903053;

	}

	public static final class color {
		private color() {
		}

		public static int colorAccent = 2131099717;

		public static int colorPrimary = 2131099718;

		public static int colorPrimaryDark = 2131099719;

		public static int orange_accent = 2131100474;

		public static int orange_primary = 2131100475;

		public static int orange_primary_dark = 2131100476;

	}

	public static final class drawable {
		private drawable() {
		}

		public static int artpost_icon = 2131230843;

		public static int artpost_logo = 2131230844;

		public static int artpost_logo_1 = 2131230845;

		public static int balloons_icon = 2131230874;

		public static int best_apps = 2131230877;

		public static int bubbles_icon = 2131230890;

		public static int champ_icon = 2131230892;

		public static int clouds = 2131230893;

		public static int clouds1 = 2131230894;

		public static int fb_logo = 2131230922;

		public static int gift_box1 = 2131230944;

		public static int gift_box2 = 2131230945;

		public static int ic_close = 2131230959;

		public static int menu_back = 2131231009;

		public static int rounded = 2131231159;

		public static int rounded_orange = 2131231160;

		public static int share_icon = 2131231180;

		public static int twit_logo = 2131231237;

	}

	public static final class id {
		private id() {
		}

		public static int ScrollView01 = 2131361805;

		public static int adView = 2131361866;

		public static int adsButton = 2131361872;

		public static int appodealBannerView = 2131361889;

		public static int artPostLogo = 2131361891;

		public static int bannerLayout = 2131361901;

		public static int button1 = 2131361927;

		public static int callButton = 2131361931;

		public static int cancelButton = 2131361934;

		public static int contactButton = 2131361961;

		public static int dialogMessage = 2131361989;

		public static int dialogTitle = 2131361990;

		public static int downloadButton = 2131362017;

		public static int exitButton = 2131362042;

		public static int fbButton = 2131362048;

		public static int giftButton = 2131362069;

		public static int layout_menu = 2131362114;

		public static int line1 = 2131362120;

		public static int line2 = 2131362121;

		public static int myAdsBanner = 2131362191;

		public static int noButton = 2131362202;

		public static int panButton = 2131362236;

		public static int landalinButton = 2131362237;

		public static int policyLink = 2131362250;

		public static int proButton = 2131362255;

		public static int relativeLayout1 = 2131362264;

		public static int seekbar = 2131362296;

		public static int setButton = 2131362300;

		public static int settingsButton = 2131362301;

		public static int shareButton = 2131362302;

		public static int socBar = 2131362317;

		public static int startAppBanner = 2131362336;

		public static int tableRow1 = 2131362352;

		public static int termsLink = 2131362366;

		public static int textView1 = 2131362374;

		public static int textView2 = 2131362375;

		public static int textView3 = 2131362376;

		public static int twitButton = 2131362410;

		public static int webBanner = 2131362433;

		public static int webview = 2131362434;

		public static int xappad_bannerview = 2131362445;

		public static int xappad_bannerviewimg = 2131362446;

		public static int xappad_bannerviewtext = 2131362447;

		public static int xappad_customtextview = 2131362448;

		public static int xappad_customtextviewcta = 2131362449;

		public static int xappad_customtextviewdescription = 2131362450;

		public static int xappad_customtextviewsmalltext = 2131362451;

		public static int xappad_customtextviewtitle = 2131362452;

		public static int xappad_mainview = 2131362453;

		public static int yesButton = 2131362455;

	}

	public static final class layout {
		private layout() {
		}

		public static int alpha_clock_layout = 2131558431;

		public static int amount_layout = 2131558432;

		public static int blur_clock_layout = 2131558435;

		public static int clock_size_layout = 2131558439;

		public static int custom_dialog_layout = 2131558443;

		public static int dialog = 2131558459;

		public static int main = 2131558470;

		public static int main_admob = 2131558471;

		public static int main_appodeal = 2131558472;

		public static int main_leadbolt = 2131558473;

		public static int main_revmob = 2131558474;

		public static int main_samsung = 2131558475;

		public static int main_startapp = 2131558476;

		public static int menu = 2131558491;

		public static int menu_admob = 2131558492;

		public static int menu_startapp = 2131558493;

		public static int offerwall_layout = 2131558560;

		public static int speed_layout = 2131558567;

		public static int splash = 2131558568;

		public static int topapps = 2131558572;

		public static int xappad_notification = 2131558576;

	}

	public static final class string {
		private string() {
		}

		public static int activity_not_found = 2131886107;

		public static int ad_network = 2131886108;

		public static int adcel_api_key = 2131886109;

		public static int admob_app_id = 2131886118;

		public static int admob_menu_banner_id = 2131886119;

		public static int ads_network = 2131886120;

		public static int anonymous_research = 2131886123;

		public static int anonymous_research_message = 2131886124;

		public static int app_name = 2131886125;

		public static int appodeal_app_key = 2131886127;

		public static int appopen_id = 2131886129;

		public static int apps_button = 2131886130;

		public static int artpost_dialog_mes = 2131886131;

		public static int artpost_dialog_title = 2131886132;

		public static int banner_id = 2131886135;

		public static int call_id = 2131886145;

		public static int choose_message = 2131886158;

		public static int class_name = 2131886161;

		public static int clock_summary = 2131886163;

		public static int clock_title = 2131886164;

		public static int contact_button = 2131886187;

		public static int dialog_allow = 2131886194;

		public static int dialog_cancel = 2131886195;

		public static int dialog_disallow = 2131886196;

		public static int dialog_download = 2131886197;

		public static int dialog_nothanks = 2131886198;

		public static int dialog_permissions_message = 2131886199;

		public static int dialog_permissions_title = 2131886200;

		public static int dialog_yes = 2131886201;

		public static int exit_button = 2131886218;

		public static int free_app = 2131886232;

		public static int inter_id = 2131886239;

		public static int is_pro_version = 2131886241;

		public static int keep_free = 2131886243;

		public static int leadbolt_api_key = 2131886244;

		public static int leadbolt_offerwall = 2131886245;

		public static int menu_native_ad = 2131886293;

		public static int more_apps_summary = 2131886328;

		public static int more_apps_title = 2131886329;

		public static int my_ads = 2131886392;

		public static int my_ads_banner1 = 2131886393;

		public static int my_ads_banner2 = 2131886394;

		public static int my_ads_button = 2131886395;

		public static int news_dialog_message = 2131886411;

		public static int news_dialog_title = 2131886412;

		public static int pack_name = 2131886436;

		public static int pan_button = 2131886442;

		public static int privacy_policy = 2131886454;

		public static int pro_app_name = 2131886455;

		public static int pro_button = 2131886456;

		public static int revmob_app_key = 2131886461;

		public static int revmob_button = 2131886462;

		public static int set_button = 2131886481;

		public static int share_button = 2131886486;

		public static int share_message = 2131886487;

		public static int start_app_id = 2131886497;

		public static int terms_of_service = 2131886502;

		public static int twit_message = 2131886531;

		public static int unity_ads_id = 2131886533;

		public static int wallpaper_name = 2131886539;

		public static int wallpaper_settings = 2131886540;

		public static int wallpaper_settings_summary = 2131886541;

		public static int wallpaper_settings_title = 2131886542;

		public static int wallpapers = 2131886543;

	}

	public static final class style {
		private style() {
		}

		public static int AlertDialog = 2131951616;

		public static int AppTheme = 2131951629;

		public static int AppTheme_AppBarOverlay = 2131951630;

		public static int AppTheme_NoActionBar = 2131951631;

		public static int AppTheme_PopupOverlay = 2131951632;

		public static int EditorActivityTheme = 2131951921;

		public static int ExitDialogAnimation = 2131951922;

		public static int RemoveDialog = 2131951976;

		public static int RemoveDialogAnimation = 2131951977;

		public static int exitDialogTitle = 2131952783;

	}

	public static final class xml {
		private xml() {
		}

		public static int wallpaper_settings = 2132082695;

	}

}
