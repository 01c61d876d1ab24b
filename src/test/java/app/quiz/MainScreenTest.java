/*
 * Drives the app from its launcher intent. launch runs the splash activity, lets one second pass
 * on the main looper and returns the intent the splash starts. open builds the main activity from
 * an intent and idles briefly so the activity can settle. page switches the view pager and looks
 * up that page's list, and title reads the toolbar title. The tests share static state with the
 * app, namely AppConfig.levelId, AppConfig.appSettings and QuizStore. Teardown pauses, stops and
 * destroys any main activity a test opened.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.google.firebase.auth.FirebaseAuth;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.MainActivity;
import com.mibelor.testjlpt.activity.SettingsActivity;
import com.mibelor.testjlpt.activity.SplashActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app from its launcher: the splash screen, then the main screen on the database the build
 * makes.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The launcher's intent to the splash screen, and the intent the splash screen hands on. */
    static Intent launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start and resume, and one second of looper time then lets the splash
        // finish and start the next activity.
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        idle(1000);
        assertTrue(splash.get().isFinishing());
        // The started intent is read from the shadow before the splash is destroyed.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        splash.pause().stop().destroy();
        return next;
    }

    private MainActivity open(Intent intent) {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(100);
        return main.get();
    }

    /** Swipes to a page and returns its RecyclerView (0 topic kinds, 1 Try-JLPT). */
    static RecyclerView page(MainActivity screen, int page) {
        // Passing false switches the page without animation, and the idle lets the page's list lay
        // out before it is looked up.
        screen.binding.viewPager.setCurrentItem(page, false);
        idle(100);
        return screen.findViewById(page == 0 ? R.id.menuList : R.id.templateList);
    }

    private static String title(MainActivity screen) {
        return screen.binding.toolbarTitle.getText().toString();
    }

    @Test
    public void launcherOpensTheMainScreenWithTheDatabasesPages() {
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity screen = open(next);

        // Opening from the splash's intent leaves DatabaseKey.password set. Opening from a plain
        // intent, as in missingPasswordLeavesThePagesUnloaded, leaves the pager without an
        // adapter.
        assertFalse(DatabaseKey.password.isEmpty());
        // The first page lists eight topic kinds, the first labelled Kanji, and the second page
        // has more than three items.
        assertEquals(8, page(screen, 0).getAdapter().getItemCount());
        assertEquals("Kanji", ((TextView) page(screen, 0).findViewHolderForAdapterPosition(0).itemView).getText().toString());
        assertTrue(page(screen, 1).getAdapter().getItemCount() > 3);
    }

    @Test
    public void splashLeftWithinItsDelayHandsOverOnReturn() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // The splash is stopped for a second within its delay and then brought back. One second
        // later it must still have finished and started the main screen.
        splash.pause().stop();
        idle(1000);
        splash.restart().resume();
        idle(1000);
        assertTrue(splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        splash.pause().stop().destroy();
    }

    @Test
    public void settingsAreSeededOnTheFirstRunAndKeptLater() {
        // The first launch seeds the diamond count with "5" and the test mode with "2". A count
        // changed afterwards survives the second launch, so that launch does not seed again.
        launch();
        assertEquals("5", AppConfig.appSettings.getDiamondCount());
        assertEquals("2", AppConfig.appSettings.getTestMode());
        AppConfig.appSettings.setDiamondCount("1");

        launch();
        assertEquals("1", AppConfig.appSettings.getDiamondCount());
    }

    @Test
    public void levelFollowsTheFirstCompletedTopic() throws IOException {
        // The history file sits in the app's databases folder, and its first entry, 303001, begins
        // with 30. The level becomes 30 rather than the 10 of 101001, and the third level button
        // is selected.
        File data = new File(context.getApplicationInfo().dataDir, "databases");
        data.mkdirs();
        try (FileWriter writer = new FileWriter(new File(data, AppConfig.historyFileName))) {
            writer.write("303001-101001-");
        }
        MainActivity screen = open(launch());

        assertEquals("30", AppConfig.levelId);
        assertTrue(screen.binding.buttonGroupLevel.getChildAt(2).isSelected());
        assertEquals("30", ((ListItemAdapter) page(screen, 0).getAdapter()).items.get(0).getLevel());
    }

    @Test
    public void missingPasswordLeavesThePagesUnloaded() {
        launch();
        // Opening with a plain intent instead of the one the splash passes on leaves the pager
        // without an adapter.
        MainActivity screen = open(new Intent(context, MainActivity.class));
        assertNull(screen.binding.viewPager.getAdapter());
    }

    @Test
    public void levelSwitchWithoutTheDatabaseStillMakesThePages() {
        launch();
        MainActivity screen = open(new Intent(context, MainActivity.class));
        // Even with the pages unloaded, the third level button sets level 30 and builds the first
        // page for that level.
        screen.binding.buttonGroupLevel.getChildAt(2).performClick();
        idle(100);
        assertEquals("30", AppConfig.levelId);
        assertEquals("30", ((ListItemAdapter) page(screen, 0).getAdapter()).items.get(0).getLevel());
    }

    @Test
    public void swipeAndBottomNavigationSwitchPagesTitleGuideAndSettings() {
        MainActivity screen = open(launch());
        // The Try page shows the level's try title, the guide button and the settings action. The
        // topic page shows the app title and hides both.
        page(screen, 1);
        assertEquals(screen.getString(R.string.try_n5_title), title(screen));
        assertEquals(View.VISIBLE, screen.binding.btnGuide.getVisibility());
        assertTrue(screen.binding.toolbar.getMenu().findItem(R.id.action_setting).isVisible());

        page(screen, 0);
        assertEquals(screen.getString(R.string.app_title), title(screen));
        assertEquals(View.GONE, screen.binding.btnGuide.getVisibility());
        assertFalse(screen.binding.toolbar.getMenu().findItem(R.id.action_setting).isVisible());
        assertTrue(screen.binding.bottomNavigation.getMenu().getItem(0).isChecked());

        // Choosing nav_try in the bottom navigation moves the pager to page 1, the reverse of the
        // swipe above.
        screen.binding.bottomNavigation.setSelectedItemId(R.id.nav_try);
        idle(100);
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, screen.binding.btnGuide.getVisibility());
    }

    @Test
    public void recreatedScreenKeepsBothPagesAndGetDataStillLoads() throws InterruptedException {
        open(launch());
        // recreate destroys and rebuilds the activity through the same controller, so teardown
        // still closes the new instance.
        MainActivity screen = main.recreate().get();
        idle(100);

        assertEquals(8, page(screen, 0).getAdapter().getItemCount());
        // The Try page's getData runs with a signed-in user and must fill QuizStore.n5Part1.
        // Signing out and clearing the store afterwards keep that static state out of later tests.
        TryJlptPageTest.signIn();
        TryJlptPageTest.getData(page(screen, 1));
        assertFalse(QuizStore.n5Part1.isEmpty());
        FirebaseAuth.getInstance().signOut();
        TryJlptPageTest.clearStore();
    }

    @Test
    public void levelSwitchReloadsThePagesForTheLevel() {
        MainActivity screen = open(launch());
        // The second level button switches to level 20. The first page's items then carry level
        // 20, and the Try page title becomes the N4 one.
        screen.binding.buttonGroupLevel.getChildAt(1).performClick();
        idle(100);

        assertEquals("20", AppConfig.levelId);
        assertEquals("20", ((ListItemAdapter) page(screen, 0).getAdapter()).items.get(0).getLevel());
        page(screen, 1);
        assertEquals(screen.getString(R.string.try_n4_title), title(screen));
    }

    @Test
    public void guideButtonShowsTheTryGuide() {
        MainActivity screen = open(launch());
        page(screen, 1);
        screen.binding.btnGuide.performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertEquals(screen.getString(R.string.try_guide), ((TextView) guide.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void settingsMenuOpensSettingsAndTheReturnReloadsThePages() {
        MainActivity screen = open(launch());
        page(screen, 1);
        shadowOf(screen).clickMenuItem(R.id.action_setting);
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // The adapter is kept so the check after the result can show that the pager received a new
        // one.
        PagerAdapter before = screen.binding.viewPager.getAdapter();

        // A RESULT_OK returned from settings rebuilds the pager's adapter.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
        assertNotSame(before, screen.binding.viewPager.getAdapter());
    }

    @Test
    public void offlineStartShowsABannerThatCloses() {
        Intent next = launch();
        // The network is removed after the splash has run and before the main screen opens, so the
        // main screen starts with no active network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity screen = open(next);
        PopupWindow banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(banner.isShowing());
        assertEquals(screen.getString(R.string.no_internet_alert),
                ((TextView) banner.getContentView().findViewById(R.id.error_message)).getText().toString());

        // Clicking rlCancel inside the banner closes it.
        banner.getContentView().findViewById(R.id.rlCancel).performClick();
        assertFalse(banner.isShowing());
    }
}
