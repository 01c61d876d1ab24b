/*
 * Runs the exam and topic loaders against the bundled question database and checks what they put
 * into the lists of QuizStore. Setup points AppConfig.dbPath at the app's database folder, copies
 * the database there, opens the copy and sets the language to Vietnamese. Teardown closes the
 * helper and empties the lists the tests fill. Mock-test parts use the SQL that partSql reads from
 * J_Template for a level, test type and mondai, and the loader under test then runs that SQL.
 * assertAnswerable and assertReadingPart check the items and the layout the loaders produce.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The loaders on the question database the build bundles, copied and opened as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AssetDatabaseHelper helper;
    private SQLiteDatabase db;

    @Before
    public void openDatabase() {
        // getParent keeps only the directory that getDatabasePath resolves to, and a slash is
        // added after it, so the name passed here serves only to locate that folder.
        AppConfig.dbPath = context.getDatabasePath("f678a4cef703a65597d8f57cf").getParent() + "/";
        helper = new AssetDatabaseHelper(context);
        helper.copyDatabase();
        db = helper.getReadableDatabase("");
        // The meaning of a question is Vietnamese by default, and
        // meaningIsEnglishOnlyForTheEnglishSetting compares against the VietnameseContent column
        // first because of this.
        AppConfig.appSettings.setLocate("vi");
    }

    @After
    public void close() {
        helper.close();
        // The QuizStore lists are static, so without this loop a test's counts, such as the two
        // items expected in n5Part3, would also include items left by an earlier test.
        for (List<Object> part : Arrays.asList(QuizStore.n5Part3, QuizStore.n5Part7, QuizStore.n5Part8, QuizStore.n5Part11,
                QuizStore.questionsW, QuizStore.headerTopicsA, QuizStore.questionListD, QuizStore.headerListA,
                QuizStore.questionsJ, QuizStore.readTopicsR, QuizStore.primaryQuestions, QuizStore.topicSectionsW)) {
            part.clear();
        }
    }

    /** The stored SQL of a mock-test part. */
    static String partSql(SQLiteDatabase db, String level, int testType, int mondai) {
        // The three values are bound as strings, and only the first matching row's SQL_Text is
        // used.
        Cursor c = db.rawQuery("SELECT SQL_Text FROM J_Template WHERE LevelID = ? AND TestType = ? AND Mondai = ?",
                new String[]{level, String.valueOf(testType), String.valueOf(mondai)});
        c.moveToFirst();
        String sql = c.getString(0);
        c.close();
        return sql;
    }

    private static void assertAnswerable(Object item) {
        // The question passes when its correct answer equals one of its four Japanese answers. On
        // failure, the message shows the question ID and the four answers.
        QuestionItem q = (QuestionItem) item;
        List<String> answers = Arrays.asList(q.getAnswerJP1(), q.getAnswerJP2(), q.getAnswerJP3(), q.getAnswerJP4());
        assertTrue(q.getQuestionID() + " " + answers, answers.contains(q.getCorrectAnswer()));
    }

    /** Header, then each passage followed by its sub-questions. */
    private static void assertReadingPart(List<Object> part, int passages) {
        // Index 0 must be the header. Each later HtmlQuestion counts as a passage and must be
        // followed directly by a QuizQuestion, and every other item must itself be a QuizQuestion.
        // For example, header, passage, question, question, passage, question counts 2.
        assertTrue(part.get(0) instanceof HeaderItem);
        int seen = 0;
        for (int i = 1; i < part.size(); i++) {
            if (part.get(i) instanceof HtmlQuestion) {
                seen++;
                assertTrue(part.get(i + 1) instanceof QuizQuestion);
            } else {
                assertTrue(part.get(i) instanceof QuizQuestion);
            }
        }
        assertEquals(passages, seen);
    }

    @Test
    public void n5QuestionPartFillsTheListTheTestReads() {
        // Level 10, test type 1, mondai 3 is a question part, and the bundled data gives two
        // questions for it.
        new N5ExamDao(context).loadQuestionsIntoFirstQuestionList(db, partSql(db, "10", 1, 3));

        assertEquals(2, QuizStore.n5Part3.size());
        for (Object item : QuizStore.n5Part3) {
            assertAnswerable(item);
        }
    }

    @Test
    public void meaningIsEnglishOnlyForTheEnglishSetting() {
        N5ExamDao loader = new N5ExamDao(context);
        // The first question is loaded under the Vietnamese setting, and its ID is then used to
        // read both stored translations directly from M_QuizQuestion for comparison.
        QuestionItem defaultItem = loadFirstN5Question(loader);
        Cursor c = db.rawQuery("SELECT VietnameseContent, EnglishContent FROM M_QuizQuestion WHERE QuestionID = ?",
                new String[]{defaultItem.getQuestionID()});
        c.moveToFirst();
        String vietnamese = c.getString(0);
        String english = c.getString(1);
        c.close();

        assertEquals(vietnamese, defaultItem.getMean());
        // After switching to "en-", loading the same part again must give the English content as
        // the meaning.
        AppConfig.appSettings.setLocate("en-");
        assertEquals(english, loadFirstN5Question(loader).getMean());
    }

    private QuestionItem loadFirstN5Question(N5ExamDao loader) {
        loader.loadQuestionsIntoFirstQuestionList(db, partSql(db, "10", 1, 3));
        return (QuestionItem) QuizStore.n5Part3.get(0);
    }

    @Test
    public void n5ReadingPartsTakeTheLastTopicOrEveryTopic() {
        N5ExamDao loader = new N5ExamDao(context);
        // The last argument becomes the header's content, as the check of "8" on part 8 shows.
        // Part 7 must hold one passage and part 8 two.
        loader.loadTopicsIntoFirstReadingList(db, partSql(db, "10", 1, 7), "7");
        loader.loadTopicsIntoSecondReadingList(db, partSql(db, "10", 1, 8), "8");

        assertReadingPart(QuizStore.n5Part7, 1);
        assertReadingPart(QuizStore.n5Part8, 2);
        assertEquals("8", ((HeaderItem) QuizStore.n5Part8.get(0)).getContent());
    }

    @Test
    public void readingPartWithNoTopicAddsOnlyItsHeader() {
        // The query asks for a TopicID that no row has, so only the header reaches n5Part11.
        new N5ExamDao(context).loadTopicsIntoFifthReadingList(db, "SELECT TopicID FROM M_QuizReadQuestion WHERE TopicID = ''", "11");

        assertEquals(1, QuizStore.n5Part11.size());
        assertTrue(QuizStore.n5Part11.get(0) instanceof HeaderItem);
    }

    @Test
    public void n4LoadersFillTheirParts() {
        N4ExamDao dao = new N4ExamDao(context);
        // The question parts of levels 20, 30, 40 and 50 all use test type 1 and mondai 3, while
        // the reading mondai differs: 8, 9, 10 and 8.
        dao.loadQuestionsW(db, partSql(db, "20", 1, 3));
        dao.loadHeaderTopicsA(db, partSql(db, "20", 1, 8), "8");

        assertAnswerable(QuizStore.questionsW.get(0));
        assertReadingPart(QuizStore.headerTopicsA, 1);
    }

    @Test
    public void n3LoadersFillTheirParts() {
        N3ExamDao dao = new N3ExamDao(context);
        dao.loadQuestionsD(db, partSql(db, "30", 1, 3));
        // loadTopicGroup fills headerListA, which is why the reading check below reads that list.
        dao.loadTopicGroup(db, partSql(db, "30", 1, 9), "9");

        assertEquals(2, QuizStore.questionListD.size());
        assertAnswerable(QuizStore.questionListD.get(1));
        assertReadingPart(QuizStore.headerListA, 1);
    }

    @Test
    public void n2LoadersFillTheirParts() {
        N2ExamDao dao = new N2ExamDao(context);
        dao.loadQuestionsJ(db, partSql(db, "40", 1, 3));
        dao.loadReadTopicsR(db, partSql(db, "40", 1, 10), "10");

        assertAnswerable(QuizStore.questionsJ.get(0));
        assertReadingPart(QuizStore.readTopicsR, 1);
    }

    @Test
    public void n1LoadersFillTheirParts() {
        N1ExamDao repository = new N1ExamDao(context);
        repository.loadPrimaryQuestions(db, partSql(db, "50", 1, 3));
        repository.loadTopicSectionsW(db, partSql(db, "50", 1, 8), "8");

        assertAnswerable(QuizStore.primaryQuestions.get(0));
        assertReadingPart(QuizStore.topicSectionsW, 1);
    }

    @Test
    public void questionTopicComesBackWithSubTitlesAndQuestions() {
        // Topic 101001 gives two sub-titles (the first of exam type E01), four questions and no
        // reading passages. The underlined text of each question must occur inside its Japanese
        // content.
        QuizContent content = new QuestionDao(context).loadTopicData(db, "101001");

        assertEquals(2, content.getListSubTitle().size());
        assertEquals("E01", content.getListSubTitle().get(0).getExamTypeID());
        assertEquals(4, content.getListQuizQuestion().size());
        for (QuestionItem q : content.getListQuizQuestion()) {
            assertAnswerable(q);
            assertTrue(q.getJapaneseContent().contains(q.getUnderlineText()));
        }
        assertTrue(content.getListQuizReadQuestion().isEmpty());
    }

    @Test
    public void readingTopicComesBackWithPassageTranslationAndSubQuestions() {
        // English is set before loading, so the passage translation must contain at least one
        // Latin letter.
        AppConfig.appSettings.setLocate("en-");
        QuizContent content = new QuestionDao(context).loadTopicData(db, "101301");

        assertEquals(1, content.getListSubTitle().size());
        QuizReadQuestion passage = content.getListQuizReadQuestion().get(0);
        assertEquals("10130101", passage.getQuestionID());
        assertTrue(passage.getTransilateContent().matches(".*[A-Za-z].*"));
        ArrayList<QuizQuestion> subQuestions = content.getListAnswerReadQuizModel();
        // The sub-questions come back in SubID order, 1 then 2.
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(subQuestions.get(0).getSubID(), subQuestions.get(1).getSubID()));
        assertEquals("いつ", subQuestions.get(1).getUnderlineText());
    }

    @Test
    public void topicListsOfALevelAndKind() {
        TopicDao dao = new TopicDao(context);
        // Level 10 with kind 13 starts at topic 101301 and carries a non-empty reading type.
        // getTopicsByLevel for level 30 starts at topic 3001.
        ArrayList<Topic> reading = dao.getTopicsByLevelAndKind(db, "10", "13");
        ArrayList<Topic> listening = dao.getTopicsByLevel(db, "30");

        assertEquals("101301", reading.get(0).getTopicID());
        assertEquals("13", reading.get(0).getTopicKindID());
        assertTrue(!reading.get(0).getReadingType().isEmpty());
        assertEquals("3001", listening.get(0).getTopicID());
    }

    @Test
    public void listeningPartLoadsOneItemPerSeq() {
        // Level 30, test type 2, mondai 1 is read with the SEQ list "1,2", and one item comes back
        // for each value.
        ArrayList<ListeningQuestionItem> items = new JlptDao(context).loadListenItems(db, partSql(db, "30", 2, 1), "1,2");

        assertEquals(2, items.size());
        assertEquals(Integer.valueOf(1), items.get(0).getSEQ());
        ListeningQuestionItem twoQuestions = items.get(1);
        // The second item packs two questions into one item: its correct answers and its first
        // answer choices are each two values joined by '@', and its audio file value contains '='.
        assertEquals(2, twoQuestions.getCorrectAnswer().split("@").length);
        assertEquals(2, twoQuestions.getAnswer1().split("@").length);
        assertTrue(twoQuestions.getAudiofile().contains("="));
    }
}
