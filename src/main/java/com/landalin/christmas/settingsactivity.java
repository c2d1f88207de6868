/*
 * Wallpaper settings screen: it loads its preference layout through the WallpaperSettings base,
 * asks for external-storage permission when it is missing, and opens a background chooser or a
 * timer settings screen when one of two preferences is tapped. Both screens are started for a
 * result under the same request code, and an OK result only logs the stored "back" preference.
 */
package com.landalin.christmas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.util.Log;
import android.widget.Toast;

import com.landalin.activities.WallpaperSettings;
import com.landalin.utils.MPermission;

public class settingsactivity extends WallpaperSettings {
    /**
     * Never assigned here, so it keeps its default of 0; it serves as both the request code and
     * the "key" extra for both launched screens, so a result from either one passes the same check
     * in onActivityResult.
     */
    public static int BACK;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prefResId = R.xml.wallpaper_settings;
        super.onCreate(savedInstanceState);
        MPermission mPermission = new MPermission(this);
        if(!mPermission.checkPermissionForExternalStorage()){
            Toast.makeText(this, "We need this permission for save a picture", Toast.LENGTH_LONG).show();
            mPermission.requestPermissionForExternalStorage();
        }
        // Both keys must exist in the preference XML, since findPreference returns null for an
        // unknown key and this call would then throw.
        findPreference("back_key").setOnPreferenceClickListener(clickListener);
        findPreference("timer_settings_key").setOnPreferenceClickListener(clickListener);
    }

    Preference.OnPreferenceClickListener clickListener = new Preference.OnPreferenceClickListener() {
        @Override
        public boolean onPreferenceClick(Preference preference) {
            String key = preference.getKey();
            if (key.equalsIgnoreCase("back_key")) {
                Intent intent = new Intent(settingsactivity.this, MyBackChooserActivity.class);
                intent.putExtra("key", BACK);
                startActivityForResult(intent, BACK);
            }
            if (key.equalsIgnoreCase("timer_settings_key")) {
                Intent intent = new Intent(settingsactivity.this, TimerSettingsActivity.class);
                intent.putExtra("key", BACK);
                startActivityForResult(intent, BACK);
            }
            return true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == BACK) && (resultCode == Activity.RESULT_OK)){
            if (data != null)
                Log.e("onARsetAct.back= ", Integer.toString(prefs.getInt("back", 1000)));
        }
    }
}
