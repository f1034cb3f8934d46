/*
 * Posts a fixed bilingual reading reminder each time a broadcast reaches this receiver, and
 * tapping the reminder opens MainActivity.
 */
package com.rentalio.cemil.englishstorytranslation;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class Notification_receiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts and
        // updates it in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(android.R.drawable.ic_menu_sort_by_size);
        builder.setContentTitle("İNGİLİZCE HİKAYE OKU (READ THE ENGLISH STORY)");
        builder.setContentText("Bugün bir hikaye ya da makale okuyup ingilizceni geliştirebilirsin..(You can read a story or article today and improve your English)");
        builder.setAutoCancel(true);

        Notification notification = builder.build();

        // The fixed id 100 makes each new reminder replace the previous one instead of stacking,
        // and auto-cancel removes it once tapped.
        notificationManager.notify(100, notification);

    }

}
