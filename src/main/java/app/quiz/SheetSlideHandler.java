package app.quiz;

/**
 * Takes an animated progress value, e.g. a shape drawable's setInterpolation.
 */
public interface SheetSlideHandler {
    void slideTo(float value);
}
