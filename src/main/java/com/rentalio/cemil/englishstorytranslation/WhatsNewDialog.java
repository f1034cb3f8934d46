/*
 * Compares the app's versionCode with the one stored when the dialog last showed. On a mismatch it
 * stores the new code first and then shows a one-button dialog.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

/**
 * Shows what is new once for each versionCode of the app.
 */
public class WhatsNewDialog {
    private static final String SHOWN_VERSION = "yenilikSurumu";

    public static void showIfDue(Activity activity) {
        int versionCode;
        try {
            // If the package lookup fails, nothing is shown and nothing is stored.
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The default is 0, so a fresh install sees the dialog unless its versionCode is 0.
        if (preferences.getInt(SHOWN_VERSION, 0) == versionCode) {
            return;
        }
        // Stored before show, so however the dialog is closed, this version counts as seen.
        preferences.edit().putInt(SHOWN_VERSION, versionCode).apply();
        new AlertDialog.Builder(activity)
                .setTitle(R.string.yenilikBaslik)
                .setMessage(R.string.yenilikMetni)
                .setPositiveButton(R.string.tamam, null)
                .show();
    }
}
