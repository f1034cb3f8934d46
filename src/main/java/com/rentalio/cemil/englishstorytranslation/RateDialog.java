/*
 * Called once per app start, showIfDue raises a stored start counter. From the fifth start on,
 * while no answer is stored, it shows a two-button dialog. Either button stores the answer, so the
 * dialog stops for good, and the positive one also tries to open the app's store page.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

/**
 * Counts the app's starts and, from the fifth on, asks the user to rate the app until either
 * button answers it.
 */
public class RateDialog {
    private static final String STARTS = "acilisSayisi";
    private static final String ANSWERED = "oyVerildi";

    public static void showIfDue(final Activity activity) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The counter is saved before the check, so it keeps growing even after an answer. For
        // example, starts 1 to 4 return here, and start 5 shows the dialog.
        int starts = preferences.getInt(STARTS, 0) + 1;
        preferences.edit().putInt(STARTS, starts).apply();
        // Closing the dialog without a button stores nothing, so it comes back on the next start.
        if (starts < 5 || preferences.getBoolean(ANSWERED, false)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.oyVer)
                .setMessage(R.string.oyVerMesaj)
                .setPositiveButton(R.string.oyVerEvet, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The answer is stored before the launch, so it sticks even when no app
                        // can open the link.
                        preferences.edit().putBoolean(ANSWERED, true).apply();
                        // When no activity handles ACTION_VIEW, the exception is swallowed and
                        // nothing further happens.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.englishstorytranslation")));
                        } catch (ActivityNotFoundException exception) {
                        }
                    }
                })
                .setNegativeButton(R.string.oyVerHayir, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(ANSWERED, true).apply();
                    }
                })
                .show();
    }
}
