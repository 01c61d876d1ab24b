/*
 * Makes one SingleTestFragment per question, passing the question's fields as string arguments.
 * The fragment reads each of these back with a non-null assertion, so a null field here makes the
 * page throw when its view is built.
 */
package app.quiz

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The single test's pages: one SingleTestFragment a question, numbered from 1, under its exam type's
 * sub-title from the topic's [subTitles].
 */
class SinglePagerAdapter(fm: FragmentManager, private val questions: List<QuestionItem>, private val subTitles: List<SubTitleItem>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = questions.size

    /**
     * A new fragment is built on every call. FragmentStatePagerAdapter itself restores a page's
     * saved state, such as its answered flag.
     */
    override fun getItem(position: Int): Fragment {
        val q = questions[position]
        val args = Bundle()
        args.putString("AnswerJP1", q.answerJP1)
        args.putString("AnswerJP2", q.answerJP2)
        args.putString("AnswerJP3", q.answerJP3)
        args.putString("AnswerJP4", q.answerJP4)
        args.putString("AnswerVN1", q.answerVN1)
        args.putString("AnswerVN2", q.answerVN2)
        args.putString("AnswerVN3", q.answerVN3)
        args.putString("AnswerVN4", q.answerVN4)
        args.putString("CorrectAnswer", q.correctAnswer)
        args.putString("ExamTypeContent", q.examTypeContent)
        args.putString("ExamTypeID", q.examTypeID)
        // Uses the content of the first sub-title with the same exam type id. For example, if no
        // sub-title matches, the question's own exam type title is used.
        args.putString("ExamTypeTitle", subTitles.firstOrNull { it.examTypeID == q.examTypeID }?.examTypeContent ?: q.examTypeTitle)
        args.putString("JapaneseContent", q.japaneseContent)
        args.putString("QuestionID", q.questionID)
        args.putString("TopicID", q.topicID)
        args.putString("UnderlineText", q.underlineText)
        // The fragment reads the question's mean back under this same key.
        args.putString("VietnameseContent", q.mean)
        args.putString("Yobi", q.yobi)
        // Position 0 becomes number 1, which makes the fragment show the swipe toast and prefix
        // the content with "1).".
        args.putInt("QuestionNumber", position + 1)
        val fragment = SingleTestFragment()
        fragment.arguments = args
        return fragment
    }
}
