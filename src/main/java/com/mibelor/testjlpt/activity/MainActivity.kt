/*
 * Runs the app's home screen. It applies the saved language, picks a test level from the first
 * completed topic, opens the encrypted question database, and fills a pager tied to bottom
 * navigation with exam pages for that level. onCreate has to set the locale before inflating, then
 * set context and AppConfig.levelId, then open database before calling loadPages, because
 * loadPages reads all of them. loadPages builds the exam list from an SQL template whose table
 * placeholders are swapped in by buildGetTemplateSql, adds fixed home, reading and listening
 * items, and hands the list to the pager adapter. The page callbacks and the options menu share
 * currentTab and optionsMenu to keep the settings item, guide button and title in step.
 */
package com.mibelor.testjlpt.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.quiz.ActivityMainBinding
import app.quiz.AppConfig
import app.quiz.AssetDatabaseHelper
import app.quiz.Banner
import app.quiz.DelayedRunnable
import app.quiz.ExamItem
import app.quiz.MainTabListener
import app.quiz.NavItemListener
import app.quiz.SecretLoader
import app.quiz.GuideClickListener
import app.quiz.TestPagerAdapter
import app.quiz.DatabaseKey
import app.quiz.TopicKindItem
import app.quiz.TopicUtilsKt.loadCompleteTopics
import app.quiz.logError
import app.quiz.PreferenceStore
import app.quiz.SharedPreferenceFile
import com.atilika.kuromoji.TokenizerBase
import com.atilika.kuromoji.ipadic.Tokenizer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mibelor.testjlpt.R
import net.sqlcipher.database.SQLiteDatabase
import java.util.Locale

class MainActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    /**
     * Set in onCreate before anything reads it; the page callbacks and loadPages all depend on it
     * being initialised.
     */
    lateinit var binding: ActivityMainBinding

    private val logTag = "MainActivity"
    /**
     * Marks the settings launch so onActivityResult reloads the pages only for that result.
     */
    private val settingsRequestCode = 1001

    /**
     * Page index kept across calls to loadPages, so a reload returns the pager to the same page
     * and bottom-navigation item.
     */
    private var currentTab = defaultTab
    /**
     * Topics handed to the pager adapter; onCreate replaces it with the list for the chosen level.
     */
    private var topicList: List<TopicKindItem> = AppConfig.topicsN5
    /**
     * Stays null if opening fails; loadPages then skips the query and the pager gets only the
     * fixed items.
     */
    var database: SQLiteDatabase? = null

    var completeTopics: ArrayList<String>? = null
    /**
     * Assigned to this in onCreate; loadPages dereferences it with !!, so loadPages must not run
     * before that assignment.
     */
    var context: Context? = null
    /**
     * Null until onCreateOptionsMenu runs, so the safe calls in the page callbacks do nothing
     * before the menu exists.
     */
    private var optionsMenu: Menu? = null

    companion object {
        const val defaultTab: Int = 0
    }

    /**
     * Created along with the activity and attached to the bottom navigation at the end of every
     * loadPages.
     */
    private val navigationListener: BottomNavigationView.OnNavigationItemSelectedListener =
        NavItemListener(this)

    /**
     * The pager calls this repeatedly while scrolling, and position is the page at the left edge.
     * Page 0 hides the settings item and guide button and shows the app title. Any other page
     * shows them and titles the screen by level: "10" through "50" map to the N5 through N1
     * strings. An unknown level leaves the title unchanged.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        optionsMenu?.findItem(R.id.action_setting)?.setVisible(position != 0)
        if (position == 0) {
            binding.btnGuide.visibility = View.GONE
            binding.toolbarTitle.text = getString(R.string.app_title)
        } else {
            binding.btnGuide.visibility = View.VISIBLE

            when (AppConfig.levelId) {
                "10" -> {
                    binding.toolbarTitle.text = getString(R.string.try_n5_title)
                }
                "20" -> {
                    binding.toolbarTitle.text = getString(R.string.try_n4_title)
                }
                "30" -> {
                    binding.toolbarTitle.text = getString(R.string.try_n3_title)
                }
                "40" -> {
                    binding.toolbarTitle.text = getString(R.string.try_n2_title)
                }
                "50" -> {
                    binding.toolbarTitle.text = getString(R.string.try_n1_title)
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Only pages 0 and 1 update the bottom navigation, settings item and guide button; any other
     * position just records currentTab.
     */
    override fun onPageSelected(position: Int) {
        currentTab = position

        when (position) {
            0 -> {
                binding.bottomNavigation.menu.getItem(0).isChecked = true
                optionsMenu?.findItem(R.id.action_setting)?.isVisible = false
                binding.btnGuide.visibility = View.GONE
            }

            1 -> {
                binding.bottomNavigation.menu.getItem(1).isChecked = true
                optionsMenu?.findItem(R.id.action_setting)?.isVisible = true
                binding.btnGuide.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The locale is applied before super.onCreate and inflation so that views and getString
     * resolve in the chosen language. With no stored value it falls back to "en", and the value is
     * written back either way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        val language = (PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS) as SharedPreferenceFile)
            .getString("Locate", "en")!!
        val locale = Locale(language)
        Locale.setDefault(locale)

        val config = Configuration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        (PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS) as SharedPreferenceFile)
            .putString("Locate", language)

        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        topicList = AppConfig.topicsN5
        try {
            context = this
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            completeTopics = ArrayList()
            completeTopics = loadCompleteTopics()
            // N5 is the default; it stays in effect when the list is empty, when the first entry
            // is empty, or when parsing fails and the catch below runs.
            AppConfig.levelId = "10"

            if (completeTopics!!.size > 0) {
                if (completeTopics!![0] != "") {
                    // The first two characters of the first completed topic choose the level. For
                    // example, "20…" gives N4, with button position 1. Any prefix other than 10 to
                    // 40 falls to N1. An entry shorter than two characters throws here and lands
                    // in the catch.
                    val levelPrefix = completeTopics!![0].substring(0, 2)
                    when (levelPrefix) {
                        "10" -> {
                            topicList = AppConfig.topicsN5
                            AppConfig.levelId = "10"
                            binding.buttonGroupLevel.setPosition(0, true)
                        }

                        "20" -> {
                            topicList = AppConfig.topicsN4
                            AppConfig.levelId = "20"
                            binding.buttonGroupLevel.setPosition(1, true)
                        }

                        "30" -> {
                            topicList = AppConfig.topicsN3
                            AppConfig.levelId = "30"
                            binding.buttonGroupLevel.setPosition(2, true)
                        }

                        "40" -> {
                            topicList = AppConfig.topicsN2
                            AppConfig.levelId = "40"
                            binding.buttonGroupLevel.setPosition(3, true)
                        }

                        else -> {
                            topicList = AppConfig.topicsN1
                            AppConfig.levelId = "50"
                            binding.buttonGroupLevel.setPosition(4, true)
                        }
                    }
                }
            }

            binding.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            // The tokenizer is kept in AppConfig and built only once, so a recreated activity
            // reuses it.
            if (AppConfig.tokenizer == null) {
                AppConfig.tokenizer = Tokenizer.Builder()
                    .mode(TokenizerBase.Mode.NORMAL)
                    .build()
            }
        } catch (ex: Exception) {
            logError(ex, logTag)
        }

        try {
            val intent = this@MainActivity.intent
            // The extra holding the key bytes is looked up under a name derived from the package
            // name by sha512Hex. A missing extra throws at !!, and loadPages is then never called,
            // which leaves the pager empty.
            val key = sha512Hex(this@MainActivity.packageName)
            val bKey = intent.getByteArrayExtra(key)!!

            // The SQLCipher native libraries must be loaded before any database call. The asset
            // copy runs before the database is opened with the password.
            SQLiteDatabase.loadLibs(this@MainActivity)
            val databaseHelper = AssetDatabaseHelper(this@MainActivity)

            databaseHelper.copyDatabase()
            val secretLoader = SecretLoader()
            // The loader turns the intent's key bytes into the bytes of the database password,
            // which are then read as a String.
            val bytExam = secretLoader.load(this@MainActivity, bKey)
            val passEncrypted = String(bytExam)
            // The password is also kept in DatabaseKey so other code can open the same database
            // without loading it again.
            DatabaseKey.password = passEncrypted

            database = databaseHelper.getReadableDatabase(passEncrypted)
            // load tab, default là tab n5
            loadPages(topicList)
        } catch (ex: Exception) {
            logError(ex, logTag)
        }

        try {
            val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            // With no active network, a top banner warns the user; nothing else in the activity
            // depends on connectivity.
            val isConnected = networkInfo != null && networkInfo.isConnected()
            if (!isConnected) {
                val rootView = findViewById<View>(android.R.id.content)
                val message = getString(R.string.no_internet_alert)
                val banner = Banner.make(rootView, this, 4, message, Gravity.TOP)
                banner.show()
            }
        } catch (ex: Exception) {
            Log.e(logTag, ex.message!!)
        }

        binding.btnGuide.setOnClickListener(GuideClickListener(this))
        binding.buttonGroupLevel.setOnPositionChangedListener(MainTabListener(this))
    }

    // Replaces the encoded table placeholders of an SQL template with the real table names
    private fun buildGetTemplateSql(context: Context, templateResId: Int): String {
        // The map holds 17 placeholder-to-table pairs. Each one is replaced everywhere in the
        // template, and a placeholder absent from the template leaves it unchanged.
        val tableNames = HashMap<String, String>()
        tableNames["QERfRXhwbGFuYXRpb24="] = "D_Explanation"
        tableNames["QERfTGlzdGVuTGlzdA=="] = "D_ListenList"
        tableNames["QERfUXVpekFuc3dlcg=="] = "D_QuizAnswer"
        tableNames["QERfUXVpelJlYWRBbnN3ZXI="] = "D_QuizReadAnswer"
        tableNames["QERfVG9waWNEZXRhaWw="] = "D_TopicDetail"
        tableNames["QEpfVGVtcGxhdGU="] = "J_Template"
        tableNames["QE1fTGV2ZWw="] = "M_Level"
        tableNames["QE1fTGlzdGVuS2luZA=="] = "M_ListenKind"
        tableNames["QE1fTGlzdGVuVG9waWM="] = "M_ListenTopic"
        tableNames["QE1fUXVpelF1ZXN0aW9u"] = "M_QuizQuestion"
        tableNames["QE1fUXVpelJlYWRRdWVzdGlvbg=="] = "M_QuizReadQuestion"
        tableNames["QE1fUmVhZGluZ1R5cGU="] = "M_ReadingType"
        tableNames["QE1fU2V0dGluZw=="] = "M_Setting"
        tableNames["QE1fVGVzdEV4YW1UeXBl"] = "M_TestExamType"
        tableNames["QE1fVG9waWNLaW5k"] = "M_TopicKind"
        tableNames["QE1fVG9waWNNYXN0ZXI="] = "M_TopicMaster"
        tableNames["QE1fVG9waWNUb3BEZXRhaWw="] = "M_TopicTopDetail"

        var sql = context.getString(templateResId)
        for ((key, value) in tableNames) {
            sql = sql.replace(key, value)
        }
        return sql
    }

    /**
     * Builds the page list from scratch on each call. It can be called again after settings close,
     * reusing currentTab.
     */
    fun loadPages(topicList: List<TopicKindItem>) {
        val levelId = AppConfig.levelId
        val listExams: ArrayList<ExamItem> = ArrayList()

        // N5 and N4 (levels "10" and "20") use the n45 template and every other level uses n123.
        // @LevelID becomes a quoted literal, for example '30'.
        var strTemplate = buildGetTemplateSql(context!!, R.string.get_template_n123)
        if (AppConfig.levelId == "10" || AppConfig.levelId == "20")
            strTemplate = buildGetTemplateSql(context!!, R.string.get_template_n45)
        val strSQL = strTemplate.replace("@LevelID", "'$levelId'")

        // add home
        val exam = ExamItem()
        exam.levelID = AppConfig.levelId
        // Type 3 marks the home page, which always sits at index 0 ahead of the query rows.
        exam.testType = 3
        listExams.add(0, exam)

        var cursor: Cursor? = null
        try {
            cursor = database?.rawQuery(strSQL, null)

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Each row becomes one exam item. A null string column leaves that field at
                    // the item's default instead of overwriting it.
                    val hsKetQua = ExamItem()
                    if (cursor.getString(cursor.getColumnIndex("LevelID")) != null)
                        hsKetQua.levelID = cursor.getString(cursor.getColumnIndex("LevelID"))

                    hsKetQua.testType = cursor.getInt(cursor.getColumnIndex("TestType"))
                    hsKetQua.mondai = cursor.getInt(cursor.getColumnIndex("Mondai"))

                    if (cursor.getString(cursor.getColumnIndex("TopicKindID")) != null)
                        hsKetQua.topicKindID = cursor.getString(cursor.getColumnIndex("TopicKindID"))

                    if (cursor.getString(cursor.getColumnIndex("ExamTypeID")) != null)
                        hsKetQua.examTypeID = cursor.getString(cursor.getColumnIndex("ExamTypeID"))

                    if (cursor.getString(cursor.getColumnIndex("SQL_Text")) != null)
                        hsKetQua.SQL_Text = cursor.getString(cursor.getColumnIndex("SQL_Text"))

                    if (cursor.getString(cursor.getColumnIndex("ExamTypeTitle")) != null)
                        hsKetQua.examTypeTitle =
                            cursor.getString(cursor.getColumnIndex("ExamTypeTitle"))

                    var tempNote1 = ""
                    var tempNote2 = ""

                    // Notes come from the English columns only when locate equals "en-"; every
                    // other value reads the Vn columns. A null note becomes "".
                    if (AppConfig.appSettings.locate == "en-") {
                        if (cursor.getString(cursor.getColumnIndex("Note1En")) != null)
                            tempNote1 = cursor.getString(cursor.getColumnIndex("Note1En"))

                        if (cursor.getString(cursor.getColumnIndex("Note2En")) != null)
                            tempNote2 = cursor.getString(cursor.getColumnIndex("Note2En"))
                    } else {
                        if (cursor.getString(cursor.getColumnIndex("Note1Vn")) != null)
                            tempNote1 = cursor.getString(cursor.getColumnIndex("Note1Vn"))

                        if (cursor.getString(cursor.getColumnIndex("Note2Vn")) != null)
                            tempNote2 = cursor.getString(cursor.getColumnIndex("Note2Vn"))
                    }

                    hsKetQua.note1 = tempNote1
                    hsKetQua.note2 = tempNote2

                    listExams.add(hsKetQua)
                } while (cursor.moveToNext())
            }

            if (cursor != null)
                cursor.close()

        } catch (e: Exception) {
            Log.d("TryJLPTDAO", e.message!!)
        }

        // add 語彙・文字・文法・読解
        val hsKetQuaZW = ExamItem()
        hsKetQuaZW.levelID = AppConfig.levelId
        // Type 1 is the combined vocabulary, grammar and reading item. It goes to index 2, or to
        // the end of a short list: an empty query for N5 gives [home, this item].
        hsKetQuaZW.testType = 1
        hsKetQuaZW.mondai = 0
        hsKetQuaZW.note1 = "語彙・文字・文法・読解"

        // add 聴解
        if (AppConfig.levelId != "10" && AppConfig.levelId != "20") {
            val hsKetQuaCH = ExamItem()
            hsKetQuaCH.levelID = AppConfig.levelId
            hsKetQuaCH.testType = 2
            hsKetQuaCH.mondai = 0
            hsKetQuaCH.note1 = "聴解"
            // These indices count the home item and the query rows. The ZW item is inserted at 2
            // afterwards, which shifts the listening page one place later, for example from 14 to
            // 15 for N3. A list shorter than that (the query failed or returned fewer rows) takes
            // the page at its end.
            if (AppConfig.levelId == "30") listExams.add(minOf(14, listExams.size), hsKetQuaCH)
            if (AppConfig.levelId == "40") listExams.add(minOf(16, listExams.size), hsKetQuaCH)
            if (AppConfig.levelId == "50") listExams.add(minOf(15, listExams.size), hsKetQuaCH)
        }
        listExams.add(minOf(2, listExams.size), hsKetQuaZW)

        binding.viewPager.addOnPageChangeListener(this)
        // The adapter receives the database, the topics passed in and the assembled exam list;
        // currentTab then selects the page and its matching navigation item.
        val adapter = TestPagerAdapter(database, supportFragmentManager, this, topicList, listExams)
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = currentTab
        binding.bottomNavigation.menu.getItem(currentTab).isChecked = true
        binding.bottomNavigation.setOnNavigationItemSelectedListener(navigationListener)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        optionsMenu = menu
        // The settings item is looked up after inflation, so this reference is always available to
        // the page callbacks from now on.
        menuInflater.inflate(R.menu.menu_main, menu)
        // The menu comes after the pager's first onPageScrolled: the same page rule applies here
        menu.findItem(R.id.action_setting).isVisible = currentTab != 0
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The request code lets onActivityResult tell this result apart from others.
            R.id.action_setting -> {
                val intent = Intent(this, SettingsActivity::class.java)
                startActivityForResult(intent, settingsRequestCode)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code from settings, including cancel, triggers a reload. DelayedRunnable is
        // posted to the main thread 5000 ms later.
        if (requestCode == settingsRequestCode) {
            Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable, 5000)

            // The pages are rebuilt with the topic list for the current level; an unknown level id
            // skips the reload.
            when (AppConfig.levelId) {
                "10" -> loadPages(AppConfig.topicsN5)
                "20" -> loadPages(AppConfig.topicsN4)
                "30" -> loadPages(AppConfig.topicsN3)
                "40" -> loadPages(AppConfig.topicsN2)
                "50" -> loadPages(AppConfig.topicsN1)
            }
        }
    }
}
