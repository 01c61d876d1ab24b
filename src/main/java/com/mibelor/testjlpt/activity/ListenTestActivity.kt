/*
 * Runs a listening-test screen. onCreate binds the inflated layout and opens the encrypted
 * question database with a key. It then reads the topic id and title from the launching intent,
 * tints the toolbar by the id's first two characters, and schedules LoadListenListTask on the
 * main-thread handler one second later, while banner and interstitial ads are requested and a
 * clipboard listener is registered. onStop removes the pending load task, and onRestart posts it
 * again while the pager still lacks an adapter; onDestroy unregisters the clipboard listener and
 * closes the database helper. badgeCount lives in the companion, so every instance of this screen
 * reads and resets the same counter.
 */
package com.mibelor.testjlpt.activity

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.mibelor.testjlpt.R
import java.util.Random
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper
import app.quiz.AssetDatabaseHelper
import app.quiz.ClipboardListener
import app.quiz.ListenAdLoadCallback
import app.quiz.ListenFullScreenCallback
import app.quiz.BackClickListener2
import app.quiz.ListenPagerAdapter
import app.quiz.MainViewBinding
import app.quiz.ListeningQuestionItem
import app.quiz.LoadListenListTask
import app.quiz.AppConfig
import app.quiz.DatabaseKey

class ListenTestActivity : BaseActivity() {

    /**
     * Kept in a field so onStop can remove this same Runnable from the handler and onRestart can
     * post it again; onCreate assigns it before any stop can happen, which the !! uses rely on.
     */
    var loadTask: Runnable? = null

    /**
     * Bound to the main looper, so the delayed load task runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var badgeButton: Button? = null
    lateinit var viewPager: ViewPager
    lateinit var pagerAdapter: ListenPagerAdapter
    var interstitialAd: InterstitialAd? = null

    var items = arrayListOf<ListeningQuestionItem>()

    companion object {

        // One counter for the whole class, not one per instance; @JvmField exposes it to Java as a
        // plain static field. onCreate resets it to 0 and onCreateOptionsMenu prints it on the
        // badge button.
        @JvmField
        var badgeCount = 0
    }

    /**
     * Used only until onCreate copies the intent extra over it; its first two characters choose
     * the toolbar colour.
     */
    var topicId = "3001"
    var toolbarTitle = ""
    var dbHelper: SQLiteOpenHelper? = null
    var database: SQLiteDatabase? = null
    var position = 0
    lateinit var binding: MainViewBinding
    var LOG_TAG = "ListenTestActivity"
    var clipboardListener: ClipboardListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_listen_test, null, false)
        // Fails on the first required view that the layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val banner = view.findViewById<AdView>(R.id.banner) ?: throw missingView(R.id.banner)
        val toolbar = view.findViewById<Toolbar>(R.id.listen_test_toolbar)
            ?: throw missingView(R.id.listen_test_toolbar)
        val titleView = view.findViewById<TextView>(R.id.listen_toolbarTitle)
            ?: throw missingView(R.id.listen_toolbarTitle)
        val pager = view.findViewById<ViewPager>(R.id.viewPager) ?: throw missingView(R.id.viewPager)
        val layout = view as RelativeLayout
        binding = MainViewBinding(layout, banner, toolbar, titleView, pager)
        setContentView(layout)

        badgeCount = 0
        AppConfig.answerCount = 0
        dbHelper = AssetDatabaseHelper(this)
        // SQLCipher opens the asset database for reading with DatabaseKey.password; the helper
        // that owns it is closed in onDestroy.
        database = (dbHelper as AssetDatabaseHelper).getReadableDatabase(DatabaseKey.password)

        val intent = intent
        if (intent != null) {
            // Both extras are required: if either is absent the !! throws and the activity fails
            // to start.
            val stringExtra = intent.getStringExtra(AppConfig.PARAM_TOPIC_ID)!!
            topicId = stringExtra
            val stringExtra2 = intent.getStringExtra(AppConfig.PARAM_TOOLBAR_TITLE)!!
            toolbarTitle = stringExtra2
        }

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.titleView.setText(toolbarTitle)

        val stringArray = resources.getStringArray(R.array.colors)
        // Takes the first two characters, so topicId needs at least two or substring throws. For
        // example the default "3001" gives "30" and colour index 2, and any prefix other than 10,
        // 20, 30 or 40 falls to index 4. R.array.colors therefore needs at least five entries,
        // each one parseable by Color.parseColor.
        when (topicId.substring(startIndex = 0, endIndex = 2)) {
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


        // Clears anything still queued on this handler so that only one load task is pending, then
        // runs it after 1000 ms.
        handler.removeCallbacksAndMessages(null)
        loadTask = LoadListenListTask(this)
        handler.postDelayed(loadTask!!, 1000L)

        val bottomBanner = findViewById<AdView>(R.id.banner)
        bottomBanner.loadAd(AdRequest.Builder().build())
        bottomBanner.setVisibility(View.VISIBLE)
        if (Random().nextInt(6) + 1 >= 0) {
            InterstitialAd.load(
                this,
                getString(R.string.JLPT_AdsInterstitial1),
                AdRequest.Builder().build(),
                ListenAdLoadCallback(this)
            )
            interstitialAd?.fullScreenContentCallback = ListenFullScreenCallback(this)
            loadInterstitialAd()
        }

        // A failure here is only logged. clipboardListener then stays null, and the ?.let in
        // onDestroy skips the removal.
        try {
            val clipboardManager =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardListener = ClipboardListener(clipboardManager)
            clipboardManager.addPrimaryClipChangedListener(clipboardListener)
        } catch (e: Exception) {
            Log.d("ClipboardManager", "ClipBoard Error")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_test_menu, menu)
        val findItem = menu.findItem(R.id.badge)
        // The badge item's action view is inflated from feed_update_count; its root must be a
        // Button or the cast fails, and the !! on the next line needs it to be non-null.
        findItem.setActionView(R.layout.feed_update_count)
        badgeButton = findItem.actionView as Button?
        badgeButton!!.text = "" + badgeCount
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStop() {
        super.onStop()
        // Stops a load that has not yet run while the screen is hidden; onRestart decides whether
        // to post it again.
        handler.removeCallbacks(loadTask!!)
    }

    override fun onRestart() {
        super.onRestart()
        // A load task that onStop cancelled before it ran is posted again.
        if (findViewById<ViewPager>(R.id.viewPager).adapter == null) handler.postDelayed(loadTask!!, 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The clipboard listener registered in onCreate and the database go with the screen.
        clipboardListener?.let { it.clipboardManager.removePrimaryClipChangedListener(it) }
        dbHelper?.close()
    }

    fun loadInterstitialAd() {
        // Each callback overwrites interstitialAd, storing the loaded ad on success and null on
        // failure, so once the request settles the field reflects its outcome.
        InterstitialAd.load(
            this, getString(R.string.JLPT_AdsInterstitial1),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(LOG_TAG, adError.message)
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d(LOG_TAG, "Ad was loaded.")
                    interstitialAd = ad
                }
            }
        )
    }
}
