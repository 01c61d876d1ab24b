package app.quiz;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.mibelor.testjlpt.activity.signIn.SignInActivity;

/**
 * The end of the Firebase sign-in: on success the signed-in user is saved and the screen closes;
 * a failure is shown and the screen stays.
 */
public final class FirebaseSignInListener implements OnCompleteListener<AuthResult> {
  public final SignInActivity activity;

  public FirebaseSignInListener(SignInActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onComplete(Task<AuthResult> task) {
    if (task.isSuccessful()) {
      activity.saveUserInfo(activity.firebaseAuth.getCurrentUser());
    } else {
      Log.w("SignInActivity", "signInWithCredential:failure", task.getException());
      Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
    }
  }
}
