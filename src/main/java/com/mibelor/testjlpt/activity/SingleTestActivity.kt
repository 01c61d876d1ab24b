/*
 * Runs a single-test screen whose startup matches the listening screen, but it applies the saved
 * UI language first. onCreate reads the "Locate" setting and installs it as the default locale and
 * the resource configuration. It then binds the layout, opens the encrypted database, reads the
 * topic id and title from the intent and tints the toolbar. Finally it schedules
 * LoadSingleTestTask one second later together with the banner and interstitial loads, and any
 * exception in that step is shown as an error dialog. onStop and onRestart cancel and re-post the
 * pending load, and onDestroy closes the database helper.
 */
package com.mibelor.testjlpt.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.mibelor.testjlpt.R
import java.util.Locale
import java.util.Random
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper
import app.quiz.AppDialog
import app.quiz.AssetDatabaseHelper
import app.quiz.DialogBuilder
import app.quiz.LoadSingleTestTask
import app.quiz.MainViewBinding
import app.quiz.PreferenceStore.getFileByName
import app.quiz.QuizContent
import app.quiz.BannerAdListener
import app.quiz.SingleAdLoadCallback
import app.quiz.BackClickListener2
import app.quiz.SinglePagerAdapter
import app.quiz.SharedPreferenceFile
import app.quiz.DatabaseKey
import app.quiz.TopicUtilsKt
import app.quiz.AppConfig

class SingleTestActivity : BaseActivity() {
    lateinit var viewPager: ViewPager
    lateinit var pagerAdapter: SinglePagerAdapter
    var toolbarTitle = ""
    lateinit var binding: MainViewBinding
    @JvmField
    var completeTopics: ArrayList<String> = TopicUtilsKt.loadCompleteTopics()
    var quizData: QuizContent? = null
    @JvmField
    var interstitialPage: Int = 15
    @JvmField
    var answersToComplete: Int = 16
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var interstitialShown: Boolean = false
    @JvmField
    var topicSaved: Boolean = false
    var badgeButton: Button? = null
    /**
     * Held so onStop can remove exactly this Runnable and onRestart can post it again; it is
     * assigned in onCreate.
     */
    var loadTask: Runnable? = null
    var dbHelper: SQLiteOpenHelper? = null
    var database: SQLiteDatabase? = null

    var LOG_TAG = "SingleTestActivity"
    val handler = Handler(Looper.getMainLooper())
    /**
     * Used only until onCreate copies the intent extra over it; its first two characters choose
     * the toolbar colour.
     */
    @JvmField
    var topicId = "101010"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the resources used by the inflation and getString calls
        // below already carry the chosen locale; "en" is the fallback when no value is stored.
        val entryLocale =
            (getFileByName(AppConfig.SETTING_DETAILS) as SharedPreferenceFile).getString("Locate", "en")!!
        val locale = Locale(entryLocale)
        Locale.setDefault(locale)
        val config: Configuration = Configuration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        (getFileByName(AppConfig.SETTING_DETAILS) as SharedPreferenceFile).putString("Locate", entryLocale)
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_single_test, null, false)
        // Fails on the first required view that the layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val banner = view.findViewById<AdView>(R.id.banner) ?: throw missingView(R.id.banner)
        val toolbar = view.findViewById<Toolbar>(R.id.single_test_toolbar)
            ?: throw missingView(R.id.single_test_toolbar)
        val titleView = view.findViewById<TextView>(R.id.single_toolbarTitle)
            ?: throw missingView(R.id.single_toolbarTitle)
        val pager = view.findViewById<ViewPager>(R.id.viewPager) ?: throw missingView(R.id.viewPager)
        val layout = view as RelativeLayout
        binding = MainViewBinding(layout, banner, toolbar, titleView, pager)
        setContentView(layout)

        // Refers to this class's own companion counter, not to the listening screen's.
        badgeCount = 0
        AppConfig.answerCount = 0
        dbHelper = AssetDatabaseHelper(this)
        // Opened for reading with DatabaseKey.password and closed through the helper in onDestroy.
        database = (dbHelper as AssetDatabaseHelper).getReadableDatabase(DatabaseKey.password)

        val intent = intent
        if (intent != null) {
            // Both extras must be present; a missing one makes the !! throw during onCreate.
            val string = intent.getStringExtra(AppConfig.PARAM_TOPIC_ID)!!
            topicId = string
            val stringExtra = intent.getStringExtra(AppConfig.PARAM_TOOLBAR_TITLE)!!
            toolbarTitle = stringExtra
        }

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.titleView.setText(toolbarTitle)

        val stringArray = resources.getStringArray(R.array.colors)
        // For example "101010" yields "10" and colour index 0, while prefixes other than 10, 20,
        // 30 or 40 use index 4. A topicId shorter than two characters makes substring throw.
        when (topicId.substring(0, 2)) {
            "10" -> binding.toolbar.setBackgroundColor(Color.parseColor(stringArray[0]))
            "20" -> binding.toolbar.setBackgroundColor(Color.parseColor(stringArray[1]))
            "30" -> binding.toolbar.setBackgroundColor(Color.parseColor(stringArray[2]))
            "40" -> binding.toolbar.setBackgroundColor(Color.parseColor(stringArray[3]))
            else -> binding.toolbar.setBackgroundColor(Color.parseColor(stringArray[4]))
        }

        binding.toolbar.setNavigationOnClickListener(BackClickListener2(this))


        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }


        // Any exception from scheduling the load or requesting ads is turned into an error dialog,
        // so onCreate does not end in a crash.
        try {
            handler.removeCallbacksAndMessages(null)
            loadTask = LoadSingleTestTask(this)
            handler.postDelayed(loadTask!!, 1000L)

            val bottomBanner = findViewById<AdView>(R.id.banner)
            // A RuntimeException from the banner is handled here by hiding the banner, so it never
            // reaches the outer dialog handler.
            try {
                bottomBanner.loadAd(AdRequest.Builder().build())
                bottomBanner.setAdListener(BannerAdListener(bottomBanner))
            } catch (e: RuntimeException) {
                bottomBanner.setVisibility(View.GONE)
                e.printStackTrace()
            }

            if (Random().nextInt(6) + 1 >= 0) {
                InterstitialAd.load(
                    this, getString(R.string.JLPT_AdsInterstitial2),
                    AdRequest.Builder().build(), SingleAdLoadCallback(this)
                )
            }
        } catch (e: Exception) {

            // Builds a dialog titled with the app name and showing the generic error message, with
            // a single OK button; back or a tap outside dismisses it.
            val dialogBuilder = DialogBuilder(this)
            dialogBuilder.setTitle(getString(R.string.app_name))
            dialogBuilder.setMessage(getString(R.string.global_error), 3)
            dialogBuilder.cancelable = true
            dialogBuilder.canceledOnTouchOutside = true
            dialogBuilder.setPositiveButton(getString(R.string.ok_button))
            AppDialog(dialogBuilder).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_test_menu, menu)
        // The action view's root must be a Button or the cast fails, and the !! on the next line
        // needs a non-null view.
        val findItem = menu.findItem(R.id.badge)
        findItem.setActionView(R.layout.feed_update_count)
        badgeButton = findItem.actionView as Button?
        badgeButton!!.text = "" + badgeCount
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStop() {
        super.onStop()
        // Removes the load task if it is still waiting, so it does not run while the screen is
        // stopped.
        handler.removeCallbacks(loadTask!!)
    }

    override fun onRestart() {
        super.onRestart()
        // A load task that onStop cancelled before it ran is posted again.
        if (findViewById<ViewPager>(R.id.viewPager).adapter == null) handler.postDelayed(loadTask!!, 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the helper releases the database opened in onCreate.
        dbHelper?.close()
    }

    companion object {

        @JvmField
        var badgeCount = 0
    }

}
