package app.quiz

/**
 * Posted 5 s after the settings screen returns to the main screen. Nothing in the code says what
 * it should do then (the pages are reloaded at once), so it does nothing.
 */
object DelayedRunnable : Runnable {
    override fun run() {
    }
}
