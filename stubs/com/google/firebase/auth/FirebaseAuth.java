// Stand-in for Firebase Authentication (a service that cannot be reached here): it keeps the
// current user in memory and signs in the local account of the Google Sign-In stand-in.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Accepts the ID token of the local account; any other credential fails. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof GoogleAuthCredential)
                || !GoogleSignIn.ACCOUNT_ID_TOKEN.equals(((GoogleAuthCredential) credential).idToken)) {
            return Tasks.forException(new IllegalArgumentException("The credential is not valid"));
        }
        currentUser = new FirebaseUser(GoogleSignIn.ACCOUNT_ID, GoogleSignIn.ACCOUNT_NAME, GoogleSignIn.ACCOUNT_EMAIL);
        return Tasks.forResult(new AuthResult());
    }

    public void signOut() {
        currentUser = null;
    }
}
