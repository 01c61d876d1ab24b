/*
 * Holds the three views of the sign-in screen that callers use: the sign-in card, the close button
 * and the terms text, all of which the caller finds and passes in.
 */
package app.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_sign_in that the sign-in screen uses.
 */
public final class ActivitySignInBinding {
  public final CardView signInButton;
  public final Button closeButton;
  public final TextView termsView;

  public ActivitySignInBinding(ConstraintLayout root, CardView signInButton, Button closeButton, CardView cardView2, TextView termsView, View view) {
    this.signInButton = signInButton;
    this.closeButton = closeButton;
    this.termsView = termsView;
  }
}
