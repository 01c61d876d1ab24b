/*
 * Hands the N1 exam's item, part and listening lists from QuizStore to ExamLoader, and sends each
 * part number to the N1ExamDao method that loads that part from the given query.
 */
package app.quiz

import android.content.Context

import net.sqlcipher.database.SQLiteDatabase

/**
 * The N1 mock test (level "50") through N1ExamDao: parts 1 to 7 are questions, 8 to 13
 * reading, then listening.
 */
class N1ExamLoader : ExamLoader(QuizStore.n1TestItems, listOf(QuizStore.n1Part1, QuizStore.n1Part2,
    QuizStore.primaryQuestions, QuizStore.secondaryQuestions, QuizStore.tertiaryQuestions, QuizStore.quaternaryQuestions,
    QuizStore.quinaryQuestions, QuizStore.firstTopicSections, QuizStore.secondTopicSections, QuizStore.thirdTopicSections,
    QuizStore.fourthTopicSections, QuizStore.topicSectionsW, QuizStore.topicSectionsX), QuizStore.n1Listening) {
    override fun load(context: Context, db: SQLiteDatabase, mondai: Int, sql: String, title: String) {
        // A new DAO is built on every call, even when the part number matches no branch.
        val dao = N1ExamDao(context)
        // A part number outside 1 to 13 matches no branch, so the call loads nothing and raises no
        // error.
        when (mondai) {
            // Parts 1, 2 and 3 share one DAO method and differ only in the sql passed in.
            1, 2, 3 -> dao.loadPrimaryQuestions(db, sql)
            4 -> dao.loadSecondaryQuestions(db, sql)
            5 -> dao.loadTertiaryQuestions(db, sql)
            6 -> dao.loadQuaternaryQuestions(db, sql)
            7 -> dao.loadQuinaryQuestions(db, sql)
            // From part 8 on, the title is passed along with the query.
            8 -> dao.loadFirstTopicSet(db, sql, title)
            9 -> dao.loadSecondTopicSet(db, sql, title)
            10 -> dao.loadThirdTopicSet(db, sql, title)
            11 -> dao.loadFourthTopicSet(db, sql, title)
            12 -> dao.loadTopicSectionsW(db, sql, title)
            13 -> dao.loadTopicSectionsX(db, sql, title)
        }
    }
}
