@file:JvmName("ViewUtils")

package app.quiz

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import net.sqlcipher.database.SQLiteDatabase

/**
 * Helpers shared by the loaders: logging and the steps that turn reading topics into list items.
 */

fun logError(e: Throwable, tag: String) {
    Log.e(tag, e.toString(), e)
}

/** Colours the text of view (a choice of the row root) with the colour resource colorRes. */
fun setTextColorRes(root: View, colorRes: Int, view: TextView) {
    view.setTextColor(ContextCompat.getColor(root.context, colorRes))
}

/** Puts four entries into map. */
fun putFour(k1: Int, map: MutableMap<Any?, Any?>, v1: String, k2: Int, v2: String, k3: Int, v3: String, k4: Int, v4: String) {
    map[k1] = v1
    map[k2] = v2
    map[k3] = v3
    map[k4] = v4
}

fun concat(first: String, second: String, third: String): String = first + second + third

/**
 * The video id of a listening link: the text after the first "=" ("v=abc123" gives "abc123", "a=b=c"
 * gives "b"), or, with no "=" as in a short link, the text after the last "/".
 */
fun videoId(link: String): String = link.split("=").getOrElse(1) { link.substringAfterLast("/") }

/** A section header for a test list (the list is only where it goes). */
fun createHeader(list: List<*>, type: Int, text: String): HeaderItem = HeaderItem(type, text)

/** The list of one topic id. */
fun toTopicIdList(topicId: String): ArrayList<String> = arrayListOf(topicId)

/** A new, empty list for the contents of the given topics. */
fun createContentList(context: Context, contextName: String, topicIds: List<String>, topicIdsName: String): ArrayList<QuizContent> = ArrayList()

/** Puts the topic's reading passages into content and returns how many there are. */
fun loadReadQuestions(context: Context, topicId: String, topicIdName: String, db: SQLiteDatabase?, queryTopicId: String, content: QuizContent): Int {
    content.listQuizReadQuestion = ReadQuestionDao(context).getReadQuestions(db, queryTopicId)
    return content.listQuizReadQuestion.size
}

/** The sub-questions of a topic's passages. */
fun loadReadAnswers(context: Context, db: SQLiteDatabase?, topicId: String): ArrayList<QuizQuestion> =
    ReadQuestionDao(context).getReadAnswers(db, topicId)

/** Shows a passage as a reading item. */
fun fillHtmlQuestion(question: QuizReadQuestion, item: HtmlQuestion) {
    item.questionID = question.questionID
    item.japaneseContent = question.japaneseContent
}

/** Adds the passage to the list; the sub-questions to follow it come from the iterator. */
fun buildQuestions(list: MutableList<Any>, item: HtmlQuestion, content: QuizContent): Iterator<QuizQuestion> {
    list.add(item)
    return content.listAnswerReadQuizModel.iterator()
}
