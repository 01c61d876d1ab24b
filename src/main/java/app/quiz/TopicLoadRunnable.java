package app.quiz;

import com.mibelor.testjlpt.activity.TopicTestActivity;

/**
 * Loads the topic test's topic, then shows its questions, or its reading passage with the
 * passage's sub-questions.
 */
public final class TopicLoadRunnable implements Runnable {
    public final TopicTestActivity activity;

    public TopicLoadRunnable(TopicTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TopicTestActivity activity = this.activity;
        QuizContent quizData = new QuestionDao(activity).loadTopicData(activity.getDatabase(), activity.getTopicId());
        activity.setQuizData(quizData);
        if (quizData.getListQuizReadQuestion().isEmpty()) {
            activity.buildQuestions();
        } else {
            activity.buildReadQuestions();
        }
    }
}
