package app.quiz;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The parts of an AppDialog: a title, a message, whether back and a touch outside close it, and
 * the text of its one button.
 */
public class DialogBuilder {
    @NotNull
    public final Context context;
    public String title = "";
    public String message = "";
    /** The message's gravity (3 is Gravity.LEFT). */
    public int messageGravity;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public String positiveButton = "";

    public DialogBuilder(@NotNull Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message, int gravity) {
        this.message = message;
        this.messageGravity = gravity;
    }

    public void setPositiveButton(String text) {
        this.positiveButton = text;
    }
}
