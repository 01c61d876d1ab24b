/*
 * Responds to each page selection in the single-test pager with three independent checks, each
 * asking NetworkUtils.isOnline again. Offline on page index 2, it shows a dialog offering settings
 * or continue. Online, it may show the activity's interstitial, and once
 * SingleTestActivity.badgeCount reaches answersToComplete it records the topic as complete in the
 * history file. Offline past that threshold, page 18 shows a banner. badgeCount is a static shared
 * by all SingleTestActivity instances, while topicSaved and interstitialShown are per-activity
 * flags that limit the save and the ad to once each.
 */
package app.quiz;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.SingleTestActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PageChangeHandler implements ViewPager.OnPageChangeListener {
    public final SingleTestActivity activity;

    public PageChangeHandler(SingleTestActivity activity) {
        this.activity = activity;
    }

    /**
     * Both scroll callbacks are required by the interface but do nothing.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int pixelOffset) {
    }

    @Override
    public void onPageSelected(final int position) {
        if (!NetworkUtils.isOnline(activity)) {
            if (position == 2) {
                final AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle("")
                        .setMessage(activity.getString(R.string.no_internet_lissten_page_message))
                        .setNegativeButton(activity.getString(R.string.got_to_setting_button)
                                , new OpenSettingsClickListener(activity))
                        .setPositiveButton(activity.getString(R.string.continue_button)
                                , NoOpClickListener.instance)
                        .create();

                dialog.show();
                // AlertDialog creates its buttons when it is shown, so getButton is called only
                // after show(); before that it would return null.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.DKGRAY);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLUE);

            }
        }
        if (NetworkUtils.isOnline(activity)) {
            // interstitialShown is set before show, so the interstitial is shown at most once per
            // activity.
            if (SingleTestActivity.badgeCount >= 1 && position >= activity.interstitialPage && !activity.interstitialShown) {
                InterstitialAd interstitialAd = activity.interstitialAd;
                // With no ad loaded yet, interstitialShown stays false, so a later page change can
                // still show one.
                if (interstitialAd != null) {
                    activity.interstitialShown = true;
                    Intrinsics.checkNotNull(interstitialAd);
                    interstitialAd.show(activity);
                }
            }
        }
        if (NetworkUtils.isOnline(activity)) {
            if (!activity.topicSaved && SingleTestActivity.badgeCount >= activity.answersToComplete) {
                // A topic already in the list is not added twice, but topicSaved is still set
                // below.
                if (!activity.completeTopics.contains(activity.topicId)) {
                    activity.completeTopics.add(0, activity.topicId);

                    ArrayList<String> contents = activity.completeTopics;
                    Intrinsics.checkNotNullParameter(contents, "contents");

                    String dataDir = AppConfig.dbPath;
                    File dataRoot = new File(dataDir);
                    File historyFile;

                    if (!dataRoot.exists()) {
                        dataRoot.mkdir();
                    }

                    try {
                        // remove("") drops only the first empty entry; the loop below skips any
                        // others.
                        contents.remove("");

                        StringBuilder sb = new StringBuilder();
                        // Each entry is followed by a dash, so [t3, t1] gives "t3-t1-", with the
                        // newest topic first because of the insert at index 0.
                        for (String content : contents) {
                            if (!Intrinsics.areEqual("", content)) {
                                sb.append(content);
                                sb.append("-");
                            }
                        }

                        String historyFileName = AppConfig.historyFileName;
                        historyFile = new File(dataRoot, historyFileName);

                        // The file is rewritten only if it already exists; FileWriter without
                        // append replaces all of its content.
                        if (historyFile.exists()) {
                            FileWriter fileWriter = new FileWriter(historyFile);
                            fileWriter.append(sb.toString());
                            fileWriter.flush();
                            fileWriter.close();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // Setting topicSaved keeps the save step from running again on later page changes.
                activity.topicSaved = true;
            }
        } else {
            // Offline: warn that the topic cannot be saved without internet
            if (!activity.topicSaved && SingleTestActivity.badgeCount >= activity.answersToComplete) {
                if (position == 18) {
                    View rootView = activity.findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                    String string = activity.getString(R.string.need_internet_save_topic_alert);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.need_internet_save_topic_alert)");
                    Banner.make(rootView, activity, 3, string, Gravity.TOP).show();
                }
            }
        }
    }
}
