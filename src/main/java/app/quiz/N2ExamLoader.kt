/*
 * Sends each part number to the N2ExamDao method that loads that part with the given query. The
 * superclass receives the item list, fourteen part lists and the listening list. load is the only
 * override, and it builds a fresh dao on every call.
 */
package app.quiz

import android.content.Context

import net.sqlcipher.database.SQLiteDatabase

/**
 * The N2 mock test (level "40") through N2ExamDao: parts 1 to 9 are questions, 10 to 14 reading,
 * then listening.
 */
class N2ExamLoader : ExamLoader(QuizStore.n2TestItems, listOf(QuizStore.n2Part1, QuizStore.n2Part2,
    QuizStore.questionsJ, QuizStore.questionsK, QuizStore.questionsL, QuizStore.questionsM, QuizStore.questionsN,
    QuizStore.questionsO, QuizStore.questionsP, QuizStore.readTopicsR, QuizStore.readTopicsS, QuizStore.topicQuizzesT,
    QuizStore.topicQuizzesU, QuizStore.topicQuizzesV), QuizStore.n2Listening) {
    /**
     * A mondai outside 1 to 14 matches no branch, so nothing loads and no error is raised.
     */
    override fun load(context: Context, db: SQLiteDatabase, mondai: Int, sql: String, title: String) {
        val dao = N2ExamDao(context)
        when (mondai) {
            // Parts 1, 2 and 3 all go to the same loader.
            1, 2, 3 -> dao.loadQuestionsJ(db, sql)
            4 -> dao.loadQuestionsK(db, sql)
            5 -> dao.loadQuestionsL(db, sql)
            6 -> dao.loadQuestionsM(db, sql)
            7 -> dao.loadQuestionsN(db, sql)
            8 -> dao.loadQuestionsO(db, sql)
            9 -> dao.loadQuestionsP(db, sql)
            // Only parts 10 to 14 pass title on; the earlier branches ignore it.
            10 -> dao.loadReadTopicsR(db, sql, title)
            11 -> dao.loadReadTopicsS(db, sql, title)
            12 -> dao.loadTopicQuizzesT(db, sql, title)
            13 -> dao.loadTopicQuizzesU(db, sql, title)
            14 -> dao.loadTopicQuizzesV(db, sql, title)
        }
    }
}
