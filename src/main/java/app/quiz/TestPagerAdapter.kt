package app.quiz

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import net.sqlcipher.database.SQLiteDatabase

/**
 * The main screen's two pages: the level's topic kinds, and its Try-JLPT parts. A state adapter,
 * so reloading for another level makes new pages.
 */
class TestPagerAdapter(
    private val database: SQLiteDatabase?,
    fm: FragmentManager,
    context: Context,
    private val topics: List<TopicKindItem>,
    private val exams: List<ExamItem>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) ItemListFragment(topics) else TryJlptTabFragment(database, exams)
}
