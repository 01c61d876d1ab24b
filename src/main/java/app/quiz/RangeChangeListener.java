package app.quiz;

/**
 * Notified with two int values when a range changes.
 */
public interface RangeChangeListener {
    public abstract void onRangeChanged(int paramInt1, int paramInt2);
}
