/*
 * Shows a text question, with an optional bracketed word and underscore blanks, plus four choices
 * styled by answer state, in a reused list row. bind first turns q.japaneseContent into one HTML
 * string: newlines become <br>, a non-blank underlineText is wrapped in full-width parentheses,
 * and &nbsp; entities become blanks. HtmlCompat then parses that string once. The choice handling
 * matches TextQuestionViewHolder: each button gets the same ChoiceClickListener arguments, keyed
 * by q.questionID, and colors are reset to neutral. A recorded answer then locks the buttons,
 * checks the correct choice and strikes a wrong pick.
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

/**
 * Holds the views of one question row. The choices are LiquidRadioButton views, used here only
 * through text, tag, checked, enabled and text color.
 */
class UnderlineQuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	val rootView = view
	/**
	 * A local variable in bind has the same name as this field and shadows it, so bind reaches the
	 * TextView as this.questionContent.
	 */
	var questionContent: TextView = view.findViewById(R.id.template_questionContent)
	var choiceGroup: RadioGroup = view.findViewById(R.id.template_question_group)
	var choice1: LiquidRadioButton = view.findViewById(R.id.template_question_choice1)
	var choice2: LiquidRadioButton = view.findViewById(R.id.template_question_choice2)
	var choice3: LiquidRadioButton = view.findViewById(R.id.template_question_choice3)
	var choice4: LiquidRadioButton = view.findViewById(R.id.template_question_choice4)

	fun bind(q: QuestionItem) {
		// Cleared first so a check left from the row this holder showed before does not carry
		// over.
		this.choiceGroup.clearCheck()

		// question content
		var questionContent = q.japaneseContent
		// fromHtml treats a raw newline as ordinary whitespace, so each newline becomes <br> to
		// keep the line break.
		questionContent = questionContent.replace("\n", "<br>") // line break

		// underline word
		val underlineWord = q.underlineText
		// The predicate trims spaces and control characters, so a blank underlineText skips the
		// wrapping step.
		val s = underlineWord.trim { it <= ' ' }
		if (s != "") {
			var replaceText = q.underlineText
			replaceText = "（" + replaceText + "）"
			// Every occurrence is wrapped, using the untrimmed underlineText. Example: content
			// "雨の日は雨です" with underline "雨" becomes "（雨）の日は（雨）です". An underlineText that differs
			// from the content by its surrounding spaces matches nothing.
			questionContent = questionContent.replace(q.underlineText, replaceText)
		}

		// This must run before fromHtml, which would turn &nbsp; into a plain space. Each one
		// becomes a four-underscore blank.
		questionContent = questionContent.replace("&nbsp;", "____")
		// Two adjacent blanks would merge into one line, so a space splits them: "&nbsp;&nbsp;" →
		// "________" → "____ ____". This is a single pass, so a run of 12 underscores becomes
		// "____ ________".
		questionContent = questionContent.replace("________", "____ ____")

		// question content
		this.questionContent.text = HtmlCompat.fromHtml(questionContent, HtmlCompat.FROM_HTML_MODE_LEGACY)

		// set question choices
		this.choice1.text = q.answerJP1
		// All four choices are written every bind. Unlike the listening holder, visibility is
		// never changed here, so all four keep their layout visibility.
		this.choice2.text = q.answerJP2
		this.choice3.text = q.answerJP3
		this.choice4.text = q.answerJP4

		this.choice1.text = q.answerJP1
		this.choice1.tag = q.answerJP1
		// The listener's id is q.questionID. The tag holds the button's answer text, the same
		// string that is compared with userSelectedAnswer below.
		this.choice1.setOnClickListener(ChoiceClickListener(this.rootView.context, q.questionID, q.correctAnswer, this.choice1, this.choice2, this.choice3, this.choice4))
		this.choice2.text = q.answerJP2
		this.choice2.tag = q.answerJP2
		this.choice2.setOnClickListener(ChoiceClickListener(this.rootView.context, q.questionID, q.correctAnswer, this.choice1, this.choice2, this.choice3, this.choice4))
		this.choice3.text = q.answerJP3
		this.choice3.tag = q.answerJP3
		this.choice3.setOnClickListener(ChoiceClickListener(this.rootView.context, q.questionID, q.correctAnswer, this.choice1, this.choice2, this.choice3, this.choice4))
		this.choice4.text = q.answerJP4
		this.choice4.tag = q.answerJP4
		this.choice4.setOnClickListener(ChoiceClickListener(this.rootView.context, q.questionID, q.correctAnswer, this.choice1, this.choice2, this.choice3, this.choice4))

		// userSelectedAnswer is available?
		this.choice1.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.radioQuestionTextColor))
		this.choice2.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.radioQuestionTextColor))
		this.choice3.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.radioQuestionTextColor))
		this.choice4.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.radioQuestionTextColor))
		// The four setTextColor calls above reset every button to neutral. Trimming makes a
		// whitespace-only selection count as unattempted.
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
			// Disabling all four buttons locks a recorded answer in this row.
			this.choice2.isEnabled = false
			this.choice3.isEnabled = false
			this.choice4.isEnabled = false
			this.choice1.isChecked = false
			this.choice2.isChecked = false
			this.choice3.isChecked = false
			this.choice4.isChecked = false

			// ua equals correctAnswer here, so the choice whose answerJP text equals ua is checked
			// and colored. If no text matches, nothing is checked.
			if (ua == q.correctAnswer) {
				// correct
				// user selected answer is correct
				if (ua == q.answerJP1) { // checking correct
					// Every block sets all four checked flags, so if two choices share the same
					// text the later one ends up checked while both are colored correct.
					this.choice1.isChecked = true
					this.choice2.isChecked = false
					this.choice3.isChecked = false
					this.choice4.isChecked = false
					this.choice1.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				if (ua == q.answerJP2) { // checking correct
					this.choice1.isChecked = false
					this.choice2.isChecked = true
					this.choice3.isChecked = false
					this.choice4.isChecked = false
					this.choice2.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				if (ua == q.answerJP3) { // checking correct
					this.choice1.isChecked = false
					this.choice2.isChecked = false
					this.choice3.isChecked = true
					this.choice4.isChecked = false
					this.choice3.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				if (ua == q.answerJP4) { // checking correct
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
				if (q.correctAnswer == q.answerJP1) {
					// On a wrong answer the correct choice is checked and colored, and the user's
					// pick is left unchecked.
					this.choice1.isChecked = true
					this.choice2.isChecked = false
					this.choice3.isChecked = false
					this.choice4.isChecked = false
					this.choice1.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				// check correct in question 2?
				if (q.correctAnswer == q.answerJP2) {
					this.choice1.isChecked = false
					this.choice2.isChecked = true
					this.choice3.isChecked = false
					this.choice4.isChecked = false
					this.choice2.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				// check correct in question 3?
				if (q.correctAnswer == q.answerJP3) {
					this.choice1.isChecked = false
					this.choice2.isChecked = false
					this.choice3.isChecked = true
					this.choice4.isChecked = false
					this.choice3.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				// check correct in question 4?
				if (q.correctAnswer == q.answerJP4) {
					this.choice1.isChecked = false
					this.choice2.isChecked = false
					this.choice3.isChecked = false
					this.choice4.isChecked = true
					this.choice4.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.correctChoiceTextColor))
				}

				// user choice incorrect highlight color
				// check incorrect in question 1?
				if (ua == q.answerJP1) {
					// The struck-through text replaces the plain answer text. The plain
					// assignments at the top of bind restore it on the next bind. Example:
					// answerJP1 "あ", answerJP2 "い", correct "い", user "あ" gives choice2 checked in
					// the correct color and choice1 struck in the incorrect color.
					this.choice1.text = HtmlCompat.fromHtml("<strike>" + q.answerJP1 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
					this.choice1.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.incorrectChoiceTextColor))
				}

				// check incorrect in question 2?
				if (ua == q.answerJP2) {
					this.choice2.text = HtmlCompat.fromHtml("<strike>" + q.answerJP2 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
					this.choice2.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.incorrectChoiceTextColor))
				}

				// check incorrect in question 3?
				if (ua == q.answerJP3) {
					this.choice3.text = HtmlCompat.fromHtml("<strike>" + q.answerJP3 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
					this.choice3.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.incorrectChoiceTextColor))
				}

				// check incorrect in question 4?
				if (ua == q.answerJP4) {
					// When ua equals none of the four answerJP texts, nothing is struck and only
					// the correct choice is marked.
					this.choice4.text = HtmlCompat.fromHtml("<strike>" + q.answerJP4 + "</strike>", HtmlCompat.FROM_HTML_MODE_LEGACY)
					this.choice4.setTextColor(ContextCompat.getColor(this.rootView.context, R.color.incorrectChoiceTextColor))
				}
			}
		}
	}
}
