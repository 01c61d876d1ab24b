/*
 * Shows the template screen for one exam level as a RecyclerView list of summary, header,
 * action-button and part rows, and handles that screen's three buttons. The adapter picks a row
 * layout from each ExamItem's testType and mondai, and the button row routes its clicks back to
 * the adapter's onClick. "Get data" runs the SQL stored in the ExamItem rows and fills the shared
 * QuizStore part lists. "Let's try" assembles those lists into one numbered test and opens the
 * level's test activity through startWithAd. Both of those actions, and the top-20 button, first
 * require a network connection and a signed-in Firebase user.
 */
package app.quiz

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.auth.FirebaseAuth
import com.mibelor.testjlpt.R
import com.mibelor.testjlpt.activity.mock.Top20Activity
import com.mibelor.testjlpt.activity.mock.TryN1Activity
import com.mibelor.testjlpt.activity.mock.TryN2Activity
import com.mibelor.testjlpt.activity.mock.TryN3Activity
import com.mibelor.testjlpt.activity.mock.TryN4Activity
import com.mibelor.testjlpt.activity.mock.TryN5Activity
import com.mibelor.testjlpt.activity.signIn.SignInActivity

import java.util.ArrayList
import java.util.Collections
import java.util.Random

import net.sqlcipher.database.SQLiteDatabase

/**
 * The adapter is also the View.OnClickListener for the buttons in the testType 3 row, so onClick
 * tells the three buttons apart by view id. The database may be null when no button that loads
 * data is used.
 */
class TemplateListAdapter(private val database: net.sqlcipher.database.SQLiteDatabase?, private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),View.OnClickListener {
    /**
     * Log tag used by the ad callbacks in startWithAd.
     */
    @JvmField var tag = "TemplateListAdapter"
    /**
     * Rows shown by the list. The same list is passed to the level loaders, which take each part's
     * SQL text and title from its rows. The adapter itself never calls a notify method when this
     * list is replaced.
     */
    var items: List<ExamItem> = emptyList()
    /**
     * Non-null copy of context. The !! throws during construction when context is null, so every
     * later context!! and context?. in this class sees a non-null value.
     */
    private val myContext = context!!
    /**
     * Ad shown before a test starts. onAdShowedFullScreenContent and
     * onAdFailedToShowFullScreenContent set it back to null, so each loaded ad is shown at most
     * once and a new one is requested on the next "Get data" click.
     */
    @JvmField var interstitialAd: InterstitialAd? = null
    /**
     * A built test must have more than this many entries, headers and closing item included, to
     * open. With exactly 20 it counts as not loaded.
     */
    private val itemLimit = 20
    /**
     * Only its currentUser is read. A null user sends every button to SignInActivity.
     */
    private var auth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Maps each view type from getItemViewType to a layout and its holder. Types 0, 1 and 3 have
     * their own layouts, and type 2, the part rows, falls to the else branch. Each inflated root
     * is cast to RelativeLayout, so every layout used here must have a RelativeLayout root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.template_item_summary, parent, false) as RelativeLayout
                SummaryHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.template_item_header, parent, false) as RelativeLayout
                HeaderHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.template_item_header_button, parent, false) as RelativeLayout
                HeaderButtonHolder(view)
            }
            else -> {
                // Reached for view type 2, which getItemViewType returns for any row that is not a
                // summary, header or button row.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.template_item_list, parent, false) as RelativeLayout
                ItemHolder(view)
            }
        }
    }

    /**
     * Repeats the tests of getItemViewType in the same order, so each cast matches the holder that
     * onCreateViewHolder made for the row. If one of the two methods changes without the other, a
     * cast here throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Summary row: testType 0 with mondai 0. Its text is note1.
        if (items[position].testType == 0 && items[position].mondai == 0) {
            var holder =  holder as SummaryHolder
            var curItem = items[position]
            holder.summaryText.text = curItem.note1
        } else if ((items[position].testType == 1 && items[position].mondai == 0) || (items[position].testType == 2 && items[position].mondai == 0)) {
          var holder =  holder as HeaderHolder
            var curItem = items[position]
          holder.headerText.text = curItem.note1
        } else if (items[position].testType == 3 ) {
            var holder =  holder as HeaderButtonHolder
            // This only attaches listeners. The button row shows no data from its ExamItem.
            holder.top20Button.setOnClickListener(this)
            holder.getDataButton.setOnClickListener(this)
            holder.letTryButton.setOnClickListener(this)
        } else {
            // Every remaining row is a part row. For example, testType 1 with mondai 4 lands here,
            // and its label is the string_suf text followed by 4. A testType 0 row with a non-zero
            // mondai also ends up here.
            var holder =  holder as ItemHolder
            var curItem = items[position]
            holder.mondaiText.text = context?.getString(R.string.string_suf) + curItem.mondai
            holder.questionCountText.text = curItem.note1
            holder.contentText.text = curItem.note2
        }
    }

    /**
     * Row order of tests: summary (type 0), then section header (1), then button row (3), and
     * every other row is 2. testType 3 is matched whatever its mondai is, and testType 1 or 2
     * counts as a header only when mondai is 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position].testType == 0 && items[position].mondai == 0) {
            return 0
        } else if (items[position].testType == 1 && items[position].mondai == 0 || items[position].testType == 2 && items[position].mondai == 0) {
            return 1
        } else if (items[position].testType == 3 ) {
            return 3
        } else {
            return 2
        }
    }

    /**
     * One row per entry of items, with no extra rows added.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Holder for part rows. It shows the part label, the question count from note1, and the
     * content from note2.
     */
    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val mondaiText:TextView = view.findViewById(R.id.text_mondai)
        val questionCountText:TextView = view.findViewById(R.id.text_question_count)
        val contentText:TextView = view.findViewById(R.id.text_content)
    }

    inner class SummaryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val summaryText:TextView = view.findViewById(R.id.text_summary)
    }

    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val headerText:TextView = view.findViewById(R.id.text_header)

    }

    /**
     * Holder for the button row. Its three buttons are the ids that onClick switches on.
     */
    inner class HeaderButtonHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = view
        val top20Button : Button = view.findViewById(R.id.btn_top20)
        val getDataButton : Button = view.findViewById(R.id.btn_get_data)
        val letTryButton : Button = view.findViewById(R.id.btn_let_try)
    }

    /**
     * Handles the three buttons of the testType 3 row. Each branch repeats the same connectivity
     * check and sign-in check before doing its own work. An early return ends the click without
     * starting anything.
     */
    override fun onClick(view: View?) {
        // The clicked view is cast to AppCompatButton. Only its id is read after that.
        when ((view as AppCompatButton).id) {
            R.id.btn_top20-> {
                // Connectivity comes from the active NetworkInfo. A null network counts as offline
                // because the safe call yields null, and null == true is false.
                val cmInternet = myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cmInternet.activeNetworkInfo
                val isConnected: Boolean = activeNetwork?.isConnected == true

                // When offline, a cancelable dialog with one OK button is shown and nothing else
                // happens.
                if (!isConnected) {
                    val noInternetDialog = AppDialog(DialogBuilder(myContext).apply {
                        setTitle(myContext.getString(R.string.no_internet_connection_title))
                        setMessage(myContext.getString(R.string.need_internet_getdata_message),3)
                        cancelable = true
                        canceledOnTouchOutside = true
                        setPositiveButton(myContext.getString(R.string.ok_button))
                    })
                    noInternetDialog.show()
                    return
                }
                var intent: Intent
                // Without a Firebase user the button opens sign-in. Otherwise it opens the top-20
                // screen.
                if (auth.currentUser == null) {
                    intent = Intent(context!!, SignInActivity::class.java)
                }  else{
                    intent = Intent(context!!, Top20Activity::class.java)
                }
                context?.startActivity(intent)
            }
            R.id.btn_get_data-> {
                // This flag is cleared before the connectivity check, so it stays false even when
                // the click then stops for no network or no user.
                AppConfig.isDataLoaded = false
                val cmInternet = myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cmInternet.activeNetworkInfo
                val isConnected: Boolean = activeNetwork?.isConnected == true

                if (!isConnected) {
                    val noInternetDialog = AppDialog(DialogBuilder(myContext).apply {
                        setTitle(myContext.getString(R.string.no_internet_connection_title))
                        setMessage(myContext.getString(R.string.need_internet_getdata_message),3)
                        cancelable = true
                        canceledOnTouchOutside = true
                        setPositiveButton(myContext.getString(R.string.ok_button))
                    })
                    noInternetDialog.show()
                    return
                }
                var intent: Intent
                // The sign-in check comes after the connectivity check, so an offline user sees
                // the offline dialog rather than sign-in.
                if (auth.currentUser == null) {
                    intent = Intent(context!!, SignInActivity::class.java)
                    context?.startActivity(intent)
                }  else{
                    // A new ad is requested only when none is held, and the callback receives this
                    // adapter. The load runs alongside the data load below, and nothing here waits
                    // for it.
                    if (interstitialAd == null) {
                        val adRequest = AdRequest.Builder().build()
                            InterstitialAd.load(
                                myContext,
                                myContext.getString(R.string.JLPT_AdsInterstitial2),
                                adRequest,
                                InterstitialLoadCallback(this))
                    }
                    // The delayed load dismisses this dialog once it returns; timeoutMillis is
                    // set to 10 000 ms.
                    val waitingDialog = AppDialog(LoadingDialogBuilder(myContext).apply {
                        setMessage(myContext.getString(R.string.get_data_loading),7)
                        setNegativeText("Cancel")
                        setButtonColor("#2861b0")
                        timeoutMillis = 10_000
                    })
                    // The dialog is shown before the delayed load is posted, so it is on screen
                    // during the one-second wait and while the load runs.
                    waitingDialog.show()
                    //Load data
                    Handler(Looper.getMainLooper()).postDelayed({
                        // This runs on the main thread 1 s after the click, the thread that builds
                        // the test from these lists, so Let's try never meets a part half loaded.
                        // Level codes "50" to "10" select N1 to N5; any other code loads nothing
                        // and only dismisses the dialog.
                        when(AppConfig.levelId){
                            "50"-> {
                                // database!! throws inside the posted block when the adapter was
                                // built without a database. Each loader receives items so it can
                                // find its parts' SQL and titles there.
                                N1ExamLoader().loadData(myContext, database!!, items)
                            }
                            "40"-> {
                                N2ExamLoader().loadData(myContext, database!!, items)
                            }
                            "30"-> {
                                N3ExamLoader().loadData(myContext, database!!, items)
                            }
                            "20"-> {
                                N4ExamLoader().loadData(myContext, database!!, items)
                            }
                            "10"-> {
                                // Short names for the N5 branch: c is the context, db the
                                // database, which must be non-null here, and t the template rows.
                                val c = myContext
                                val db = database!!
                                val t = items
                                // The previously built N5 test is dropped before its parts are
                                // reloaded, and so are the reading parts, which their loaders
                                // append to.
                                QuizStore.n5TestItems.clear()
                                listOf(QuizStore.n5Part7, QuizStore.n5Part8, QuizStore.n5Part9, QuizStore.n5Part10, QuizStore.n5Part11).forEach { it.clear() }
                                // This DAO supplies the tag for the error logs below and loads
                                // parts 3 to 11. Parts 1 and 2 are read inline in this block.
                                val loader = N5ExamDao(c)
                                // Prefix put in front of every part number in the saved titles.
                                val mondaiPrefix = c.getString(R.string.string_suf)
                                // first throws NoSuchElementException when items has no testType 1
                                // row with mondai 1. The same holds for mondai 2 to 11 below, so
                                // the N5 template must hold all eleven part rows.
                                val xt11 = t.first{it -> it.testType == 1 && it.mondai == 1 }
                                // The title is the prefix, the part number, a full-width colon and
                                // the row's examTypeTitle. For example, prefix "P" and title "T"
                                // give "P1：T".
                                QuizStore.saveMondai1Title(mondaiPrefix + xt11.mondai  + '：' + xt11.examTypeTitle)
                                val sqlText = xt11.SQL_Text
                                // The part list is emptied before reading, so a second "Get data"
                                // replaces part 1 rather than adding to it.
                                QuizStore.n5Part1.clear()
                                try {
                                    // The query text comes from the template row itself, with no
                                    // bind arguments.
                                    val xc: Cursor? = db.rawQuery(sqlText, null)
                                    // When the query returns no rows, moveToFirst is false and
                                    // part 1 stays empty.
                                    if (xc != null && xc.moveToFirst()) {
                                        do {
                                            val item = QuestionItem()
                                            item.questionID = xc.getString(xc.getColumnIndex("QuestionID"))
                                            item.japaneseContent = xc.getString(xc.getColumnIndex("JapaneseContent"))
                                            // orEmpty turns a null translation into an empty
                                            // string. The Vietnamese column is the default
                                            // meaning.
                                            var mean_vn = xc.getString(xc.getColumnIndex("VietnameseContent")).orEmpty()
                                            var mean_en = xc.getString(xc.getColumnIndex("EnglishContent")).orEmpty()
                                            item.mean = mean_vn
                                            // Only the exact locale value "en-" switches the
                                            // meaning to the English column.
                                            if (AppConfig.appSettings.locate == "en-") {
                                                item.mean = mean_en
                                            }
                                            var cansw1 = xc.getString(xc.getColumnIndex("AnswerJP1")).orEmpty()
                                            var cansw2 = xc.getString(xc.getColumnIndex("AnswerJP2")).orEmpty()
                                            var cansw3 = xc.getString(xc.getColumnIndex("AnswerJP3")).orEmpty()
                                            var cansw4 = xc.getString(xc.getColumnIndex("AnswerJP4")).orEmpty()
                                            // Optional columns overwrite the QuestionItem default only
                                            // when they are non-null.
                                            xc.getString(xc.getColumnIndex("CorrectAnswer"))?.let {
                                                item.correctAnswer = it
                                            }
                                            xc.getString(xc.getColumnIndex("UnderlineText"))?.let {
                                                item.underlineText = it
                                            }
                                            // Each row seeds its own Random from the clock, so
                                            // every question gets its own order of answers.
                                            val seed = System.nanoTime()
                                            // The four answers are copied into a mutable list,
                                            // shuffled in place, and written back to the four
                                            // slots in their new order. An answer that was null in
                                            // the database is an empty string here.
                                            val shuffledAnswer = ArrayList(listOf(cansw1,cansw2,cansw3,cansw4))
                                            Collections.shuffle(shuffledAnswer, Random(seed)) // dùng shuffle có truyền seed
                                            item.answerJP1 = shuffledAnswer[0]
                                            item.answerJP2 = shuffledAnswer[1]
                                            item.answerJP3 = shuffledAnswer[2]
                                            item.answerJP4 = shuffledAnswer[3]
                                            xc.getString(xc.getColumnIndex("TopicID"))?.let {
                                                item.topicID = it
                                            }
                                            xc.getString(xc.getColumnIndex("ExamTypeID"))?.let {
                                                item.examTypeID = it
                                            }
                                            // The item is added only after all its columns have
                                            // been read, so a row that throws part way is not
                                            // added.
                                            QuizStore.n5Part1.add(item)
                                        } while (xc.moveToNext())
                                    }
                                    // The cursor is closed only on the path that reaches this
                                    // line.
                                    xc?.close()
                                } catch (e: Exception) {
                                    // Any exception stops reading this part and is logged under
                                    // the DAO's tag. Rows already added stay in the list, and
                                    // loading goes on with the next part.
                                    Log.e(loader.tag, e.toString(), e)
                                }
                                // Part 2 is read exactly as part 1, from the mondai 2 row into
                                // n5Part2.
                                val xt12 = t.first{it -> it.testType == 1 && it.mondai == 2 }
                                QuizStore.saveMondai2Title(mondaiPrefix + xt12.mondai  + '：' + xt12.examTypeTitle)
                                val sqlText2 = xt12.SQL_Text
                                QuizStore.n5Part2.clear()
                                try {
                                    val xc: Cursor? = db.rawQuery(sqlText2, null)
                                    if (xc != null && xc.moveToFirst()) {
                                        do {
                                            val item = QuestionItem()
                                            item.questionID = xc.getString(xc.getColumnIndex("QuestionID"))
                                            item.japaneseContent = xc.getString(xc.getColumnIndex("JapaneseContent"))
                                            var mean_vn = xc.getString(xc.getColumnIndex("VietnameseContent")).orEmpty()
                                            var mean_en = xc.getString(xc.getColumnIndex("EnglishContent")).orEmpty()
                                            item.mean = mean_vn
                                            if (AppConfig.appSettings.locate == "en-") {
                                                item.mean = mean_en
                                            }
                                            var cansw1 = xc.getString(xc.getColumnIndex("AnswerJP1")).orEmpty()
                                            var cansw2 = xc.getString(xc.getColumnIndex("AnswerJP2")).orEmpty()
                                            var cansw3 = xc.getString(xc.getColumnIndex("AnswerJP3")).orEmpty()
                                            var cansw4 = xc.getString(xc.getColumnIndex("AnswerJP4")).orEmpty()
                                            xc.getString(xc.getColumnIndex("CorrectAnswer"))?.let {
                                                item.correctAnswer = it
                                            }
                                            xc.getString(xc.getColumnIndex("UnderlineText"))?.let {
                                                item.underlineText = it
                                            }
                                            val seed = System.nanoTime()
                                            val shuffledAnswer = ArrayList(listOf(cansw1,cansw2,cansw3,cansw4))
                                            Collections.shuffle(shuffledAnswer, Random(seed)) // dùng shuffle có truyền seed
                                            item.answerJP1 = shuffledAnswer[0]
                                            item.answerJP2 = shuffledAnswer[1]
                                            item.answerJP3 = shuffledAnswer[2]
                                            item.answerJP4 = shuffledAnswer[3]
                                            xc.getString(xc.getColumnIndex("TopicID"))?.let {
                                                item.topicID = it
                                            }
                                            xc.getString(xc.getColumnIndex("ExamTypeID"))?.let {
                                                item.examTypeID = it
                                            }
                                            QuizStore.n5Part2.add(item)
                                        } while (xc.moveToNext())
                                    }
                                    xc?.close()
                                } catch (e: Exception) {
                                    Log.e(loader.tag, e.toString(), e)
                                }
                                val xt13 = t.first{it -> it.testType == 1 && it.mondai == 3 }
                                QuizStore.saveMondai3Title(mondaiPrefix + xt13.mondai  + '：' + xt13.examTypeTitle)
                                // Parts 3 to 6 save their titles here and leave the query work to
                                // the DAO, one list per part.
                                loader.loadQuestionsIntoFirstQuestionList(db, xt13.SQL_Text)
                                val xt14 = t.first{it -> it.testType == 1 && it.mondai == 4 }
                                QuizStore.saveMondai4Title(mondaiPrefix + xt14.mondai + '：' + xt14.examTypeTitle)
                                loader.loadQuestionsIntoSecondQuestionList(db, xt14.SQL_Text)
                                val xt15 = t.first{it -> it.testType == 1 && it.mondai == 5 }
                                QuizStore.saveMondai5Title(mondaiPrefix + xt15.mondai  + '：' + xt15.examTypeTitle)
                                loader.loadQuestionsIntoThirdQuestionList(db, xt15.SQL_Text)
                                val xt16 = t.first{it -> it.testType == 1 && it.mondai == 6 }
                                QuizStore.saveMondai6Title(mondaiPrefix + xt16.mondai  + '：' + xt16.examTypeTitle)
                                loader.loadQuestionsIntoFourthQuestionList(db, xt16.SQL_Text)
                                val xt17 = t.first{it -> it.testType == 1 && it.mondai == 7 }
                                // Parts 7 to 11 pass their formatted title to the DAO along with
                                // the SQL, and no title is saved here for them.
                                loader.loadTopicsIntoFirstReadingList(db, xt17.SQL_Text, mondaiPrefix + xt17.mondai + '：' + xt17.examTypeTitle)
                                val xt18 = t.first{it -> it.testType == 1 && it.mondai == 8 }
                                loader.loadTopicsIntoSecondReadingList(db, xt18.SQL_Text, mondaiPrefix + xt18.mondai + '：' + xt18.examTypeTitle)
                                val xt19 = t.first{it -> it.testType == 1 && it.mondai == 9 }
                                loader.loadTopicsIntoThirdReadingList(db, xt19.SQL_Text, mondaiPrefix + xt19.mondai + '：' + xt19.examTypeTitle)
                                val xt110 = t.first{it -> it.testType == 1 && it.mondai == 10 }
                                loader.loadTopicsIntoFourthReadingList(db, xt110.SQL_Text, mondaiPrefix + xt110.mondai + '：' + xt110.examTypeTitle)
                                val xt111 = t.first{it -> it.testType == 1 && it.mondai == 11 }
                                loader.loadTopicsIntoFifthReadingList(db, xt111.SQL_Text, mondaiPrefix + xt111.mondai + '：' + xt111.examTypeTitle)
                            }
                        }
                        // The dialog is dismissed after whichever loader ran has returned.
                        waitingDialog.dismiss()
                    }, 1000L)
                }
            }
            // Builds a test from the lists that "Get data" filled and opens it. The offline dialog
            // and sign-in path are the same as for the other buttons.
            R.id.btn_let_try-> {
                val cmInternet = myContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cmInternet.activeNetworkInfo
                val isConnected: Boolean = activeNetwork?.isConnected == true

                if (!isConnected) {
                    val noInternetDialog = AppDialog(DialogBuilder(myContext).apply {
                        setTitle(myContext.getString(R.string.no_internet_connection_title))
                        setMessage(myContext.getString(R.string.need_internet_getdata_message),3)
                        cancelable = true
                        canceledOnTouchOutside = true
                        setPositiveButton(myContext.getString(R.string.ok_button))
                    })
                    noInternetDialog.show()
                    return
                }
                var intent: Intent
                if (auth.currentUser == null) {
                    intent = Intent(context!!, SignInActivity::class.java)
                    context?.startActivity(intent)
                }  else{
                    // The dialog is built before the level is known, and it is shown only when the
                    // built test is too small.
                    val noGetDataDialog = AppDialog(DialogBuilder(myContext).apply {
                        setTitle(myContext.getString(R.string.no_get_data_title))
                        setMessage(myContext.getString(R.string.no_get_data),3)
                        cancelable = true
                        canceledOnTouchOutside = true
                        setPositiveButton(myContext.getString(R.string.ok_button))
                    })

                    when(AppConfig.levelId){
                        "50"-> {
                            // N1 to N4 build their tests in their loaders. Each branch then checks
                            // the size of its level's test list against itemLimit.
                            N1ExamLoader().buildTest()
                            // For example, 20 items shows the "no data" dialog and 21 opens the
                            // test.
                            if (QuizStore.n1TestItems.size <= itemLimit) {
                                noGetDataDialog.show()
                                return
                            }
                            intent = Intent(context!!, TryN1Activity::class.java)
                        }
                        "40"-> {
                            N2ExamLoader().buildTest()
                            if (QuizStore.n2TestItems.size <= itemLimit) {
                                noGetDataDialog.show()
                                return
                            }
                            intent = Intent(context!!, TryN2Activity::class.java)
                        }
                        "30"-> {
                            N3ExamLoader().buildTest()
                            if (QuizStore.n3TestItems.size <= itemLimit) {
                                noGetDataDialog.show()
                                return
                            }
                            intent = Intent(context!!, TryN3Activity::class.java)
                        }
                        "20"-> {
                            N4ExamLoader().buildTest()
                            if (QuizStore.n4TestItems.size <= itemLimit) {
                                noGetDataDialog.show()
                                return
                            }
                            intent = Intent(context!!, TryN4Activity::class.java)
                        }
                        "10"-> {
                            // The N5 test is rebuilt from nothing on every click, from the current
                            // part lists.
                            QuizStore.n5TestItems.clear()
                            // One seed serves the whole test, and each of parts 1 to 6 shuffles
                            // with a fresh Random made from it. Parts 7 to 11 keep their loaded
                            // order.
                            val seed = System.nanoTime()
                            QuizStore.n5Part1.shuffle(kotlin.random.Random(seed)) // dùng shuffle có truyền seed
                            // Each of parts 1 to 6 starts with a type-0 HeaderItem. Its content
                            // ends up as the part title saved during "Get data".
                            QuizStore.n5TestItems.add(
                                HeaderItem(type = 0).apply {
                                    this.content =
                                        QuizStore.sectionHeader
                                    this.content = QuizStore.mondai1Title
                                }
                            )
                            // Question numbers run on across all parts of the test
                            var cQuestionNum = 0
                            // Headers inside the part pass through unchanged. Every other entry
                            // must be a QuizQuestion, or the cast throws. It is numbered from the
                            // running counter and replaced by what shuffleAnswers returns.
                            QuizStore.n5Part1.forEach { v ->
                                QuizStore.n5TestItems.add(
                                    when (v) {
                                        is HeaderItem -> v
                                        else -> {
                                            // The counter is raised before use, so the first
                                            // question of the test is number 1.
                                            cQuestionNum++
                                            ExamUtilsKt.shuffleAnswers(v as QuestionItem, cQuestionNum)
                                        }
                                    }
                                )
                            }
                            // Part 2 follows the same steps as part 1, and its numbers continue
                            // from where part 1 stopped.
                            QuizStore.n5Part2.shuffle(kotlin.random.Random(seed)) // dùng shuffle có truyền seed
                            QuizStore.n5TestItems.add(
                                HeaderItem(type = 0).apply {
                                    this.content =
                                        QuizStore.sectionHeader
                                    this.content = QuizStore.mondai2Title
                                }
                            )
                            QuizStore.n5Part2.forEach { v ->
                                QuizStore.n5TestItems.add(
                                    when (v) {
                                        is HeaderItem -> v
                                        else -> {
                                            cQuestionNum++
                                            ExamUtilsKt.shuffleAnswers(v as QuestionItem, cQuestionNum)
                                        }
                                    }
                                )
                            }
                            QuizStore.n5Part3.shuffle(kotlin.random.Random(seed)) // dùng shuffle có truyền seed
                            QuizStore.n5TestItems.add(
                                HeaderItem(type = 0).apply {
                                    this.content =
                                        QuizStore.sectionHeader
                                    this.content = QuizStore.mondai3Title
                                }
                            )
                            QuizStore.n5Part3.forEach { v ->
                                QuizStore.n5TestItems.add(
                                    when (v) {
                                        is HeaderItem -> v
                                        else -> {
                                            cQuestionNum++
                                            ExamUtilsKt.shuffleAnswers(v as QuestionItem, cQuestionNum)
                                        }
                                    }
                                )
                            }
                            QuizStore.n5Part4.shuffle(kotlin.random.Random(seed)) // dùng shuffle có truyền seed
                            QuizStore.n5TestItems.add(
                                HeaderItem(type = 0).apply {
                                    this.content =
                                        QuizStore.sectionHeader
                                    this.content = QuizStore.mondai4Title
                                }
                            )
                            QuizStore.n5Part4.forEach { v ->
                                QuizStore.n5TestItems.add(
                                    when (v) {
                                        is HeaderItem -> v
                                        else -> {
                                            cQuestionNum++
                                            ExamUtilsKt.shuffleAnswers(v as QuestionItem, cQuestionNum)
                                        }
                                    }
                                )
                            }
                            QuizStore.n5Part5.shuffle(kotlin.random.Random(seed)) // dùng shuffle có truyền seed
                            QuizStore.n5TestItems.add(
                                HeaderItem(type = 0).apply {
                                    this.content =
                                        QuizStore.sectionHeader
                                    this.content = QuizStore.mondai5Title
                                }
                            )
                            QuizStore.n5Part5.forEach { v ->
                                QuizStore.n5TestItems.add(
                                    when (v) {
                                        is HeaderItem -> v
                                        else -> {
                                            cQuestionNum++
                                            ExamUtilsKt.shuffleAnswers(v as QuestionItem, cQuestionNum)
                                        }
                                    }
                                )
                            }
                            QuizStore.n5Part6.shuffle(kotlin.random.Random(seed)) // dùng shuffle có truyền seed
                            QuizStore.n5TestItems.add(
                                HeaderItem(type = 0).apply {
                                    this.content =
                                        QuizStore.sectionHeader
                                    this.content = QuizStore.mondai6Title
                                }
                            )
                            QuizStore.n5Part6.forEach { v ->
                                QuizStore.n5TestItems.add(
                                    when (v) {
                                        is HeaderItem -> v
                                        else -> {
                                            cQuestionNum++
                                            ExamUtilsKt.shuffleAnswers(v as QuestionItem, cQuestionNum)
                                        }
                                    }
                                )
                            }
                            // In parts 7 to 11, passages and questions keep their loaded order.
                            // Passages do not advance the question counter.
                            QuizStore.n5Part7.forEach { v ->
                                QuizStore.n5TestItems.add(
                                    when (v) {
                                        is HtmlQuestion -> {
                                            val passageLabel = "".let{ audioText ->
                                                if(audioText != ""){
                                                    "<font color='red'>" + audioText + "</font><br>"
                                                }
                                                else{
                                                    ""
                                                }
                                            }
                                            // The formatted passage is written into a new
                                            // HtmlQuestion, and that new item goes into the test
                                            // list in place of v.
                                            val labelledPassage = HtmlQuestion()
                                            // The prefix is the label, then style blocks giving
                                            // tables a collapsed one-pixel black border and
                                            // paragraphs a line height of 1.5, then an opening
                                            // blue font tag. The suffix closes that tag and adds a
                                            // line break.
                                            v.addQuestionAudio(passageLabel + "<style> table, th, td {  border: 1px solid black;  border-collapse: collapse;}</style>" + "<style>p {  line-height: 1.5;}</style>" + "<font color='blue'>","</font><br>",labelledPassage)
                                            labelledPassage
                                        }
                                        is HeaderItem -> v
                                        else -> {
                                            // Questions in parts 7 to 11 get an "n). " prefix from
                                            // the same running counter, e.g. "12). ", written into
                                            // a new QuizQuestion.
                                            cQuestionNum++
                                            val numberedQuestion = QuizQuestion()
                                            (v as QuizQuestion).addQuestionNumber(cQuestionNum.toString() + "). ", "", numberedQuestion)
                                            numberedQuestion
                                        }
                                    }
                                )
                            }
                            // Passage counter for part 8, starting at 1 and shown out of 4.
                            var part8Passage = 1
                            QuizStore.n5Part8.forEach { v ->
                                QuizStore.n5TestItems.add(
                                    when (v) {
                                        is HtmlQuestion -> {
                                            // The second passage of part 8 gets the label "<font
                                            // color='red'>2/4</font><br>".
                                            val passageLabel = (part8Passage.toString() + "/4").let{ audioText ->
                                                if(audioText != ""){
                                                    "<font color='red'>" + audioText + "</font><br>"
                                                }
                                                else{
                                                    ""
                                                }
                                            }
                                            val labelledPassage = HtmlQuestion()
                                            v.addQuestionAudio(passageLabel + "<style> table, th, td {  border: 1px solid black;  border-collapse: collapse;}</style>" + "<style>p {  line-height: 1.5;}</style>" + "<font color='blue'>","</font><br>",labelledPassage)
                                            // The counter rises only for passages, so questions
                                            // between passages do not change it.
                                            part8Passage++
                                            labelledPassage
                                        }
                                        is HeaderItem -> v
                                        else -> {
                                            cQuestionNum++
                                            val numberedQuestion = QuizQuestion()
                                            (v as QuizQuestion).addQuestionNumber(cQuestionNum.toString() + "). ", "", numberedQuestion)
                                            numberedQuestion
                                        }
                                    }
                                )
                            }
                            // Passage counter for part 9, shown out of 2. The first passage reads
                            // "1/2".
                            var part9Passage = 1
                            QuizStore.n5Part9.forEach { v ->
                                QuizStore.n5TestItems.add(
                                    when (v) {
                                        is HtmlQuestion -> {
                                            val passageLabel = (part9Passage.toString() + "/2").let{ audioText ->
                                                if(audioText != ""){
                                                    "<font color='red'>" + audioText + "</font><br>"
                                                }
                                                else{
                                                    ""
                                                }
                                            }
                                            val labelledPassage = HtmlQuestion()
                                            v.addQuestionAudio(passageLabel + "<style> table, th, td {  border: 1px solid black;  border-collapse: collapse;}</style>" + "<style>p {  line-height: 1.5;}</style>" + "<font color='blue'>","</font><br>",labelledPassage)
                                            part9Passage++
                                            labelledPassage
                                        }
                                        is HeaderItem -> v
                                        else -> {
                                            cQuestionNum++
                                            val numberedQuestion = QuizQuestion()
                                            (v as QuizQuestion).addQuestionNumber(cQuestionNum.toString() + "). ", "", numberedQuestion)
                                            numberedQuestion
                                        }
                                    }
                                )
                            }
                            // Part 10 is handled like part 7: passages are wrapped with the same
                            // styles and questions are numbered.
                            QuizStore.n5Part10.forEach { v ->
                                QuizStore.n5TestItems.add(
                                    when (v) {
                                        is HtmlQuestion -> {
                                            val passageLabel = "".let{ audioText ->
                                                if(audioText != ""){
                                                    "<font color='red'>" + audioText + "</font><br>"
                                                }
                                                else{
                                                    ""
                                                }
                                            }
                                            val labelledPassage = HtmlQuestion()
                                            v.addQuestionAudio(passageLabel + "<style> table, th, td {  border: 1px solid black;  border-collapse: collapse;}</style>" + "<style>p {  line-height: 1.5;}</style>" + "<font color='blue'>","</font><br>",labelledPassage)
                                            labelledPassage
                                        }
                                        is HeaderItem -> v
                                        else -> {
                                            cQuestionNum++
                                            val numberedQuestion = QuizQuestion()
                                            (v as QuizQuestion).addQuestionNumber(cQuestionNum.toString() + "). ", "", numberedQuestion)
                                            numberedQuestion
                                        }
                                    }
                                )
                            }
                            // Part 11 is handled like part 10, and it is the last part added
                            // before the closing item.
                            QuizStore.n5Part11.forEach { v ->
                                QuizStore.n5TestItems.add(
                                    when (v) {
                                        is HtmlQuestion -> {
                                            val passageLabel = "".let{ audioText ->
                                                if(audioText != ""){
                                                    "<font color='red'>" + audioText + "</font><br>"
                                                }
                                                else{
                                                    ""
                                                }
                                            }
                                            val labelledPassage = HtmlQuestion()
                                            v.addQuestionAudio(passageLabel + "<style> table, th, td {  border: 1px solid black;  border-collapse: collapse;}</style>" + "<style>p {  line-height: 1.5;}</style>" + "<font color='blue'>","</font><br>",labelledPassage)
                                            labelledPassage
                                        }
                                        is HeaderItem -> v
                                        else -> {
                                            cQuestionNum++
                                            val numberedQuestion = QuizQuestion()
                                            (v as QuizQuestion).addQuestionNumber(cQuestionNum.toString() + "). ", "", numberedQuestion)
                                            numberedQuestion
                                        }
                                    }
                                )
                            }
                            // A ListItem closes the test after the last part, and it is counted in
                            // the size check below.
                            QuizStore.n5TestItems.add(ListItem())

                            // Headers and the closing ListItem count too. When every part list is
                            // empty, the test holds six part headers and the ListItem, 7 entries,
                            // so the dialog shows.
                            if(QuizStore.n5TestItems.size <= itemLimit) {
                                noGetDataDialog.show()
                                return
                            }

                            // Only this branch reaches the N5 test activity. Every other early
                            // exit here returns before any activity starts.
                            intent = Intent(context!!, TryN5Activity::class.java)
                        }
                        else -> return
                    }
                    // This is reached only when a level matched and its test passed the size
                    // check. The new test's result is still to be saved.
                    AppConfig.resultSaved = false
                    // The new activity starts either directly or once the ad closes.
                    startWithAd(intent)
                }
            }
        }

    }

    /**
     * Starts the given activity, showing the held interstitial first when one is present. The
     * activity starts from the ad callbacks when the ad is dismissed or fails to show, so it
     * starts once per click either way.
     */
    fun startWithAd(intent: Intent) {
        if (interstitialAd != null) {
            // The callback is set before show, so it receives every event of this showing.
            interstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d(tag, "Ad was dismissed.")

                    // The activity starts only after the user closes the ad.
                    myContext.startActivity(intent)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show: the ad is dropped and the test starts.
                    Log.d(tag, "Ad failed to show.")
                    // The failed ad is dropped, so the next call starts directly unless a new ad
                    // has loaded by then.
                    interstitialAd = null
                    myContext.startActivity(intent)
                }

                override fun onAdShowedFullScreenContent() {
                    // Set the ad reference to null so you don't show the ad a second time.
                    Log.d(tag, "Ad showed fullscreen content.")
                    // The reference is cleared as soon as the ad is on screen. The activity itself
                    // still waits for onAdDismissedFullScreenContent.
                    interstitialAd = null
                }
            }
            // Showing an ad needs an Activity, so this cast throws when the adapter was built with
            // a non-Activity context.
            interstitialAd!!.show(myContext as Activity)
        } else {
            // With no ad held, the activity starts at once.
            myContext.startActivity(intent)
        }
    }
}
