/*
 * Keeps the reminder switch and a repeating alarm in step. The stored flag sets the switch's
 * starting state, and each change stores the flag and then sets or cancels the alarm through the
 * same PendingIntent.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;

/**
 * Settings: the daily reading reminder. Switched on, it schedules a daily broadcast to
 * Notification_receiver; switched off, it cancels it.
 */
public class Ayarlar extends AppCompatActivity {
    /**
     * Preference key read for the switch's starting state and written by its listener.
     */
    private static final String REMINDER = "hatirlatici";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayarlar);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        CompoundButton reminderSwitch = findViewById(R.id.hatirlatici);
        // Off when the flag has never been stored, as on the first visit.
        reminderSwitch.setChecked(preferences.getBoolean(REMINDER, false));
        reminderSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.edit().putBoolean(REMINDER, isChecked).apply();
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // The same request code (100) and the same receiver Intent give back an equal
                // PendingIntent on every toggle, which is what lets cancel find the alarm set
                // earlier.
                PendingIntent reminder = PendingIntent.getBroadcast(Ayarlar.this, 100,
                        new Intent(Ayarlar.this, Notification_receiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                if (isChecked) {
                    // The first reminder comes one day after the switch is turned on and then
                    // about daily. Inexact timing lets the system batch it, and RTC_WAKEUP wakes
                    // the device.
                    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminder);
                } else {
                    alarmManager.cancel(reminder);
                }
            }
        });
    }
}
