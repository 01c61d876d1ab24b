/*
 * Binds one question to the text view that reveals it; nothing changes before a click.
 */
package app.quiz;

import android.view.View;
import android.widget.TextView;

/**
 * "View answer" on a question page: shows the question's answer and meaning.
 */
public final class ViewAnswerListener implements View.OnClickListener {
    public final QuestionItem question;
    public final TextView answerView;

    public ViewAnswerListener(QuestionItem question, TextView answerView) {
        this.question = question;
        this.answerView = answerView;
    }

    @Override
    public void onClick(View view) {
        // The text is "Answer: ", then the correct answer, a line break and the meaning. It is set
        // before the view becomes visible.
        this.answerView.setText("Answer: " + this.question.getCorrectAnswer() + "\n" + this.question.getMean());
        this.answerView.setVisibility(View.VISIBLE);
    }
}
