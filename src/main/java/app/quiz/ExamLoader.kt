package app.quiz

import android.content.Context

import com.mibelor.testjlpt.R

import kotlin.random.Random

import net.sqlcipher.database.SQLiteDatabase

/**
 * What N4ExamLoader..N1ExamLoader share. loadData fills the level's parts in QuizStore from its
 * template rows, part n through the level's DAO into parts[n - 1] (a part past the last list, N3's
 * part 12, into the last list after the part there) and the listening parts through JlptDao.
 * buildTest puts them together in the level's test list the way the N5 branch of
 * TemplateListAdapter does: questions shuffled and numbered, passages styled, reading questions
 * numbered, the footer last.
 */
abstract class ExamLoader(
    private val testItems: ArrayList<Any>,
    private val parts: List<ArrayList<Any>>,
    private val listening: ArrayList<Any>? = null
) {
    /** Loads part [mondai] through the level's DAO; parts 1 and 2 through the loader of part 3. */
    abstract fun load(context: Context, db: SQLiteDatabase, mondai: Int, sql: String, title: String)

    fun loadData(context: Context, db: SQLiteDatabase, items: List<ExamItem>) {
        val prefix = context.getString(R.string.string_suf)
        // The reading loaders append to their lists, so every part starts empty
        parts.forEach { it.clear() }
        items.filter { it.testType == 1 && it.mondai > 0 }.sortedBy { it.mondai }.forEach {
            val title = prefix + it.mondai + '：' + it.examTypeTitle
            val part = parts[minOf(it.mondai, parts.size) - 1]
            load(context, db, it.mondai, it.SQL_Text, title)
            if (it.mondai <= 2) {
                // Read into the list of part 3, which is loaded after them
                part.clear()
                part.addAll(parts[2])
            }
            // The question loaders add no header; the reading loaders put theirs first
            if (part.firstOrNull() !is HeaderItem) part.add(0, HeaderItem(0, title))
        }
        if (listening == null) return
        listening.clear()
        items.filter { it.testType == 2 && it.mondai > 0 }.forEach {
            listening.add(HeaderItem(0, prefix + it.mondai + '：' + it.examTypeTitle))
            // TopicKindID lists the SEQ values of the part; each question follows its video
            JlptDao(context).loadListenItems(db, it.SQL_Text, it.topicKindID).forEach { item ->
                listening.add(ListeningVideoItem(item.audiofile))
                listening.add(item)
            }
        }
    }

    fun buildTest() {
        testItems.clear()
        // One seed for the whole test, as in the N5 branch
        val seed = System.nanoTime()
        var questionNumber = 0
        (parts + listOfNotNull(listening)).forEach { part ->
            // Questions are shuffled behind their header; passages and their questions keep their order
            (part.filter { it !is QuestionItem } + part.filterIsInstance<QuestionItem>().shuffled(Random(seed))).forEach { v ->
                testItems.add(when (v) {
                    is QuestionItem -> ExamUtilsKt.shuffleAnswers(v, ++questionNumber)
                    is HtmlQuestion -> HtmlQuestion().also { v.addQuestionAudio(PASSAGE_STYLE, "</font><br>", it) }
                    is QuizQuestion -> QuizQuestion().also { v.addQuestionNumber("${++questionNumber}). ", "", it) }
                    is ListeningQuestionItem -> v.apply { userSelectedAnswer = ""; yobi_1 = "${++questionNumber}). " }
                    else -> v
                })
            }
        }
        testItems.add(ListItem())
    }

    private companion object {
        const val PASSAGE_STYLE = "<style> table, th, td {  border: 1px solid black;  border-collapse: collapse;}</style>" +
            "<style>p {  line-height: 1.5;}</style>" + "<font color='blue'>"
    }
}
