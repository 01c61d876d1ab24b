package app.quiz;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The error display of a date text field: the field, the error text format, and a hook run after
 * an error is shown.
 */
public abstract class ErrorHolder {
    public final TextInputLayout inputLayout;
    /** The error text, with one %s for the date. */
    public final String errorFormat;

    public ErrorHolder(TextInputLayout inputLayout, String errorFormat) {
        this.inputLayout = inputLayout;
        this.errorFormat = errorFormat;
    }

    /** Called after an error has been shown in inputLayout. */
    public abstract void onErrorShown();
}
