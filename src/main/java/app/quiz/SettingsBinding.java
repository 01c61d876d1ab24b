/*
 * Keeps references to the settings layout's views, which the settings screen and its listeners
 * reach through this binding. For example, SignOutCompleteListener rewrites the logout and
 * account-name texts and their click listeners after sign-out. The constructor takes every view
 * but stores only some of them, and the fields are final, so a re-inflated layout needs a new
 * binding.
 */
package app.quiz;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.mibelor.testjlpt.customview.TestModeSegement;

/**
 * The views of activity_settings that the settings screen and its listeners use.
 */
public final class SettingsBinding {
  public final LinearLayout accountCell;
  public final LinearLayout appGetJlptgrammarCell;
  public final ImageView btnClearTestedTopic;
  public final Button btnGetDiamond;
  public final ImageView btnGetJlptgrammar;
  public final ImageView btnReview;
  public final ImageView btnShare;
  /**
   * After sign-out this icon, txtAccountName and txtLogout each get a listener that opens the
   * sign-in screen.
   */
  public final ImageView imgAccountIcon;
  public final Switch onOffSwitch;
  public final TextView reminderAt;
  public final SeekBar seekBar;
  public final LinearLayout settingClearTopicCell;
  public final LinearLayout settingReviewCell;
  public final LinearLayout settingShareAppCell;
  public final Toolbar settingToolbar;
  public final TextView textviewInternetRequired;
  public final TextView toolbarTitle;
  public final TextView txtAccountName;
  public final TextView txtClearTestedTopic;
  public final TextView txtGetJlptgrammar;
  public final TextView txtHaving;
  public final TextView txtLogout;
  public final TextView txtReview;
  public final TextView txtShareThisApp;

  /**
   * Many parameters share a type, so two TextViews or two LinearLayouts passed in swapped order
   * still compile and bind the wrong views. The root, applicationTXT, applicationTitle,
   * settingCell1 through settingCell3_1, settingTitle and testMode are accepted but not kept.
   */
  public SettingsBinding(LinearLayout root, LinearLayout accountCell, LinearLayout appGetJlptgrammarCell, TextView applicationTXT,
      TextView applicationTitle, ImageView btnClearTestedTopic, Button btnGetDiamond, ImageView btnGetJlptgrammar, ImageView btnReview,
      ImageView btnShare, ImageView imgAccountIcon, Switch onOffSwitch, TextView reminderAt, SeekBar seekBar, LinearLayout settingCell1,
      LinearLayout settingCell2, LinearLayout settingCell2_1, LinearLayout settingCell3, LinearLayout settingCell3_1,
      LinearLayout settingClearTopicCell, LinearLayout settingReviewCell, LinearLayout settingShareAppCell, TextView settingTitle,
      Toolbar settingToolbar, TestModeSegement testMode, TextView textviewInternetRequired, TextView toolbarTitle, TextView txtAccountName,
      TextView txtClearTestedTopic, TextView txtGetJlptgrammar, TextView txtHaving, TextView txtLogout, TextView txtReview,
      TextView txtShareThisApp) {
    // Each field is assigned from the parameter of the same name, so the field order does not have
    // to match the parameter order.
    this.accountCell = accountCell;
    this.appGetJlptgrammarCell = appGetJlptgrammarCell;
    this.btnClearTestedTopic = btnClearTestedTopic;
    this.btnGetDiamond = btnGetDiamond;
    this.btnGetJlptgrammar = btnGetJlptgrammar;
    this.btnReview = btnReview;
    this.btnShare = btnShare;
    this.imgAccountIcon = imgAccountIcon;
    this.onOffSwitch = onOffSwitch;
    this.reminderAt = reminderAt;
    this.seekBar = seekBar;
    this.settingClearTopicCell = settingClearTopicCell;
    this.settingReviewCell = settingReviewCell;
    this.settingShareAppCell = settingShareAppCell;
    this.settingToolbar = settingToolbar;
    this.textviewInternetRequired = textviewInternetRequired;
    this.toolbarTitle = toolbarTitle;
    this.txtAccountName = txtAccountName;
    this.txtClearTestedTopic = txtClearTestedTopic;
    this.txtGetJlptgrammar = txtGetJlptgrammar;
    this.txtHaving = txtHaving;
    this.txtLogout = txtLogout;
    this.txtReview = txtReview;
    this.txtShareThisApp = txtShareThisApp;
  }
}
