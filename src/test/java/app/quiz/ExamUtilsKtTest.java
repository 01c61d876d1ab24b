/*
 * Checks two exam helpers. shuffleAnswers must keep the four answers and the correct one, number
 * the question text and reset the user's choice. getResultMessage must choose its pass or fail
 * message by AppConfig.levelId. The tests change levelId, which is static, so teardown sets it
 * back to "10".
 */
package app.quiz;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.mibelor.testjlpt.R;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExamUtilsKtTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetLevel() {
        AppConfig.levelId = "10";
    }

    @Test
    public void shuffleKeepsEveryAnswerAndTheCorrectOneAndNumbersTheQuestion() {
        QuestionItem q = new QuestionItem();
        q.setJapaneseContent("本を読みます");
        q.setAnswerJP1("ほん");
        q.setAnswerJP2("ぼん");
        q.setAnswerJP3("もと");
        q.setAnswerJP4("ほ");
        q.setCorrectAnswer("ほん");
        q.setUserSelectedAnswer("ぼん");

        // The number 3 is put before the question text as "3). ". The answers are compared as a
        // set because their order after shuffling is not fixed.
        QuestionItem shuffled = ExamUtilsKt.shuffleAnswers(q, 3);

        assertEquals("3). 本を読みます", shuffled.getJapaneseContent());
        assertEquals(new HashSet<>(Arrays.asList("ほん", "ぼん", "もと", "ほ")), new HashSet<>(Arrays.asList(
                shuffled.getAnswerJP1(), shuffled.getAnswerJP2(), shuffled.getAnswerJP3(), shuffled.getAnswerJP4())));
        assertEquals("ほん", shuffled.getCorrectAnswer());
        assertEquals("", shuffled.getUserSelectedAnswer());
    }

    @Test
    public void n5IsJudgedOnTotalWithoutListening() {
        AppConfig.levelId = "10";
        // At level 10, with listening 0 in both cases, a total of 60 passes and a total of 59
        // fails.
        assertEquals(context.getString(R.string.result_pass), message(19, 41, 0, 60));
        assertEquals(context.getString(R.string.result_not_pass), message(20, 25, 0, 59));
    }

    @Test
    public void upperLevelsNeedListeningAndTheirOwnTotal() {
        AppConfig.levelId = "30";
        // At level 30, a total of 98 with listening 18 fails, as does 94 with 30 in every section,
        // while 95 with listening 35 passes. At level 50, 99 with 33 in every section fails.
        assertEquals(context.getString(R.string.result_not_pass), message(40, 40, 18, 98));
        assertEquals(context.getString(R.string.result_not_pass), message(30, 30, 30, 94));
        assertEquals(context.getString(R.string.result_pass), message(30, 30, 35, 95));
        AppConfig.levelId = "50";
        assertEquals(context.getString(R.string.result_not_pass), message(33, 33, 33, 99));
    }

    /**
     * The total is set on its own rather than computed from the three sections, so each case can
     * pair any section points with any total.
     */
    private String message(int vocabulary, int reading, int listening, int total) {
        ResultInfo result = new ResultInfo();
        result.setVocabularyPoint(vocabulary);
        result.setReadingPoint(reading);
        result.setListeningPoint(listening);
        result.setTotalPoint(total);
        return ExamUtilsKt.getResultMessage(result, context);
    }
}
