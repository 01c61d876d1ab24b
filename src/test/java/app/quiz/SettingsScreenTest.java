/*
 * Robolectric tests drive the settings screen through clicks on its views and menu. They then
 * check the saved preferences, the in-memory AppConfig.appSettings, shadows of the alarm,
 * notification, connectivity and package services, and the banners and dialogs the screen shows.
 * Before each test the settings are reset to mode "2", three diamonds and a reminder on at hour
 * 15. Each test starts from those values unless it overrides them before calling open(). The
 * banner helper idles the main looper before reading the latest popup, so work queued by a click
 * has run.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.SettingsActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen opened as the main screen's menu opens it, on the settings SplashActivity
 * loaded (signed out here; the account jobs are in AccountTest).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void settings() {
        // Loads the preference store before the screen reads from it. The fields set next are the
        // values the screen shows when it opens.
        PreferenceStore.getPreferences(context);
        AppConfig.appSettings = new AppSettings();
        AppConfig.appSettings.setTestMode("2");
        AppConfig.appSettings.setDiamondCount("3");
        AppConfig.appSettings.setReminderAt("15");
        AppConfig.appSettings.setReminderOff("on");
        // Points the history directory at the app's files directory, where the clear-topics test
        // writes its file.
        AppConfig.dbPath = context.getFilesDir() + "/";
    }

    static SettingsActivity open() {
        // setup() runs create, start and resume, so listeners are bound and views filled by the
        // time the test gets the screen.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static String saved(String key) {
        // Reads the value the screen persisted, or null if the key was never written.
        return PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS).getString(key, null);
    }

    private static String bannerText(int messageId) {
        // Runs queued main-thread work so a banner posted by the click is showing before the
        // latest popup is read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(banner.isShowing());
        return ((TextView) banner.getContentView().findViewById(messageId)).getText().toString();
    }

    @Test
    public void opensWithTheSavedModeReminderAndDiamonds() {
        SettingsActivity settings = open();

        // Mode "2" marks the multiple-choice option as selected, which makes it unclickable, while
        // the single option stays clickable.
        assertFalse(settings.findViewById(R.id.multiple).isClickable());
        assertTrue(settings.findViewById(R.id.single).isClickable());
        assertTrue(settings.binding.onOffSwitch.isChecked());
        assertTrue(settings.binding.seekBar.isEnabled());
        // The seek bar holds the hour of day; 15 is shown on a 12-hour clock as 3pm.
        assertEquals(15, settings.binding.seekBar.getProgress());
        assertEquals("3pm", settings.binding.reminderAt.getText().toString());
        assertEquals("3 \ud83d\udc8e", settings.binding.txtHaving.getText().toString());
        // Signed out, the account row shows the login prompts.
        assertEquals(settings.getString(R.string.google_login), settings.binding.txtLogout.getText().toString());
        assertEquals(settings.getString(R.string.login_label), settings.binding.txtAccountName.getText().toString());
    }

    @Test
    public void modeTwoOfflineWithoutDiamondsShowsTheBanner() {
        // Starting in mode "1" with no diamonds leaves the multiple option clickable.
        AppConfig.appSettings.setTestMode("1");
        AppConfig.appSettings.setDiamondCount("0");
        SettingsActivity settings = open();
        // With no active network, choosing mode "2" brings the internet-required note and the
        // warning banner.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        settings.findViewById(R.id.multiple).performClick();

        // The mode is saved even offline: both the in-memory setting and the preference hold "2".
        assertEquals("2", AppConfig.appSettings.getTestMode());
        assertEquals("2", saved("TestMode"));
        assertEquals(settings.getString(R.string.title_internet_required), settings.binding.textviewInternetRequired.getText().toString());
        assertTrue(bannerText(R.id.warning_message).contains("\ud83d\udc8e"));

        // Switching back to single saves "1" and clears the note.
        settings.findViewById(R.id.single).performClick();
        assertEquals("1", saved("TestMode"));
        assertEquals("", settings.binding.textviewInternetRequired.getText().toString());
    }

    @Test
    public void reminderSwitchSetsAndCancelsTheDailyAlarmThatPostsTheNotification() {
        // The reminder starts off, so the first click turns it on.
        AppConfig.appSettings.setReminderOff("off");
        AppConfig.appSettings.setReminderAt("8");
        SettingsActivity settings = open();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        settings.binding.onOffSwitch.performClick();
        assertEquals("on", saved("ReminderOff"));
        assertTrue(settings.binding.seekBar.isEnabled());
        // Turning the reminder on schedules an alarm at the saved hour, 8, repeating once a day.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);

        // Moving the bar to 20 shows 8pm and saves "20". The alarm fired below is the one
        // scheduled earlier.
        settings.binding.seekBar.setProgress(20);
        assertEquals("8pm", settings.binding.reminderAt.getText().toString());
        assertEquals("20", saved("ReminderAt"));

        // Firing the alarm and idling lets it post notification 5 with the reminder text, whose
        // tap target is the main screen.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Notification reminder = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(5);
        assertEquals(context.getString(R.string.quote_reminder_at), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("com.mibelor.testjlpt.activity.MainActivity",
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        // The second click turns the reminder off, saves "off" and cancels the alarm.
        settings.binding.onOffSwitch.performClick();
        assertEquals("off", saved("ReminderOff"));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void diamondButtonShowsTheAdAndItsDismissalAddsOneDiamond() {
        SettingsActivity settings = open();
        // The count already reads 4 when the click returns, so in this environment the ad's
        // dismissal runs within the click.
        assertTrue(settings.binding.btnGetDiamond.isEnabled());

        settings.binding.btnGetDiamond.performClick();

        assertEquals("4", AppConfig.appSettings.getDiamondCount());
        assertEquals("4", saved("DiamondCount"));
        // After the reward the count label shows just the number, while the banner ends with the
        // gain of one and the same symbol shown on open.
        assertEquals("4", settings.binding.txtHaving.getText().toString());
        assertTrue(bannerText(R.id.success_message).endsWith("1\ud83d\udc8e"));
        // A rewarded ad is loaded again and the button is enabled for the next reward.
        assertNotNull(settings.getRewardedAd());
        assertTrue(settings.binding.btnGetDiamond.isEnabled());
    }

    @Test
    public void aDiamondIsAddedOnlyWhenTheAdIsDismissed() {
        SettingsActivity settings = open();
        // The callback is driven by hand to check ordering: showing the ad and earning the reward
        // leave the count at 3.
        SettingsAdCallback callback = new SettingsAdCallback(settings);

        callback.onAdShowedFullScreenContent();
        RewardListener.INSTANCE.onUserEarnedReward(new RewardItem());
        assertEquals("3", AppConfig.appSettings.getDiamondCount());

        // Only the dismissal adds the diamond, taking the count from 3 to 4.
        callback.onAdDismissedFullScreenContent();
        assertEquals("4", AppConfig.appSettings.getDiamondCount());
    }

    @Test
    public void clearTestedTopicsEmptiesTheCompletedTopicsFile() throws IOException {
        // Writes two topic ids, eight characters in all, into the completed-topics file before the
        // screen opens.
        File topics = new File(AppConfig.dbPath, AppConfig.historyFileName);
        try (FileWriter writer = new FileWriter(topics)) {
            writer.write("101-102-");
        }
        SettingsActivity settings = open();
        Dialog dialog = null;
        // Each of the three controls opens its own confirm dialog. Comparing with the previous
        // dialog shows that a new one appeared on each click.
        for (View control : Arrays.asList(settings.binding.txtClearTestedTopic, settings.binding.btnClearTestedTopic,
                settings.binding.settingClearTopicCell)) {
            control.performClick();
            assertNotSame(dialog, ShadowDialog.getLatestDialog());
            dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
        }
        // The file is untouched until the dialog is confirmed.
        assertEquals(8, topics.length());

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted clearing work, after which the file is empty and the dialog
        // closed.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, topics.length());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareRateAndGrammarAppControlsOpenTheirPages() {
        SettingsActivity settings = open();
        for (View share : Arrays.asList(settings.binding.btnShare, settings.binding.txtShareThisApp, settings.binding.settingShareAppCell)) {
            share.performClick();
            // Each share control starts a chooser wrapping a send intent whose text begins with
            // the app's link string.
            Intent chooser = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(settings.getString(R.string.link_get_jlpttest)));
        }
        for (View review : Arrays.asList(settings.binding.btnReview, settings.binding.txtReview, settings.binding.settingReviewCell)) {
            review.performClick();
            // Each rate-the-app control opens the store-scheme details page for this app.
            assertEquals(Uri.parse("market://details?id=com.mibelor.testjlpt"), shadowOf(settings).getNextStartedActivity().getData());
        }
        String grammar = settings.getString(R.string.jlpt_grammar_package);
        for (View control : Arrays.asList(settings.binding.btnGetJlptgrammar, settings.binding.txtGetJlptgrammar, settings.binding.appGetJlptgrammarCell)) {
            control.performClick();
            // The grammar-app controls open the store-scheme page for the package named in
            // resources.
            assertEquals(Uri.parse("market://details?id=" + grammar), shadowOf(settings).getNextStartedActivity().getData());
        }

        // Without a store app, the web page opens.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + grammar);
        // Only the web URI resolves now, and checkActivities(true) makes starting an unresolvable
        // intent fail. So the store-scheme intent fails and the screen falls back to the web page.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.binding.btnGetJlptgrammar.performClick();
        assertEquals(web, shadowOf(settings).getNextStartedActivity().getData());
    }

    @Test
    public void languageMenuSavesTheLocaleAndRecreatesTheScreen() {
        SettingsActivity settings = open();
        // Choosing Vietnamese saves "vi" in the preference and in memory. It also recreates the
        // screen, which destroys this instance once the looper idles.
        assertTrue(shadowOf(settings).clickMenuItem(R.id.action_lange_vn));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isDestroyed());
        assertEquals("vi", saved("Locate"));
        assertEquals("vi", AppConfig.appSettings.getLocate());

        // A fresh screen is opened because the first one was destroyed.
        assertTrue(shadowOf(open()).clickMenuItem(R.id.action_lange_en));
        assertEquals("en", saved("Locate"));
        assertEquals("en-", AppConfig.appSettings.getLocate());
    }

    @Test
    public void englishMenuAppliesAndSavesTheEnglishTag() {
        SettingsActivity settings = open();
        assertTrue(shadowOf(settings).clickMenuItem(R.id.action_lange_en));
        // The English choice is applied to the resources' configuration, whose first locale then
        // has the tag en.
        assertEquals("en", settings.getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        assertEquals("en", saved("Locate"));
    }
}
