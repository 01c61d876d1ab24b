/*
 * Loads the quiz data for the activity's topicId through QuestionDao. It then shows the questions
 * and subtitles through a SinglePagerAdapter on the activity's ViewPager. Finally it adds a
 * PageChangeHandler and writes the question count into the title. The quiz data, viewPager and
 * pagerAdapter are stored back on the activity.
 */
package app.quiz;

import androidx.viewpager.widget.ViewPager;

import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.SingleTestActivity;

import java.util.ArrayList;

/**
 * Loads the single test's topic and shows its questions a page each, with PageChangeHandler
 * following the pages; the title gets the question count.
 */
public final class LoadSingleTestTask implements Runnable {
    public final SingleTestActivity activity;

    public LoadSingleTestTask(SingleTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SingleTestActivity activity = this.activity;
        // This must come first, because every later step reads the stored quiz data.
        activity.setQuizData(new QuestionDao(activity).loadTopicData(activity.getDatabase(), activity.topicId));
        ArrayList<QuestionItem> questions = activity.getQuizData().getListQuizQuestion();
        activity.viewPager = activity.findViewById(R.id.viewPager);
        activity.pagerAdapter = new SinglePagerAdapter(activity.getSupportFragmentManager(), questions, activity.getQuizData().getListSubTitle());
        ViewPager viewPager = activity.viewPager;
        viewPager.setAdapter(activity.pagerAdapter);
        // Each run adds one more listener, so running this twice adds two handlers.
        viewPager.addOnPageChangeListener(new PageChangeHandler(activity));
        // For example, the title "N2" with 25 questions gives "N2(25)".
        activity.binding.titleView.setText(activity.getToolbarTitle() + "(" + questions.size() + ")");
    }
}
