/*
 * Keeps every level's mock-test part lists and built tests as process-wide singletons: loaders add
 * to the part lists, each level's builder assembles its nXTestItems, and that level's test screen
 * and scoring read it. As a Kotlin object, it creates all lists empty on first access; they live
 * until the process ends and keep whatever was added unless a caller clears them. The six mondai
 * title strings are shared the same way.
 */
package app.quiz

/**
 * The mock-test lists. The loaders fill the part lists; the test builders put each level's test
 * together in nXTestItems, which its test screen and the scoring read. Where the code names one
 * list several ways, the names hold the same list.
 */
object QuizStore {
    // N5: parts 1 and 2 are loaded by TemplateListAdapter, the others by N5ExamDao.
    @JvmField val n5Part1 = ArrayList<Any>()
    @JvmField val n5Part2 = ArrayList<Any>()
    @JvmField val firstQuestionList = ArrayList<Any>()
    @JvmField val secondQuestionList = ArrayList<Any>()
    @JvmField val thirdQuestionList = ArrayList<Any>()
    @JvmField val fourthQuestionList = ArrayList<Any>()
    @JvmField val firstReadingList = ArrayList<Any>()
    @JvmField val secondReadingList = ArrayList<Any>()
    @JvmField val thirdReadingList = ArrayList<Any>()
    @JvmField val fourthReadingList = ArrayList<Any>()
    @JvmField val fifthReadingList = ArrayList<Any>()
    /**
     * These nine names are given the list objects above, not copies, so adding one item through
     * n5Part3 grows firstQuestionList by one as well, and clearing either clears both.
     */
    @JvmField val n5Part3 = firstQuestionList
    @JvmField val n5Part4 = secondQuestionList
    @JvmField val n5Part5 = thirdQuestionList
    @JvmField val n5Part6 = fourthQuestionList
    @JvmField val n5Part7 = firstReadingList
    @JvmField val n5Part8 = secondReadingList
    @JvmField val n5Part9 = thirdReadingList
    @JvmField val n5Part10 = fourthReadingList
    @JvmField val n5Part11 = fifthReadingList

    // N4 (N4ExamDao)
    @JvmField val questionsW = ArrayList<Any>()
    /**
     * ArrayList<Any> takes any element type and has no locking, so readers cast each element to
     * what its loader stored, and filling and reading on different threads need outside
     * synchronization.
     */
    @JvmField val questionsX = ArrayList<Any>()
    @JvmField val questionsY = ArrayList<Any>()
    @JvmField val questionsZ = ArrayList<Any>()
    @JvmField val questionsA = ArrayList<Any>()
    @JvmField val headerTopicsA = ArrayList<Any>()
    @JvmField val headerTopicsB = ArrayList<Any>()
    @JvmField val headerTopicsC = ArrayList<Any>()
    @JvmField val headerTopicsD = ArrayList<Any>()
    @JvmField val headerTopicsE = ArrayList<Any>()

    // N3 (N3ExamDao)
    @JvmField val questionListD = ArrayList<Any>()
    @JvmField val questionListE = ArrayList<Any>()
    @JvmField val questionListF = ArrayList<Any>()
    @JvmField val questionListG = ArrayList<Any>()
    @JvmField val questionListH = ArrayList<Any>()
    @JvmField val questionListI = ArrayList<Any>()
    @JvmField val headerListA = ArrayList<Any>()
    @JvmField val headerListB = ArrayList<Any>()
    @JvmField val headerListC = ArrayList<Any>()

    // N2 (N2ExamDao)
    @JvmField val questionsJ = ArrayList<Any>()
    @JvmField val questionsK = ArrayList<Any>()
    @JvmField val questionsL = ArrayList<Any>()
    @JvmField val questionsM = ArrayList<Any>()
    @JvmField val questionsN = ArrayList<Any>()
    @JvmField val questionsO = ArrayList<Any>()
    @JvmField val questionsP = ArrayList<Any>()
    @JvmField val readTopicsR = ArrayList<Any>()
    @JvmField val readTopicsS = ArrayList<Any>()
    @JvmField val topicQuizzesT = ArrayList<Any>()
    @JvmField val topicQuizzesU = ArrayList<Any>()
    @JvmField val topicQuizzesV = ArrayList<Any>()

    // N1 (N1ExamDao)
    @JvmField val primaryQuestions = ArrayList<Any>()
    @JvmField val secondaryQuestions = ArrayList<Any>()
    @JvmField val tertiaryQuestions = ArrayList<Any>()
    @JvmField val quaternaryQuestions = ArrayList<Any>()
    @JvmField val quinaryQuestions = ArrayList<Any>()
    @JvmField val firstTopicSections = ArrayList<Any>()
    @JvmField val secondTopicSections = ArrayList<Any>()
    @JvmField val thirdTopicSections = ArrayList<Any>()
    @JvmField val fourthTopicSections = ArrayList<Any>()
    @JvmField val topicSectionsW = ArrayList<Any>()
    @JvmField val topicSectionsX = ArrayList<Any>()

    // N4..N1 parts 1 and 2 and the listening parts, filled by N4ExamLoader..N1ExamLoader
    @JvmField val n4Part1 = ArrayList<Any>()
    /**
     * No size limit or duplicate check applies, so loading a level twice without clearing leaves
     * its items in the list twice.
     */
    @JvmField val n4Part2 = ArrayList<Any>()
    @JvmField val n3Part1 = ArrayList<Any>()
    @JvmField val n3Part2 = ArrayList<Any>()
    @JvmField val n3Listening = ArrayList<Any>()
    @JvmField val n2Part1 = ArrayList<Any>()
    @JvmField val n2Part2 = ArrayList<Any>()
    @JvmField val n2Listening = ArrayList<Any>()
    @JvmField val n1Part1 = ArrayList<Any>()
    @JvmField val n1Part2 = ArrayList<Any>()
    @JvmField val n1Listening = ArrayList<Any>()

    // The built tests, and the names the scoring gives them
    @JvmField val n5TestItems = ArrayList<Any>()
    @JvmField val n4TestItems = ArrayList<Any>()
    @JvmField val n3TestItems = ArrayList<Any>()
    @JvmField val n2TestItems = ArrayList<Any>()
    @JvmField val n1TestItems = ArrayList<Any>()
    /**
     * Each numbered name is bound to one level's built-test list: 10 to N5, 20 to N4, and so on to
     * 50 for N1, matching N5Scoring's level "10".
     */
    @JvmField val questions10 = n5TestItems
    @JvmField val questions20 = n4TestItems
    @JvmField val questions30 = n3TestItems
    @JvmField val questions40 = n2TestItems
    @JvmField val questions50 = n1TestItems

    // Titles of the N5 question parts, as "prefix + mondai + '：' + title"
    var sectionHeader = ""
    var mondai1Title = ""
    var mondai2Title = ""
    var mondai3Title = ""
    var mondai4Title = ""
    var mondai5Title = ""
    var mondai6Title = ""

    /**
     * The save functions only assign, so a later call replaces the earlier title; the non-null
     * String parameter makes a null from Java throw.
     */
    fun saveMondai1Title(title: String) { mondai1Title = title }
    fun saveMondai2Title(title: String) { mondai2Title = title }
    fun saveMondai3Title(title: String) { mondai3Title = title }
    fun saveMondai4Title(title: String) { mondai4Title = title }
    fun saveMondai5Title(title: String) { mondai5Title = title }
    fun saveMondai6Title(title: String) { mondai6Title = title }
}
