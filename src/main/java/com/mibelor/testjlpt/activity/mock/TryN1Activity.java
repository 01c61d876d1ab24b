/*
 * Runs a timed practice screen. onCreate first applies the language saved under "Locate" and only
 * then builds the views, so resources resolve in that locale. It checks each required view and
 * throws naming the first missing one. Next it attaches a PracticeItemAdapter tied to the activity
 * lifecycle and starts a background thread that posts a TryN1TimerTick to the UI thread every
 * second. It then loads the banner ad and shows a guide dialog. onDestroy interrupts that thread
 * and resets AppConfig's shared timer text.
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

import app.quiz.AppConfig;
import app.quiz.AppDialog;
import app.quiz.BannerAdListener;
import app.quiz.DialogBuilder;
import app.quiz.TryN1TimerTick;
import app.quiz.PracticeItemAdapter;
import app.quiz.PreferenceFile;
import app.quiz.SharedPreferenceFile;
import app.quiz.ContentBinding;
import app.quiz.BackClickListener2;
import app.quiz.PreferenceStore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TryN1Activity extends BaseActivity {
   public static final int $stable = 0;
   public long timeLimit = 10200L;
   public ContentBinding binding;
   public boolean timeUpShown;
   @Nullable
   public Thread timerThread;
   public long elapsedTime;
   @NotNull
   public final String tag = "TryN1Activity";
   @Nullable
   public InterstitialAd interstitialAd;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      // apply the saved language before the views are created
      PreferenceFile settings = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS);
      // Falls back to "en" when no language has been saved.
      String lang = ((SharedPreferenceFile) settings).getString("Locate", "en");
      Locale locale = new Locale(lang);
      Locale.setDefault(locale);
      Configuration config = new Configuration();
      config.setLocale(locale);
      // This must run before super.onCreate and inflation so that strings and layouts load in the
      // chosen language.
      this.getResources().updateConfiguration(config, this.getResources().getDisplayMetrics());
      // Writing the value back stores "en" on the first run, when the key was absent.
      PreferenceFile savedSettings = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS);
      ((SharedPreferenceFile) savedSettings).putString("Locate", lang);
      super.onCreate(savedInstanceState);

      View root = getLayoutInflater().inflate(R.layout.activity_try_n1, null, false);
      // Unlike Top20Activity, the else branches below set missingId after a lookup fails; a null
      // time view leaves R.id.time for the exception.
      int missingId = R.id.banner;
      AdView banner = (AdView) root.findViewById(R.id.banner);
      if (banner != null) {
         Toolbar toolbar = (Toolbar) root.findViewById(R.id.n1_toolbar);
         if (toolbar != null) {
            TextView toolbarTitle = (TextView) root.findViewById(R.id.n1_toolbarTitle);
            if (toolbarTitle != null) {
               RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
               if (recyclerView != null) {
                  TextView time = (TextView) root.findViewById(R.id.time);
                  if (time != null) {
                     // The cast requires the root of activity_try_n1 to be a RelativeLayout.
                     RelativeLayout layout = (RelativeLayout) root;
                     this.binding = new ContentBinding(layout, banner, toolbar, toolbarTitle, recyclerView, time);
                     this.setContentView(layout);
                     Lifecycle lifecycle = this.getLifecycle();
                     // The adapter is given the activity lifecycle so it can follow this screen's
                     // lifecycle state.
                     PracticeItemAdapter adapter = new PracticeItemAdapter(lifecycle);
                     this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                     this.binding.recyclerView.setAdapter(adapter);
                     this.setSupportActionBar(this.binding.toolbar);
                     ActionBar actionBar = this.getSupportActionBar();
                     if (actionBar != null) {
                        actionBar.setDisplayShowTitleEnabled(false);
                     }

                     this.binding.toolbar.setNavigationOnClickListener(new BackClickListener2(this));
                     if (this.getSupportActionBar() != null) {
                        actionBar = this.getSupportActionBar();
                        actionBar.setDisplayHomeAsUpEnabled(true);
                        actionBar = this.getSupportActionBar();
                        actionBar.setDisplayShowHomeEnabled(true);
                     }

                     try {
                        DialogBuilder timeoutBuilder = new DialogBuilder(this);
                        timeoutBuilder.setTitle(this.getString(R.string.app_name));
                        timeoutBuilder.setMessage(this.getString(R.string.time_out), 3);
                        timeoutBuilder.cancelable = true;
                        timeoutBuilder.canceledOnTouchOutside = true;
                        timeoutBuilder.setPositiveButton(this.getString(R.string.ok_button));
                        // The timeout dialog is only built here, not shown; every tick receives
                        // this same instance. It is final because the anonymous thread captures
                        // it.
                        final AppDialog timeoutDialog = new AppDialog(timeoutBuilder);
                        // ticks once per second on the UI thread until interrupted
                        (this.timerThread = new Thread() {
                           @Override
                           public void run() {
                              try {
                                 // Interrupting the thread while it sleeps throws
                                 // InterruptedException, which ends run(); sleep also throws at
                                 // once if the flag was set between checks.
                                 while (!this.isInterrupted()) {
                                    Thread.sleep(1000L);
                                    TryN1Activity activity = TryN1Activity.this;
                                    // The tick is posted to the UI thread because only that thread
                                    // may touch views. A new TryN1TimerTick is queued each second
                                    // even if earlier ones have not yet run.
                                    activity.runOnUiThread(new TryN1TimerTick(activity, timeoutDialog));
                                 }
                              } catch (InterruptedException ignored) {
                                 // stopped from onDestroy
                              }
                           }
                        }).start();
                        // This runs after setContentView, so the lookup returns the same banner
                        // held in binding.
                        AdView adView = (AdView) this.findViewById(R.id.banner);

                        try {
                           adView.loadAd(new AdRequest.Builder().build());
                           adView.setAdListener(new BannerAdListener(adView));
                        } catch (RuntimeException e) {
                           // With View.GONE, a failed ad request removes the banner from the
                           // layout instead of leaving an empty gap.
                           adView.setVisibility(View.GONE);
                           e.printStackTrace();
                        }

                        // The timer thread is already running while this guide dialog is open.
                        DialogBuilder startDialog = new DialogBuilder(this);
                        startDialog.setTitle(this.getString(R.string.guide_try_before_title));
                        startDialog.setMessage(this.getString(R.string.try_guide), 3);
                        startDialog.cancelable = true;
                        startDialog.canceledOnTouchOutside = true;
                        startDialog.setPositiveButton(this.getString(R.string.ok_button));
                        new AppDialog(startDialog).show();
                     } catch (Exception e) {
                        // If the failure came after start(), the timer thread keeps running behind
                        // this error dialog until onDestroy.
                        DialogBuilder errorBuilder = new DialogBuilder(this);
                        errorBuilder.setTitle(this.getString(R.string.app_name));
                        errorBuilder.setMessage(this.getString(R.string.global_error), 3);
                        errorBuilder.cancelable = true;
                        errorBuilder.canceledOnTouchOutside = true;
                        errorBuilder.setPositiveButton(this.getString(R.string.ok_button));
                        (new AppDialog(errorBuilder)).show();
                     }
                     return;
                  }
                  missingId = R.id.time;
               } else {
                  missingId = R.id.recyclerView;
               }
            } else {
               missingId = R.id.n1_toolbarTitle;
            }
         } else {
            missingId = R.id.n1_toolbar;
         }
      }
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

      try {
         Thread thread = this.timerThread;
         if (thread != null) {
            // A tick already posted before the interrupt can still run on the UI thread.
            thread.interrupt();
         }

         // The shared timer text is reset, so later readers of AppConfig see "00:00:00" instead of
         // this run's time.
         AppConfig.Companion.setTimerText("00:00:00");
         this.timerThread = null;
      } catch (Exception e) {
         this.timerThread = null;
         AppConfig.Companion.setTimerText("00:00:00");
         Log.d(this.tag, "Stop Thread:" + e.getMessage());
      }
   }
}
