/*
 * Shows one JLPT topic as a quiz screen and records the topic as complete when the user reveals
 * the answers while online. onCreate applies the saved language, opens the encrypted asset
 * database and wires up the toolbar, the completion button and the scroll listener. It then posts
 * a delayed load runnable and starts a random interstitial timer. buildQuestions (ordinary topics)
 * and buildReadQuestions (a reading passage with sub-questions) both read quizData, which must
 * already be set, and add every answer TextView to answerViews for onClick to toggle. The static
 * answerCount is reset in each onCreate and read when the interstitial timer finishes.
 */
package com.mibelor.testjlpt.activity

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import app.quiz.ActivityViews
import app.quiz.AnswerChoiceListener
import app.quiz.AppDialog
import app.quiz.AssetDatabaseHelper
import app.quiz.Banner
import app.quiz.DialogBuilder
import app.quiz.HighlightFormatter
import app.quiz.InterstitialLoadListener
import app.quiz.BackClickListener2
import app.quiz.PreferenceStore
import app.quiz.QuestionItem
import app.quiz.QuizContent
import app.quiz.ScrollChangedListener
import app.quiz.SubTitleItem
import app.quiz.TopicLoadRunnable
import app.quiz.logError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mibelor.testjlpt.R
import java.io.File
import java.io.FileWriter
import java.util.Collections
import java.util.Locale
import java.util.Random
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteOpenHelper
import androidx.core.text.HtmlCompat
import app.quiz.DatabaseKey
import app.quiz.TopicUtilsKt
import app.quiz.AppConfig

/**
 * Also serves as the click listener for the completion button; onClick acts only when the clicked
 * view has that button's id.
 */
class TopicTestActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any binding view is touched, so nothing may read it earlier.
     */
    lateinit var binding: ActivityViews
    var context: Context? = null

    /**
     * Stays null until the topic data is supplied. onRestart uses null to mean "not loaded yet",
     * and both build methods dereference it with !!, so they must run only after it is filled.
     */
    var quizData: QuizContent? = null
    /**
     * Collects every answer TextView from either build method, in the order the views were added,
     * so onClick can show or hide them all together. It is created in onCreate's third try block.
     */
    var answerViews: ArrayList<TextView>? = null
    /**
     * The same instance is posted in onCreate, removed in onStop and posted again in onRestart;
     * removeCallbacks only matches this exact object.
     */
    var loadRunnable: Runnable? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * Kept so onDestroy can cancel the countdown when the screen goes away.
     */
    var interstitialTimer: CountDownTimer? = null
    var tag: String = "TopicTestActivity"
    /**
     * Taken from the badge menu item's action view when the options menu is built.
     */
    var badgeButton: Button? = null
    /**
     * Kept separately from the database so onDestroy can close the helper.
     */
    var dbHelper: SQLiteOpenHelper? = null
    var database: SQLiteDatabase? = null
    var progressBar: ProgressBar? = null

    val handler: Handler = Handler(Looper.getMainLooper())

    var topicId: String? = null
    /**
     * Filled once, when the activity object is created. onClick prepends to this list and writes
     * the whole list out.
     */
    var completeTopics: ArrayList<String> = TopicUtilsKt.loadCompleteTopics()
    var toolbarTitle: String = ""
    var questionContainer: ViewGroup? = null
    var scrollView: ScrollView? = null

    /**
     * Shared through the companion object, so code that holds no reference to this activity
     * instance can read or change the count. The interstitial timer reads it.
     */
    companion object {
        @JvmField
        var answerCount: Int = 0
    }

    /**
     * Three separate try blocks follow, so a failure in one does not stop the later ones; each
     * failure shows the same error dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        var preferenceFile = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS)
        // Falls back to "en" when no language is stored. The same value is written back at the end
        // of this block, so the key always exists afterwards.
        val language = preferenceFile.getString("Locate", "en")!!
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        // The locale is applied before super.onCreate and before inflation, so the strings and
        // layouts loaded afterwards use the chosen language.
        this.getResources().updateConfiguration(
            configuration,
            this.getResources().getDisplayMetrics()
        )
        preferenceFile = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS)
        preferenceFile.putString("Locate", language)
        super.onCreate(savedInstanceState)

        this.binding = ActivityViews.inflate(
            this.layoutInflater
        )
        setContentView(binding.root)
        context = this
        // Both counters start from zero on every new instance of this screen, including one
        // created after a configuration change.
        TopicTestActivity.answerCount = 0
        AppConfig.answerCount = 0
        // Indexed by colorPosition below. Index 4 is the default, so the array needs at least five
        // entries.
        val colors = this.resources.getStringArray(R.array.colors)

        try {
            val helper = AssetDatabaseHelper(this)
            dbHelper = helper
            // Opens the asset database through SQLCipher with the key. If this throws, the error
            // dialog appears, and the toolbar and progress bar lines below are skipped.
            database = helper.getReadableDatabase(DatabaseKey.password)

            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            questionContainer = this.findViewById<ViewGroup>(R.id.question_content)
            progressBar = this.findViewById<ProgressBar>(R.id.waitingProgressBar)
            // The spinner stays visible until a build method hides it once the question views are
            // in place.
            progressBar!!.setVisibility(View.VISIBLE)
        } catch (e2: Exception) {
            e2.printStackTrace()
            val newBuilder: DialogBuilder = DialogBuilder(this)
            newBuilder.setTitle(this.getString(R.string.app_name))
            newBuilder.setMessage(this.getString(R.string.global_error), 3)
            newBuilder.cancelable = true
            newBuilder.canceledOnTouchOutside = true
            newBuilder.setPositiveButton(this.getString(R.string.ok_button))
            AppDialog(newBuilder).show()
        }

        try {
            scrollView = this.findViewById<ScrollView>(R.id.scrollContent)
            val fabComplete: FloatingActionButton = this.findViewById<FloatingActionButton>(R.id.fabComplete)
            fabComplete.setOnClickListener(this)
            // The FAB is handed to the scroll listener, so scroll events on the content can act on
            // the button.
            scrollView!!.getViewTreeObserver().addOnScrollChangedListener(
                ScrollChangedListener(
                    this,
                    fabComplete
                )
            )
        } catch (e3: Exception) {
            e3.printStackTrace()
            val newBuilder2: DialogBuilder = DialogBuilder(this)
            newBuilder2.setTitle(this.getString(R.string.app_name))
            newBuilder2.setMessage(this.getString(R.string.global_error), 3)
            newBuilder2.cancelable = true
            newBuilder2.canceledOnTouchOutside = true
            newBuilder2.setPositiveButton(this.getString(R.string.ok_button))
            AppDialog(newBuilder2).show()
        }

        val intent = this.intent

        try {
            // This can be null. The substring call below then throws, and so does an id shorter
            // than two characters; either case ends in the catch block with the error dialog.
            topicId = intent.getStringExtra(AppConfig.PARAM_TOPIC_ID)
            // A missing title extra throws here, before any toolbar setup, and leads to the same
            // error dialog.
            toolbarTitle = intent.getStringExtra(AppConfig.PARAM_TOOLBAR_TITLE)!!
            binding.titleView.setText(toolbarTitle)
            binding.toolbar.setNavigationOnClickListener(
                BackClickListener2(
                    this
                )
            )
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowHomeEnabled(true)
            }
            answerViews = java.util.ArrayList<TextView>()

            // The first two characters of the topic id pick the toolbar colour
            val substring = topicId!!.substring(0, 2)
            // Any prefix other than the four listed keeps index 4. For example, topic "3012" gives
            // prefix "30" and colour index 2.
            var colorPosition = 4
            when (substring) {
                "10" -> {
                    colorPosition = 0
                }
                "20" -> {
                    colorPosition = 1
                }
                "30" -> {
                    colorPosition = 2
                }
                "40" -> {
                    colorPosition = 3
                }
            }
            binding.toolbar.setBackgroundColor(Color.parseColor(colors[colorPosition]))
            loadBannerAd()
            // Pending callbacks are cleared first so only one load is waiting. It runs after one
            // second.
            handler.removeCallbacksAndMessages(null)
            loadRunnable = TopicLoadRunnable(this)
            handler.postDelayed(loadRunnable!!, 1000L)
            // Started after the load is posted, so the ad countdown begins when the screen is
            // created, not when the questions appear.
            scheduleInterstitialAd()
        } catch (e4: Exception) {
            val newBuilder3: DialogBuilder = DialogBuilder(this)
            newBuilder3.setTitle(this.getString(R.string.app_name))
            newBuilder3.setMessage(this.getString(R.string.global_error), 3)
            newBuilder3.cancelable = true
            newBuilder3.canceledOnTouchOutside = true
            newBuilder3.setPositiveButton(this.getString(R.string.ok_button))
            AppDialog(newBuilder3).show()
        }
    }

    /**
     * The badge shows answerCount as it is at the moment the menu is built.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.activity_test_menu, menu)
        val findItem: MenuItem = menu.findItem(R.id.badge)
        findItem.setActionView(R.layout.feed_update_count)
        // The layout set as the action view must have a Button as its root, or this cast fails.
        badgeButton = findItem.getActionView() as Button?
        badgeButton!!.setText(answerCount.toString())
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStop() {
        super.onStop()
        // The pending load is cancelled when the activity is no longer visible.
        handler.removeCallbacks(loadRunnable!!)
    }

    override fun onRestart() {
        super.onRestart()
        // A load that onStop cancelled before it ran is posted again.
        if (quizData == null) handler.postDelayed(loadRunnable!!, 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The interstitial timer and the database end with the screen.
        interstitialTimer?.cancel()
        dbHelper?.close()
    }

    /**
     * The banner becomes visible only in onAdLoaded. If loadAd throws a RuntimeException, the
     * banner is hidden instead. The other callbacks only print their name.
     */
    fun loadBannerAd() {
        val bannerAd = this.findViewById<AdView>(R.id.banner)
        try {
            bannerAd.loadAd(AdRequest.Builder().build())
            bannerAd.setAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    System.out.print("onAdFailedToLoad")
                }

                override fun onAdLoaded() {
                    System.out.print("onAdLoaded")
                    bannerAd.setVisibility(View.VISIBLE)
                }

                override fun onAdOpened() {
                    System.out.print("onAdOpened")
                }

                override fun onAdClosed() {
                    System.out.print("onAdClosed")
                }

                override fun onAdClicked() {
                    System.out.print("onAdClicked")
                }
            })
        } catch (e: RuntimeException) {
            bannerAd.setVisibility(View.GONE)
            e.printStackTrace()
        }
    }

    /**
     * Runs one countdown of 4 to 7 whole minutes, chosen at random with both ends included; for
     * example, 5 gives 300000 ms. onTick does nothing. When the time runs out, an interstitial is
     * requested only if at least five answers have been counted by then. Nothing here restarts the
     * timer.
     */
    fun scheduleInterstitialAd() {
        interstitialTimer = object : CountDownTimer(
            ((IntRange(4, 7).random()).toLong() * 60000), 1000
        ) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                if (TopicTestActivity.answerCount >= 5) {
                    InterstitialAd.load(
                        this@TopicTestActivity,
                        this@TopicTestActivity.context!!.getString(R.string.JLPT_AdsInterstitial1),
                        AdRequest.Builder().build(),
                        InterstitialLoadListener(this@TopicTestActivity)
                    )
                }
            }
        }.start()
    }

    /**
     * Shuffles the questions once, then goes through the subtitles in their own order. For each
     * subtitle it scans the whole shuffled list for questions with the same examTypeID, so
     * questions stay grouped under their subtitle but in random order. Numbering starts again at 1
     * in each group. The group letter moves on only for subtitles that have at least one question:
     * with groups X, Y (empty) and Z, X gets "A)." and Z gets "B).".
     */
    fun buildQuestions() {
        val nanos = System.nanoTime()
        Collections.shuffle(quizData!!.listQuizQuestion, Random(nanos))
        var questionCount = 0
        var letterIndex = 1
        var subTitleQuestion: String? = null

        for (subTitleItem: SubTitleItem in quizData!!.listSubTitle) {
            var isFirstQuestion = true
            var questionNumber = 1
            for (questionItem in quizData!!.listQuizQuestion) {
                if (subTitleItem.examTypeID == questionItem.examTypeID) {
                    if (isFirstQuestion) {
                        // Only the indices 1 to 20 have letters.
                        val letters = HashMap<Int, String>()
                        letters.put(1, "A")
                        letters.put(2, "B")
                        letters.put(3, "C")
                        letters.put(4, "D")
                        letters.put(5, "E")
                        letters.put(6, "F")
                        letters.put(7, "G")
                        letters.put(8, "H")
                        letters.put(9, "I")
                        letters.put(10, "J")
                        letters.put(11, "K")
                        letters.put(12, "L")
                        letters.put(13, "M")
                        letters.put(14, "N")
                        letters.put(15, "O")
                        letters.put(16, "P")
                        letters.put(17, "Q")
                        letters.put(18, "R")
                        letters.put(19, "S")
                        letters.put(20, "T")
                        // Post-increment gives the first group "A).". The subtitle text is looked
                        // up again by the question's examTypeID, taking the first match, and
                        // becomes "" when none is found.
                        subTitleQuestion = letters[letterIndex++] + ")." + (quizData!!.listSubTitle.stream().filter {
                            it.examTypeID == questionItem.examTypeID
                        }.findFirst().map {
                            it.examTypeContent
                        }).orElse("")
                    }
                    val itemView: View = LayoutInflater.from(context)
                        .inflate(R.layout.question_quiz_view, null)
                    val subTitle: TextView =
                        itemView.findViewById<TextView>(R.id.subTitle)
                    val tvQuestionJapaneseContent: TextView =
                        itemView.findViewById<TextView>(R.id.questionJapaneseContent)
                    val tvAnswer: TextView = itemView.findViewById<TextView>(R.id.tv_answer)
                    val choice1: RadioButton = itemView.findViewById<RadioButton>(R.id.question_choice1)
                    val choice2: RadioButton = itemView.findViewById<RadioButton>(R.id.question_choice2)
                    val choice3: RadioButton = itemView.findViewById<RadioButton>(R.id.question_choice3)
                    val choice4: RadioButton = itemView.findViewById<RadioButton>(R.id.question_choice4)
                    // Each question seeds its own shuffle, so the order of the four answers
                    // differs from one question to the next.
                    val nanos = System.nanoTime()
                    val answers = java.util.ArrayList<String>(
                        listOf(
                            questionItem.answerJP1,
                            questionItem.answerJP2,
                            questionItem.answerJP3,
                            questionItem.answerJP4,
                        )
                    )
                    Collections.shuffle(answers, Random(nanos))
                    // The subtitle is made visible only when the text is non-empty. Because
                    // subTitleQuestion is cleared after each question, only the first question of
                    // a group shows its heading.
                    subTitle.setText(subTitleQuestion)
                    if (subTitleQuestion != null && "" != subTitleQuestion) {
                        subTitle.setVisibility(View.VISIBLE)
                    }
                    // For example, the third question in a group with content "X" gets the title
                    // "3).X".
                    var questionTitle = "${questionNumber}).${questionItem.japaneseContent}"
                    // Trim the underline text; it is only marked when something is left
                    val underlineText = questionItem.underlineText
                    // This loop trims like trim(): i moves forward past characters up to ' ', and
                    // length moves back. For "  ab ", i ends at 2 and length at 3, giving "ab". An
                    // all-blank string leaves i at length+1, so the substring is empty.
                    var i = 0
                    var length = underlineText.length - 1
                    var startFound = false
                    while (i <= length) {
                        val charAt: Char = if (!startFound) underlineText.get(i) else underlineText.get(length)
                        val isSpace = if (charAt <= ' ') true else false
                        if (!startFound) {
                            if (!isSpace) {
                                startFound = true
                            } else {
                                i++
                            }
                        } else if (!isSpace) {
                            break
                        } else {
                            length--
                        }
                    }
                    if ("" != underlineText.subSequence(i, length + 1).toString()) {
                        // The replacement uses the untrimmed underline text and wraps every
                        // occurrence in full-width parentheses. For example, content "AxyB" with
                        // underline "xy" becomes "A（xy）B".
                        questionTitle = questionTitle.replace(
                            questionItem.underlineText,
                            "（${questionItem.underlineText}）"
                        )
                    }
                    // Each "&nbsp;" becomes four underscores, and two adjacent blanks (eight
                    // underscores) are split by a space. Example: "A&nbsp;&nbsp;B" becomes
                    // "A________B", then "A____ ____B".
                    tvQuestionJapaneseContent.setText(
                        questionTitle
                            .replace("&nbsp;", "____")
                            .replace("________", "____ ____")
                    )
                    questionNumber++
                    choice1.setText(answers.get(0))
                    // The tag carries the same answer string as the text, so each button's answer
                    // can be read back from its tag.
                    choice1.setTag(answers.get(0))
                    val applicationContext = this.getApplicationContext()
                    // Each of the four buttons gets its own listener, and each listener holds the
                    // question and all four buttons, so a click can act on the whole group. What
                    // the click does is defined in AnswerChoiceListener.
                    choice1.setOnClickListener(
                        AnswerChoiceListener(
                            applicationContext,
                            this,
                            questionItem,
                            choice1,
                            choice2,
                            choice3,
                            choice4,
                        )
                    )
                    choice2.setText(answers.get(1))
                    choice2.setTag(answers.get(1))
                    val applicationContext2 = this.getApplicationContext()
                    choice2.setOnClickListener(
                        AnswerChoiceListener(
                            applicationContext2,
                            this,
                            questionItem,
                            choice1,
                            choice2,
                            choice3,
                            choice4,
                        )
                    )
                    choice3.setText(answers.get(2))
                    choice3.setTag(answers.get(2))
                    val applicationContext3 = this.getApplicationContext()
                    choice3.setOnClickListener(
                        AnswerChoiceListener(
                            applicationContext3,
                            this,
                            questionItem,
                            choice1,
                            choice2,
                            choice3,
                            choice4,
                        )
                    )
                    choice4.setText(answers.get(3))
                    choice4.setTag(answers.get(3))
                    val applicationContext4 = this.getApplicationContext()
                    choice4.setOnClickListener(
                        AnswerChoiceListener(
                            applicationContext4,
                            this,
                            questionItem,
                            choice1,
                            choice2,
                            choice3,
                            choice4,
                        )
                    )
                    // Holds the correct answer and its meaning on separate lines. onClick toggles
                    // this view's visibility.
                    tvAnswer.setText("Answer: " + questionItem.correctAnswer + "\n" + questionItem.mean)
                    this.answerViews!!.add(tvAnswer)
                    questionContainer!!.addView(itemView)
                    questionCount++
                    isFirstQuestion = false
                    // After the first question of a group, the heading text is empty for the rest
                    // of the group; the next group's first question sets it again.
                    subTitleQuestion = ""
                }
            }
        }
        // For example, title "Kanji" with 12 questions shows "Kanji(12)". The count includes every
        // question whose examTypeID matched a subtitle.
        this.binding.titleView.setText(this.toolbarTitle + "(" + questionCount + ")")
        this.progressBar!!.setVisibility(View.GONE)
    }

    /**
     * Uses only the first reading passage and the first subtitle; if either list is empty, get(0)
     * throws. The passage is rendered as HTML in a WebView, and its translation goes into the
     * first answer view, so the FAB reveals it together with the sub-question answers.
     */
    fun buildReadQuestions() {
        val itemView: View =
            LayoutInflater.from(context)
                .inflate(R.layout.question_quiz_read_view, null)
        val subTitle: TextView = itemView.findViewById<TextView>(R.id.subTitle)
        val tvQuestionJapaneseContent: WebView =
            itemView.findViewById<WebView>(R.id.questionJapaneseContent)
        val tvAnswer: TextView = itemView.findViewById<TextView>(R.id.tv_answer)
        val questionReadItem = this.quizData!!.listQuizReadQuestion.get(0)
        subTitle.setText(this.quizData!!.listSubTitle.get(0).examTypeContent)
        // With a null base URL, the page is loaded with an about:blank base. The inline CSS gives
        // table cells a thin border and sets the text and background colours.
        tvQuestionJapaneseContent.loadDataWithBaseURL(
            null,
            "<html><style>table, th, td { border: 0.5px solid black;} body{color: #0036FF; background-color: #e2f2fc;}</style><body>" +
                HighlightFormatter().highlightText(
                    questionReadItem.japaneseContent
                ) +
                "<br></body></html>",
            "text/html",
            "utf-8",
            null,
        )

        // Flag 0 is the legacy HTML mode, so the stored translation markup is rendered as styled
        // text.
        tvAnswer.setText(HtmlCompat.fromHtml(questionReadItem.transilateContent, 0))
        this.answerViews!!.add(tvAnswer)
        questionContainer!!.addView(itemView)
        // questionIndex numbers the sub-questions from 1 in the order given by the list; the list
        // itself is not shuffled here.
        var questionIndex = 0
        var subQuestionCount = 0
        for (questionItem in this.quizData!!.listAnswerReadQuizModel) {
            val itemView: View =
                LayoutInflater.from(context)
                    .inflate(R.layout.question_quiz_view, null)
            val tvAnswer: TextView = itemView.findViewById<TextView>(R.id.tv_answer)
            // Each reading sub-question is copied into a QuestionItem so the same
            // AnswerChoiceListener type handles both modes. It has no explanation text.
            val question = QuestionItem()
            question.answerJP1 = questionItem.answerJP1
            question.answerJP2 = questionItem.answerJP2
            question.answerJP3 = questionItem.answerJP3
            question.answerJP4 = questionItem.answerJP4
            question.correctAnswer = questionItem.correctAnswer
            question.japaneseContent = questionItem.subQuestion
            question.underlineText = questionItem.underlineText
            question.mean = ""
            question.underlineText = ""
            val choice1: RadioButton = itemView.findViewById<RadioButton>(R.id.question_choice1)
            val choice2: RadioButton = itemView.findViewById<RadioButton>(R.id.question_choice2)
            val choice3: RadioButton = itemView.findViewById<RadioButton>(R.id.question_choice3)
            val choice4: RadioButton = itemView.findViewById<RadioButton>(R.id.question_choice4)
            val nanos = System.nanoTime()
            // Only the order of the four answers is shuffled; the sub-questions keep their stored
            // order.
            val answers = java.util.ArrayList<String?>(
                listOf(
                    questionItem.answerJP1,
                    questionItem.answerJP2,
                    questionItem.answerJP3,
                    questionItem.answerJP4,
                )
            )
            Collections.shuffle(answers, Random(nanos))
            // The number and the sub-question text are parsed as HTML together; for example, the
            // first sub-question becomes "1).<text>".
            itemView.findViewById<TextView>(R.id.questionJapaneseContent)
                .setText(HtmlCompat.fromHtml(
                    "${(questionIndex + 1)}).${question.japaneseContent}",
                    0
                ))
            choice1.setText(answers.get(0))
            choice1.setTag(answers.get(0))
            val applicationContext = getApplicationContext()
            choice1.setOnClickListener(
                AnswerChoiceListener(
                    applicationContext,
                    this,
                    question,
                    choice1,
                    choice2,
                    choice3,
                    choice4,
                )
            )
            choice2.setText(answers.get(1))
            choice2.setTag(answers.get(1))
            val applicationContext2 = getApplicationContext()
            choice2.setOnClickListener(
                AnswerChoiceListener(
                    applicationContext2,
                    this,
                    question,
                    choice1,
                    choice2,
                    choice3,
                    choice4,
                )
            )
            choice3.setText(answers.get(2))
            choice3.setTag(answers.get(2))
            val applicationContext3 = getApplicationContext()
            choice3.setOnClickListener(
                AnswerChoiceListener(
                    applicationContext3,
                    this,
                    question,
                    choice1,
                    choice2,
                    choice3,
                    choice4,
                )
            )
            choice4.setText(answers.get(3))
            choice4.setTag(answers.get(3))
            val applicationContext4 = getApplicationContext()
            choice4.setOnClickListener(
                AnswerChoiceListener(
                    applicationContext4,
                    this,
                    question,
                    choice1,
                    choice2,
                    choice3,
                    choice4,
                )
            )
            // Reading answers show only the correct answer, because these items have no meaning
            // text.
            tvAnswer.setText("Answer: " + questionItem.correctAnswer)
            this.answerViews!!.add(tvAnswer)
            questionContainer!!.addView(itemView)
            questionIndex++
            subQuestionCount++
        }
        // subQuestionCount counts the sub-questions only. The passage view is not included in the
        // count.
        this.binding.titleView.setText(this.toolbarTitle + "(" + subQuestionCount + ")")
        this.progressBar!!.setVisibility(View.GONE)
    }

    /**
     * Toggles every answer view, scrolls to the top and then tries to record the topic as
     * complete. The toggle and the scroll happen even when there is no connection.
     */
    override fun onClick(view: View) {
        if (view.getId() == R.id.fabComplete) {
            if (this.answerViews!!.size > 0) {
                for (textView in this.answerViews!!) {
                    // Each view flips on its own state, so the views stay in step only as long as
                    // they all start with the same visibility.
                    if (textView.getVisibility() == View.GONE) {
                        textView.setVisibility(View.VISIBLE)
                    } else {
                        textView.setVisibility(View.GONE)
                    }
                }
            }
            try {
                // FOCUS_UP with fullScroll jumps to the top of the content. A failure is logged
                // under "CannotScroll" and does not stop the recording step below.
                this.scrollView!!.fullScroll(View.FOCUS_UP)
            } catch (e: Exception) {
                logError(e, "CannotScroll")
            }
            val connectivityManager =
                this.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            // This is null when there is no default network, and the topic then counts as offline.
            var networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

            var isConnected = false
            if (networkInfo != null) {
                isConnected = networkInfo.isConnected
            }
            // Without an active connection, only the banner is shown and the topic is not
            // recorded.
            if (!isConnected) {
                val view: View = this.findViewById(android.R.id.content)
                Banner.make(
                    view,
                    this,
                    3, this.getString(R.string.need_internet_save_topic_alert),
                    Gravity.TOP,
                ).show()
                return
            }
            // A topic is stored once, prepended so the newest comes first, and never duplicated.
            if (!completeTopics.contains(topicId!!)) {
                // The id is added to the in-memory list before the write is tried, so the list
                // keeps it even if writing fails.
                completeTopics.add(0, topicId!!)
                val arrayList: ArrayList<String> = completeTopics
                val file = File(AppConfig.dbPath)
                // mkdir creates only the last directory of the path, so the parent directory must
                // already exist.
                if (!file.exists()) {
                    file.mkdir()
                }
                try {
                    // remove("") removes only the first empty string; the loop below also skips
                    // any other empty entries.
                    arrayList.remove("")
                    val stringBuilder =
                        StringBuilder()
                    val listIterator = arrayList.listIterator()
                    while (listIterator.hasNext()) {
                        val next = listIterator.next() as String
                        if ("" != next) {
                            // Each id is followed by "-". For example, ["2003", "1001"] is written
                            // as "2003-1001-".
                            stringBuilder.append(next).append("-")
                        }
                    }
                    val file2 = File(file, AppConfig.historyFileName)
                    // The list is written only if the history file already exists. A FileWriter
                    // without the append flag replaces the whole file, so the file always holds
                    // the complete list.
                    if (file2.exists()) {
                        val fileWriter = FileWriter(file2)
                        fileWriter.append(stringBuilder.toString())
                        fileWriter.flush()
                        fileWriter.close()
                    }
                } catch (e: Exception) {
                    // A failed write is only printed. Because the id is already in completeTopics,
                    // a later tap skips this block and does not write the list again.
                    e.printStackTrace()
                }
            }
        }
    }

}
