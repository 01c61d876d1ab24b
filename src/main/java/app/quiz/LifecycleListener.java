package app.quiz;

/**
 * Told when the screen that owns it starts, stops or is destroyed.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
