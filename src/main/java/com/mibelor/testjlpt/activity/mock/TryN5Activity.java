/*
 * Runs a timed mock test screen. onCreate applies the saved interface language, inflates and
 * checks the layout, and fills a vertical list through a lifecycle-aware adapter. It then starts a
 * background thread that posts a TryN5TimerTick to the UI thread once a second, each time with the
 * same prebuilt time-out dialog. It also loads a banner ad and shows a guide dialog, or shows a
 * generic error dialog if setup throws. onDestroy interrupts that thread and resets the shared
 * timer text in AppConfig.appInfo, so the timer lives only as long as the activity.
 */
package com.mibelor.testjlpt.activity.mock;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.BaseActivity;

import java.util.Locale;

import app.quiz.ContentBinding;
import app.quiz.BannerAdListener;
import app.quiz.AppConfig;
import app.quiz.AppDialog;
import app.quiz.ContentAdapter;
import app.quiz.DialogBuilder;
import app.quiz.PreferenceFile;
import app.quiz.TryN5TimerTick;
import app.quiz.BackClickListener2;
import app.quiz.PreferenceStore;
import app.quiz.SharedPreferenceFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TryN5Activity extends BaseActivity {

    public ContentBinding binding;

    @NotNull
    public final String logTag = "TryN5Activity";

    @Nullable
    public InterstitialAd interstitialAd;

    public long elapsedTime;
    /**
     * Evaluates to 6300, and neither method in this class changes it.
     */
    public long timeLimit = 90 * 70;
    public boolean timeUpShown;

    /**
     * Set in onCreate and cleared in onDestroy; it is the one thread this activity interrupts on
     * teardown.
     */
    @Nullable
    public Thread timerThread;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The language is applied before super.onCreate and before inflation, so strings and the
        // layout resolve under the saved locale; a missing "Locate" value falls back to "en".
        PreferenceFile fileByName = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS);
        String lang = ((SharedPreferenceFile) fileByName).getString("Locate", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // Writing the value back stores "en" when the key was absent, so later reads find it set.
        PreferenceFile fileByName2 = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS);
        ((SharedPreferenceFile) fileByName2).putString("Locate", lang);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_try_n5, null, false);
        AdView banner = (AdView) view.findViewById(R.id.banner);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.n5_toolbar);
        TextView toolbarTitle = (TextView) view.findViewById(R.id.n5_toolbarTitle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        TextView time = (TextView) view.findViewById(R.id.time);
        // The first view the layout lacks, checked in layout order
        int missingId = 0;
        if (banner == null) {
            missingId = R.id.banner;
        } else if (toolbar == null) {
            missingId = R.id.n5_toolbar;
        } else if (toolbarTitle == null) {
            missingId = R.id.n5_toolbarTitle;
        } else if (recyclerView == null) {
            missingId = R.id.recyclerView;
        } else if (time == null) {
            missingId = R.id.time;
        }
        // Any missing view aborts creation with a NullPointerException that carries the view's
        // full resource name.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // The cast assumes the layout root is a RelativeLayout; any other root fails here with a
        // ClassCastException.
        RelativeLayout root = (RelativeLayout) view;
        binding = new ContentBinding(root, banner, toolbar, toolbarTitle, recyclerView, time);
        setContentView(root);


        Lifecycle lifecycle = getLifecycle();

        ContentAdapter adaper = new ContentAdapter(lifecycle);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        binding.recyclerView.setAdapter(adaper);

        // The action bar's own title is turned off, and the up and home flags below make the
        // navigation icon show; its clicks go to BackClickListener2.
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        binding.toolbar.setNavigationOnClickListener(new BackClickListener2(this));
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar2 = getSupportActionBar();
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar3 = getSupportActionBar();
            supportActionBar3.setDisplayShowHomeEnabled(true);
        }

        try {
            DialogBuilder builder = new DialogBuilder(this);
            String appName = getString(R.string.app_name);
            builder.setTitle(appName);
            String timeOutMessage = getString(R.string.time_out);
            builder.setMessage(timeOutMessage, 3);
            builder.cancelable = true;
            builder.canceledOnTouchOutside = true;
            String okText = getString(R.string.ok_button);
            builder.setPositiveButton(okText);
            // The time-out dialog is built once here, and this same instance is handed to every
            // tick.
            final AppDialog dialog = new AppDialog(builder);
            timerThread = new Thread() {
                public void run() {
                    // Each pass checks the interrupt flag, sleeps one second and then posts the
                    // tick to the UI thread, so the tick runs on the main thread rather than on
                    // this worker.
                    while (true) {
                        try {
                            if (Thread.currentThread().isInterrupted()) {
                                return;
                            }
                            Thread.sleep(1000);

                            TryN5Activity.this.runOnUiThread(new TryN5TimerTick(TryN5Activity.this, dialog));
                        } catch (InterruptedException unused) {
                            return;
                        }
                    }
                }
            };
            // The thread starts before the ad and guide steps, so it keeps running even if a later
            // step throws into the outer catch.
            timerThread.start();

            // Looked up after setContentView, so this is the same banner the binding holds.
            AdView adView = findViewById(R.id.banner);

            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setAdListener(new BannerAdListener(adView));
            } catch (RuntimeException e) {
                adView.setVisibility(View.GONE);
                e.printStackTrace();
            }
            DialogBuilder builder3 = new DialogBuilder(this);
            String guideTitle = getString(R.string.guide_try_before_title);
            builder3.setTitle(guideTitle);
            String guideMessage = getString(R.string.try_guide);
            builder3.setMessage(guideMessage, 3);
            builder3.cancelable = true;
            builder3.canceledOnTouchOutside = true;
            String guideOkText = getString(R.string.ok_button);
            builder3.setPositiveButton(guideOkText);
            new AppDialog(builder3).show();
        } catch (Exception e2) {
            DialogBuilder builder4 = new DialogBuilder(this);
            String errorTitle = getString(R.string.app_name);
            builder4.setTitle(errorTitle);
            String string2 = getString(R.string.global_error);
            builder4.setMessage(string2, 3);
            builder4.cancelable = true;
            builder4.canceledOnTouchOutside = true;
            String errorOkText = getString(R.string.ok_button);
            builder4.setPositiveButton(errorOkText);
            new AppDialog(builder4).show();
        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting does not wait for the thread to end. The timer text reset and the cleared
        // field are repeated in the catch, so the shared state is reset even when this block
        // throws.
        try {
            Thread thread = timerThread;
            if (thread != null) {
                thread.interrupt();
            }

            AppConfig.appInfo.setTimerText("00:00:00");
            timerThread = null;
        } catch (Exception e) {
            timerThread = null;
            AppConfig.appInfo.setTimerText("00:00:00");
            Log.d(
                    logTag,
                    "Stop Thread:" + e.getMessage());
        }
    }
}
