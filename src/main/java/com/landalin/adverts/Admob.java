/*
 * Wraps Google Mobile Ads banner, interstitial and rewarded formats for one Activity, with an
 * AdFox instance built in the constructor as the fallback when an AdMob load fails or a rewarded
 * ad is not ready. initAdmob sets up the SDK, then initBanner, loadAd and initRewardAd start
 * asynchronous loads whose callbacks fill adView, mInterstitialAd and rewardedAd, and the show
 * methods read those fields. All three loads build their request through getAdRequest, which reads
 * the "npa" preference. A shown interstitial stores its time under "ad_showed_time" in the same
 * preferences file. pauseAdmob, resumeAdmob, hideBanner and destroyAdmob act only once a banner
 * view exists.
 */
package com.landalin.adverts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class Admob {

    private final String TAG = "ADMOB";
    /**
     * Fallback network. It is initialised for all three formats in the constructor, so the failure
     * handlers below can call its show methods directly.
     */
    AdFox adFox;

    private Activity activity;

    /**
     * Holds a loaded interstitial from onAdLoaded until it is dismissed or fails to show. While it
     * is null, showInterstitial starts a new load instead of showing anything.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedAd rewardedAd;
    /**
     * Built in initRewardAd after RewardedAd.load is called, and attached to the ad in onAdLoaded,
     * which runs later.
     */
    private FullScreenContentCallback rewardedContentCallback;
    /**
     * Read by finishActivity and passed to the AdFox interstitial when an AdMob interstitial fails
     * to load. This class never assigns it after its initial false.
     */
    boolean isFinishActivity = false;

    private FrameLayout adContainerView;
    private AdView adView;

    /**
     * May be null. Every reward path checks it before calling it.
     */
    private RewardedCallback callback;

    public void setRewardedCallback(RewardedCallback callback){
        this.callback = callback;
    }

    public interface RewardedCallback{
        void onRewarded(int amount);
    }

    /**
     * The AdFox fallback is built and loaded here, before any AdMob setup, so it is ready when an
     * AdMob request fails.
     */
    public Admob(Activity activity){
        this.activity = activity;

        adFox = new AdFox(activity, false);
        adFox.initBanner(0);
        adFox.initInterstitial();
        adFox.initRewardedAd();
    }

    public void finishActivity(){
        if (isFinishActivity) this.activity.finish();
    }

    public void pauseAdmob(){
        if (adView != null) adView.pause();
    }

    public void hideBanner(){
        if (adView != null) adView.setVisibility(View.GONE);
    }

    public void resumeAdmob(){
        if (adView != null) adView.resume();
    }

    public void destroyAdmob(){
        if (adView != null) adView.destroy();
    }

    /**
     * Stores wall-clock milliseconds. Advert.showInterstitial compares this value against
     * ADS_PERIOD to throttle interstitials.
     */
    private void saveAdShowedTime(){
        activity.getSharedPreferences(this.activity.getString(R.string.prefs_name), Context.MODE_PRIVATE).edit().putLong("ad_showed_time", System.currentTimeMillis()).apply();
    }

    /**
     * When an ad is ready, the method records the time and shows it. Otherwise it starts a load
     * for a later call and shows nothing now. In both branches the activity is finished right
     * after show or load returns, if the caller asks for it, without waiting for the ad to be
     * dismissed.
     */
    public void showInterstitial(boolean isFinishActivity) {
        if (mInterstitialAd != null) {
            saveAdShowedTime();
            mInterstitialAd.show(activity);
        } else {
            loadAd();
            Log.e(TAG, "The interstitial wasn't loaded yet.");
        }
        if (isFinishActivity) activity.finish();
    }

    /**
     * Builds the same one-entry extras bundle that getAdRequest adds for non-personalised
     * requests.
     */
    private Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * The completion listener is empty, so later loads are not held back until initialisation
     * finishes. The test-device configuration then applies to every later request.
     */
    public void initAdmob(){
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Hashed IDs of devices that get test ads instead of live ones.
        List<String> testDeviceIds = Arrays.asList(
                "E16DBA30538E21C464BCD42C9EA8B83F",
                "D02FBAFD3BFE001C18DCF4F1E55792F2",
                "2DD7D8404597A33845EC8BA8B8A7F9FD",
                "A891301CA7BC4364A42BCD89CECD1F4A",
                "01B2BE78E1FE49F57B2C3162F5FF4E28");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
    }

    /**
     * A layoutId of 0 means a new container is created at the bottom of the content. Any other
     * value looks up an existing view. If no container results, the method logs and stops, and
     * nothing is loaded.
     */
    public void initBanner(int layoutId){
        Log.e(TAG, "initAdmobBanner");

        if (layoutId == 0){
            addContainerView();
        }else {
            adContainerView = activity.findViewById(layoutId);
        }

        if (adContainerView == null){
            Log.e(TAG, "adContainerView is NULL");
            return;
        }else{
            adContainerView.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }

    /**
     * The load is asynchronous. On success it keeps the ad and installs callbacks that clear it
     * after a dismissal or failed show, so one ad object is shown at most once.
     */
    public void loadAd(){
        AdRequest adRequest = getAdRequest();
         InterstitialAd.load(activity, activity.getString(R.string.inter_id), adRequest,
                 new InterstitialAdLoadCallback() {
                     @Override
                     public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                         // The mInterstitialAd reference will be null until
                         // an ad is loaded.
                         mInterstitialAd = interstitialAd;
                         Log.e(TAG, "onAdLoaded");
                         interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                             @Override
                             public void onAdDismissedFullScreenContent() {
                                 // Called when fullscreen content is dismissed.
                                 // Make sure to set your reference to null so you don't
                                 // show it a second time.
                                 mInterstitialAd = null;
                                 Log.e("ADMOB", "The ad was dismissed.");
                             }

                             @Override
                             public void onAdFailedToShowFullScreenContent(AdError adError) {
                                 // Called when fullscreen content failed to show.
                                 // Make sure to set your reference to null so you don't
                                 // show it a second time.
                                 mInterstitialAd = null;
                                 Log.e("ADMOB", "The ad failed to show.");
                             }

                             @Override
                             public void onAdShowedFullScreenContent() {
                                 // Called when fullscreen content is shown.
                                 Log.e("ADMOB", "The ad was shown.");
                             }
                         });
                     }

                     @Override
                     public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                         // Handle the error
                         Log.e("ADMOB.onAdFailedToLoad", loadAdError.getMessage());
                         mInterstitialAd = null;

                         // The AdFox interstitial is shown as soon as the AdMob load fails. That
                         // can happen well after the showInterstitial call that started the load.
                         adFox.showInterstitial(isFinishActivity);

                         String error = String.format("domain: %s, code: %d, message: %s",
                                 loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                         Log.e("ADMOB.error", error);
                     }
                 });
    }

    /**
     * Runs after layout so that getAdSize can read the container's real width. Any earlier banner
     * view is destroyed and removed before the new one is added.
     */
    private void loadBanner() {
        Log.e("loadBanner", "loadBanner");
        if (adView != null) adView.destroy();
        adView = new AdView(activity);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                Log.e(TAG, "TonAdClicked");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("ADMOB.banner:", loadAdError.getMessage());
                // On failure the AdFox banner is shown instead. The empty AdMob view stays in the
                // container.
                adFox.showBanner();
            }

            @Override
            public void onAdImpression() {
                Log.e(TAG, "onAdImpression");
            }

            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                Log.e(TAG, "onAdLoaded");
            }
        });


        adView.setAdUnitId(activity.getString(R.string.banner_id));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // Create an ad request. Check your logcat output for the hashed device ID to
        // get test ads on a physical device.
        AdRequest adRequest = getAdRequest();

        // The size is taken after the view has been added and the layout pass has run, so the
        // container's real width is available.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    @NonNull
    private AdRequest getAdRequest() {
        // If "npa" is stored as "1", the request carries an AdMobAdapter extras bundle with npa=1.
        // Any other value, or a missing key (which reads as "0"), gives a plain request. Advert
        // writes this key from the consent result.
        SharedPreferences prefs = activity.getSharedPreferences(this.activity.getString(R.string.prefs_name), Context.MODE_PRIVATE);
        if (prefs.getString("npa", "0").equals("1")) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            return new AdRequest.Builder().build();
        }
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner. For example, a 1080
     * px container at density 2.75 gives 1080 / 2.75 = 392.7, which truncates to 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, adWidthPixels will be 0
        if (adWidthPixels == 0) {
            // With a zero width, the full screen width in pixels is used instead.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast truncates toward zero rather than rounding.
        int adWidth = (int) (adWidthPixels / density);

        // Get the ad size with screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Adds a new FrameLayout on top of the activity's content view.
     */
    private void addContainerView() {
        adContainerView = new FrameLayout(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        lp.setMargins(0, 2, 0, 0);
        adContainerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // The params given here (full width, bottom gravity, 2 px top margin) are the ones the
        // content parent uses for this view.
        activity.addContentView(adContainerView, lp);

        // The height is normally 0 here, because layout has not run yet.
        Log.e("ADMOB_HEIGHT", "adContainerView.height=" + adContainerView.getHeight());
    }


    /**
     * The request comes from getAdRequest, so it carries the "npa" extra as the others do.
     */
    public void initRewardAd(){

        AdRequest adRequest = getAdRequest();

        // On failure rewardedAd is set to null, so a later showRewardedAd takes the fallback
        // branch.
        RewardedAd.load(activity, activity.getString(R.string.reward_id),
                adRequest, new RewardedAdLoadCallback(){
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.toString());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(rewardedContentCallback);
                        Log.d(TAG, "Ad was loaded.");
                    }
                });

        // RewardedAd.load is asynchronous, and its result comes later on this thread: onAdLoaded
        // gives the loaded ad these callbacks, which drop it once it is shown or fails to show.
        rewardedContentCallback = new FullScreenContentCallback(){
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.e(TAG, "Ad failed to show fullscreen content.");
                rewardedAd = null;
            }

            @Override
            public void onAdImpression() {
                Log.d(TAG, "Ad recorded an impression.");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.d(TAG, "Ad dismissed fullscreen content.");
                rewardedAd = null;
            }

        };
    }

    /**
     * A ready ad is shown, and on reward the "admob_failed" flag is cleared and the SDK's amount
     * is passed on. With no ad, the flag is set, an AdFox interstitial is shown and a reward of 1
     * is granted at once, whatever that interstitial does. rewardedAd is not reloaded here. After
     * a dismissal it stays null until initRewardAd runs again.
     */
    public void showRewardedAd(){
        SharedPreferences prefs = activity.getSharedPreferences(this.activity.getString(R.string.prefs_name), Context.MODE_PRIVATE);
        if (rewardedAd != null) {
            Activity activityContext = this.activity;
            rewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d(TAG, "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    rewardItem.getType();

                    prefs.edit().putBoolean("admob_failed", false).apply();
                    if (callback != null) callback.onRewarded(rewardAmount);


                }
            });
        } else {

            prefs.edit().putBoolean("admob_failed", true).apply();
            adFox.showInterAd(false);
            if (callback != null) callback.onRewarded(1);

            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }
    }
}
