/*
 * Builds one quiz-question page from its argument Bundle. onCreateView copies the bundle into a
 * QuestionItem, formats the question text and gives each of the four radio buttons its own
 * AnswerChoiceListener over the same item and all four buttons. For the first question it also
 * shows a custom swipe-guide toast. onViewCreated then re-reads the bundle to fill readingText
 * with tokenizer readings, and HiraganaFallbackClickListener is handed this fragment. The answered
 * flag goes out through onSaveInstanceState and comes back in onCreateView, where it disables all
 * four choices.
 */
package app.quiz

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import com.mibelor.testjlpt.R

class SingleTestFragment : Fragment() {
    /**
     * Set only in onCreateView; the !! uses afterwards rely on it having run first.
     */
    var choice1: RadioButton? = null
    var choice2: RadioButton? = null
    var choice3: RadioButton? = null
    var choice4: RadioButton? = null
    /**
     * Starts false and, in this class, changes only from the saved state in onCreateView.
     */
    var answered: Boolean? = false
    companion object {
        const val INITIAL_STATE = 0
    }
    /**
     * Exposed as a plain public field with no getter or setter, and filled by onViewCreated after
     * the view exists.
     */
    @JvmField
    var readingText: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val itemView = inflater.inflate(R.layout.fragment_single_test, container, false)
        val subTitle: TextView = itemView.findViewById(R.id.subTitle)
        val questionContent: TextView = itemView.findViewById(R.id.questionJapaneseContent)
        choice1 = itemView.findViewById(R.id.question_choice1)
        choice2 = itemView.findViewById(R.id.question_choice2)
        choice3 = itemView.findViewById(R.id.question_choice3)
        choice4 = itemView.findViewById(R.id.question_choice4)
        val answerTextView = itemView.findViewById<TextView>(R.id.tv_answer)
        val btnViewAnswer = itemView.findViewById<TextView>(R.id.btnViewAnswer)
        val btnViewHiragana = itemView.findViewById<TextView>(R.id.btnViewHiragana)


        // Every string key read below must be present, or its !! throws here, outside any try, and
        // the page is never built.
        val bundle = this.arguments
        // get question content from bundle
        val questionItem = QuestionItem()
        questionItem.answerJP1 = bundle!!.getString("AnswerJP1")!!
        questionItem.answerJP2 = bundle.getString("AnswerJP2")!!
        questionItem.answerJP3 = bundle.getString("AnswerJP3")!!
        questionItem.answerJP4 = bundle.getString("AnswerJP4")!!
        questionItem.answerVN1 = bundle.getString("AnswerVN1")!!
        questionItem.answerVN2 = bundle.getString("AnswerVN2")!!
        questionItem.answerVN3 = bundle.getString("AnswerVN3")!!
        questionItem.answerVN4 = bundle.getString("AnswerVN4")!!
        questionItem.correctAnswer = bundle.getString("CorrectAnswer")!!
        questionItem.examTypeContent = bundle.getString("ExamTypeContent")!!
        questionItem.examTypeID = bundle.getString("ExamTypeID")!!
        questionItem.examTypeTitle = bundle.getString("ExamTypeTitle")!!
        questionItem.japaneseContent = bundle.getString("JapaneseContent")!!
        questionItem.questionID = bundle.getString("QuestionID")!!
        questionItem.topicID = bundle.getString("TopicID")!!
        questionItem.underlineText = bundle.getString("UnderlineText")!!
        questionItem.mean = bundle.getString("VietnameseContent")!!
        questionItem.yobi = bundle.getString("Yobi")!!

        // The fragment's context is cast to its host Activity; if the fragment is not attached,
        // the cast fails on null.
        val context: Activity = this.context as Activity
        // show swipe toast
        if (bundle.getInt("QuestionNumber") <= 1) {
            val icon = "\ud83d\udd30\ud83d\udd30\ud83d\udd30"
            val swipeGuide = context.applicationContext.getString(R.string.guide_swipe)
            val typeface = ResourcesCompat.getFont(context, R.font.helveticabold)
            // With a non-null root the inflated toast layout is attached to it and the root is
            // returned. If the activity has no such view, the new layout itself is returned.
            val layout = LayoutInflater.from(context).inflate(
                R.layout.motion_toast,
                context.findViewById(R.id.motion_toast_view)
            )
            val customToastImage = layout.findViewById<ImageView>(R.id.custom_toast_image)
            customToastImage.setImageDrawable(context.getDrawable(R.drawable.ic_check_green))
            DrawableCompat.wrap(layout.findViewById<ImageView>(R.id.custom_toast_image).drawable)
                .setTint(ContextCompat.getColor(context, R.color.success_color))
            val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.pulse)
            layout.findViewById<ImageView>(R.id.custom_toast_image).startAnimation(animation)
            layout.findViewById<View>(R.id.colorView).backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.success_color)

            val background = context.getDrawable(R.drawable.toast_round_background)
            // MULTIPLY scales each pixel of the rounded background by the success background
            // colour, so its shape stays and only its tint changes.
            background?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.success_bg_color
                ), PorterDuff.Mode.MULTIPLY
            )
            layout.background = background

            layout.findViewById<TextView>(R.id.custom_toast_text)
                .setTextColor(ContextCompat.getColor(context, R.color.success_color))
            // icon is a fixed literal; the "SUCCESS" fallback is used only if that literal is
            // blank.
            layout.findViewById<TextView>(R.id.custom_toast_text).text =
                if (icon.isBlank()) "SUCCESS" else icon

            val textView = layout.findViewById<TextView>(R.id.custom_toast_description)
            textView.setTextColor(Color.BLACK)
            textView.text = swipeGuide
            typeface?.let { textView.setTypeface(it) }
            // The toast is built on the application context and shown with the inflated layout as
            // its view.
            val toast = Toast(context.applicationContext)
            ToastTimer(toast, 50000, 50000, 1000).start()
            toast.setGravity(20, 0, 0)
            toast.view = layout

            toast.show()
        }

        // create view
        subTitle.text = questionItem.examTypeTitle
        // For example, QuestionNumber 3 and content "X" give "3).X".
        var content = bundle.getInt("QuestionNumber").toString() + ")." + questionItem.japaneseContent
        // A blank or whitespace-only underlineText leaves the content as it is.
        if ("" != questionItem.underlineText.trim { it <= ' ' }) {
            // Every case-sensitive occurrence of underlineText, including any match in the number
            // prefix, is wrapped between the two literal characters.
            content = content.replace(
                questionItem.underlineText,
                "\uff08" + questionItem.underlineText + "\uff09",
                false
            )
        }
        // The order matters. Each "&nbsp;" first becomes four underscores, and then any run of
        // eight is split. For example, "&nbsp;&nbsp;" gives "________", which then gives "____
        // ____", so two adjacent blanks stay visibly separate.
        questionContent.text = content.replace("&nbsp;", "____", false).replace(
            "________",
            "____ ____",
            false
        )
        // The tag holds the same text as the label. Each button gets a new listener sharing
        // questionItem and all four buttons.
        choice1!!.text = questionItem.answerJP1
        choice1!!.tag = questionItem.answerJP1
        choice1!!.setOnClickListener(AnswerChoiceListener(
            requireActivity().applicationContext,
            activity,
            questionItem,
            choice1!!,
            choice2!!,
            choice3!!,
            choice4!!
        ))
        choice2!!.text = questionItem.answerJP2
        choice2!!.tag = questionItem.answerJP2
        choice2!!.setOnClickListener(AnswerChoiceListener(
            requireActivity().applicationContext,
            activity,
            questionItem,
            choice1!!,
            choice2!!,
            choice3!!,
            choice4!!
        ))
        choice3!!.text = questionItem.answerJP3
        choice3!!.tag = questionItem.answerJP3
        choice3!!.setOnClickListener(AnswerChoiceListener(
            requireActivity().applicationContext,
            activity,
            questionItem,
            choice1!!,
            choice2!!,
            choice3!!,
            choice4!!
        ))
        choice4!!.text = questionItem.answerJP4
        choice4!!.tag = questionItem.answerJP4
        choice4!!.setOnClickListener(AnswerChoiceListener(
            requireActivity().applicationContext,
            activity,
            questionItem,
            choice1!!,
            choice2!!,
            choice3!!,
            choice4!!
        ))
        // Without saved state the field keeps its current value; a saved bundle lacking the key
        // yields false.
        savedInstanceState?.let { answered = it.getBoolean("answered") }
        // A restored answered flag keeps the page locked, so no choice can be picked again.
        if (answered!!) {
            choice1!!.isEnabled = false
            choice2!!.isEnabled = false
            choice3!!.isEnabled = false
            choice4!!.isEnabled = false
        }

        btnViewAnswer.setOnClickListener(
            ViewAnswerListener(questionItem, answerTextView)
        )
        btnViewHiragana.setOnClickListener(
            HiraganaFallbackClickListener(
                answerTextView, this
            )
        )
        return itemView
    }

    /**
     * Runs after onCreateView. It rebuilds the reading text from the bundle, because a failure
     * here is caught, unlike in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Reset first, because the field outlives the view and a re-created view would
            // otherwise append to the old text.
            this.setReadingText("")
            val bundle = this.arguments
            val question = QuestionItem()
            question.answerJP1 = bundle!!.getString("AnswerJP1")!!
            question.answerJP2 = bundle.getString("AnswerJP2")!!
            question.answerJP3 = bundle.getString("AnswerJP3")!!
            question.answerJP4 = bundle.getString("AnswerJP4")!!
            question.japaneseContent = bundle.getString("JapaneseContent")!!
            // Each token contributes its reading plus a space; readings "A" and "B" give "A B ".
            val japaneseContents = AppConfig.tokenizer.tokenize(question.japaneseContent)
            this.setReadingText(readingText + japaneseContents.joinToString("") { it.reading + " " })// add question reading
            this.setReadingText(readingText + "\n\n")
            // Each answer block is its text, a newline, a literal marker character, then its
            // readings, with blocks separated by a blank line.
            this.setReadingText(readingText + question.answerJP1 + "\n" + "\u261e") // add answer1
            val answerJP1Split = AppConfig.tokenizer.tokenize(question.answerJP1)
            this.setReadingText(readingText + answerJP1Split.joinToString("") { it.reading + " " })// add answer1 reading
            this.setReadingText(readingText + "\n\n")
            this.setReadingText(readingText + question.answerJP2 + "\n" + "\u261e") // add answer2
            val answerJP2Split = AppConfig.tokenizer.tokenize(question.answerJP2)
            this.setReadingText(readingText + answerJP2Split.joinToString("") { it.reading + " " })// add answer2 reading
            this.setReadingText(readingText + "\n\n")
            this.setReadingText(readingText + question.answerJP3 + "\n" + "\u261e") // add answer3
            val answerJP3Split = AppConfig.tokenizer.tokenize(question.answerJP3)
            this.setReadingText(readingText + answerJP3Split.joinToString("") { it.reading + " " })// add answer3 reading
            this.setReadingText(readingText + "\n\n")
            this.setReadingText(readingText + question.answerJP4 + "\n" + "\u261e") // add answer4
            val answerJP4Split = AppConfig.tokenizer.tokenize(question.answerJP4)
            this.setReadingText(readingText + answerJP4Split.joinToString("") { it.reading + " " })// add answer4 reading
        } catch (ex: Exception) {
            // Logs under the fragment's tag, with an empty message when the exception has none.
            Log.d(tag, ex.message.orEmpty())
            // Any failure replaces whatever was partly built with the device-not-supported string.
            readingText = requireView().context.getString(R.string.device_not_support)
        }
    }

    /**
     * Saves true when the field is set or choice1 is disabled, so a lock made only on the views
     * still survives. Before the views exist choice1 is null and only the field counts.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An answer locks the choices; the pager re-creates the page from this state
        outState.putBoolean("answered", answered!! || choice1?.isEnabled == false)
    }

    fun setReadingText(s: String) {
        this.readingText = s
    }
}
