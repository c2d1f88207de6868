/*
 * Drives a Tappx banner view that already sits in the activity's layout. initBanner finds it by
 * view id, sets a 30-second refresh and installs a listener that logs each lifecycle event.
 * showBanner then makes it visible and starts a load. initBanner must come first, because
 * showBanner uses the banner field it sets.
 */
package com.landalin.adverts;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.tappx.sdk.android.TappxAdError;
import com.tappx.sdk.android.TappxBanner;
import com.tappx.sdk.android.TappxBannerListener;

public class Tapx {
    TappxBanner banner;
    Activity activity;

    public Tapx(Activity act) {
        activity = act;
    }

    public void initBanner(int bannerID) {
        // The id must name a TappxBanner, or the cast throws ClassCastException; an id missing
        // from the current layout gives null, which fails on the next line.
        banner = (TappxBanner) activity.findViewById(bannerID);
        banner.setRefreshTimeSeconds(30);

        banner.setListener(new TappxBannerListener() {
            // Notifies the lifecycle of the banner
            @Override
            public void onBannerLoaded(TappxBanner tappxBanner) {
                Log.v("Tappx", "Tappx: onBannerLoaded");
            }

            @Override
            public void onBannerLoadFailed(TappxBanner tappxBanner, TappxAdError tappxAdError) {
                // String concatenation puts the error's toString text into the log line.
                Log.v("Tappx", "Tappx: onBannerLoadFailed " + tappxAdError);
            }

            @Override
            public void onBannerClicked(TappxBanner tappxBanner) {
                Log.v("Tappx", "Tappx: onBannerClicked");
            }

            @Override
            public void onBannerExpanded(TappxBanner tappxBanner) {
                Log.v("Tappx", "Tappx: onBannerExpanded");
            }

            @Override
            public void onBannerCollapsed(TappxBanner tappxBanner) {
                Log.v("Tappx", "Tappx: onBannerCollapsed");
            }
        });
    }

    /**
     * The banner is made visible before loading.
     */
    public void showBanner() {
        banner.setVisibility(View.VISIBLE);
        // Each showBanner call starts a new load.
        banner.loadAd();
    }
}
