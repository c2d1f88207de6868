/*
 * Wraps the Appodeal SDK for a single activity. The constructor turns test mode on or off,
 * initializes the SDK with the app key from resources and the value 7, and registers the
 * interstitial and banner listeners, so it must run before any show method. Each show method calls
 * Appodeal.isLoaded for a numeric type and calls Appodeal.show with the held activity only when
 * that returns true, so an early call shows nothing. Type 8 is also shown from the banner-loaded
 * callback without any call from outside.
 */
package com.landalin.adverts;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.InterstitialCallbacks;

public class AppodealAds {
    /**
     * Set once in the constructor and used by every show call and by the finish in
     * showAd(boolean).
     */
    Activity activity;

    public AppodealAds(Activity act, boolean is_test){
        activity = act;
        // The test flag is set before initialize, so it is in effect when the SDK starts.
        Appodeal.setTesting(is_test);
        Appodeal.initialize(act, activity.getString(R.string.appodeal_id), 7);
        setInterCallbacks();
        setBannerCallbacks();
    }

    public void showAd(){
        if (Appodeal.isLoaded(3)) {
            Appodeal.show(activity, 3);
        }
    }

    /**
     * The activity is finished whenever finish is true, whether or not an ad was loaded; the show
     * call is issued first.
     */
    public void showAd(boolean finish){
        if (Appodeal.isLoaded(3)) {
            Appodeal.show(activity, 3);
        }
        if(finish) {
            activity.finish();
        }
    }

    /**
     * Adds Appodeal's banner view to the content once, full width, aligned to the bottom with a
     * 2 px top margin. The banner is shown in it only when type 4 is loaded, but the show call
     * passes 64.
     */
    public void showBannerView(){
        View v = Appodeal.getBannerView(activity);
        // This bottom-aligned params object with the 2 px top margin is what addContentView
        // receives.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.setMargins(0, 2, 0, 0);
        v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Android throws IllegalStateException when a view that already has a parent is added, so
        // later calls skip the add and only retry the show.
        if (v.getParent() == null) activity.addContentView(v, params);
        if (Appodeal.isLoaded(4)) {
            // Showing banner in the view
            Appodeal.show(activity, 64);
        }
    }

    public void showBanner(){
        if (Appodeal.isLoaded(8)) {
            Log.e("APPODEAL_BANNER","isLoaded");
            Appodeal.show(activity, 8);
        }
    }


    private void setBannerCallbacks() {
        Appodeal.setBannerCallbacks(new BannerCallbacks() {
            @Override
            public void onBannerLoaded(int height, boolean isPrecache) {
                Log.e("APPODEAL_BANNER","onBannerLoaded");
                // Shows type 8 on every load report, including precache loads, without checking
                // isLoaded, so the banner can appear even if showBanner is never called.
                Appodeal.show(activity, 8);
            }

            @Override
            public void onBannerFailedToLoad() {Log.e("APPODEAL_BANNER","onBannerFailedToLoad");
            }

            @Override
            public void onBannerShown() {Log.e("APPODEAL_BANNER","onBannerShown");
            }

            @Override
            public void onBannerShowFailed() {Log.e("APPODEAL_BANNER","onBannerShowFailed");
            }

            @Override
            public void onBannerClicked() {Log.e("APPODEAL_BANNER","onBannerClicked");
            }

            @Override
            public void onBannerExpired() {Log.e("APPODEAL_BANNER","onBannerExpired");
            }
        });
    }

    private void setInterCallbacks() {
        // Each interstitial callback only logs under the tag APPODEAL_INTER; no load, close or
        // failure event triggers another show.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {Log.e("APPODEAL_INTER","onInterstitialLoaded");
            }

            @Override
            public void onInterstitialFailedToLoad() {Log.e("APPODEAL_INTER","onInterstitialFailedToLoad");
            }

            @Override
            public void onInterstitialShown() {Log.e("APPODEAL_INTER","onInterstitialShown");
            }

            @Override
            public void onInterstitialShowFailed() {Log.e("APPODEAL_INTER","onInterstitialShowFailed");
            }

            @Override
            public void onInterstitialClicked() {Log.e("APPODEAL_INTER","onInterstitialClicked");
            }

            @Override
            public void onInterstitialClosed() {Log.e("APPODEAL_INTER","onInterstitialClosed");
            }

            @Override
            public void onInterstitialExpired() {Log.e("APPODEAL_INTER","onInterstitialExpired");
            }
        });
    }
}
