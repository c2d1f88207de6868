package com.landalin.wallpapersutils;

import android.app.Activity;
import android.app.AlertDialog;

public class Dialogs {

	/**
	 * Tells why a permission is needed: the title, the message and an OK button.
	 */
	public static void permissionsDialog(Activity activity, String title, String message) {
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
