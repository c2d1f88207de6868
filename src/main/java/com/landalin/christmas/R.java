package com.landalin.christmas;

public final class R {
    private R() {}

    public static final class array {
        public static int back_themes=2130903040;
        public static int back_themesfix=2130903041;
        public static int blackserps=2130903044;
        public static int blacktars=2130903045;
        public static int blacktoys=2130903046;
        public static int blueserps=2130903047;
        public static int bluestars=2130903048;
        public static int bluetoys=2130903049;
        public static int countdown_to_entries=2130903050;
        public static int countdown_to_fix=2130903051;
        public static int flakes=2130903054;
        public static int greenserps=2130903055;
        public static int greenstars=2130903056;
        public static int greentoys=2130903057;
        public static int orangeserps=2130903064;
        public static int orangestars=2130903065;
        public static int orangetoys=2130903066;
        public static int pinkserps=2130903067;
        public static int pinkstars=2130903068;
        public static int pinktoys=2130903069;
        public static int redserps=2130903070;
        public static int redstars=2130903071;
        public static int redtoys=2130903072;
        public static int rubyredtoys=2130903073;
        public static int serps=2130903074;
        public static int stars=2130903075;
        public static int timer_format_entries=2130903077;
        public static int timer_format_fix=2130903078;
        public static int toys=2130903079;
        public static int violetserps=2130903080;
        public static int violetstars=2130903081;
        public static int violettoys=2130903082;
        public static int wall_themes=2130903083;
        public static int wall_themesfix=2130903084;
        public static int whiteserps=2130903085;
        public static int whitestars=2130903086;
        public static int whitetoys=2130903087;
        public static int yellowserps=2130903088;
        public static int yellowstars=2130903089;
        public static int yellowtoys=2130903090;
        private array() {}
    }

    public static final class color {
        public static int black_overlay=2131099698;
        private color() {

        }
    }

    public static final class dimen {
        public static int board_text=2131165278;
        public static int board_title=2131165279;
        private dimen() {}
    }

    public static final class drawable {
        public static int adloading=2131230840;
        public static int back1=2131230848;
        public static int back10=2131230849;
        public static int back11=2131230850;
        public static int back12=2131230851;
        public static int back13=2131230852;
        public static int back14=2131230853;
        public static int back15=2131230854;
        public static int back16=2131230855;
        public static int back17=2131230856;
        public static int back18=2131230857;
        public static int back19=2131230858;
        public static int back2=2131230859;
        public static int back20=2131230860;
        public static int back21=2131230861;
        public static int back22=2131230862;
        public static int back23=2131230863;
        public static int back24=2131230864;
        public static int back25=2131230865;
        public static int back26=2131230866;
        public static int back3=2131230867;
        public static int back4=2131230868;
        public static int back5=2131230869;
        public static int back6=2131230870;
        public static int back7=2131230871;
        public static int back8=2131230872;
        public static int back9=2131230873;
        public static int banner400x80=2131230875;
        public static int banner480x80=2131230876;
        public static int board=2131230878;
        public static int board_land=2131230879;
        public static int branch=2131230880;
        public static int branch_land=2131230881;
        public static int flake=2131230923;
        public static int flake1=2131230924;
        public static int flake10=2131230925;
        public static int flake11=2131230926;
        public static int flake12=2131230927;
        public static int flake13=2131230928;
        public static int flake14=2131230929;
        public static int flake15=2131230930;
        public static int flake16=2131230931;
        public static int flake17=2131230932;
        public static int flake18=2131230933;
        public static int flake19=2131230934;
        public static int flake2=2131230935;
        public static int flake20=2131230936;
        public static int flake3=2131230937;
        public static int flake4=2131230938;
        public static int flake5=2131230939;
        public static int flake6=2131230940;
        public static int flake7=2131230941;
        public static int flake8=2131230942;
        public static int flake9=2131230943;
        public static int ic_launcher=2131230966;
        public static int ic_launcher_wallpaper=2131230969;
        public static int menu_back=2131231009;
        public static int round_orange=2131231157;
        public static int serp1=2131231161;
        public static int serp10=2131231162;
        public static int serp11=2131231163;
        public static int serp12=2131231164;
        public static int serp13=2131231165;
        public static int serp14=2131231166;
        public static int serp15=2131231167;
        public static int serp16=2131231168;
        public static int serp17=2131231169;
        public static int serp18=2131231170;
        public static int serp19=2131231171;
        public static int serp2=2131231172;
        public static int serp3=2131231173;
        public static int serp4=2131231174;
        public static int serp5=2131231175;
        public static int serp6=2131231176;
        public static int serp7=2131231177;
        public static int serp8=2131231178;
        public static int serp9=2131231179;
        public static int star0=2131231181;
        public static int star1=2131231182;
        public static int star10=2131231183;
        public static int star11=2131231184;
        public static int star12=2131231185;
        public static int star13=2131231186;
        public static int star14=2131231187;
        public static int star15=2131231188;
        public static int star16=2131231189;
        public static int star17=2131231190;
        public static int star18=2131231191;
        public static int star19=2131231192;
        public static int star2=2131231193;
        public static int star20=2131231194;
        public static int star21=2131231195;
        public static int star22=2131231196;
        public static int star23=2131231197;
        public static int star24=2131231198;
        public static int star25=2131231199;
        public static int star26=2131231200;
        public static int star27=2131231201;
        public static int star28=2131231202;
        public static int star29=2131231203;
        public static int star3=2131231204;
        public static int star30=2131231205;
        public static int star31=2131231206;
        public static int star32=2131231207;
        public static int star33=2131231208;
        public static int star4=2131231209;
        public static int star5=2131231210;
        public static int star6=2131231211;
        public static int star7=2131231212;
        public static int star8=2131231213;
        public static int star9=2131231214;
        public static int toy0=2131231219;
        public static int toy1=2131231220;
        public static int toy10=2131231221;
        public static int toy11=2131231222;
        public static int toy12=2131231223;
        public static int toy13=2131231224;
        public static int toy14=2131231225;
        public static int toy15=2131231226;
        public static int toy16=2131231227;
        public static int toy17=2131231228;
        public static int toy2=2131231229;
        public static int toy3=2131231230;
        public static int toy4=2131231231;
        public static int toy5=2131231232;
        public static int toy6=2131231233;
        public static int toy7=2131231234;
        public static int toy8=2131231235;
        public static int toy9=2131231236;
        public static int wall_icon=2131231238;
        public static int wall_thumbnail=2131231239;

        private drawable() {}
    }

    public static final class id {
        public static int adView=2131361866;
        public static int buttonSend=2131361929;
        public static int giftButton=2131362069;
        public static int imageView=2131362094;
        public static int item_text=2131362108;
        public static int relativeLayout1=2131362264;
        public static int seekbar=2131362296;
        public static int textView1=2131362374;
        public static int textView2=2131362375;
        public static int transbar=2131362401;
        private id() {}
    }

    public static final class layout {
        public static int amount_layout=2131558432;
        public static int border_width_layout=2131558436;
        public static int corners_radius_layout=2131558441;
        public static int font_list_item=2131558461;
        public static int share_layout=2131558565;
        public static int size_layout=2131558566;
        public static int speed_layout=2131558567;
        public static int text_size_layout=2131558570;
        public static int timer_settings=2131558571;
        public static int transparency_layout=2131558573;
        private layout() {}
    }

    public static final class string {
        public static int ad_network=2131886108;
        public static int adfox_api_key=2131886111;
        public static int adfox_app_id=2131886112;
        public static int adfox_banner_id=2131886113;
        public static int adfox_inter_id=2131886114;
        public static int adfox_native_id=2131886116;
        public static int adfox_reward_id=2131886117;
        public static int admob_app_id=2131886118;
        public static int admob_menu_banner_id=2131886119;
        public static int app_name=2131886125;
        public static int appodeal_id=2131886128;
        public static int apps_button=2131886130;
        public static int back_summary=2131886133;
        public static int back_title=2131886134;
        public static int banner_id=2131886135;
        public static int bigger=2131886136;
        public static int black=2131886137;
        public static int blue=2131886138;
        public static int choose_message=2131886158;
        public static int christ_timer_title=2131886159;
        public static int christmas_orthodox=2131886160;
        public static int class_name=2131886161;
        public static int confetti_off=2131886183;
        public static int confetti_on=2131886184;
        public static int confetti_summary=2131886185;
        public static int confetti_title=2131886186;
        public static int contact_button=2131886187;
        public static int countdown_settings=2131886189;
        public static int countdown_to_summary=2131886190;
        public static int countdown_to_title=2131886191;
        public static int day_format=2131886193;
        public static int double_off=2131886202;
        public static int double_on=2131886203;
        public static int double_summary=2131886204;
        public static int double_title=2131886205;
        public static int drops_amount_message=2131886207;
        public static int drops_amount_summary=2131886208;
        public static int drops_amount_title=2131886209;
        public static int drops_size_message=2131886210;
        public static int drops_size_summary=2131886211;
        public static int drops_size_title=2131886212;
        public static int drops_speed_message=2131886213;
        public static int drops_speed_summary=2131886214;
        public static int drops_speed_title=2131886215;
        public static int exit_button=2131886218;
        public static int flakes_off=2131886227;
        public static int flakes_on=2131886228;
        public static int flakes_summary=2131886229;
        public static int flakes_title=2131886230;
        public static int green=2131886233;
        public static int happy_message=2131886234;
        public static int hour_format=2131886237;
        public static int inter_id=2131886239;
        public static int lights_off=2131886246;
        public static int lights_on=2131886247;
        public static int lights_summary=2131886248;
        public static int lights_title=2131886249;
        public static int lock_screen=2131886250;
        public static int lock_screen_admob_banner_id=2131886251;
        public static int lock_screen_sub=2131886252;
        public static int lock_screen_switch_summary=2131886253;
        public static int min_format=2131886295;
        public static int month_format=2131886327;
        public static int my_ads_button=2131886395;
        public static int new_year=2131886410;
        public static int news_dialog_message=2131886411;
        public static int news_dialog_title=2131886412;
        public static int newyear_timer_title=2131886413;
        public static int no_trans=2131886415;
        public static int off=2131886424;
        public static int on=2131886433;
        public static int orange=2131886434;
        public static int orange_red=2131886435;
        public static int pack_name=2131886436;
        public static int pan_button=2131886442;
        public static int particles_off=2131886443;
        public static int particles_on=2131886444;
        public static int particles_summary=2131886445;
        public static int particles_title=2131886446;
        public static int pink=2131886452;
        public static int pro_app_name=2131886455;
        public static int pro_button=2131886456;
        public static int purple=2131886457;
        public static int purple_green=2131886458;
        public static int purple_pink=2131886459;
        public static int red=2131886460;
        public static int revmob_app_key=2131886461;
        public static int ruby_red=2131886464;
        public static int sec_format=2131886479;
        public static int set_button=2131886481;
        public static int shake_off=2131886482;
        public static int shake_on=2131886483;
        public static int shake_summary=2131886484;
        public static int shake_title=2131886485;
        public static int share_button=2131886486;
        public static int share_message=2131886487;
        public static int show_timer_summary=2131886488;
        public static int show_timer_title=2131886489;
        public static int smaller=2131886492;
        public static int stars_off=2131886493;
        public static int stars_on=2131886494;
        public static int stars_summary=2131886495;
        public static int stars_title=2131886496;
        public static int start_app_id=2131886497;
        public static int temp_message=2131886501;
        public static int text_title=2131886503;
        public static int timer_back_color_summary=2131886505;
        public static int timer_back_color_title=2131886506;
        public static int timer_back_title=2131886507;
        public static int timer_back_trans_summary=2131886508;
        public static int timer_back_trans_title=2131886509;
        public static int timer_border_color_summary=2131886510;
        public static int timer_border_color_title=2131886511;
        public static int timer_border_title=2131886512;
        public static int timer_border_width_summary=2131886513;
        public static int timer_border_width_title=2131886514;
        public static int timer_font_summary=2131886515;
        public static int timer_font_title=2131886516;
        public static int timer_format_summary=2131886517;
        public static int timer_format_title=2131886518;
        public static int timer_off=2131886519;
        public static int timer_on=2131886520;
        public static int timer_round_corners_summary=2131886521;
        public static int timer_round_corners_title=2131886522;
        public static int timer_summary=2131886523;
        public static int timer_text_color_summary=2131886524;
        public static int timer_text_color_title=2131886525;
        public static int timer_text_size_summary=2131886526;
        public static int timer_text_size_title=2131886527;
        public static int timer_title=2131886528;
        public static int trans=2131886529;
        public static int unity3d_id=2131886532;
        public static int wall_settings_summary=2131886537;
        public static int wall_settings_title=2131886538;
        public static int wallpaper_name=2131886539;
        public static int wallpaper_settings=2131886540;
        public static int white=2131886546;
        public static int yellow=2131886552;
        public static int yellow_blue=2131886553;
        public static int yellow_green=2131886554;
        public static int yellow_red=2131886555;
        public static int сhinese_new_year=2131886556;
        public static int сhristmas_сatholic=2131886557;
        private string() {}
    }

    public static final class xml {
        public static int provider_paths=2132082692;
        public static int timer_settings=2132082693;
        public static int wallpaper=2132082694;
        public static int wallpaper_settings=2132082695;
        private xml() {}
    }
}
