/*
 * Keeps the result screen's toolbar and its text views for the date, level, name, three section
 * scores, total and pass verdict. The score fields take the views passed as the vocabulary,
 * reading and listening parameters.
 */
package app.quiz;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;

/**
 * The views of activity_try_result that the result screen uses.
 */
public final class TryResultBinding {
  public final Toolbar toolbar;
  public final TextView resultDate;
  public final TextView resultLevel;
  public final TextView resultName;
  public final TextView goiPoints;
  public final TextView dokkaiPoints;
  public final TextView choukaiPoints;
  public final TextView totalPoints;
  public final TextView passResult;

  public TryResultBinding(RelativeLayout root, AdView banner, CardView cardView2, TextView resultDate, TextView resultLevel,
                          TextView resultListening, TextView resultName, TextView resultPass, TextView resultReading,
                          Toolbar resultToolbar, TextView resultToolbarTitle, TextView resultTotal, TextView resultVocabulary) {
    // The toolbar comes from the resultToolbar parameter.
    this.toolbar = resultToolbar;
    this.resultDate = resultDate;
    this.resultLevel = resultLevel;
    this.resultName = resultName;
    // goiPoints receives the resultVocabulary view.
    this.goiPoints = resultVocabulary;
    // dokkaiPoints receives the resultReading view.
    this.dokkaiPoints = resultReading;
    // choukaiPoints receives the resultListening view.
    this.choukaiPoints = resultListening;
    this.totalPoints = resultTotal;
    this.passResult = resultPass;
  }
}
