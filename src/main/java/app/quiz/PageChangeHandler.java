package app.quiz;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.SingleTestActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * On page changes it warns about listening offline, shows the interstitial once, and saves the
 * current topic to history.
 */
public final class PageChangeHandler implements ViewPager.OnPageChangeListener {
    public final SingleTestActivity activity;

    public PageChangeHandler(SingleTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int pixelOffset) {
    }

    @Override
    public void onPageSelected(final int position) {
        final SingleTestActivity adRequest = activity;

        // Offline on page 2 triggers a prompt to open settings or continue.
        if (!NetworkUtils.isOnline(adRequest)) {
            if (position == 2) {
                final AlertDialog builder = new AlertDialog.Builder(adRequest)
                        .setTitle("")
                        .setMessage(adRequest.getString(R.string.no_internet_lissten_page_message))
                        .setNegativeButton(adRequest.getString(R.string.got_to_setting_button)
                                , new OpenSettingsClickListener(adRequest))
                        .setPositiveButton(adRequest.getString(R.string.continue_button)
                                , NoOpClickListener.instance)
                        .create();

                Intrinsics.checkNotNullExpressionValue(builder, "builder.setTitle(\"\")\n" + "                                        .setMessage(getString(R.string.no_internet_lissten_page_message))\n" + "                                        .setNegativeButton(getString(R.string.got_to_setting_button)) { _, _ ->\n" + "                                            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))\n" + "                                        }\n" + "                                        .setPositiveButton(getString(R.string.continue_button)) { _, _ ->\n" + "\n" + "                                        }.create()");
                builder.show();
                // Buttons exist only after show(). Here -1 is the positive button and -2 the
                // negative one.
                builder.getButton(-1).setTextColor(Color.DKGRAY);
                builder.getButton(-2).setTextColor(Color.BLUE);

            }
        }
        if (NetworkUtils.isOnline(adRequest)) {
            // adLoaded is set before show, so the interstitial is shown at most once per activity.
            if (SingleTestActivity.badgeCount >= 1 && position >= adRequest.defaultCount && !adRequest.adLoaded) {
                InterstitialAd interstitialAd = adRequest.interstitialAd;
                if (interstitialAd != null) {
                    adRequest.adLoaded = true;
                    Intrinsics.checkNotNull(interstitialAd);
                    interstitialAd.show(adRequest);
                }
            }
        }
        if (NetworkUtils.isOnline(adRequest)) {
            if (!adRequest.paused && SingleTestActivity.badgeCount >= adRequest.maxCount) {
                // The topic is put first in the list and never added twice.
                if (!adRequest.answers.contains(adRequest.topicId)) {
                    adRequest.answers.add(0, adRequest.topicId);

                    ArrayList<String> contents = activity.answers;
                    Intrinsics.checkNotNullParameter(contents, "contents");

                    AppConfig.AppInfo appInfo = AppConfig.info;
                    String dataDir = AppConfig.dbPath;
                    File dataRoot = new File(dataDir);
                    File historyFile;

                    if (!dataRoot.exists()) {
                        dataRoot.mkdir();
                    }

                    try {
                        contents.remove("");

                        StringBuilder sb = new StringBuilder();
                        for (String content : contents) {
                            if (!Intrinsics.areEqual("", content)) {
                                sb.append(content);
                                sb.append("-");
                            }
                        }

                        AppConfig.AppInfo appInfo2 = AppConfig.info;
                        String historyFileName = AppConfig.historyFileName;
                        historyFile = new File(dataRoot, historyFileName);

                        // Only an existing history file is overwritten, as dash-terminated
                        // entries.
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
                // Setting paused keeps the save step from running again on later page changes.
                adRequest.paused = true;
            }
        } else {
            // Offline: warn that the topic cannot be saved without internet
            if (!adRequest.paused && SingleTestActivity.badgeCount >= adRequest.maxCount) {
                // The offline save warning appears only on page 18.
                if (position == 18) {
                    View rootView = adRequest.findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                    String string = adRequest.getString(R.string.need_internet_save_topic_alert);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.need_internet_save_topic_alert)");
                    Banner.make(rootView, adRequest, 3, string, 48).show();
                }
            }
        }
    }
}
