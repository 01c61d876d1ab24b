/*
 * Runs the timed N4 practice screen, whose list is filled by GrammarItemAdapter. On create it
 * applies the stored "Locate" language, inflates the layout, verifies the five views it needs and
 * wraps them in a ContentBinding, then configures the list and the toolbar. A guarded section then
 * builds a time-out dialog, starts the one-second ticker, loads the banner and shows the guide
 * dialog, and any exception there opens a generic error dialog instead. The timerThread field is
 * state shared between onCreate, which starts the ticker, and onDestroy, which interrupts it and
 * resets the timer text in AppConfig.Companion.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.BaseActivity;

import java.util.Locale;

import app.quiz.ContentBinding;
import app.quiz.AppConfig;
import app.quiz.AppDialog;
import app.quiz.BackClickListener2;
import app.quiz.BannerAdListener;
import app.quiz.TryN4TimerTick;
import app.quiz.DialogBuilder;
import app.quiz.GrammarItemAdapter;
import app.quiz.PreferenceFile;
import app.quiz.PreferenceStore;
import app.quiz.SharedPreferenceFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Timed practice screen with a list backed by GrammarItemAdapter, a banner ad, a guide dialog
 * shown on open, and a timer thread that posts a TryN4TimerTick every second. The thread runs from
 * onCreate until onDestroy interrupts it.
 */
public final class TryN4Activity extends BaseActivity {
    public static final int zeroValue = 0;
    @NotNull
    public final String logTag = "TryN4Activity";
    /**
     * Assigned in onCreate only after every view check has passed; the views are read through it
     * from then on.
     */
    public ContentBinding binding;
    public long elapsed = 0;
    /**
     * Limit for this screen: 7500, compared with 8400 for N3 and 9300 for N2.
     */
    public long timeLimit = 7500;
    @Nullable
    public InterstitialAd interstitialAd;
    public boolean timeUpShown;
    @Nullable
    public Thread timerThread;

    /**
     * The steps before the try block are unguarded: a missing view or a failed cast aborts
     * onCreate, while a failure inside the try shows the error dialog in place of the guide.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Apply the saved language before inflating the views, then store it back
        PreferenceFile settings = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS);
        // "en" is used when no Locate entry exists; a file for SETTING_DETAILS that is not a
        // SharedPreferenceFile makes the cast throw.
        String language = ((SharedPreferenceFile) settings).getString("Locate", "en");
        Locale locale = new Locale(language);
        // The default locale is set for the whole process, not only for this activity.
        Locale.setDefault(locale);
        // The new Configuration holds just the locale, and updateConfiguration applies it to this
        // activity's Resources, so strings and the inflated layout come out in that language.
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // Writes back what was read, so a settings file with no Locate key ends up with Locate =
        // "en".
        PreferenceFile settings2 = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS);
        ((SharedPreferenceFile) settings2).putString("Locate", language);
        super.onCreate(savedInstanceState);
        // Inflated with no parent for direct use as the content view; each missing view is
        // reported by a NullPointerException with its full resource name.
        View view = getLayoutInflater().inflate(R.layout.activity_try_n4, null, false);
        AdView banner = (AdView) view.findViewById(R.id.banner);
        if (banner == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.banner)));
        }
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.n4_toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.n4_toolbar)));
        }
        TextView toolbarTitle = (TextView) view.findViewById(R.id.n4_toolbarTitle);
        if (toolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.n4_toolbarTitle)));
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recyclerView)));
        }
        TextView timeText = (TextView) view.findViewById(R.id.time);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.time)));
        }
        // This cast fails unless the layout root is a RelativeLayout.
        RelativeLayout root = (RelativeLayout) view;
        ContentBinding binding = new ContentBinding(root, banner, toolbar, toolbarTitle, recyclerView, timeText);
        this.binding = binding;
        setContentView(root);
        GrammarItemAdapter adapter = new GrammarItemAdapter(getLifecycle());
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.binding.recyclerView.setAdapter(adapter);
        setSupportActionBar(this.binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        this.binding.toolbar.setNavigationOnClickListener(new BackClickListener2(this));
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar2 = getSupportActionBar();
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar3 = getSupportActionBar();
            supportActionBar3.setDisplayShowHomeEnabled(true);
        }
        // If a throw comes after thread.start, the catch below runs with the ticker still active.
        try {
            String string = getString(R.string.app_name);
            String string2 = getString(R.string.time_out);
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.setTitle(string);
            dialogBuilder.setMessage(string2, 3);
            dialogBuilder.cancelable = true;
            dialogBuilder.canceledOnTouchOutside = true;
            String string3 = getString(R.string.ok_button);
            dialogBuilder.setPositiveButton(string3);
            // Created but not shown here; the thread captures this one instance and gives it to
            // every TryN4TimerTick.
            AppDialog dialog = new AppDialog(dialogBuilder);
            // Ticks once a second on the UI thread until interrupted
            this.timerThread = new Thread() {
                @Override
                public void run() {
                    try {
                        while (!isInterrupted()) {
                            // Because the sleep comes first, the first tick lands about one second
                            // after start; an interrupt during sleep throws and ends run, and one
                            // between sleeps is caught by the loop check.
                            sleep(1000L);
                            TryN4Activity tryN4Activity = TryN4Activity.this;
                            tryN4Activity.runOnUiThread(new TryN4TimerTick(tryN4Activity, dialog));
                        }
                    } catch (InterruptedException unused) {
                    }
                }
            };
            Thread thread = this.timerThread;
            if (thread != null) {
                thread.start();
            }
            AdView adView = (AdView) findViewById(R.id.banner);
            try {
                // The listener is set after loadAd; a RuntimeException from any of these steps
                // hides the banner and is kept from the outer catch.
                AdRequest build = new AdRequest.Builder().build();
                adView.loadAd(build);
                adView.setAdListener(new BannerAdListener(adView));
            } catch (RuntimeException e) {
                // With View.GONE the hidden banner takes no space in the layout.
                adView.setVisibility(View.GONE);
                e.printStackTrace();
            }
            String string4 = getString(R.string.guide_try_before_title);
            String string5 = getString(R.string.try_guide);
            DialogBuilder dialogBuilder2 = new DialogBuilder(this);
            dialogBuilder2.setTitle(string4);
            dialogBuilder2.setMessage(string5, 3);
            dialogBuilder2.cancelable = true;
            dialogBuilder2.canceledOnTouchOutside = true;
            String string6 = getString(R.string.ok_button);
            dialogBuilder2.setPositiveButton(string6);
            new AppDialog(dialogBuilder2).show();
        } catch (Exception unused) {
            String string7 = getString(R.string.app_name);
            String string8 = getString(R.string.global_error);
            DialogBuilder dialogBuilder3 = new DialogBuilder(this);
            dialogBuilder3.setTitle(string7);
            dialogBuilder3.setMessage(string8, 3);
            dialogBuilder3.cancelable = true;
            dialogBuilder3.canceledOnTouchOutside = true;
            String string9 = getString(R.string.ok_button);
            dialogBuilder3.setPositiveButton(string9);
            new AppDialog(dialogBuilder3).show();
        }
    }

    /**
     * super.onDestroy runs first; both branches end with timerThread null and the timer text at
     * 00:00:00.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            Thread thread = this.timerThread;
            if (thread != null) {
                // The thread is interrupted but never joined, so run may not have ended when
                // onDestroy returns.
                thread.interrupt();
            }
            AppConfig.Companion.setTimerText("00:00:00");
            this.timerThread = null;
        } catch (Exception e) {
            this.timerThread = null;
            AppConfig.Companion.setTimerText("00:00:00");
            Log.d(this.logTag, "Stop Thread:" + e.getMessage());
        }
    }
}
