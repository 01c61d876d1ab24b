package app.quiz;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The parts of a waiting AppDialog: a message beside a spinner, a cancel button in a colour of
 * its own, and the time after which it closes by itself.
 */
public class LoadingDialogBuilder extends DialogBuilder {
    public String negativeText = "";
    /** The cancel button's colour, as "#rrggbb". */
    public String buttonColor;
    public int timeoutMillis;

    public LoadingDialogBuilder(@NotNull Context context) {
        super(context);
    }

    public void setNegativeText(String text) {
        this.negativeText = text;
    }

    public void setButtonColor(String color) {
        this.buttonColor = color;
    }
}
