/*
 * Handles a click by reading the activity's Google sign-in client, asking it for a sign-in intent
 * and starting that intent for a result.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.mibelor.testjlpt.activity.signIn.SignInActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the Google sign-in flow.
 */
public final class SignInClickListener implements View.OnClickListener {

    public final SignInActivity activity;

    public SignInClickListener(SignInActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GoogleSignInClient signInClient = this.activity.googleSignInClient;
        // A null client means the property was never assigned, so a Kotlin uninitialized-property
        // exception is thrown with the property name.
        if (signInClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGoogleSignInClient");
        }
        Intent signInIntent = signInClient.getSignInIntent();
        Intrinsics.checkNotNullExpressionValue(signInIntent, "mGoogleSignInClient.signInIntent");
        // The result comes back to the activity tagged with request code 9001.
        this.activity.startActivityForResult(signInIntent, 9001);
    }
}
