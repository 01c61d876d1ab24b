package app.quiz

import android.content.Context

import net.sqlcipher.database.SQLiteDatabase

/**
 * The N3 mock test (level "30") through N3ExamDao: parts 1 to 8 are questions, 9 to 12 reading
 * (N3ExamDao has no list for a twelfth part: it follows part 11 in headerListC), then listening.
 */
class N3ExamLoader : ExamLoader(QuizStore.n3TestItems, listOf(QuizStore.n3Part1, QuizStore.n3Part2,
    QuizStore.questionListD, QuizStore.questionListE, QuizStore.questionListF, QuizStore.questionListG,
    QuizStore.questionListH, QuizStore.questionListI, QuizStore.headerListA, QuizStore.headerListB, QuizStore.headerListC),
    QuizStore.n3Listening) {
    override fun load(context: Context, db: SQLiteDatabase, mondai: Int, sql: String, title: String) {
        val dao = N3ExamDao(context)
        when (mondai) {
            1, 2, 3 -> dao.loadQuestionsD(db, sql)
            4 -> dao.loadQuestionsE(db, sql)
            5 -> dao.loadQuestionsF(db, sql)
            6 -> dao.loadQuestionsG(db, sql)
            7 -> dao.loadQuestionsH(db, sql)
            8 -> dao.loadQuestionsI(db, sql)
            9 -> dao.loadTopicGroup(db, sql, title)
            10 -> dao.loadLastTopicGroup(db, sql, title)
            11, 12 -> dao.loadTopicGroupAlt(db, sql, title)
        }
    }
}
