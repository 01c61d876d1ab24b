/*
 * Broadcast receiver that posts a reminder notification each time it fires. The notification
 * reopens MainActivity when tapped and plays the default sound. It vibrates in a fixed pattern,
 * uses the launcher icon as its large icon and shows the reminder text in expanded form. On
 * Android 8.0 and later it registers the "reminder" channel first. Because the id is fixed, each
 * new reminder replaces the one still shown.
 */
package com.mibelor.testjlpt.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.mibelor.testjlpt.R
import com.mibelor.testjlpt.activity.MainActivity

class AlarmNotification: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val message = context.resources.getString(R.string.quote_reminder_at)
        val `when` = System.currentTimeMillis()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across reminders.
        // FLAG_IMMUTABLE stops whoever fires it from filling in the intent.
        val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val ring = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Durations in milliseconds that alternate between off and on: wait 500, vibrate 1000,
        // wait 500, vibrate 1000, then a closing 500 pause.
        val vibrate = longArrayOf(500, 1000, 500, 1000, 500)
        val notificationBuilder = NotificationCompat.Builder(context)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setContentTitle("Test JLPT")
        notificationBuilder.setContentText(message)
        notificationBuilder.setSound(ring)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setWhen(`when`)
        var bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        // Older platforms need the large icon scaled down to the maximum notification icon size
        if (bitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            val res = notificationBuilder.mContext.resources
            val maxWidth = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
            val maxHeight = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
            if (bitmap.width > maxWidth || bitmap.height > maxHeight) {
                // The scale is the smaller of the two ratios, so both sides fit and the aspect
                // ratio is kept. For example, a 192x144 bitmap with a 96x96 limit gives min(0.5,
                // 0.667) = 0.5, which yields 96x72. Math.max(1, ...) avoids dividing by a zero
                // size.
                val scale = Math.min(maxWidth.toDouble() / Math.max(1, bitmap.width).toDouble(), maxHeight.toDouble() / Math.max(1, bitmap.height).toDouble())
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.ceil(bitmap.width.toDouble() * scale).toInt(), Math.ceil(bitmap.height.toDouble() * scale).toInt(), true)
            }
        }
        notificationBuilder.setLargeIcon(bitmap)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(message)
        notificationBuilder.setStyle(bigTextStyle)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setVibrate(vibrate)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel("reminder", "Test JLPT", NotificationManager.IMPORTANCE_DEFAULT))
            notificationBuilder.setChannelId("reminder")
        }
        // With a fixed id, notify replaces any earlier notification from this app that has the
        // same id rather than adding another.
        val id = 5
        notificationManager.notify(id, notificationBuilder.build())
    }
}
