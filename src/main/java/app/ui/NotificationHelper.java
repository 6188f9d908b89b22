/*
 * Posts a notification with sound and icons that opens the given intent, unless the notification
 * setting read from MarketData is false. Each call raises a static counter and uses it as both the
 * PendingIntent request code and the notification id. As a result, notifications do not replace
 * one another and each keeps its own intent. All exceptions are printed and swallowed, so callers
 * never see a failure.
 */
package app.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.lorlalor.skytrade.winvest.R;

import app.trading.MarketData;

public class NotificationHelper {
    private Context context;
    /**
     * The counter is shared across instances and starts at 235, so the first id used is 236.
     */
    private static int notificationId  = 235;
    public NotificationHelper(Context context) {
        this.context = context;
    }

    private boolean isNotificationsEnabled() {
        try {
            // parseBoolean yields true only for "true", ignoring case, so null or any other text
            // disables notifications; only an exception thrown by the lookup leaves them on.
            return Boolean.parseBoolean(MarketData.getInstance().getAroNotification());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    public void showNotification(String title, String text, Intent i) {
        try {
            if(!isNotificationsEnabled()) {
                return;
            }
            ++notificationId;
            PendingIntent pendIntent = PendingIntent.getActivity(context, notificationId, i, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Notification noti =new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_down_grey36)
                    .setTicker(title)
                    .setWhen(0L)
                    .setAutoCancel(true)
                    .setContentIntent(pendIntent)
                    .setContentTitle(title)
                    .setSound(defaultSound)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.ic_launcher))
                    .setContentText(text)
                    .build();
            noti.flags |= Notification.FLAG_AUTO_CANCEL;

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, noti);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
