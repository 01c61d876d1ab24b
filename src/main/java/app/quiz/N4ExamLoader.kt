/*
 * Passes ExamLoader one item list and twelve store lists, and routes each load call by mondai
 * number to one N4ExamDao method that reads rows from db with sql.
 */
package app.quiz

import android.content.Context

import net.sqlcipher.database.SQLiteDatabase

/**
 * The N4 mock test (level "20") through N4ExamDao: parts 1 to 7 are questions, 8 to 12 reading.
 */
class N4ExamLoader : ExamLoader(QuizStore.n4TestItems, listOf(QuizStore.n4Part1, QuizStore.n4Part2,
    QuizStore.questionsW, QuizStore.questionsX, QuizStore.questionsY, QuizStore.questionsZ, QuizStore.questionsA,
    QuizStore.headerTopicsA, QuizStore.headerTopicsB, QuizStore.headerTopicsC, QuizStore.headerTopicsD, QuizStore.headerTopicsE)) {
    override fun load(context: Context, db: SQLiteDatabase, mondai: Int, sql: String, title: String) {
        val dao = N4ExamDao(context)
        // A mondai outside 1 to 12 matches no branch, so nothing is loaded and no error is raised.
        when (mondai) {
            // Mondai 1, 2 and 3 share one loader.
            1, 2, 3 -> dao.loadQuestionsW(db, sql)
            4 -> dao.loadQuestionsX(db, sql)
            5 -> dao.loadQuestionsY(db, sql)
            6 -> dao.loadQuestionsZ(db, sql)
            7 -> dao.loadQuestionsA(db, sql)
            // Only the reading branches pass title on.
            8 -> dao.loadHeaderTopicsA(db, sql, title)
            9 -> dao.loadHeaderTopicsB(db, sql, title)
            10 -> dao.loadHeaderTopicsC(db, sql, title)
            11 -> dao.loadHeaderTopicsD(db, sql, title)
            12 -> dao.loadHeaderTopicsE(db, sql, title)
        }
    }
}
