/*
 * Sets the holder's input-layout error to its format string filled with the date string for the
 * captured time, then tells the holder the error was shown.
 */
package app.quiz;

public class ErrorTextUpdater implements Runnable {
    public final long timeMillis;
    public final ErrorHolder holder;

    public ErrorTextUpdater(ErrorHolder holder, long timeMillis) {
        this.holder = holder;
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        this.holder.inputLayout.setError(String.format(this.holder.errorFormat, DateStrings.getDateString(this.timeMillis)));
        this.holder.onErrorShown();
    }
}
