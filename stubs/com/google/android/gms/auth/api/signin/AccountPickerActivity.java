// Stand-in for Google Sign-In's account screen (a service that cannot be reached here): it picks
// the one local account and returns it as its result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AccountPickerActivity extends Activity {
    static final String EXTRA_ID = "account.id";
    static final String EXTRA_ID_TOKEN = "account.idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_ID, GoogleSignIn.ACCOUNT_ID)
                .putExtra(EXTRA_ID_TOKEN, GoogleSignIn.ACCOUNT_ID_TOKEN));
        finish();
    }
}
