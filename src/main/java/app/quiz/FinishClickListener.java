/*
 * Click handler that finishes the SignInActivity given to its constructor, closing that screen.
 */
package app.quiz;

import android.view.View;

import com.mibelor.testjlpt.activity.signIn.SignInActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {

    public final SignInActivity activity;

    public FinishClickListener(SignInActivity signInActivity) {
        this.activity = signInActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SignInActivity activity = this.activity;
        // Throws if the listener was built with a null activity, before finish is reached.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
