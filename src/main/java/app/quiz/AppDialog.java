package app.quiz;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.jetbrains.annotations.NotNull;

/**
 * A message dialog made from a DialogBuilder; its button closes it.
 */
public class AppDialog extends AlertDialog {
    private final int messageGravity;

    public AppDialog(@NotNull DialogBuilder builder) {
        super(builder.context);
        setTitle(builder.title);
        setMessage(builder.message);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setButton(BUTTON_POSITIVE, builder.positiveButton, (OnClickListener) null);
        this.messageGravity = builder.messageGravity;
    }

    @Override
    protected void onStart() {
        super.onStart();
        TextView message = findViewById(android.R.id.message);
        if (message != null) {
            message.setGravity(messageGravity);
        }
    }
}
