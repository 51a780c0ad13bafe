/*
 * Runs in the background and posts a meal reminder at the next 12:00 (lunch) or 18:00 (dinner)
 * local time, then schedules the reminder after that. Each start command cancels any pending timer
 * and schedules from the current time. When the timer fires, run() posts the notification and
 * schedules from that slot's own time. waitForMeal sets the meal field for the coming slot and
 * showMealNotification reads it later, so the text always names the slot that just arrived.
 */
package com.zaltano.glgs.mi;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.Calendar;

/** Started as com.zaltano.glgs.TIME_SERVICE: at lunch (12:00) and dinner (18:00) it posts NOTIFICATION_ID. */
public class TimeService extends Service implements Runnable {
    /**
     * The service is its own Runnable on this main-thread handler, so there is at most one pending
     * timer and removeCallbacks(this) cancels it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long mealTime;
    private int meal;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without this, each repeated start would add another timer and post duplicate reminders.
        handler.removeCallbacks(this);
        waitForMeal(System.currentTimeMillis());
        return START_STICKY;
    }

    @Override
    public void run() {
        showMealNotification();
        // Starting from the slot time itself, 12:00 gives hour 12, so dinner at 18:00; 18:00 gives
        // hour 18, so lunch at 12:00 the next day.
        waitForMeal(mealTime);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void waitForMeal(long from) {
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(from);
        int hour = next.get(Calendar.HOUR_OF_DAY);
        // Examples: 11:30 gives lunch today at 12:00; 12:00 to 17:59 gives dinner at 18:00; 18:00
        // to 23:59 gives lunch, and the next line moves it to tomorrow.
        meal = hour >= 12 && hour < 18 ? R.string.dinner : R.string.lunch;
        if (hour >= 18) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        next.set(Calendar.HOUR_OF_DAY, meal == R.string.dinner ? 18 : 12);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        mealTime = next.getTimeInMillis();
        handler.postDelayed(this, mealTime - System.currentTimeMillis());
    }

    private void showMealNotification() {
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(getString(R.string.meal_menu))
                .setContentText(getString(meal))
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, guanlangaoshou.class), 0))
                .build();
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(guanlangaoshou.NOTIFICATION_ID, notification);
    }
}
