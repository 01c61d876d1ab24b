/*
 * Shows a terms dialog on click. It builds a DialogBuilder from the held sign-in activity with the
 * app name as the title, the terms text as the message, and an OK button. The dialog is cancelable
 * and closes when touched outside, and it is shown at once.
 */
package app.quiz;

import android.app.Activity;

import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.signIn.SignInActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SignInTermsClickListener implements android.view.View.OnClickListener {

    public final SignInActivity activity;

    @Override
    public final void onClick(android.view.View view) {

        Activity activity = this.activity;

        // Throws before any dialog work if the activity reference is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DialogBuilder builder = new DialogBuilder(activity);

        String s = activity.getString(R.string.app_name);
        // These checks fail fast if a string lookup yields null.
        Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.app_name)");
        builder.setTitle(s);

        String s1 = activity.getString(R.string.terms_content);
        Intrinsics.checkNotNullExpressionValue(s1, "getString(R.string.terms_content)");
        builder.setMessage(s1, 3);

        // Both flags are set on the builder before AppDialog is constructed from it.
        builder.cancelable = true;

        builder.canceledOnTouchOutside = true;

        String s2 = activity.getString(R.string.ok_button);
        Intrinsics.checkNotNullExpressionValue(s2, "getString(R.string.ok_button)");
        builder.setPositiveButton(s2);

        // Each click creates a fresh builder and dialog; nothing is kept between clicks.
        AppDialog dialog = new AppDialog(builder);
        dialog.show();

    }

    public SignInTermsClickListener(SignInActivity activity) {
        this.activity = activity;
    }
}
