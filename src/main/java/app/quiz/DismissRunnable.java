package app.quiz;

/**
 * Closes a Banner when its duration is over.
 */
public final class DismissRunnable implements Runnable {
    public final Banner banner;

    public DismissRunnable(Banner banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        banner.dismiss();
    }
}
