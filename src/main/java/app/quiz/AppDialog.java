/*
 * Builds an AlertDialog from a DialogBuilder's title, message, cancel rules and positive button;
 * through a LoadingDialogBuilder it also adds a spinner, a negative button, that button's colour
 * and a timeout. The choices are stored at construction and applied in onStart, once the dialog's
 * views exist.
 */
package app.quiz;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.jetbrains.annotations.NotNull;

/**
 * A message dialog made from a DialogBuilder; its button closes it. Made from a
 * LoadingDialogBuilder, it is a waiting dialog with a spinner that closes after its timeout.
 */
public class AppDialog extends AlertDialog {
    private final int messageGravity;
    private String buttonColor;
    private int timeoutMillis;

    public AppDialog(@NotNull DialogBuilder builder) {
        super(builder.context);
        setTitle(builder.title);
        setMessage(builder.message);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // A null listener still closes the dialog on click, because an AlertDialog button
        // dismisses it after any press.
        setButton(BUTTON_POSITIVE, builder.positiveButton, (OnClickListener) null);
        this.messageGravity = builder.messageGravity;
    }

    public AppDialog(@NotNull LoadingDialogBuilder builder) {
        this((DialogBuilder) builder);
        setView(new ProgressBar(builder.context));
        setButton(BUTTON_NEGATIVE, builder.negativeText, (OnClickListener) null);
        this.buttonColor = builder.buttonColor;
        this.timeoutMillis = builder.timeoutMillis;
    }

    @Override
    protected void onStart() {
        super.onStart();
        TextView message = findViewById(android.R.id.message);
        if (message != null) {
            message.setGravity(messageGravity);
        }
        if (buttonColor != null) {
            // parseColor throws IllegalArgumentException for a colour string it cannot read, such
            // as one without a leading '#'.
            getButton(BUTTON_NEGATIVE).setTextColor(Color.parseColor(buttonColor));
        }
        if (timeoutMillis > 0) {
            // With a timeout of 0 or less the dialog never closes itself; dismissing a dialog that
            // is already closed does nothing.
            new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, timeoutMillis);
        }
    }
}
