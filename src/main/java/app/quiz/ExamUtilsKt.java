/*
 * Decides the pass or fail message for a finished exam from its section points and the level in
 * AppConfig.levelId, and makes a fresh copy of a question with its four answers in random order.
 * Levels "10" and "20" need vocabulary and reading points plus a total; every other level first
 * needs all three section minimums, then a level-specific total for "30", "40" and "50".
 */
package app.quiz;

import android.content.Context;

import com.mibelor.testjlpt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ExamUtilsKt {
    @NotNull
    public static final String getResultMessage(@NotNull final ResultInfo result, @NotNull Context context) {
        String message;
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(context, "context");
        int vocabularyPoint = result.getVocabularyPoint();
        int readingPoint = result.getReadingPoint();
        int listeningPoint = result.getListeningPoint();
        int totalPoint = result.getTotalPoint();
        String level = AppConfig.levelId;
        // Levels "10" and "20" are judged without the listening section
        if (Intrinsics.areEqual(level, "10") || Intrinsics.areEqual(level, "20")) {
            // Example: vocabulary 19, reading 25 and total 60 gives the pass message; the same
            // sections with total 59 do not pass. Listening points are ignored here.
            if (vocabularyPoint >= 19 && readingPoint >= 19 && totalPoint >= 60) {
                message = context.getString(R.string.result_pass);
                Intrinsics.checkNotNullExpressionValue(message, "{\n                    context.getString(R.string.result_pass)\n                }");
                return message;
            } else {
                message = context.getString(R.string.result_not_pass);
                Intrinsics.checkNotNullExpressionValue(message, "{\n                    context.getString(R.string.result_not_pass)\n                }");
                return message;
            }
        } else if (vocabularyPoint >= 19 && readingPoint >= 19 && listeningPoint >= 19) {
            String levelCode = AppConfig.levelId;
            // The checks on hash codes act as a string switch: 1629, 1660 and 1691 are the hash
            // codes of "30", "40" and "50", each confirmed with equals. Those levels need totals
            // of at least 95, 90 and 100; any other level passes on the section minimums alone.
            // Example: level "40" with total 89 fails, with total 90 passes.
            int hashCode = levelCode.hashCode();
            if (hashCode != 1629) {
                if (hashCode != 1660) {
                    if (hashCode == 1691 && levelCode.equals("50") && totalPoint < 100) {
                        message = context.getString(R.string.result_not_pass);
                        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.result_not_pass)");
                        return message;
                    }
                } else if (levelCode.equals("40") && totalPoint < 90) {
                    message = context.getString(R.string.result_not_pass);
                    Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.result_not_pass)");
                    return message;
                }
            } else if (levelCode.equals("30") && totalPoint < 95) {
                message = context.getString(R.string.result_not_pass);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.result_not_pass)");
                return message;
            }
            message = context.getString(R.string.result_pass);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.result_pass)");
            return message;
        } else {
            message = context.getString(R.string.result_not_pass);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.result_not_pass)");
            return message;
        }
    }

    @NotNull
    public static final QuestionItem shuffleAnswers(@NotNull QuestionItem q, final int questionNumber) {
        Intrinsics.checkNotNullParameter(q, "q");
        String[] strings = {q.getAnswerJP1(), q.getAnswerJP2(), q.getAnswerJP3(), q.getAnswerJP4()};
        ArrayList list = new ArrayList(ArrayUtils.asList(Arrays.copyOf(strings, strings.length)));
        Collections.shuffle(list, new Random(System.nanoTime()));
        QuestionItem questionItem = new QuestionItem();
        questionItem.setQuestionID(q.getQuestionID());
        questionItem.setJapaneseContent(questionNumber + "). " + q.getJapaneseContent());
        Object obj = list.get(0);
        Intrinsics.checkNotNullExpressionValue(obj, "answerList[0]");
        questionItem.setAnswerJP1((String) obj);
        Object obj2 = list.get(1);
        Intrinsics.checkNotNullExpressionValue(obj2, "answerList[1]");
        questionItem.setAnswerJP2((String) obj2);
        Object obj3 = list.get(2);
        Intrinsics.checkNotNullExpressionValue(obj3, "answerList[2]");
        questionItem.setAnswerJP3((String) obj3);
        Object obj4 = list.get(3);
        Intrinsics.checkNotNullExpressionValue(obj4, "answerList[3]");
        questionItem.setAnswerJP4((String) obj4);
        // The correct answer is copied unchanged while the answers move between slots, so it stays
        // valid only if it holds the answer text rather than a slot number.
        questionItem.setCorrectAnswer(q.getCorrectAnswer());
        // The copy starts unanswered, whatever was selected on the input.
        questionItem.setUserSelectedAnswer("");
        questionItem.setUnderlineText(q.getUnderlineText());
        questionItem.setYobi(q.getYobi());
        questionItem.setViewType(q.getViewType());
        questionItem.setExamTypeContent(q.getExamTypeContent());
        questionItem.setMean(q.getMean());
        questionItem.setTopicID(q.getTopicID());
        questionItem.setExamTypeTitle(q.getExamTypeTitle());
        return questionItem;
    }
}
