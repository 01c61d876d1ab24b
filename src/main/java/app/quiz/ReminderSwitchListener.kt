/*
 * Turns the daily reminder alarm on or off when the settings switch changes. Turning it on stores
 * "on" in AppConfig.appSettings.reminderOff and schedules a repeating wake-up broadcast to
 * AlarmNotification at the configured hour. Turning it off stores "off", cancels that broadcast
 * and shows a short toast. The seek bar in the activity's binding is enabled only while the switch
 * is on.
 */
package app.quiz

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.CompoundButton
import android.widget.Toast
import com.mibelor.testjlpt.activity.SettingsActivity
import com.mibelor.testjlpt.notify.AlarmNotification
import java.util.Calendar

class ReminderSwitchListener(val activity: SettingsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val binding = activity.binding
        binding.seekBar.setEnabled(isChecked)
        if (isChecked) {
            AppConfig.appSettings.reminderOff = "on"
            val applicationContext = activity.applicationContext
            // Next occurrence of the configured hour; tomorrow if it has already passed today.
            val alarmTime = Calendar.getInstance()
            // reminderAt must parse as an int. For example, with reminderAt "20"
            // at 21:15, the first alarm fires tomorrow at 20:00.
            alarmTime.set(Calendar.HOUR_OF_DAY, AppConfig.appSettings.reminderAt.toInt())
            alarmTime.set(Calendar.MINUTE, 0)
            alarmTime.set(Calendar.SECOND, 0)
            alarmTime.set(Calendar.MILLISECOND, 0)
            val now = Calendar.getInstance()
            // after is strict, so if now equals the computed time exactly, the alarm stays set for
            // today.
            if (now.after(alarmTime)) {
                alarmTime.add(Calendar.DAY_OF_MONTH, 1)
            }
            val myIntent = Intent(applicationContext, AlarmNotification::class.java)
            // The same request code and intent are used on cancel, so the cancel matches this
            // PendingIntent.
            val broadcast = PendingIntent.getBroadcast(applicationContext, AppConfig.reminderRequestCode, myIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            (applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setRepeating(AlarmManager.RTC_WAKEUP, alarmTime.timeInMillis, AlarmManager.INTERVAL_DAY, broadcast)
        } else {
            AppConfig.appSettings.reminderOff = "off"
            val applicationContext = activity.applicationContext
            val intent = Intent(applicationContext, AlarmNotification::class.java)
            // This uses the same request code and target class as when scheduling; flags take no
            // part in PendingIntent matching, so the differing flags still match.
            val broadcast = PendingIntent.getBroadcast(applicationContext, AppConfig.reminderRequestCode, intent, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(broadcast)
            Toast.makeText(applicationContext, "alarm cancel", Toast.LENGTH_SHORT).show()
            Log.d("debug", "cancel")
        }
    }
}
