/*
 * Startup screen: it shows a splash layout, starts the mobile ads SDK and, one second later, runs
 * a SplashStartupTask built around this activity. The pending task is cancelled in onStop and
 * posted again in onRestart, so it only runs while the screen is visible. loadSettings writes
 * default settings on the first run. It then copies the stored settings into a new AppSettings and
 * publishes it through the static AppConfig.appSettings.
 */
package com.mibelor.testjlpt.activity;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;
import com.mibelor.testjlpt.R;

import app.quiz.AdInitListener;
import app.quiz.AppConfig;
import app.quiz.AppSettings;
import app.quiz.PreferenceFile;
import app.quiz.SharedPreferenceFile;
import app.quiz.SplashStartupTask;
import app.quiz.ViewUtils;
import app.quiz.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    @Nullable
    public Handler handler;
    @Nullable
    public Runnable delayRunnable;

    /**
     * Any exception, such as the settings file not being a SharedPreferenceFile, is logged and
     * leaves AppConfig.appSettings unchanged.
     */
    public final void loadSettings() {
        try {
            PreferenceFile settingFile = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS);
            boolean firstRun = true;
            SharedPreferenceFile settingPreference = (SharedPreferenceFile) settingFile;
            // If FirstRun was stored with another type, the ClassCastException is logged and
            // firstRun stays true. The defaults below are then written again, and FirstRun is
            // replaced with a Boolean.
            try {
                firstRun = settingPreference.preferences.getBoolean("FirstRun", true);
            } catch (ClassCastException e) {
                settingPreference.logTypeMismatch("FirstRun", "Boolean", e);
            }
            // apply updates the in-memory values at once, so the reads below see these seeded
            // values on a first run. DiamondCount, for instance, then reads "5" rather than its
            // read default "0".
            if (firstRun) {
                SharedPreferenceFile configSetting = (SharedPreferenceFile) PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS);
                configSetting.preferences.edit().putString("TestMode", "2").apply();
                configSetting.preferences.edit().putString("DiamondCount", "5").apply();
                configSetting.preferences.edit().putString("ReminderAt", "8").apply();
                configSetting.preferences.edit().putString("ReminderOff", "off").apply();
                configSetting.preferences.edit().putString("Locate", "en").apply();
                configSetting.preferences.edit().putBoolean("FirstRun", false).apply();
                String string = getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
                // Stores the SHA-512 hex of the app name and of the package name through
                // storeHashes; each hash is 128 characters.
                String hash = sha512Hex(string);
                String packageName = getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                configSetting.storeHashes(hash, sha512Hex(packageName));
            }
            PreferenceFile preferenceFile = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS);
            Intrinsics.checkNotNullExpressionValue(preferenceFile, "getFileByName(AppConfig.SETTING_DETAILS)");
            AppSettings appSettings = new AppSettings();
            SharedPreferenceFile preference = (SharedPreferenceFile) preferenceFile;
            String string2 = preference.getString("TestMode", "2");
            Intrinsics.checkNotNullExpressionValue(string2, "preference.getString(SaveKey.TestMode, \"2\")");
            appSettings.setTestMode(string2);
            String string3 = preference.getString("DiamondCount", "0");
            Intrinsics.checkNotNullExpressionValue(string3, "preference.getString(SaveKey.DiamondCount, \"0\")");
            appSettings.setDiamondCount(string3);
            String string4 = preference.getString("ReminderAt", "8");
            Intrinsics.checkNotNullExpressionValue(string4, "preference.getString(SaveKey.ReminderAt, \"8\")");
            appSettings.setReminderAt(string4);
            String string5 = preference.getString("ReminderOff", "off");
            Intrinsics.checkNotNullExpressionValue(string5, "preference.getString(SaveKey.ReminderOff, \"off\")");
            appSettings.setReminderOff(string5);
            String string6 = preference.getString("Locate", "en");
            Intrinsics.checkNotNullExpressionValue(string6, "preference.getString(SaveKey.Locate, \"en\")");
            appSettings.setLocate(string6);
            AppConfig.appSettings = appSettings;
        } catch (Exception ex) {
            ViewUtils.logError(ex, AppConfig.TAG);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        MobileAds.initialize(this, AdInitListener.INSTANCE);
        // The no-argument Handler binds to the current thread's looper, which in onCreate is the
        // main thread, so the task runs on the UI thread after 1000 ms.
        this.delayRunnable = new SplashStartupTask(this);
        this.handler = new Handler();
        Handler handler = this.handler;
        Intrinsics.checkNotNull(handler);
        Runnable runnable = this.delayRunnable;
        Intrinsics.checkNotNull(runnable);
        handler.postDelayed(runnable, 1000L);
    }

    /**
     * Cancels the pending start task so it does not fire while the screen is stopped. handler and
     * delayRunnable are set in onCreate, which always precedes onStop, so the null checks pass.
     */
    @Override
    public void onStop() {
        super.onStop();
        Handler handler = this.handler;
        Intrinsics.checkNotNull(handler);
        Runnable runnable = this.delayRunnable;
        Intrinsics.checkNotNull(runnable);
        handler.removeCallbacks(runnable);
    }

    /**
     * Posts the start task again when the screen comes back after a stop; had it run, the screen
     * would have finished.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        Handler handler = this.handler;
        Intrinsics.checkNotNull(handler);
        Runnable runnable = this.delayRunnable;
        Intrinsics.checkNotNull(runnable);
        handler.postDelayed(runnable, 1000L);
    }
}
