/*
 * Shows a listening question's heading and up to four text choices in a reused list row, and marks
 * the user's answer on them. bind writes the texts and attaches a new ChoiceClickListener to each
 * button. All four listeners get the same question id, correct answer and set of buttons. It then
 * restyles the buttons from q.userSelectedAnswer. A blank selection leaves every choice open. Any
 * other value locks all four, checks the correct choice in the correct color and, when the pick
 * differs, strikes it through in the incorrect color. Choices are matched by exact text, so the
 * answer strings also serve as keys.
 */
package app.quiz

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.mibelor.testjlpt.R

/**
 * Binds one ListeningQuestionItem to up to four radio choices. Holders are recycled, so every bind resets all
 * state it may change: the checked button, visibility, text, color and enabled flag.
 */
class TextQuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	/**
	 * Kept so bind can reach the Context for color lookups and for the listeners it creates.
	 */
	val rootView = view
	var questionCount: TextView = view.findViewById(R.id.question_count)
	var choiceGroup: RadioGroup = view.findViewById(R.id.template_question_group)
	var choice1: RadioButton = view.findViewById(R.id.question_choice1)
	var choice2: RadioButton = view.findViewById(R.id.question_choice2)
	var choice3: RadioButton = view.findViewById(R.id.question_choice3)
	var choice4: RadioButton = view.findViewById(R.id.question_choice4)

	/**
	 * Order matters: texts and the neutral color are written for all four buttons before the
	 * answered branch, which then overrides only the buttons that match. Moving the resets after
	 * that branch would wipe out the marks.
	 */
	fun bind(q: ListeningQuestionItem) {

		// Runs first so a check left by the row this holder showed before does not carry over.
		this.choiceGroup.clearCheck()

		this.questionCount.text = q.yobi_1

		this.choice1.text = q.answer1
		this.choice2.text = q.answer2
		this.choice3.text = q.answer3
		this.choice4.text = q.answer4
		// Visibility is set back to VISIBLE before the test because a recycled holder may still
		// have choice4 hidden. An empty answer4 gives a three-choice row, but choice4 still gets a
		// tag and a listener below.
		this.choice4.visibility = View.VISIBLE
		if (q.answer4 == "") {
			this.choice4.visibility = View.GONE
		}
		this.choice1.text = q.answer1
		this.choice1.tag = q.answer1
		// Each button gets its own listener, but all four receive the same arguments. The id
		// passed is the expression listenListID + seq. The tag holds the button's answer text.
		this.choice1.setOnClickListener(ChoiceClickListener(this.rootView.context, q.listenListID + q.seq, q.correctAnswer, this.choice1, this.choice2, this.choice3, this.choice4))
		this.choice2.text = q.answer2
		this.choice2.tag = q.answer2
		this.choice2.setOnClickListener(ChoiceClickListener(this.rootView.context, q.listenListID + q.seq, q.correctAnswer, this.choice1, this.choice2, this.choice3, this.choice4))
		this.choice3.text = q.answer3
		this.choice3.tag = q.answer3
		this.choice3.setOnClickListener(ChoiceClickListener(this.rootView.context, q.listenListID + q.seq, q.correctAnswer, this.choice1, this.choice2, this.choice3, this.choice4))
		this.choice4.text = q.answer4
		this.choice4.tag = q.answer4
		this.choice4.setOnClickListener(ChoiceClickListener(this.rootView.context, q.listenListID + q.seq, q.correctAnswer, this.choice1, this.choice2, this.choice3, this.choice4))

		// userSelectedAnswer is available?
		this.choice1.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.radioQuestionTextColor))
		this.choice2.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.radioQuestionTextColor))
		this.choice3.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.radioQuestionTextColor))
		this.choice4.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.radioQuestionTextColor))
		// The four setTextColor calls above put every button back to the neutral color, so the
		// branches below only recolor the marked ones. Trimming makes a whitespace-only selection
		// count as unattempted.
		val ua = q.userSelectedAnswer.trim()
		if (ua == "") {
			// not attempt
			this.choice1.isEnabled = true
			this.choice2.isEnabled = true
			this.choice3.isEnabled = true
			this.choice4.isEnabled = true
			this.choice1.isChecked = false
			this.choice2.isChecked = false
			this.choice3.isChecked = false
			this.choice4.isChecked = false
		} else {
			// attempted
			this.choice1.isEnabled = false
			// Once an answer is recorded, all four buttons are disabled so the marked state cannot
			// be changed from this row.
			this.choice2.isEnabled = false
			this.choice3.isEnabled = false
			this.choice4.isEnabled = false
			this.choice1.isChecked = false
			this.choice2.isChecked = false
			this.choice3.isChecked = false
			this.choice4.isChecked = false

			// Here ua equals correctAnswer, so whichever answer text equals ua is checked and
			// colored. If ua matches none of the four texts, no button is checked and all keep the
			// neutral color.
			if (ua == q.correctAnswer) {
				// correct
				// user selected answer is correct
				if (ua == q.answer1) { // checking correct
					// Each block sets all four checked flags, so when two answers share the same
					// text the later block wins the check and both keep the green color. Example:
					// answer1 == answer3 == ua leaves choice3 checked, with choice1 and choice3
					// both colored correct.
					this.choice1.isChecked = true
					this.choice2.isChecked = false
					this.choice3.isChecked = false
					this.choice4.isChecked = false
					this.choice1.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				if (ua == q.answer2) { // checking correct
					this.choice1.isChecked = false
					this.choice2.isChecked = true
					this.choice3.isChecked = false
					this.choice4.isChecked = false
					this.choice2.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				if (ua == q.answer3) { // checking correct
					this.choice1.isChecked = false
					this.choice2.isChecked = false
					this.choice3.isChecked = true
					this.choice4.isChecked = false
					this.choice3.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				if (ua == q.answer4) { // checking correct
					this.choice1.isChecked = false
					this.choice2.isChecked = false
					this.choice3.isChecked = false
					this.choice4.isChecked = true
					this.choice4.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}
			} else {
				// incorrect
				// user selected answer is incorrect

				// correct highlight color
				// check correct in question 1?
				if (q.correctAnswer == q.answer1) {
					// In the wrong-answer branch the correct choice is the one shown checked, not
					// the user's pick. The same rule applies: the last matching block wins the
					// check.
					this.choice1.isChecked = true
					this.choice2.isChecked = false
					this.choice3.isChecked = false
					this.choice4.isChecked = false
					this.choice1.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				// check correct in question 2?
				if (q.correctAnswer == q.answer2) {
					this.choice1.isChecked = false
					this.choice2.isChecked = true
					this.choice3.isChecked = false
					this.choice4.isChecked = false
					this.choice2.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				// check correct in question 3?
				if (q.correctAnswer == q.answer3) {
					this.choice1.isChecked = false
					this.choice2.isChecked = false
					this.choice3.isChecked = true
					this.choice4.isChecked = false
					this.choice3.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				// check correct in question 4?
				if (q.correctAnswer == q.answer4) {
					this.choice1.isChecked = false
					this.choice2.isChecked = false
					this.choice3.isChecked = false
					this.choice4.isChecked = true
					this.choice4.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				// user choice incorrect highlight color
				// check incorrect in question 1?
				if (ua == q.answer1) {
					// The struck-through text replaces the button text. The plain assignments at
					// the top of bind restore it on the next bind. Example: answer1 "A", answer2
					// "B", correct "B", user "A" gives choice2 checked in the correct color and
					// choice1 struck in the incorrect color.
					this.choice1.text = HtmlCompat.fromHtml("<strike>" + q.answer1 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
					this.choice1.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.incorrectChoiceTextColor))
				}

				// check incorrect in question 2?
				if (ua == q.answer2) {
					this.choice2.text = HtmlCompat.fromHtml("<strike>" + q.answer2 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
					this.choice2.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.incorrectChoiceTextColor))
				}

				// check incorrect in question 3?
				if (ua == q.answer3) {
					this.choice3.text = HtmlCompat.fromHtml("<strike>" + q.answer3 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
					this.choice3.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.incorrectChoiceTextColor))
				}

				// check incorrect in question 4?
				if (ua == q.answer4) {
					// If ua equals none of the four answers, nothing is struck and only the
					// correct choice is marked.
					this.choice4.text = HtmlCompat.fromHtml("<strike>" + q.answer4 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
					this.choice4.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.incorrectChoiceTextColor))
				}
			}
		}
	}
}
