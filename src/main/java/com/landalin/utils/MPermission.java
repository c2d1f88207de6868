/*
 * Wraps an Activity to check and request Android runtime permissions. The check methods ask
 * ContextCompat whether a permission is granted; the request methods either show a toast when the
 * system says a rationale is due or ask ActivityCompat to open the permission prompt with a fixed
 * request code. The answer arrives later in the Activity's onRequestPermissionsResult, where the
 * code tells which request it was and verifyPermissions can read the grant results.
 */
package com.landalin.utils;

import android.Manifest.permission;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.landalin.wallpapersutils.Dialogs;

public class MPermission {
    /**
     * Used for every check, request and toast in this class.
     */
    Activity activity;

    /**
     * Request codes are distinct so a result can be matched to the call that made it; the result
     * callback passes back the same code.
     */
    public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;
    public static final int PHONE_STATE_PERMISSION_REQUEST_CODE = 4;
    public static final int READ_CONTACTS_PERMISSION_REQUEST_CODE = 5;
    public static final int WRITE_CONTACTS_PERMISSION_REQUEST_CODE = 6;
    public static final int GET_ACCOUNTS_PERMISSION_REQUEST_CODE = 7;
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;
    /**
     * Four permissions grouped in one array, usable with checkMultiPermission or
     * requestMultiPermissions.
     */
    public static final String[] CalldoradoPermissions = {
            permission.READ_EXTERNAL_STORAGE,
            permission.READ_CONTACTS,
            permission.READ_PHONE_STATE,
            permission.ACCESS_COARSE_LOCATION,
    };

    public MPermission(Activity activity) {
        this.activity = activity;
    }

    public boolean checkPermissionPhoneState() {
        return ContextCompat.checkSelfPermission(activity, permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionGetAccounts() {
        return ContextCompat.checkSelfPermission(activity, permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForRecord() {
        return ContextCompat.checkSelfPermission(activity, permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
    public boolean checkPermissionForGPS() {
        return ContextCompat.checkSelfPermission(activity, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForExternalStorage() {
        return ContextCompat.checkSelfPermission(activity, permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkPermissionForCamera() {
        return ContextCompat.checkSelfPermission(activity, permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Stops at the first permission not granted, shows a toast naming it and returns false; an
     * empty array returns true without a toast.
     */
    public boolean checkMultiPermission(String[] permission){
        for (String aPermission : permission) {
            if (ContextCompat.checkSelfPermission(activity, aPermission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(activity, aPermission +" not granted, please allow it in app settings", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }
    public void requestPermissionPhoneState() {
        // shouldShowRequestPermissionRationale is true after the user has denied the permission
        // before without choosing not to be asked again; then only the toast is shown and no
        // prompt is opened.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.READ_PHONE_STATE)) {
            Toast.makeText(activity, "Read phone state permission needed for Caller ID module. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission.READ_PHONE_STATE}, PHONE_STATE_PERMISSION_REQUEST_CODE);
        }
    }

    public void requestPermissionGetAccounts() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.GET_ACCOUNTS)) {
            Dialogs.permissionsDialog(activity, "", "");
            Toast.makeText(activity, "", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission.GET_ACCOUNTS}, GET_ACCOUNTS_PERMISSION_REQUEST_CODE);
        }
    }

    public void requestPermissionForRecord() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.RECORD_AUDIO)) {
            Toast.makeText(activity, "Microphone permission needed for recording. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission.RECORD_AUDIO}, RECORD_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Returns false when only the toast was shown and true when the prompt was requested; true
     * does not mean granted, which is known only in the result callback.
     */
    public boolean requestPermissionForExternalStorage() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(activity, "External Storage permission needed for expot data to SD card. Please allow in App Settings for this functionality.", Toast.LENGTH_LONG).show();
            return false;
        }
        // Reached whenever no rationale is due, including the first time the permission is asked
        // for.
        ActivityCompat.requestPermissions(activity, new String[]{permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
        return true;
    }

    public boolean requestPermissionForCamera() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.CAMERA)) {
            Toast.makeText(activity, "Camera permission needed. Please allow in App Settings for additional functionality.", Toast.LENGTH_LONG).show();
            return false;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        return true;
    }

    /**
     * Sends all given permissions in one prompt; the caller picks the code to match in the result
     * callback.
     */
    public void requestMultiPermissions(String[] permissions , int requestCode){
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Returns true only when the array is non-empty and every entry is PERMISSION_GRANTED; for
     * example {GRANTED, DENIED} gives false, and the empty array of a cancelled request gives
     * false too.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if(grantResults.length < 1){
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


}
