/*
 * Builds one ListenTestFragment per ListeningQuestionItem, handing it the item's ID, script, audio
 * file, four answers and correct answer as string arguments. Only the page on screen is resumed.
 */
package app.quiz

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The listening test's pages: one ListenTestFragment a listening item.
 */
class ListenPagerAdapter(fm: FragmentManager, private val items: List<ListeningQuestionItem>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The item count fixes the page count, so an empty list gives no pages.
     */
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        val item = items[position]
        val args = Bundle()
        // These keys are how the fragment finds each value, so a renamed key leaves that argument
        // missing.
        args.putString("ListenListID", item.listenListID)
        args.putString("ScriptText", item.scriptText)
        args.putString("Audiofile", item.audiofile)
        args.putString("Answer1", item.answer1)
        args.putString("Answer2", item.answer2)
        args.putString("Answer3", item.answer3)
        args.putString("Answer4", item.answer4)
        args.putString("CorrectAnswer", item.correctAnswer)
        val fragment = ListenTestFragment()
        fragment.arguments = args
        return fragment
    }
}
