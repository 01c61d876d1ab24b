/*
 * Handles a click on one of four radio-button choices by comparing the clicked button's tag with
 * the question's correct answer. A right answer increments the shared answer tally, refreshes the
 * badge of the hosting test activity and locks every choice. A wrong answer strikes through or
 * underlines the clicked choice and colors it as incorrect, then checks and locks the choice whose
 * tag holds the answer. Every comparison reads a choice's tag, so each button needs one.
 * lastSelected is the only field that changes between clicks.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.ListenTestActivity;
import com.mibelor.testjlpt.activity.SingleTestActivity;
import com.mibelor.testjlpt.activity.TopicTestActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnswerChoiceListener implements View.OnClickListener {
    @NotNull
    public final RadioButton choice1;
    @NotNull
    public final RadioButton choice2;
    @NotNull
    public final RadioButton choice3;
    @NotNull
    public final RadioButton choice4;
    @NotNull
    public final Context context;
    /**
     * May be null; then a correct answer updates no counter or badge, and neither does an activity
     * of a type not tested below.
     */
    @Nullable
    public final Activity activity;
    /**
     * Overwritten at the start of every click, so after onClick it holds the most recently clicked
     * choice.
     */
    @Nullable
    public RadioButton lastSelected;
    /** The model's correct answer. */
    @NotNull
    public final String correctAnswer;

    /**
     * Only the model's correct answer string is kept, not the model itself.
     */
    public AnswerChoiceListener(@NotNull Context context, @Nullable Activity activity, @NotNull ListeningQuestionItem model, @NotNull RadioButton choice1, @NotNull RadioButton choice2, @NotNull RadioButton choice3, @NotNull RadioButton choice4) {
        this(context, activity, model.getCorrectAnswer(), choice1, choice2, choice3, choice4);
    }

    /** For a question of the topic and single tests. */
    public AnswerChoiceListener(@NotNull Context context, @Nullable Activity activity, @NotNull QuestionItem model, @NotNull RadioButton choice1, @NotNull RadioButton choice2, @NotNull RadioButton choice3, @NotNull RadioButton choice4) {
        this(context, activity, model.getCorrectAnswer(), choice1, choice2, choice3, choice4);
    }

    /**
     * Both public constructors end here once they have extracted the correct answer.
     */
    private AnswerChoiceListener(@NotNull Context context, @Nullable Activity activity, @NotNull String correctAnswer, @NotNull RadioButton choice1, @NotNull RadioButton choice2, @NotNull RadioButton choice3, @NotNull RadioButton choice4) {
        this.context = context;
        this.activity = activity;
        this.correctAnswer = correctAnswer;
        this.choice1 = choice1;
        this.choice2 = choice2;
        this.choice3 = choice3;
        this.choice4 = choice4;
    }

    @Override
    public void onClick(@NotNull View v) {
        RadioButton radioButton;
        this.lastSelected = (RadioButton) v;
        // Both sides are trimmed, so surrounding spaces don't cause a mismatch: " B" and "B " both
        // compare as "B".
        String obj = this.correctAnswer.trim();
        if (obj.equals(this.lastSelected.getTag().toString().trim())) {
            if (activity != null) {
                if (activity instanceof TopicTestActivity) {
                    TopicTestActivity topicTestActivity = (TopicTestActivity) activity;
                    // AppConfig.answerCount is the tally shared across the test activities. The
                    // pre-increment stores the new value in both counters, so a tally of 3 becomes
                    // 4 and the badge shows "4".
                    TopicTestActivity.answerCount = ++AppConfig.answerCount;
                    Button button = topicTestActivity.getBadgeButton();
                    button.setText(String.valueOf(TopicTestActivity.answerCount));
                    // Asks the activity to rebuild its options menu after the badge text changes.
                    topicTestActivity.invalidateOptionsMenu();
                } else if (activity instanceof ListenTestActivity) {
                    ListenTestActivity listenTestActivity = (ListenTestActivity) activity;
                    ListenTestActivity.badgeCount = ++AppConfig.answerCount;
                    Button button2 = listenTestActivity.getBadgeButton();
                    button2.setText(String.valueOf(ListenTestActivity.badgeCount));
                    listenTestActivity.invalidateOptionsMenu();
                } else if (activity instanceof SingleTestActivity) {
                    SingleTestActivity singleTestActivity = (SingleTestActivity) activity;
                    SingleTestActivity.badgeCount = ++AppConfig.answerCount;
                    singleTestActivity.getBadgeButton().setText(String.valueOf(SingleTestActivity.badgeCount));
                    singleTestActivity.invalidateOptionsMenu();
                }
            }
            // Locking all four choices ends the question, so another click can't raise the tally
            // again.
            this.choice1.setEnabled(false);
            this.choice2.setEnabled(false);
            this.choice3.setEnabled(false);
            this.choice4.setEnabled(false);
            radioButton = this.lastSelected;
        } else {
            // The wrong choice is unchecked because the correct one is checked below instead.
            this.lastSelected.setChecked(false);
            // Older platforms render <strike> poorly, so underline the wrong choice instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StringBuilder sb = new StringBuilder();
                sb.append("<strike>");
                sb.append(this.lastSelected.getText());
                sb.append("</strike>");
                // fromHtml turns the markup into styled text, so the label keeps its characters
                // but is drawn struck through.
                this.lastSelected.setText(HtmlCompat.fromHtml(sb.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("<u>");
                sb2.append(this.lastSelected.getText());
                sb2.append("</u>");
                this.lastSelected.setText(HtmlCompat.fromHtml(sb2.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            // The wrong choice is also disabled, so it can't be clicked again.
            this.lastSelected.setTextColor(ContextCompat.getColor(this.context, R.color.incorrectChoiceTextColor));
            this.lastSelected.setEnabled(false);
            // The correct choice is searched in order from choice1 to choice4, and the first
            // matching tag wins. With correct answer "C" and tags A, B, C, D, choices 1 and 2 fail
            // and choice3 is checked.
            if (!obj.equals(this.choice1.getTag().toString().trim())) {
                if (obj.equals(this.choice2.getTag().toString().trim())) {
                    this.choice2.setChecked(true);
                    this.choice1.setEnabled(false);
                    this.choice2.setEnabled(false);
                    this.choice3.setEnabled(false);
                    this.choice4.setEnabled(false);
                    radioButton = this.choice2;
                } else if (obj.equals(this.choice3.getTag().toString().trim())) {
                    this.choice3.setChecked(true);
                    this.choice1.setEnabled(false);
                    this.choice2.setEnabled(false);
                    this.choice3.setEnabled(false);
                    this.choice4.setEnabled(false);
                    radioButton = this.choice3;
                } else if (obj.equals(this.choice4.getTag().toString().trim())) {
                    this.choice4.setChecked(true);
                    this.choice1.setEnabled(false);
                    this.choice2.setEnabled(false);
                    this.choice3.setEnabled(false);
                    this.choice4.setEnabled(false);
                    radioButton = this.choice4;
                } else {
                    // When no tag matches, the method returns here. Only the clicked choice is
                    // disabled, and no choice gets the correct color.
                    return;
                }
            } else {
                this.choice1.setChecked(true);
                this.choice1.setEnabled(false);
                this.choice2.setEnabled(false);
                this.choice3.setEnabled(false);
                this.choice4.setEnabled(false);
                radioButton = this.choice1;
            }
        }
        // On a right answer this is the clicked choice; on a wrong one it is the choice whose tag
        // matched.
        radioButton.setTextColor(ContextCompat.getColor(this.context, R.color.correctChoiceTextColor));
    }
}
