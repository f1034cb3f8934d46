/*
 * Checks the three information screens and the settings screen. Each information screen must show
 * its title and its text string. The reminder switch starts off; turning it on schedules a daily
 * repeating alarm and keeps the setting for a new Ayarlar instance. The alarm's broadcast posts a
 * notification that opens MainActivity, and turning the switch off removes the alarm.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void infoScreensShowTheirTitleAndText() {
        // screens, titles and texts are parallel arrays, with index i describing one screen.
        Class<?>[] screens = {StartingScreenActivity.class, Temel_bilgiler.class, CeviriMantik.class};
        int[] titles = {R.string.testBaslik, R.string.temelBilgiBaslik, R.string.ceviriMantikBaslik};
        int[] texts = {R.string.testMetni, R.string.temelBilgiMetni, R.string.ceviriMantikMetni};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(screen.getString(titles[i]), screen.getTitle().toString());
            ViewGroup content = screen.findViewById(android.R.id.content);
            // Expects the text view to be the first child of the layout's root inside the content
            // frame.
            TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            assertEquals(screen.getString(texts[i]), text.getText().toString());
        }
    }

    @Test
    public void reminderSwitchSchedulesADailyNotificationThatOpensTheStories() throws Exception {
        Activity settings = Robolectric.buildActivity(Ayarlar.class).setup().get();
        assertEquals(settings.getString(R.string.ayarlarBaslik), settings.getTitle().toString());
        CompoundButton reminder = settings.findViewById(R.id.hatirlatici);
        // The reminder is off on a fresh install.
        assertFalse(reminder.isChecked());
        reminder.setChecked(true);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // A new Ayarlar instance shows the switch checked, so the setting is stored and not only
        // held in the view.
        assertTrue(((CompoundButton) Robolectric.buildActivity(Ayarlar.class).setup().get()
                .findViewById(R.id.hatirlatici)).isChecked());

        // The alarm's broadcast reaches the receiver the manifest registers.
        alarm.operation.send();
        // Idling delivers the broadcast that the alarm's PendingIntent sent to its receiver.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver posts its notification under id 100, and its content intent targets
        // MainActivity.
        Notification notification = shadowOf(notifications).getNotification(100);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        reminder.setChecked(false);
        // Turning the switch off leaves no scheduled alarm.
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
