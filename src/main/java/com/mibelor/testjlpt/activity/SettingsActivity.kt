/*
 * Builds the settings screen of the quiz app: it applies the stored language before inflating its
 * layout, gathers every view into a SettingsBinding, and hands each tap to a listener object that
 * receives this activity. Settings live as strings in AppConfig.appSettings; the test-mode
 * segment, the reminder switch and the seek bar read them in onCreate and write them back when
 * changed. Sign-in state comes from FirebaseAuth plus the username and email in default shared
 * preferences, and it is shown again when the sign-in screen returns a result. A rewarded ad is
 * requested last in onCreate, and the get-diamond button stays disabled and grey until that ad
 * loads. Sharing, signing out, rating and the clear-topic dialog are public methods that can be
 * called from outside.
 */
package com.mibelor.testjlpt.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.mibelor.testjlpt.R
import com.mibelor.testjlpt.activity.signIn.SignInActivity
import com.mibelor.testjlpt.customview.TestModeSegement

import java.util.Locale

import app.quiz.AccountCellClickListener
import app.quiz.AppConfig
import app.quiz.BackClickListener2
import app.quiz.GetDiamondClickListener
import app.quiz.HistoryWriteListener
import app.quiz.JlptgrammarButtonClickListener
import app.quiz.ReminderSwitchListener
import app.quiz.ReviewButtonClickListener
import app.quiz.SettingsBinding
import app.quiz.SignOutClickListener
import app.quiz.ClearTestedTopicClickListener
import app.quiz.SignOutAfterSignInClickListener
import app.quiz.ClearTestedTopicCellClickListener
import app.quiz.ShareButtonClickListener
import app.quiz.SignInIconClickListener
import app.quiz.SignOutCompleteListener
import app.quiz.Banner

import app.quiz.PreferenceStore

/**
 * Registers itself as the TestModeSegement's ModePositionChangeListener in onCreate, so a segment
 * change arrives in onModeSelected.
 */
class SettingsActivity : BaseActivity(), TestModeSegement.ModePositionChangeListener {
    /**
     * Assigned inside onCreate's first try block. If that block throws before the assignment,
     * signOut fails when it reads this property.
     */
    lateinit var firebaseAuth: FirebaseAuth
    /**
     * Stays null until loadRewardedAd's success callback stores the ad, and is set back to null
     * when a load fails.
     */
    var rewardedAd: RewardedAd? = null
    /**
     * onActivityResult only handles results that carry this code; it does not act on any other
     * request code.
     */
    val signInRequestCode = 1000

    /**
     * Assigned in onCreate before any other method reads it, so onModeSelected, setReminderTime
     * and the ad callbacks depend on onCreate having run.
     */
    lateinit var binding: SettingsBinding
    lateinit var googleSignInClient: GoogleSignInClient
    var logTag = "SettingsActivity"

    companion object{
        const val defaultValue:Int = 0
    }

    /**
     * Stores the position as a string in appSettings.testMode, for example 2 becomes "2". It first
     * clears the internet-required text, so the text stays only while mode 2 is chosen with no
     * connection.
     */
    override fun onModeSelected(modePosition: Int) {
        AppConfig.appSettings.testMode = modePosition.toString()
        try {
            binding.textviewInternetRequired.text = ""
            // The offline check only runs for mode 2. For example, if the device is offline and
            // diamondCount is "0", the banner is shown and the warning text is set; if
            // diamondCount is "3", nothing is shown.
            if (modePosition == 2) {
                val mConnectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val mNetworkInfo = mConnectivityManager.activeNetworkInfo
                if (!(mNetworkInfo != null && mNetworkInfo.isConnected)) {
                    // A diamondCount that is not a number throws NumberFormatException here, and
                    // the catch below logs it.
                    if (Integer.parseInt(AppConfig.appSettings.diamondCount) <= 0) {
                        Banner.make(
                            this.findViewById<View>(android.R.id.content),
                            this,
                            3,
                            getString(R.string.need_diamond_alert).replace("@", "\ud83d\udc8e"),
                            Gravity.BOTTOM
                        )
                            .show()
                        binding.textviewInternetRequired.text = resources.getText(R.string.title_internet_required)
                    }

                }
            }
        } catch (ex: Exception) {
            Log.e(AppConfig.TAG, ex.message!!)
        }
    }

    /**
     * Runs when the sign-in screen returns. Whatever the result code, the account row changes only
     * if FirebaseAuth now has a current user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == signInRequestCode) {
            val firebaseAuth = FirebaseAuth.getInstance()

            if (firebaseAuth.currentUser != null) {
                var username = PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "username", ""
                )

                val email = PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "email", ""
                )
                // Joins the name and email on two lines, for example username U and email E give
                // "U\nE". An empty username shows as an empty label and the email is not shown.
                if(username != "") username = username + "\n" + email
                binding.txtAccountName.text = username
                binding.txtLogout.text = getString(R.string.google_logout)
                // After a sign-in made on this screen, logout uses
                // SignOutAfterSignInClickListener, not the SignOutClickListener that onCreate
                // attaches.
                binding.txtLogout.setOnClickListener(SignOutAfterSignInClickListener(this))
            }

        }

    }

    /**
     * The order matters: the language is set before super.onCreate and inflation, so every string
     * and layout resource loads in that language. The views are bound next, then the saved
     * settings and listeners are applied, and the ad request comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //set lang for this activity form preference
        val preferenceFile = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS)
        // "Locate" is the key that onOptionsItemSelected writes. If nothing is saved yet, "en" is
        // used.
        val langToLoad = preferenceFile.getString("Locate", "en")!!
        val locale = Locale(langToLoad)
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        // Writes the language that was read back under the same key, so the key exists after the
        // first start even when the default "en" was used.
        PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS).putString("Locate", langToLoad)

        super.onCreate(savedInstanceState)
        // Inflates without a parent, then looks up each required view by id. A missing id throws
        // NullPointerException with the resource name, so a layout change fails at once instead of
        // later.
        val inflate = getLayoutInflater().inflate(R.layout.activity_settings, null, false)
        // One variable is reused for every lookup so each error message names the view that
        // failed; it must be reassigned before each findViewById.
        var i: Int = R.id.accountCell
        val accountCell = inflate.findViewById<LinearLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.appGetJlptgrammarCell
        val appGetJlptgrammarCell = inflate.findViewById<LinearLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.application_
        val applicationTXT = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.application_title
        val applicationTitle = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.btnClearTestedTopic
        val btnClearTestedTopic = inflate.findViewById<ImageView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.btnGetDiamond
        val btnGetDiamond = inflate.findViewById<Button>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.btnGetJlptgrammar
        val btnGetJlptgrammar = inflate.findViewById<ImageView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.btnReview
        val btnReview = inflate.findViewById<ImageView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.btnShare
        val btnShare = inflate.findViewById<ImageView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.imgAccountIcon
        val imgAccountIcon = inflate.findViewById<ImageView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.on_off_switch
        val onOffSwitch = inflate.findViewById<Switch>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.reminder_at
        val reminderAt = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.seekBar
        val seekBar = inflate.findViewById<SeekBar>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.settingCell1
        val settingCell1 = inflate.findViewById<LinearLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.settingCell2
        val settingCell2 = inflate.findViewById<LinearLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.settingCell2_1
        val settingCell2_1 = inflate.findViewById<LinearLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.settingCell3
        val settingCell3 = inflate.findViewById<LinearLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.settingCell3_1
        val settingCell3_1 = inflate.findViewById<LinearLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.settingClearTopicCell
        val settingClearTopicCell = inflate.findViewById<LinearLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.settingReviewCell
        val settingReviewCell = inflate.findViewById<LinearLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.settingShareAppCell
        val settingShareAppCell = inflate.findViewById<LinearLayout>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.setting_title
        val settingTitle = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.setting_toolbar
        val settingToolbar = inflate.findViewById<Toolbar>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.test_mode
        val testMode = inflate.findViewById<TestModeSegement>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.textview_internet_required
        val textviewInternetRequired = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.toolbarTitle
        val toolbarTitle = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.txtAccountName
        val txtAccountName = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.txtClearTestedTopic
        val txtClearTestedTopic = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.txtGetJlptgrammar
        val txtGetJlptgrammar = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.txtHaving
        val txtHaving = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.txtLogout
        val txtLogout = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.txtReview
        val txtReview = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        i = R.id.txtShareThisApp
        val txtShareThisApp = inflate.findViewById<TextView>(i)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    (inflate.getResources())
                        .getResourceName(i)
                )
            )
        // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
        val view = inflate as LinearLayout
        // The arguments are positional, so their order must match SettingsBinding's constructor
        // parameters; two swapped views of the same type would still compile.
        binding = SettingsBinding(
            view,
            accountCell,
            appGetJlptgrammarCell,
            applicationTXT,
            applicationTitle,
            btnClearTestedTopic,
            btnGetDiamond,
            btnGetJlptgrammar,
            btnReview,
            btnShare,
            imgAccountIcon,
            onOffSwitch,
            reminderAt,
            seekBar,
            settingCell1,
            settingCell2,
            settingCell2_1,
            settingCell3,
            settingCell3_1,
            settingClearTopicCell,
            settingReviewCell,
            settingShareAppCell,
            settingTitle,
            settingToolbar,
            testMode,
            textviewInternetRequired,
            toolbarTitle,
            txtAccountName,
            txtClearTestedTopic,
            txtGetJlptgrammar,
            txtHaving,
            txtLogout,
            txtReview,
            txtShareThisApp
        )
        // The bound root becomes the content view, so findViewById on the activity from here on
        // searches this same inflated tree.
        setContentView(view)
        setSupportActionBar(binding.settingToolbar)

        val actionBar = supportActionBar


        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's own title is hidden, and the localized title is written into the custom
        // toolbarTitle view instead.
        actionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarTitle.text = resources.getString(R.string.action_settings)
        val modeSeg: TestModeSegement = findViewById(R.id.test_mode)
        modeSeg.modePositionChangeListener = this
        // The button starts disabled and grey; only onAdLoaded in loadRewardedAd enables it and
        // changes its background.
        binding.btnGetDiamond.isEnabled = false
        binding.btnGetDiamond.background = getDrawable(R.color.color_grey)
        binding.settingToolbar.setNavigationOnClickListener(
            BackClickListener2(this)
        )
        // Every step in this block shares one catch, so a failure, such as testMode or reminderAt
        // not being a number, skips all later steps here (including the reminder switch listener)
        // and shows the exception message as a toast.
        try {
            FirebaseApp.initializeApp(this)
            val googleSignInOption: GoogleSignInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id))
                    .requestEmail()
                    .requestProfile()
                    .build()
            val googleSignInClient: GoogleSignInClient =
                GoogleSignIn.getClient(this, googleSignInOption)
            this.googleSignInClient = googleSignInClient

            val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
            this.firebaseAuth = firebaseAuth
            // Only modes 1 and 2 call setMode. Any other number leaves the segment as the layout
            // created it.
            when (Integer.parseInt(AppConfig.appSettings.testMode)) {
                1 -> {
                    modeSeg.setMode(1)
                }

                2 -> {
                    modeSeg.setMode(2)
                }
            }
            // Shows the stored hour and moves the seek bar to it before the change listener below
            // is attached.
            setReminderTime(Integer.parseInt(AppConfig.appSettings.reminderAt))
            binding.seekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progressValue: Int,
                    fromUser: Boolean
                ) {
                    // Keeps the lowest hour at 1: a drag to 0 sets progress to 1, which runs this
                    // callback again with 1, and that value is then stored.
                    if (progressValue < 1)
                        seekBar.progress = 1
                    setReminderTime(seekBar.progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            binding.txtHaving.text =
                "${AppConfig.appSettings.diamondCount} \ud83d\udc8e"


            // Only the exact string "on" turns the switch on and enables the seek bar. Any other
            // value turns the switch off and disables the bar, so the hour cannot be changed.
            if (AppConfig.appSettings.reminderOff == "on") {
                binding.onOffSwitch.isChecked = true
                binding.seekBar.isEnabled = true
            } else {
                binding.onOffSwitch.isChecked = false
                binding.seekBar.isEnabled = false
            }
            binding.onOffSwitch.setOnCheckedChangeListener(
                ReminderSwitchListener(this)
            )

        } catch (ex: Exception) {
            Toast.makeText(this, ex.message, Toast.LENGTH_LONG).show()

        }
        binding.btnGetDiamond.text = "${resources.getString(
                R.string.title_get_diamond
            )} \ud83d\udc8e"
        // Stays disabled until an ad loads, so this listener cannot run before then.
        binding.btnGetDiamond.setOnClickListener(
            GetDiamondClickListener(this)
        )

        // For these actions the icon, the label and the whole cell share the same listener class,
        // so a tap on any of them does the same thing.
        binding.appGetJlptgrammarCell.setOnClickListener(
            JlptgrammarButtonClickListener(this)
        )
        binding.txtClearTestedTopic.setOnClickListener(
            ClearTestedTopicClickListener(this)
        )
        binding.btnClearTestedTopic.setOnClickListener(
            ClearTestedTopicClickListener(this)
        )
        // The clear-topic cell uses ClearTestedTopicCellClickListener, while its label and icon
        // use ClearTestedTopicClickListener.
        binding.settingClearTopicCell.setOnClickListener(
            ClearTestedTopicCellClickListener(this)
        )
        binding.btnShare.setOnClickListener(
            ShareButtonClickListener(this)
        )
        binding.txtShareThisApp.setOnClickListener(
            ShareButtonClickListener(this)
        )
        binding.settingShareAppCell.setOnClickListener(
            ShareButtonClickListener(this)
        )
        binding.btnReview.setOnClickListener(
            ReviewButtonClickListener(this)
        )
        binding.txtReview.setOnClickListener(
            ReviewButtonClickListener(this)
        )
        binding.settingReviewCell.setOnClickListener(
            ReviewButtonClickListener(this)
        )
        binding.btnGetJlptgrammar.setOnClickListener(
            JlptgrammarButtonClickListener(this)
        )
        binding.txtGetJlptgrammar.setOnClickListener(
            JlptgrammarButtonClickListener(this)
        )
        binding.accountCell.setOnClickListener(
            AccountCellClickListener(this)
        )
        // Errors while filling the account row are only logged, and loadRewardedAd below still
        // runs.
        try {
            //log in or sign out
            val firebaseAuth = FirebaseAuth.getInstance()
            var username: String
            var email: String
            // When signed in, the account row shows the saved name and email, and the logout label
            // gets SignOutClickListener.
            if (firebaseAuth.currentUser != null) {
                username = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("username", "").toString()
                email = PreferenceManager.getDefaultSharedPreferences(this).getString("email", "")
                    .toString()
                if (username != "") username += "\n" + email
                binding.txtAccountName.text = username
                binding.txtLogout.text = getString(R.string.google_logout)
                binding.txtLogout.setOnClickListener(
                    SignOutClickListener(this)
                )
            } else {
                // When signed out, the icon, the name label and the login label all receive one
                // shared intent to SignInActivity.
                binding.txtLogout.text = getString(R.string.google_login)
                binding.txtAccountName.text = getString(R.string.login_label)
                val intent = Intent(this, SignInActivity::class.java)
                binding.imgAccountIcon.setOnClickListener(
                    SignInIconClickListener(this, intent)
                )
                binding.txtAccountName.setOnClickListener(
                    SignInIconClickListener(this, intent)
                )
                binding.txtLogout.setOnClickListener(
                    SignInIconClickListener(this, intent)
                )
            }
        } catch (ex: Exception) {
            Log.d(logTag, "Error set account." + ex.message)
        }
        // Runs after both try blocks, so the ad is requested even when the settings or account
        // setup failed.
        loadRewardedAd()
    }

    /**
     * A language choice stores the tag under "Locate" and recreates the activity, so onCreate runs
     * again and applies it. Menu ids not handled here, and the case where a handler throws, go on
     * to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            when (item.itemId) {
                R.id.action_lange_en -> {
                    // AppSettings keeps "en-" as its English mark; the tag "en" is what is applied
                    // and stored, and what onCreate reads back under "Locate" after recreate.
                    AppConfig.appSettings.locate = "en-"
                    val lang = "en"
                    val locale = Locale(lang)
                    Locale.setDefault(locale)
                    val config = Configuration()
                    config.setLocale(locale)
                    resources.updateConfiguration(config, resources.displayMetrics)
                    PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS).putString(
                    "Locate",
                    lang,
                    )
                    this.recreate()
                    return true
                }

                R.id.action_lange_vn -> {
                    // Unlike the English branch, the value stored in appSettings.locate is the
                    // same "vi" tag that is applied and saved.
                    AppConfig.appSettings.locate = "vi"
                    val lang = AppConfig.appSettings.locate
                    val locale = Locale(lang)
                    Locale.setDefault(locale)
                    val config = Configuration()
                    config.setLocale(locale)
                    resources.updateConfiguration(config, resources.displayMetrics)
                    PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS).putString(
                        "Locate",
                        lang
                    )
                    // recreate rebuilds the screen, and onCreate reads "vi" back under "Locate".
                    this.recreate()
                    return true
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Toast.makeText(
                this, getString(R.string.toast_error_please_try_again), Toast.LENGTH_LONG
            ).show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (Build.VERSION.SDK_INT >= 24) {
            menuInflater.inflate(R.menu.menu_lang, menu)
        }
        return true
    }

    /**
     * Converts an hour into a label and saves it. For example 9 gives "9am", 12 gives "12am", and
     * 13 gives 13-12 = 1, so "1pm". The value is stored as a string in appSettings.reminderAt.
     */
    fun setReminderTime(progress: Int) {
        if (progress <= 12)
            binding.reminderAt.text =
                "$progress".plus("am")
        else
            binding.reminderAt.text =
                "${progress-12}".plus("pm")
        AppConfig.appSettings.reminderAt = progress.toString()

        // Keeps the bar in step when the hour comes from stored settings; when called from the
        // seek bar listener, the progress is already this value.
        binding.seekBar.progress = progress
    }

    /**
     * Sends plain text made of the store link, the system line separator and the app title. The
     * title is also the subject, and the user picks the target app in a chooser.
     */
    fun shareApp() {
        val sharedBody: String = resources.getText(R.string.link_get_jlpttest).toString()
        val applicationName: String = resources.getText(R.string.app_title).toString()

        val shareBodyText: String =
            sharedBody + System.getProperty("line.separator") + applicationName
        val sharingIntent = Intent()
        sharingIntent.setAction(Intent.ACTION_SEND)
        sharingIntent.setType("text/plain")
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getText(R.string.app_title))

        startActivity(Intent.createChooser(sharingIntent, getString(R.string.title_share_this_app_via)))
    }

    /**
     * Signs out of Firebase at once, then signs out of the Google client, which finishes later.
     * SignOutCompleteListener runs when that second step completes. Both clients must already have
     * been set in onCreate.
     */
    fun signOut() {
        firebaseAuth.signOut()
        googleSignInClient.signOut()
            .addOnCompleteListener(SignOutCompleteListener(this))

    }

    /**
     * Opens the store page of the packageName app; the web page is the fallback when no app
     * handles market: links.
     */
    fun rateApp(packageName: String) {

        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id="
                                + packageName
                    )
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // Only the market-link failure is caught. If no app can open the web link either, this
            // second startActivity throws to the caller.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id="
                                + packageName
                    )
                )
            )
        }

    }

    /**
     * Not cancelable, so the user must choose OK or Cancel. OK runs HistoryWriteListener; Cancel
     * only closes the dialog.
     */
    fun showClearTestedTopicDialog() {
        // The buttons are given no listener of their own for Cancel, so Cancel only dismisses the
        // dialog; HistoryWriteListener is the only action taken.
        val alertDialogBuilder = AlertDialog.Builder(this)

// set dialog message
        alertDialogBuilder.setMessage(resources.getString(R.string.title_clear_tested_topic_question))
            .setCancelable(false)
            .setPositiveButton(
                "OK",
                HistoryWriteListener(this)
            )
            .setNegativeButton("Cancel", null)

        // create alert dialog
        val alertDialog = alertDialogBuilder.create()
        // show it
        alertDialog.setTitle("Confirm")
        alertDialog.show()
    }

    /**
     * Requests a rewarded ad using the ad unit id from resources. The result only arrives later
     * through one of the two callbacks below.
     */
    fun loadRewardedAd() {
        var adRequest = AdRequest.Builder().build()

        RewardedAd.load(this, resources.getString(R.string.JLPT_Rewarded_Ads), adRequest , object : RewardedAdLoadCallback() {
            // On failure the button keeps the disabled grey state from onCreate, and rewardedAd is
            // null.
            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.d(logTag, error.message)
                rewardedAd = null
            }

            override fun onAdLoaded(ad: RewardedAd) {
                Log.d(logTag, "Ad was loaded.")
                // Enables the get-diamond button and gives it the normal background, then stores
                // the ad so other code can read it from rewardedAd.
                binding.btnGetDiamond.isEnabled = true
                binding.btnGetDiamond.background = getDrawable(R.color.background)
                rewardedAd = ad
            }
        })
    }
}
