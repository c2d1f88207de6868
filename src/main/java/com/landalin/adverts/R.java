package com.landalin.adverts;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int alpha = 2130771980;
        public static int bottom_in = 2130771981;
        public static int diagonal_translate = 2130771998;
        public static int down_from_top = 2130771999;
        public static int fade_in = 2130772000;
        public static int fade_out = 2130772001;
        public static int jump = 2130772003;
        public static int left_in = 2130772004;
        public static int left_out = 2130772005;
        public static int right_in = 2130772023;
        public static int right_out = 2130772024;
        public static int rotate = 2130772025;
        public static int scale_121 = 2130772026;
        public static int scale_in = 2130772027;
        public static int scale_in_y = 2130772028;
        public static int scale_out = 2130772029;
        public static int scale_out_x = 2130772030;
        public static int scale_out_y = 2130772031;
        public static int shake = 2130772032;
        public static int top_out = 2130772033;
        public static int up_from_bottom = 2130772034;

        private anim() {
        }
    }

    public static final class array {
        public static int my_ads_icons = 2130903059;
        public static int my_ads_messages_array = 2130903060;
        public static int my_ads_pack_names = 2130903061;
        public static int my_ads_titles_array = 2130903062;
        public static int not_messages_array = 2130903063;

        private array() {
        }
    }

    public static final class color {
        public static int AMBER_A400 = 2131099648;
        public static int BLUE_A400 = 2131099649;
        public static int CYAN_A400 = 2131099650;
        public static int DEEP_ORANGE_A400 = 2131099651;
        public static int DEEP_PURPLE_A400 = 2131099652;
        public static int GREEN_A400 = 2131099653;
        public static int INDIGO_A400 = 2131099654;
        public static int LIGHT_BLUE_A400 = 2131099655;
        public static int LIGHT_GREEN_A400 = 2131099656;
        public static int LIME_A400 = 2131099657;
        public static int ORANGE_A400 = 2131099658;
        public static int PINK_A400 = 2131099659;
        public static int PURPLE_A400 = 2131099660;
        public static int RED_A400 = 2131099661;
        public static int TYAL_A400 = 2131099662;
        public static int YELLOW_A400 = 2131099663;
        public static int black = 2131099697;
        public static int colorAccent = 2131099717;
        public static int colorPrimary = 2131099718;
        public static int colorPrimaryDark = 2131099719;
        public static int ic_launcher_background = 2131099789;
        public static int navigationBarColor = 2131100470;
        public static int orange_accent = 2131100474;
        public static int orange_primary = 2131100475;
        public static int orange_primary_dark = 2131100476;
        public static int purple_200 = 2131100485;
        public static int purple_500 = 2131100486;
        public static int purple_700 = 2131100487;
        public static int teal_200 = 2131100501;
        public static int teal_700 = 2131100502;
        public static int textColorPrimary = 2131100503;
        public static int white = 2131100506;
        public static int windowBackground = 2131100507;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_margin = 2131165266;
        public static int author_share_sign = 2131165269;
        public static int author_sign = 2131165270;
        public static int author_sign_margins = 2131165271;
        public static int back_selector_size = 2131165272;
        public static int back_selector_title_size = 2131165273;
        public static int button_size = 2131165282;
        public static int font_item_size = 2131165419;
        public static int font_selector_size = 2131165420;
        public static int nav_header_vertical_spacing = 2131166170;
        public static int quote_card_size = 2131166189;
        public static int quote_share_def_size = 2131166190;
        public static int quote_share_max_size = 2131166191;
        public static int quote_share_min_size = 2131166192;
        public static int settings_item_size = 2131166193;
        public static int settings_text_size = 2131166194;
        public static int settings_title_size = 2131166195;
        public static int snackbar_icon_padding = 2131166196;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_contacts_white_60 = 2131230961;
        public static int ic_cross_white_60 = 2131230962;
        public static int ic_info = 2131230964;
        public static int ic_launcher_background = 2131230967;
        public static int ic_launcher_foreground = 2131230968;
        public static int ic_no_internet = 2131230978;
        public static int ic_notifications_white_60 = 2131230979;
        public static int ic_storage_white_60 = 2131230981;
        public static int ic_video = 2131230982;
        public static int icon_christmas = 2131230983;
        public static int icon_dark = 2131230984;
        public static int icon_genshin = 2131230985;
        public static int icon_thing = 2131230986;
        public static int icon_travel = 2131230987;
        public static int purple_pink_round_gradient = 2131231156;
        public static int round_yellow = 2131231158;
        public static int rounded = 2131231159;
        public static int white_notification_icon = 2131231242;

        private drawable() {
        }
    }

    public static final class id {
        public static int adTextView = 2131361865;
        public static int ad_view = 2131361868;
        public static int adsImage = 2131361873;
        public static int backLayout = 2131361898;
        public static int button = 2131361926;
        public static int cancelButton = 2131361934;
        public static int dayTitleView = 2131361977;
        public static int downloadButton = 2131362017;
        public static int exitBanner = 2131362041;
        public static int iconView = 2131362084;
        public static int messageView = 2131362157;
        public static int noButton = 2131362202;
        public static int okButton = 2131362213;
        public static int topBackView = 2131362394;
        public static int topBackiiew = 2131362395;
        public static int topLayout = 2131362396;

        private id() {
        }
    }

    public static final class layout {
        public static int action_dialog_layout = 2131558428;
        public static int alert_dialog_layout = 2131558430;
        public static int exit_banner_layout = 2131558460;
        public static int info_dialog_layout = 2131558464;
        public static int my_ads_dialog_layout = 2131558544;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static int adfox_add_coins_id = 2131886110;
        public static int adfox_api_key = 2131886111;
        public static int adfox_app_id = 2131886112;
        public static int adfox_banner_id = 2131886113;
        public static int adfox_inter_id = 2131886114;
        public static int adfox_mult_coins_id = 2131886115;
        public static int adfox_native_id = 2131886116;
        public static int adfox_reward_id = 2131886117;
        public static int admob_app_id = 2131886118;
        public static int ads_prefs_name = 2131886121;
        public static int app_name = 2131886125;
        public static int appodeal_id = 2131886128;
        public static int appopen_id = 2131886129;
        public static int banner_id = 2131886135;
        public static int cancel_button_title = 2131886153;
        public static int download_button = 2131886206;
        public static int file_provider = 2131886225;
        public static int firebase_link = 2131886226;
        public static int inter_id = 2131886239;
        public static int ironsource_id = 2131886240;
        public static int my_ads_message1 = 2131886396;
        public static int my_ads_message2 = 2131886397;
        public static int my_ads_message3 = 2131886398;
        public static int my_ads_message4 = 2131886399;
        public static int my_ads_message5 = 2131886400;
        public static int my_ads_title1 = 2131886401;
        public static int my_ads_title2 = 2131886402;
        public static int my_ads_title3 = 2131886403;
        public static int my_ads_title4 = 2131886404;
        public static int my_ads_title5 = 2131886405;
        public static int native_ad_id = 2131886406;
        public static int no_button = 2131886414;
        public static int not_1 = 2131886416;
        public static int not_2 = 2131886417;
        public static int not_3 = 2131886418;
        public static int not_4 = 2131886419;
        public static int not_5 = 2131886420;
        public static int ok_button_title = 2131886432;
        public static int pack_name = 2131886436;
        public static int pack_name1 = 2131886437;
        public static int pack_name2 = 2131886438;
        public static int pack_name3 = 2131886439;
        public static int pack_name4 = 2131886440;
        public static int pack_name5 = 2131886441;
        public static int prefs_name = 2131886453;
        public static int reward_id = 2131886463;
        public static int tapx_id = 2131886500;
        public static int unity_id = 2131886534;
        public static int unlock_dialog_message = 2131886535;
        public static int unlock_dialog_title = 2131886536;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131951629;
        public static int ButtonStyle = 2131951910;
        public static int Button_White = 2131951909;
        public static int MyMaterialTheme = 2131951958;
        public static int MyMaterialTheme_AppBarOverlay = 2131951959;
        public static int MyMaterialTheme_Base = 2131951960;
        public static int MyMaterialTheme_PopupOverlay = 2131951961;
        public static int RemoveDialogAnimation = 2131951977;
        public static int ResultDialog = 2131951978;
        public static int ResultDialogAnimation = 2131951979;
        public static int Theme_Adverts = 2131952185;
        public static int Toolbar_TitleText = 2131952403;
        public static int Widget = 2131952404;

        private style() {
        }
    }

    public static final class xml {
        public static int data_extraction_rules = 2132082688;
        public static int network_security_config = 2132082691;

        private xml() {
        }
    }
}
