package app.quiz

import android.os.CountDownTimer
import android.widget.Toast

/**
 * Keeps a toast on screen longer than a toast lasts: over millisInFuture it shows the toast again
 * every interval for the first duration ms, then cancels it.
 */
class ToastTimer(private val toast: Toast, private val millisInFuture: Long, private val duration: Long, interval: Long) :
    CountDownTimer(millisInFuture, interval) {
    override fun onTick(millisUntilFinished: Long) {
        if (millisInFuture - millisUntilFinished < duration) {
            toast.show()
        }
    }

    override fun onFinish() {
        toast.cancel()
    }
}
