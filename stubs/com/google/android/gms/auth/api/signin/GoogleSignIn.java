// Stand-in for Google Sign-In (a service that cannot be reached here): the device has one local
// account, which the sign-in screen hands back as its result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** The local account: id, name and e-mail; its ID token is what FirebaseAuth accepts. */
    public static final String ACCOUNT_ID = "100000000000000000001";
    public static final String ACCOUNT_NAME = "Test User";
    public static final String ACCOUNT_EMAIL = "test.user@example.com";
    public static final String ACCOUNT_ID_TOKEN = "local-id-token-" + ACCOUNT_ID;

    static GoogleSignInAccount signedInAccount;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The account the sign-in screen returned, or a failed task (cancelled) when it returned none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(AccountPickerActivity.EXTRA_ID);
        if (id == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        signedInAccount = new GoogleSignInAccount(id, data.getStringExtra(AccountPickerActivity.EXTRA_ID_TOKEN));
        return Tasks.forResult(signedInAccount);
    }
}
