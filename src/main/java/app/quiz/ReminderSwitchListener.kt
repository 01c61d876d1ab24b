package app.quiz

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import android.widget.CompoundButton
import android.widget.Toast
import com.mibelor.testjlpt.activity.SettingsActivity
import com.mibelor.testjlpt.notify.AlarmNotification
import java.util.Calendar

/**
 * Switch handler that schedules a daily reminder broadcast when turned on and cancels it when
 * turned off. The time picker is enabled only while the switch is on.
 */
class ReminderSwitchListener(val activity: SettingsActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val binding = activity.binding
        binding.seekBar.setEnabled(isChecked)
        if (isChecked) {
            AppConfig.appSettings.reminderOff = "on"
            val applicationContext = activity.applicationContext
            // Next occurrence of the configured hour; tomorrow if it has already passed today.
            val alarmTime = Calendar.getInstance()
            // Calendar fields 11–14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, and 5 below
            // is DAY_OF_MONTH. reminderAt must parse as an int. For example, with reminderAt "20"
            // at 21:15, the first alarm fires tomorrow at 20:00.
            alarmTime.set(11, AppConfig.appSettings.reminderAt.toInt())
            alarmTime.set(12, 0)
            alarmTime.set(13, 0)
            alarmTime.set(14, 0)
            val now = Calendar.getInstance()
            if (now.after(alarmTime)) {
                alarmTime.add(5, 1)
            }
            val myIntent = Intent(applicationContext, AlarmNotification::class.java)
            // The same request code and intent are used on cancel, so the cancel matches this
            // PendingIntent. The alarm repeats every 86400000 ms, which is 24 h.
            val broadcast = PendingIntent.getBroadcast(applicationContext, AppConfig.requestCode, myIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            (applicationContext.getSystemService("alarm") as AlarmManager).setRepeating(AlarmManager.RTC_WAKEUP, alarmTime.timeInMillis, 86400000L, broadcast)
        } else {
            AppConfig.appSettings.reminderOff = "off"
            val applicationContext = activity.applicationContext
            val indent = Intent(applicationContext, AlarmNotification::class.java)
            val broadcast = PendingIntent.getBroadcast(applicationContext, AppConfig.requestCode, indent, PendingIntent.FLAG_IMMUTABLE)
            val alarmManager = applicationContext.getSystemService("alarm") as AlarmManager
            alarmManager.cancel(broadcast)
            Toast.makeText(applicationContext, "alarm cancel", Toast.LENGTH_SHORT).show()
            Log.d("debug", "cancel")
        }
    }
}
