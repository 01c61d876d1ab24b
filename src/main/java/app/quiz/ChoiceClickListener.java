/*
 * Handles a tap on one of four answer buttons for a multiple-choice question. It records the
 * chosen answer on the matching question in QuizStore, then marks the choices as right or wrong.
 * The clicked button's trimmed tag is the answer value. It is first written into the QuizStore
 * list chosen by AppConfig.levelId, then compared with the trimmed correct answer. A wrong choice
 * is unchecked, restyled, colored as incorrect and disabled, and the button whose tag holds the
 * correct answer is checked and colored as correct. A right choice is colored as correct, and all
 * four buttons are disabled so the question cannot be answered again.
 */
package app.quiz;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.mibelor.testjlpt.R;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceClickListener implements View.OnClickListener {
    /**
     * Used only to resolve the correct and incorrect text colors.
     */
    @NotNull
    public final Context context;
    /**
     * Key looked up in the stored question list; for two of the three question types it must equal
     * an ID the code builds from two parts.
     */
    @NotNull
    public final String questionId;
    /**
     * Trimmed before comparing, so leading or trailing whitespace here or in a tag does not affect
     * the result.
     */
    @NotNull
    public final String correctAnswer;
    /**
     * The four choices are searched in this order for the correct answer, and all of them are
     * disabled once the question is settled.
     */
    @NotNull
    public final RadioButton firstChoice;
    @NotNull
    public final RadioButton secondChoice;
    @NotNull
    public final RadioButton thirdChoice;
    @NotNull
    public final RadioButton fourthChoice;
    /**
     * Null until the first click; onClick assigns it before anything reads it.
     */
    @Nullable
    public RadioButton selectedButton;

    /**
     * Only stores references; the buttons' tags are not read until a click.
     */
    public ChoiceClickListener(@NotNull Context context, @NotNull String questionId, @NotNull String correctAnswer,
                               @NotNull RadioButton choice1, @NotNull RadioButton choice2,
                               @NotNull RadioButton choice3, @NotNull RadioButton choice4) {
        this.context = context;
        this.questionId = questionId;
        this.correctAnswer = correctAnswer;
        this.firstChoice = choice1;
        this.secondChoice = choice2;
        this.thirdChoice = choice3;
        this.fourthChoice = choice4;
    }

    @Override
    public void onClick(@NotNull View v) {
        // The cast throws ClassCastException if this listener is attached to a view that is not a
        // RadioButton.
        selectedButton = (RadioButton) v;

        // Chooses which QuizStore list receives the answer. Any levelId other than the five cases
        // skips recording, but the choice is still graded below. A null levelId makes this String
        // switch throw NullPointerException.
        switch (AppConfig.levelId) {
            // The five cases are identical apart from the list they scan; this one uses
            // questions10.
            case "10": {
                String qId = this.questionId;
                // The answer value is the button's tag, not its visible text; a button with no tag
                // throws NullPointerException here.
                String userChoice = this.selectedButton.getTag().toString().trim();
                Intrinsics.checkNotNullParameter(userChoice, "userChoice");
                Intrinsics.checkNotNullParameter(qId, "questionID");
                QuizStore quizStore = QuizStore.INSTANCE;
                // Walks the list in order, and elements may be any of three question types;
                // elements of any other type are passed over.
                Iterator<?> it = quizStore.questions10.iterator();
                while (it.hasNext()) {
                    Object model = it.next();
                    if (model instanceof QuestionItem) {
                        QuestionItem questionItem = (QuestionItem) model;
                        // Plain questions match when their own question ID equals questionId
                        // exactly.
                        if (Intrinsics.areEqual(questionItem.getQuestionID(), qId)) {
                            questionItem.setUserSelectedAnswer(userChoice);
                            // This break leaves the while loop, not the switch, so only the first
                            // element with a matching key is updated.
                            break;
                        }
                    } else if (model instanceof QuizQuestion) {
                        QuizQuestion quizQuestion = (QuizQuestion) model;
                        // This type has no single ID, so its key is getAnswerID() + getSubID(),
                        // which must equal questionId.
                        if (Intrinsics.areEqual(quizQuestion.getAnswerID() + quizQuestion.getSubID(), qId)) {
                            quizQuestion.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    } else if (model instanceof ListeningQuestionItem) {
                        ListeningQuestionItem listenItem = (ListeningQuestionItem) model;
                        // Listening items are keyed by getListenListID() + getSEQ(), compared the
                        // same way.
                        if (Intrinsics.areEqual(listenItem.getListenListID() + listenItem.getSEQ(), qId)) {
                            listenItem.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    }
                }
                // If nothing matched, the answer is not recorded anywhere and grading still runs
                // below.
                break;
            }
            // Same lookup as level "10", against questions20.
            case "20": {
                String qId = this.questionId;
                String userChoice = this.selectedButton.getTag().toString().trim();
                Intrinsics.checkNotNullParameter(userChoice, "userChoice");
                Intrinsics.checkNotNullParameter(qId, "questionID");
                QuizStore quizStore = QuizStore.INSTANCE;
                Iterator<?> it = quizStore.questions20.iterator();
                while (it.hasNext()) {
                    Object model = it.next();
                    if (model instanceof QuestionItem) {
                        QuestionItem questionItem = (QuestionItem) model;
                        if (Intrinsics.areEqual(questionItem.getQuestionID(), qId)) {
                            questionItem.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    } else if (model instanceof QuizQuestion) {
                        QuizQuestion quizQuestion = (QuizQuestion) model;
                        if (Intrinsics.areEqual(quizQuestion.getAnswerID() + quizQuestion.getSubID(), qId)) {
                            quizQuestion.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    } else if (model instanceof ListeningQuestionItem) {
                        ListeningQuestionItem listenItem = (ListeningQuestionItem) model;
                        if (Intrinsics.areEqual(listenItem.getListenListID() + listenItem.getSEQ(), qId)) {
                            listenItem.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    }
                }
                break;
            }
            // Same lookup as level "10", against questions30.
            case "30": {
                String qId = this.questionId;
                String userChoice = this.selectedButton.getTag().toString().trim();
                Intrinsics.checkNotNullParameter(userChoice, "userChoice");
                Intrinsics.checkNotNullParameter(qId, "questionID");
                QuizStore quizStore = QuizStore.INSTANCE;
                Iterator<?> it = quizStore.questions30.iterator();
                while (it.hasNext()) {
                    Object model = it.next();
                    if (model instanceof QuestionItem) {
                        QuestionItem questionItem = (QuestionItem) model;
                        if (Intrinsics.areEqual(questionItem.getQuestionID(), qId)) {
                            questionItem.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    } else if (model instanceof QuizQuestion) {
                        QuizQuestion quizQuestion = (QuizQuestion) model;
                        if (Intrinsics.areEqual(quizQuestion.getAnswerID() + quizQuestion.getSubID(), qId)) {
                            quizQuestion.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    } else if (model instanceof ListeningQuestionItem) {
                        ListeningQuestionItem listenItem = (ListeningQuestionItem) model;
                        if (Intrinsics.areEqual(listenItem.getListenListID() + listenItem.getSEQ(), qId)) {
                            listenItem.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    }
                }
                break;
            }
            // Same lookup as level "10", against questions40.
            case "40": {
                String qId = this.questionId;
                String userChoice = this.selectedButton.getTag().toString().trim();
                Intrinsics.checkNotNullParameter(userChoice, "userChoice");
                Intrinsics.checkNotNullParameter(qId, "questionID");
                QuizStore quizStore = QuizStore.INSTANCE;
                Iterator<?> it = quizStore.questions40.iterator();
                while (it.hasNext()) {
                    Object model = it.next();
                    if (model instanceof QuestionItem) {
                        QuestionItem questionItem = (QuestionItem) model;
                        if (Intrinsics.areEqual(questionItem.getQuestionID(), qId)) {
                            questionItem.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    } else if (model instanceof QuizQuestion) {
                        QuizQuestion quizQuestion = (QuizQuestion) model;
                        if (Intrinsics.areEqual(quizQuestion.getAnswerID() + quizQuestion.getSubID(), qId)) {
                            quizQuestion.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    } else if (model instanceof ListeningQuestionItem) {
                        ListeningQuestionItem listenItem = (ListeningQuestionItem) model;
                        if (Intrinsics.areEqual(listenItem.getListenListID() + listenItem.getSEQ(), qId)) {
                            listenItem.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    }
                }
                break;
            }
            // Same lookup as level "10", against questions50.
            case "50": {
                String qId = this.questionId;
                String userChoice = this.selectedButton.getTag().toString().trim();
                Intrinsics.checkNotNullParameter(userChoice, "userChoice");
                Intrinsics.checkNotNullParameter(qId, "questionID");
                QuizStore quizStore = QuizStore.INSTANCE;
                Iterator<?> it = quizStore.questions50.iterator();
                while (it.hasNext()) {
                    Object model = it.next();
                    if (model instanceof QuestionItem) {
                        QuestionItem questionItem = (QuestionItem) model;
                        if (Intrinsics.areEqual(questionItem.getQuestionID(), qId)) {
                            questionItem.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    } else if (model instanceof QuizQuestion) {
                        QuizQuestion quizQuestion = (QuizQuestion) model;
                        if (Intrinsics.areEqual(quizQuestion.getAnswerID() + quizQuestion.getSubID(), qId)) {
                            quizQuestion.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    } else if (model instanceof ListeningQuestionItem) {
                        ListeningQuestionItem listenItem = (ListeningQuestionItem) model;
                        if (Intrinsics.areEqual(listenItem.getListenListID() + listenItem.getSEQ(), qId)) {
                            listenItem.setUserSelectedAnswer(userChoice);
                            break;
                        }
                    }
                }
                break;
            }
        }

        // Both sides are trimmed, so correctAnswer "3 " and a tag " 3" count as equal.
        String trimmedAnswer = this.correctAnswer.trim();
        String trimmedUserChoice = this.selectedButton.getTag().toString().trim();

        // Holds the button to paint in the correct color; every path that reaches the final
        // coloring assigns it.
        RadioButton radioButton;
        if (!Intrinsics.areEqual(trimmedAnswer, trimmedUserChoice)) {
            // Unchecking stops the wrong choice from showing as selected before the correct button
            // is checked below.
            this.selectedButton.setChecked(false);

            // API level 24 and later get a strike-through and older versions get an underline. The
            // label is inserted into the HTML unescaped, so characters such as < or & in it are
            // parsed as markup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.selectedButton.setText(HtmlCompat.fromHtml("<strike>" + selectedButton.getText() + "</strike>", 0));
            } else {
                this.selectedButton.setText(HtmlCompat.fromHtml("<u>" + selectedButton.getText() + "</u>", 0));
            }

            this.selectedButton.setTextColor(ContextCompat.getColor(this.context, R.color.incorrectChoiceTextColor));
            // The wrong button is locked before the search for the correct one, so it stays
            // disabled even if no tag matches.
            this.selectedButton.setEnabled(false);

            // The trimmed answer is compared with each trimmed tag, first to fourth.
            // The first button that matches is checked, and all four are locked.
            if (Intrinsics.areEqual(trimmedAnswer, this.firstChoice.getTag().toString().trim())) {
                this.firstChoice.setChecked(true);
                this.firstChoice.setEnabled(false);
                this.secondChoice.setEnabled(false);
                this.thirdChoice.setEnabled(false);
                this.fourthChoice.setEnabled(false);
                radioButton = this.firstChoice;
            } else if (Intrinsics.areEqual(trimmedAnswer, this.secondChoice.getTag().toString().trim())) {
                this.secondChoice.setChecked(true);
                this.firstChoice.setEnabled(false);
                this.secondChoice.setEnabled(false);
                this.thirdChoice.setEnabled(false);
                this.fourthChoice.setEnabled(false);
                radioButton = this.secondChoice;
            } else if (Intrinsics.areEqual(trimmedAnswer, this.thirdChoice.getTag().toString().trim())) {
                this.thirdChoice.setChecked(true);
                this.firstChoice.setEnabled(false);
                this.secondChoice.setEnabled(false);
                this.thirdChoice.setEnabled(false);
                this.fourthChoice.setEnabled(false);
                radioButton = this.thirdChoice;
            } else if (Intrinsics.areEqual(trimmedAnswer, this.fourthChoice.getTag().toString().trim())) {
                this.fourthChoice.setChecked(true);
                this.firstChoice.setEnabled(false);
                this.secondChoice.setEnabled(false);
                this.thirdChoice.setEnabled(false);
                this.fourthChoice.setEnabled(false);
                radioButton = this.fourthChoice;
            } else {
                // No tag matches the correct answer: only the wrong button is disabled, the other
                // three stay enabled and no correct color is applied, so another choice can still
                // be tapped.
                return;
            }
        } else {
            // Right answer: the clicked button keeps its checked state, and all four are locked.
            this.firstChoice.setEnabled(false);
            this.secondChoice.setEnabled(false);
            this.thirdChoice.setEnabled(false);
            this.fourthChoice.setEnabled(false);
            radioButton = this.selectedButton;
        }

        // This check cannot fail here, because both branches assign radioButton before reaching
        // it.
        Intrinsics.checkNotNull(radioButton);
        // Runs for both outcomes, marking either the clicked button or the located correct one.
        radioButton.setTextColor(ContextCompat.getColor(this.context, R.color.correctChoiceTextColor));
    }
}
