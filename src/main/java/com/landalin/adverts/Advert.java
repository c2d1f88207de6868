/*
 * Chooses which ad network serves the Activity from the static adNetwork value and, for
 * ADFOX_ADMOB, from the device country: RU or BY use AdFox, and other countries use AdMob after a
 * UMP consent step. The constructor reads the country, then initAds creates AdFox or Admob. The
 * public show and hide methods dispatch to whichever one was created, and interstitials are
 * throttled by "ad_showed_time" against ADS_PERIOD. Consent results are saved as "npa" in shared
 * preferences, which Admob reads when it builds requests. Because consent is asynchronous, admob
 * can be null for a while, and the ADFOX_ADMOB branches check for that.
 */
package com.landalin.adverts;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Objects;

public class Advert {

    /**
     * Network IDs. The switches in this class have cases only for AD_MOB, AD_FOX and ADFOX_ADMOB,
     * and showInterstitial also handles NO_ADS.
     */
    public static final int AD_MOB = 1001;
    public static final int AD_FOX = 1002;
    public static final int APPODEAL = 1003;
    public static final int UNITY_ADS = 1004;
    public static final int TAPX_ADS = 1005;
    public static final int IRONSOURCE_ADS = 1006;
    public static final int ADFOX_ADMOB = 1007;
    public static final int AD_UNION = 1008;
    public static final int INMOBI = 1009;
    public static final int EPOM = 1010;
    public static final int ADNETWORK1 = 1011;
    public static final int ADNETWORK2 = 1012;
    public static final int ADNETWORK3 = 1013;
    public static final int ADNETWORK4 = 1014;
    public static final int ALL = 1015;
    public static final int NO_ADS = 1020;
    /**
     * Minimum gap between interstitials in milliseconds, which is 30 seconds.
     */
    public static final int ADS_PERIOD = 30 * 1000;


    public static final boolean DEMO_MODE = false;
    public static final String RUSSIA = "RU";
    public static final String BELORUSSIA = "BY";

    int rewardAmount = 0;
    /**
     * Starts as true, so if the country lookup throws in the constructor, the AdFox path is used.
     */
    boolean isRussiaOrBelorussia = true;
    ConsentForm[] consentForm;
    Activity activity;
    SharedPreferences prefs;
    AdFox adFox;
    Admob admob;

    private ConsentInformation consentInformation;

    MyAds myAds;

    /**
     * Static, so the value is shared by every instance. initAds overwrites it with the network it
     * is given.
     */
    public static int adNetwork = ADFOX_ADMOB;

    public Advert(Activity activity){
        this.activity = activity;
        prefs = activity.getSharedPreferences(activity.getString(R.string.prefs_name), Context.MODE_PRIVATE);

        try{
            isRussiaOrBelorussia = isRussiaOrBelorussia();
            Log.e("ERROR countryCode isRussiaOrBelorussia= ", Boolean.toString(isRussiaOrBelorussia));
        }catch (Exception e){
            Log.e("ERROR countryCode", e.fillInStackTrace().toString());
        }

        // initAds needs the country to be read first, because the ADFOX_ADMOB branch depends on
        // it.
        initAds(activity, adNetwork);
    }

    public Boolean isRussiaOrBelorussia(){
        boolean isRussiaOrBelorussia = false;
        String countryCode = Utils.getCountryCode(activity);

        // Objects.equals returns false for a null country code, so an unknown country counts as
        // neither RU nor BY.
        if (Objects.equals(countryCode, RUSSIA) || Objects.equals(countryCode, BELORUSSIA)) isRussiaOrBelorussia = true;

        return isRussiaOrBelorussia;
    }

    public Boolean isRussian(){
        // Reads the configured locale's country, not the code from Utils, and compares it ignoring
        // case.
        return activity.getResources().getConfiguration().locale.getCountry().equalsIgnoreCase(RUSSIA);
    }

    /**
     * In ADFOX_ADMOB mode outside RU/BY, AdMob starts at once only when "npa" was already saved as
     * "0". Otherwise the consent flow runs and admob stays null until it ends: the form is
     * dismissed, not needed, or not available.
     */
    private void initAds(Activity activity, int network){
        adNetwork = network;
        myAds = new MyAds(this.activity);

        switch (adNetwork){
            case AD_MOB:
                admob = new Admob(activity);
                admob.initAdmob();
                break;
            case AD_FOX:
                adFox = new AdFox(activity, false);
                adFox.initInterstitial();
                break;
            case ADFOX_ADMOB:
                if (isRussiaOrBelorussia){
                    adFox = new AdFox(activity, false);
                    adFox.initInterstitial();
                }else{
                    String npa = prefs.getString("npa", "0");
                    Log.e("ADMOB.npa= ", npa);
                    // The contains check matters because getString returns the default "0" for a
                    // missing key. Without it, a first run would skip the consent flow and request
                    // ads as if consent had been given.
                    if (prefs.contains("npa") && npa.equals("0")){
                        Log.e("ADMOB= ", "INIT");
                        admob = new Admob(activity);
                        admob.initAdmob();
                    }else{
                        checkGPRDStatus(this.activity);
                    }
                }
                break;
        }
    }

    /**
     * AdFox is used if it exists, otherwise Admob. If neither exists yet, for example while
     * consent is pending, the method only logs, and the callback is not kept.
     */
    public void initRewardedAds(final OnRewardedCallback callback){
        if (this.adFox != null){
            adFox.initRewardedAd();
            adFox.setRewardedCallback(callback::onRewarded);
        }else if (this.admob != null){
            admob.initRewardAd();
            admob.setRewardedCallback(callback::onRewarded);
        }else{
            Log.e("ADMOB & ADFOX= ", " IS NULL");
        }
    }

    /**
     * Shows through the same network that initRewardedAds set up, using the same adFox-first
     * order.
     */
    public void showRewardedAd(){
        if (this.adFox != null){
            adFox.showRewardedAd();
        }else if (this.admob != null){
            admob.showRewardedAd();
        }else{
            Log.e("ADMOB & ADFOX= ", " IS NULL");
        }
    }

    private void finishActivity(boolean isFinish){
        if (isFinish) activity.finish();
    }

    /**
     * NO_ADS and throttled calls skip the ad but still finish the activity when asked. For
     * example, a call 20 000 ms after the last shown ad gives 20 000 < 30 000 and is skipped. With
     * no time stored, the default 0 lets the first call through.
     */
    public void showInterstitial(boolean isFinish) {

        if (adNetwork == NO_ADS) {
            finishActivity(isFinish);
            return;
        }

        // show inter no more often than once per ADS_PERIOD
        long adShowedTime = prefs.getLong("ad_showed_time", 0);
        if (System.currentTimeMillis() - adShowedTime < Advert.ADS_PERIOD){
            finishActivity(isFinish);
            return;
        }


        switch (adNetwork) {
            case AD_MOB:
                    admob.showInterstitial(isFinish); //finish will be called here
            break;
            case AD_FOX:
                    adFox.showInterstitial(isFinish); //finish will be called here
            break;
            case ADFOX_ADMOB:
                    if (isRussiaOrBelorussia){
                        adFox.showInterstitial(isFinish);
                        //finish will be called here
                    }else{
                        if (admob != null){
                            admob.showInterstitial(isFinish);
                            //finish will be called here
                        }else{
                            // Admob does not exist yet, because consent is still pending or
                            // failed, so no ad is shown and only the finish request is honoured.
                            finishActivity(isFinish);
                        }
                    }
            break;
        }
    }

    /**
     * In the ADFOX_ADMOB case, the AdMob banner appears only after consent has created admob. A
     * call made earlier does nothing.
     */
    public void showSmallBanner() {
        switch (adNetwork) {
            case ADFOX_ADMOB:
                if (isRussiaOrBelorussia){
                    adFox.initSmallBanner();
                    adFox.showBanner();
                }else{
                    if (admob != null) admob.initBanner(0);
                }
                break;
            case AD_MOB:
                admob.initBanner(0);
                break;
            case AD_FOX:
                adFox.initSmallBanner();
                adFox.showBanner();
                break;
        }
    }

    /**
     * id is a network constant, not a view id. The banner goes into a new container, because 0 is
     * passed to initBanner.
     */
    public void showBanner(int id) {
        switch (id) {
            case ADFOX_ADMOB:
                if (isRussiaOrBelorussia){
                    adFox.initBanner(0);
                    adFox.showBanner();
                }else{
                    if (admob != null) admob.initBanner(0);
                }
                break;
            case AD_MOB: admob.initBanner(0); break;
            case AD_FOX:
                adFox.initBanner(0);
                adFox.showBanner(); break;
        }
    }

    /**
     * Uses the network chosen in initAds.
     */
    public void showBanner(){
        showBanner(adNetwork);
    }

    /**
     * Uses the country found in the constructor, as the show calls do.
     */
    public void hideBanner() throws Exception {
        switch (adNetwork) {
            case ADFOX_ADMOB:
                if (isRussiaOrBelorussia){
                    adFox.hideBanner();
                }else{
                    if (admob != null) admob.hideBanner();
                }
                break;
            case AD_MOB:
                if (admob != null) admob.hideBanner();
                break;
            case AD_FOX: adFox.hideBanner(); break;
        }
    }



    /**
     * consentInformation is only set by checkGPRDStatus, so this method needs that call to have
     * run first. It sets "npa" to "1", so later requests are non-personalised.
     */
    private void resetGDPR(){
        consentInformation.reset();
        prefs.edit().putString("npa", "1").apply();
    }

    // Requests the consent information update and loads the consent form when one is available
    private void checkGPRDStatus(Activity activity){
        // Requests are marked as not under the age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();


        // Kept in the field because the success listener and loadForm read the consent status from
        // it.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);


        consentInformation.requestConsentInfoUpdate(activity, params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        if (consentInformation.isConsentFormAvailable()) {
                            Log.e("UMP_ADMOB_CHECK", "FORM AVALABE");
                            loadForm();
                        }else{
                            // No form to show here, so there is no consent to wait for.
                            admob = new Admob(activity);
                            admob.initAdmob();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // Handle the error.
                        Log.e("onConsentInfoUpdateFailure.UMP_ADMOB_CHECK", formError.getMessage());
                    }
                });

    }

    /**
     * The form is shown only while consent status is REQUIRED. Every dismissal saves "npa" ("0" if
     * obtained, "1" otherwise) and replaces admob with a new instance. It then reloads the form,
     * which does not show again once the status is no longer REQUIRED. A form that is not shown
     * starts admob if nothing has yet, with the "npa" already saved.
     */
    public void loadForm(){
        // The one-element array lets the anonymous listener store the loaded form.
        final ConsentForm[] cf = new ConsentForm[1];


        UserMessagingPlatform.loadConsentForm(
                activity,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        // Assign consentForm
                        cf[0] = consentForm;

                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    activity,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // Handle dismissal by reloading form.

                                            if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                                Log.e("UMP_ADMOB_CHECK", "OBTAINED");

                                                prefs.edit().putString("npa", "0").apply();
                                                admob = new Admob(activity);
                                                admob.initAdmob();

                                                // App can start requesting ads.
                                            }else{
                                                Log.e("UMP_ADMOB_CHECK", "not OBTAINED");
                                                prefs.edit().putString("npa", "1").apply();
                                                admob = new Admob(activity);
                                                admob.initAdmob();
                                            }

                                            loadForm();
                                        }
                                    });

                        }else if (admob == null){
                            admob = new Admob(activity);
                            admob.initAdmob();
                        }

                    }

                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        // Handle the error.
                        Log.e("onConsentFormLoadFailure.UMP_ADMOB_CHECK", formError.getMessage());
                    }
                }
        );
    }

    /**
     * Receives the amount from the AdMob reward item, or 1 when Admob falls back to AdFox.
     */
    public interface OnRewardedCallback{
        void onRewarded(int reward);
    }

}
