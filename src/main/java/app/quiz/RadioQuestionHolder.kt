/*
 * Binds one four-choice question to a reused list row and shows either an open question or its
 * stored result. bind first resets everything an earlier question may have left on the recycled
 * views: the group check, the texts, the colours and the enabled state. It then branches on the
 * trimmed userSelectedAnswer. If it is blank, all four choices stay enabled and unchecked. If it
 * matches correctAnswer, the chosen button is checked and coloured. Otherwise the correct button
 * is checked and coloured, and the user's pick is struck through. Each button gets its own
 * ChoiceClickListener that holds all four buttons, the question key and the correct answer.
 */
package app.quiz

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.mibelor.testjlpt.R
import me.omidh.liquidradiobutton.LiquidRadioButton

class RadioQuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    val questionGroup: RadioGroup = view.findViewById(R.id.template_question_group)
    val subReadText: TextView = view.findViewById(R.id.sub_read_text)
    val choice1: LiquidRadioButton = view.findViewById(R.id.read_choice1)
    val choice2: LiquidRadioButton = view.findViewById(R.id.read_choice2)
    val choice3: LiquidRadioButton = view.findViewById(R.id.read_choice3)
    val choice4: LiquidRadioButton = view.findViewById(R.id.read_choice4)

    fun bind(q: QuizQuestion) {
        // ViewHolders are recycled, so the check left by a previously bound question must be
        // cleared before this one is shown.
        questionGroup.clearCheck()
        subReadText.text = HtmlCompat.fromHtml(q.subQuestion, 0)

        choice1.text = q.answerJP1
        choice2.text = q.answerJP2
        choice3.text = q.answerJP3
        choice4.text = q.answerJP4

        val ctx = rootView.context
        // One key and one correct answer are shared by all four listeners, so a click on any
        // button refers to the same question.
        val questionId = q.answerID + q.subID
        val correct = q.correctAnswer

        choice1.text = q.answerJP1
        // The tag keeps the raw answer text, which stays unchanged even after the visible text is
        // replaced by a struck-through span further down.
        choice1.tag = q.answerJP1
        choice1.setOnClickListener(ChoiceClickListener(ctx, questionId, correct, choice1, choice2, choice3, choice4))

        choice2.text = q.answerJP2
        choice2.tag = q.answerJP2
        choice2.setOnClickListener(ChoiceClickListener(ctx, questionId, correct, choice1, choice2, choice3, choice4))

        choice3.text = q.answerJP3
        choice3.tag = q.answerJP3
        choice3.setOnClickListener(ChoiceClickListener(ctx, questionId, correct, choice1, choice2, choice3, choice4))

        choice4.text = q.answerJP4
        choice4.tag = q.answerJP4
        choice4.setOnClickListener(ChoiceClickListener(ctx, questionId, correct, choice1, choice2, choice3, choice4))

        // Every button starts from the neutral colour; without this, a recycled row would keep the
        // correct or incorrect colour of an earlier question.
        setTextColorRes(rootView, R.color.radioQuestionTextColor, choice1)
        setTextColorRes(rootView, R.color.radioQuestionTextColor, choice2)
        setTextColorRes(rootView, R.color.radioQuestionTextColor, choice3)
        choice4.setTextColor(ContextCompat.getColor(rootView.context, R.color.radioQuestionTextColor))

        val usedAnswer = q.userSelectedAnswer
        val plainAnswer = usedAnswer.trim()

        // An empty or whitespace-only stored answer means the question is still open, so the
        // choices stay clickable and the method ends here.
        if (plainAnswer == "") {
            choice1.isEnabled = true
            choice2.isEnabled = true
            choice3.isEnabled = true
            choice4.isEnabled = true
            choice1.isChecked = false
            choice2.isChecked = false
            choice3.isChecked = false
            choice4.isChecked = false
            return
        }

        // Already answered: disable choices and render correct/incorrect colors.
        choice1.isEnabled = false
        choice2.isEnabled = false
        choice3.isEnabled = false
        choice4.isEnabled = false
        choice1.isChecked = false
        choice2.isChecked = false
        choice3.isChecked = false
        choice4.isChecked = false

        // Only the stored answer is trimmed; the choices and correctAnswer are compared exactly as
        // stored.
        if (plainAnswer == q.correctAnswer) {
            // User selected correct answer.
            if (plainAnswer == q.answerJP1) {
                choice1.isChecked = true
                choice2.isChecked = false
                choice3.isChecked = false
                choice4.isChecked = false
                setTextColorRes(rootView, R.color.correctChoiceTextColor, choice1)
            }
            if (plainAnswer == q.answerJP2) {
                choice1.isChecked = false
                choice2.isChecked = true
                choice3.isChecked = false
                choice4.isChecked = false
                setTextColorRes(rootView, R.color.correctChoiceTextColor, choice2)
            }
            if (plainAnswer == q.answerJP3) {
                choice1.isChecked = false
                choice2.isChecked = false
                choice3.isChecked = true
                choice4.isChecked = false
                setTextColorRes(rootView, R.color.correctChoiceTextColor, choice3)
            }
            if (plainAnswer == q.answerJP4) {
                choice1.isChecked = false
                choice2.isChecked = false
                choice3.isChecked = false
                choice4.isChecked = true
                choice4.setTextColor(ContextCompat.getColor(rootView.context, R.color.correctChoiceTextColor))
            }
            // Returning here skips the strike-through steps, which apply only to a wrong answer;
            // if no choice text equals the answer, the choices stay disabled with none checked.
            return
        }

        // User selected incorrect answer.
        if (q.correctAnswer == q.answerJP1) {
            choice1.isChecked = true
            choice2.isChecked = false
            choice3.isChecked = false
            choice4.isChecked = false
            setTextColorRes(rootView, R.color.correctChoiceTextColor, choice1)
        }
        if (q.correctAnswer == q.answerJP2) {
            choice1.isChecked = false
            choice2.isChecked = true
            choice3.isChecked = false
            choice4.isChecked = false
            setTextColorRes(rootView, R.color.correctChoiceTextColor, choice2)
        }
        if (q.correctAnswer == q.answerJP3) {
            choice1.isChecked = false
            choice2.isChecked = false
            choice3.isChecked = true
            choice4.isChecked = false
            setTextColorRes(rootView, R.color.correctChoiceTextColor, choice3)
        }
        if (q.correctAnswer == q.answerJP4) {
            choice1.isChecked = false
            choice2.isChecked = false
            choice3.isChecked = false
            choice4.isChecked = true
            setTextColorRes(rootView, R.color.correctChoiceTextColor, choice4)
        }

        // The strike span marks the user's wrong pick, while the tag still holds the plain text
        // set earlier.
        if (plainAnswer == q.answerJP1) {
            choice1.text = HtmlCompat.fromHtml("<strike>" + q.answerJP1 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            setTextColorRes(rootView, R.color.incorrectChoiceTextColor, choice1)
        }
        if (plainAnswer == q.answerJP2) {
            choice2.text = HtmlCompat.fromHtml("<strike>" + q.answerJP2 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            setTextColorRes(rootView, R.color.incorrectChoiceTextColor, choice2)
        }
        if (plainAnswer == q.answerJP3) {
            choice3.text = HtmlCompat.fromHtml("<strike>" + q.answerJP3 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            setTextColorRes(rootView, R.color.incorrectChoiceTextColor, choice3)
        }
        if (plainAnswer == q.answerJP4) {
            choice4.text = HtmlCompat.fromHtml("<strike>" + q.answerJP4 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            choice4.setTextColor(ContextCompat.getColor(rootView.context, R.color.incorrectChoiceTextColor))
        }
    }
}
