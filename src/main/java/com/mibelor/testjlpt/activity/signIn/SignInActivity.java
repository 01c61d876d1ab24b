/*
 * Handles Google sign-in backed by Firebase. onCreate builds a GoogleSignInClient that requests an
 * ID token, email and profile, gets the FirebaseAuth instance, and wires the sign-in, close and
 * terms views to their listeners. onActivityResult turns the Google account returned for request
 * code 9001 into a Firebase credential and hands completion to FirebaseSignInListener.
 * saveUserInfo stores the user's fields in preferences, writes a UserInfo record through
 * FirestoreManager and closes the screen.
 */
package com.mibelor.testjlpt.activity.signIn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import app.quiz.ActivitySignInBinding;
import app.quiz.AppConfig;
import app.quiz.FinishClickListener;
import app.quiz.FirebaseSignInListener;
import app.quiz.FirestoreManager;
import app.quiz.PrefsHelper;
import app.quiz.SignInClickListener;
import app.quiz.SignInTermsClickListener;
import app.quiz.UserInfo;
import app.quiz.WindowHelper;

import org.jetbrains.annotations.Nullable;

public final class SignInActivity extends BaseActivity {
    public static final int initMarker = 0;

    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;
    public ActivitySignInBinding binding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_sign_in, null, false);
        CardView signInCard = (CardView) view.findViewById(R.id.Signin);
        Button closeButton = (Button) view.findViewById(R.id.btnClose);
        CardView cardView2 = (CardView) view.findViewById(R.id.cardView2);
        TextView termsView = (TextView) view.findViewById(R.id.terms_and_conditions);
        View layoutView = view.findViewById(R.id.view);
        // The first view the layout lacks, checked in layout order
        int missingId = 0;
        if (signInCard == null) {
            missingId = R.id.Signin;
        } else if (closeButton == null) {
            missingId = R.id.btnClose;
        } else if (cardView2 == null) {
            missingId = R.id.cardView2;
        } else if (termsView == null) {
            missingId = R.id.terms_and_conditions;
        } else if (layoutView == null) {
            missingId = R.id.view;
        }
        // A missing view aborts creation with a NullPointerException naming its resource; the root
        // must be a ConstraintLayout.
        if (missingId != 0) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new ActivitySignInBinding(root, signInCard, closeButton, cardView2, termsView, layoutView);
        setContentView(root);
        WindowHelper.enableEdgeToEdge(this);
        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile() // Lấy thông tin người dùng
                .build();
        // The ID token requested with the web client ID is what onActivityResult later exchanges
        // for a Firebase credential. Without requestIdToken, getIdToken there returns null and
        // requireNonNull throws.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        firebaseAuth = FirebaseAuth.getInstance();
        binding.signInButton.setOnClickListener(new SignInClickListener(this));
        binding.closeButton.setOnClickListener(new FinishClickListener(this));
        binding.termsView.setOnClickListener(new SignInTermsClickListener(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 9001 are handled; it must match the code used when the
        // sign-in intent was started, and other codes reach super alone.
        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult rethrows a failed Google sign-in as ApiException, which the catch
                // below reports as a short toast and an error log.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                String TAG = "SignInActivity";
                Log.d(TAG, "firebaseAuthWithGoogle:" + account.getId());
                // A null token throws a NullPointerException, which the ApiException catch does
                // not handle.
                String idToken = Objects.requireNonNull(account.getIdToken());
                GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
                // Registering with the activity scopes the listener to it, so Firebase drops it
                // when the activity stops.
                firebaseAuth.signInWithCredential(credential)
                        .addOnCompleteListener(this, new FirebaseSignInListener(this));
            } catch (ApiException e) {
                Toast.makeText(this, "Google sign in failed:" + e, Toast.LENGTH_SHORT).show();
                Log.e("SignInActivity", "Google sign in failed", e);
            }
        }
    }

    public final void saveUserInfo(FirebaseUser user) {
        // String.valueOf turns a null user or null field into the text "null", which is then
        // stored in preferences. The email and name in the record below fall back to empty strings
        // instead.
        PrefsHelper.saveString(this, "email", String.valueOf(user == null ? null : user.getEmail()));
        PrefsHelper.saveString(this, "username", String.valueOf(user == null ? null : user.getDisplayName()));
        PrefsHelper.saveString(this, "uid", String.valueOf(user == null ? null : user.getUid()));
        PrefsHelper.saveString(this, "PhotoURL", String.valueOf(user == null ? null : user.getPhotoUrl()));

        FirestoreManager firestoreManager = new FirestoreManager(this);

        String userId = user == null ? null : user.getUid();
        String userEmail = user == null ? null : user.getEmail();
        String email = userEmail == null ? "" : userEmail;
        String userDisplayName = user == null ? null : user.getDisplayName();
        String displayName = userDisplayName == null ? "" : userDisplayName;
        String photoURL = String.valueOf(user == null ? null : user.getPhotoUrl());
        // Only the exact value "en-" maps to "en-US"; every other value, including null, gives
        // "vi-VN".
        String language =
                "en-".equals(AppConfig.appSettings.getLocate()) ? "en-US" : "vi-VN";

        // Thời gian hiện tại dưới dạng chuỗi cho registrationDate và lastLogin
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // SimpleDateFormat uses the device's default time zone and locale, and this one timestamp
        // fills all three time fields of the record.
        Date currentTime = new Date();
        String formattedCurrentTime = dateFormat.format(currentTime);

        UserInfo userInfo = new UserInfo(
                email,
                displayName,
                "",
                photoURL,
                language,
                formattedCurrentTime,
                formattedCurrentTime,
                0,
                formattedCurrentTime,
                "",
                ""
        );

        try {
            // A null user makes requireNonNull throw before saveUser is called; that, or any
            // exception saveUser throws right away, is shown as a long toast with its message.
            firestoreManager.saveUser(userInfo, Objects.requireNonNull(userId));

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Runs whether or not the save above threw.
        finish(); // Đóng màn hình SignInActivity
    }
}
