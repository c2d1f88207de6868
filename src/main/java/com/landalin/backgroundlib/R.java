package com.landalin.backgroundlib;

public final class R {
    private R() {
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165265;
        public static int activity_vertical_margin = 2131165267;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_builtin_gallery = 2131230949;
        public static int ic_camera = 2131230956;
        public static int ic_color = 2131230960;
        public static int ic_gallery = 2131230963;

        private drawable() {
        }
    }

    public static final class id {
        public static int Layout = 2131361797;
        public static int back_chooser = 2131361899;
        public static int back_img = 2131361900;
        public static int butCamera = 2131361922;
        public static int butColor = 2131361923;
        public static int butGallery = 2131361924;
        public static int butInGallary = 2131361925;
        public static int changeColorButton = 2131361946;
        public static int pager = 2131362235;
        public static int picker = 2131362248;
        public static int svbar = 2131362348;

        private id() {
        }
    }

    public static final class layout {
        public static int back_chooser = 2131558433;
        public static int back_chooser_activity = 2131558434;
        public static int color_picker_activity = 2131558440;
        public static int rain_back_chooser_activity = 2131558561;
        public static int viewpager_item = 2131558574;
        public static int viewpager_main = 2131558575;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 2131886125;
        public static int change_color_button = 2131886154;
        public static int pack_name = 2131886436;

        private string() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2132082692;

        private xml() {
        }
    }
}
