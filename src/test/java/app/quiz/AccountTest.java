/*
 * Runs the real activities under Robolectric, starting each test signed out with fresh
 * AppSettings. It checks that sign-in and logout update the stored account, the users document and
 * the settings labels, and that Top 20 keeps one level's twenty best results.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.AccountPickerActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.SettingsActivity;
import com.mibelor.testjlpt.activity.mock.Top20Activity;
import com.mibelor.testjlpt.activity.signIn.SignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing in and out through the settings screen and the sign-in screen, and the Top 20 ranking of
 * the results saved in the cloud store.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SharedPreferences account;

    /**
     * Every test starts signed out with default AppSettings, because the auth state and AppConfig
     * are static and outlive a test.
     */
    @Before
    public void signedOut() {
        account = PreferenceStore.getPreferences(context);
        AppConfig.appSettings = new AppSettings();
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Runs the tasks queued on the main looper so asynchronous sign-in and Firestore callbacks
     * complete before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInFromSettingsStoresTheAccountAndShowsIt() {
        // The "en" locale is what yields "en-US" as the stored LanguageID checked below.
        AppConfig.appSettings.setLocate("en");  // as a fresh install seeds it
        SettingsActivity settings = SettingsScreenTest.open();

        // While signed out, this button opens the sign-in screen for a result.
        settings.binding.txtLogout.performClick();
        ShadowActivity.IntentForResult toSignIn = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), toSignIn.intent.getComponent().getClassName());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, toSignIn.intent).setup().get();

        signIn.findViewById(R.id.Signin).performClick();
        ShadowActivity.IntentForResult toGoogle = shadowOf(signIn).getNextStartedActivityForResult();
        // The Google picker must be started with request code 9001.
        assertEquals(9001, toGoogle.requestCode);
        Activity picker = Robolectric.buildActivity(AccountPickerActivity.class, toGoogle.intent).setup().get();
        // The picker's own result code and intent are delivered back to the sign-in screen.
        shadowOf(signIn).receiveResult(toGoogle.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();

        assertTrue(signIn.isFinishing());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(GoogleSignIn.ACCOUNT_NAME, account.getString("username", ""));
        assertEquals(GoogleSignIn.ACCOUNT_EMAIL, account.getString("email", ""));
        assertEquals(GoogleSignIn.ACCOUNT_ID, account.getString("uid", ""));
        // The users document is keyed by the account id.
        DocumentSnapshot user = FirebaseFirestore.getInstance().collection("users").document(GoogleSignIn.ACCOUNT_ID).get().getResult();
        assertEquals(GoogleSignIn.ACCOUNT_EMAIL, user.getData().get("UserMail"));
        assertEquals("en-US", user.getData().get("LanguageID"));

        // Even with RESULT_CANCELED, settings shows the account, so the label comes from the
        // stored account, not the result code.
        shadowOf(settings).receiveResult(toSignIn.intent, Activity.RESULT_CANCELED, null);
        assertEquals(GoogleSignIn.ACCOUNT_NAME + "\n" + GoogleSignIn.ACCOUNT_EMAIL, settings.binding.txtAccountName.getText().toString());
        assertEquals(settings.getString(R.string.google_logout), settings.binding.txtLogout.getText().toString());
    }

    @Test
    public void signInScreenClosesAndShowsTheTerms() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();

        signIn.findViewById(R.id.terms_and_conditions).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        assertEquals(signIn.getString(R.string.terms_content), ((TextView) terms.findViewById(android.R.id.message)).getText().toString());

        signIn.findViewById(R.id.btnClose).performClick();
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void logoutSignsOutAndClearsTheAccount() {
        // Signs in directly, with no sign-in screen, and seeds the stored name and email.
        FirebaseAuth.getInstance().signInWithCredential(new GoogleAuthCredential(GoogleSignIn.ACCOUNT_ID_TOKEN, null));
        account.edit().putString("username", GoogleSignIn.ACCOUNT_NAME).putString("email", GoogleSignIn.ACCOUNT_EMAIL).apply();
        SettingsActivity settings = SettingsScreenTest.open();
        assertEquals(GoogleSignIn.ACCOUNT_NAME + "\n" + GoogleSignIn.ACCOUNT_EMAIL, settings.binding.txtAccountName.getText().toString());

        // While signed in, the same button signs out.
        settings.binding.txtLogout.performClick();
        idle();

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", account.getString("username", ""));
        assertEquals(settings.getString(R.string.login_label), settings.binding.txtAccountName.getText().toString());
        assertEquals(settings.getString(R.string.google_login), settings.binding.txtLogout.getText().toString());
        // After logout the button leads to sign-in again.
        settings.binding.txtLogout.performClick();
        assertEquals(SignInActivity.class.getName(),
                shadowOf(settings).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private static ResultInfo result(String level, String name, int points) {
        ResultInfo result = new ResultInfo();
        result.setLevelID(level);
        result.setDisplayName(name);
        result.setTotalPoint(points);
        return result;
    }

    @Test
    public void top20ShowsTheLevelsTwentyBestResultsBestFirst() {
        FirestoreManager manager = new FirestoreManager(context);
        for (int i = 0; i < 25; i++) {
            // (i*37)%180 gives 25 distinct scores from 0 to 168. The best is 168 at i=24, and the
            // five lowest (0, 5, 10, 15, 20) fall outside the twenty.
            manager.saveResult(result("10", "N5 player " + i, (i * 37) % 180));
        }
        // This N4 score beats every N5 score, so the 168 at rank one shows that other levels are
        // filtered out.
        manager.saveResult(result("20", "N4 player", 179));
        // Level "10" is the one shown as N5 in the title.
        AppConfig.levelId = "10";
        Top20Activity top20 = Robolectric.buildActivity(Top20Activity.class).setup().get();
        idle();

        assertEquals(top20.getString(R.string.button_top20) + "\nN5", top20.binding.toolbarTitle.getText().toString());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(top20.getString(R.string.get_data_loading), ((TextView) loading.findViewById(android.R.id.message)).getText().toString());
        // The loading dialog exists but was dismissed once the data arrived.
        assertFalse(loading.isShowing());
        RecyclerView list = top20.binding.recyclerView;
        assertEquals(20, list.getAdapter().getItemCount());
        int last = Integer.MAX_VALUE;
        for (int i = 0; i < 20; i++) {
            ResultInfo row = top20.adapter.getItem(i);
            assertEquals("10", row.getLevelID());
            assertTrue(row.getTotalPoint() <= last);
            last = row.getTotalPoint();
        }
        assertEquals(168, top20.adapter.getItem(0).getTotalPoint());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("1", ((TextView) first.itemView.findViewById(R.id.text_count)).getText().toString());
        assertEquals("168", ((TextView) first.itemView.findViewById(R.id.text_pass)).getText().toString());

        // The toolbar's ImageButton is its navigation button, and clicking it finishes the screen.
        for (int c = 0; c < top20.binding.toolbar.getChildCount(); c++) {
            View child = top20.binding.toolbar.getChildAt(c);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(top20.isFinishing());
    }

    @Test
    public void top20WithoutALevelShowsTheErrorDialog() {
        // A null level at creation triggers the error path. The level is restored right after,
        // since AppConfig is shared by later tests.
        AppConfig.levelId = null;
        Top20Activity top20 = Robolectric.buildActivity(Top20Activity.class).setup().get();
        AppConfig.levelId = "10";

        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals(top20.getString(R.string.global_error), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        // Without a level, no adapter is built.
        assertNull(top20.adapter);
    }
}
