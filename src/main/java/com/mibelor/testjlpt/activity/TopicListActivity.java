/*
 * Screen that lists the topics of one level and topic kind in a grid. onCreate binds the views of
 * activity_topic_list by hand into an ActivityViewHolder and opens the encrypted SQLCipher
 * database through AssetDatabaseHelper. It then reads the level, topic kind and title from the
 * intent, picks the grid column count and toolbar color, and loads a banner ad. The list is not
 * filled in onCreate: onResume schedules a RefreshRunnable on a main-thread handler one second
 * later, onStop cancels it, and onDestroy closes the database helper.
 */
package com.mibelor.testjlpt.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mibelor.testjlpt.R;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import app.quiz.ActivityViewHolder;
import app.quiz.AppConfig;
import app.quiz.AppDialog;
import app.quiz.AssetDatabaseHelper;
import app.quiz.BannerAdListener;
import app.quiz.DialogBuilder;
import app.quiz.BackClickListener2;
import app.quiz.RefreshRunnable;
import app.quiz.DatabaseKey;
import app.quiz.TopicListAdapter;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicListActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Set in onCreate before any other view work, once every required view has been found.
     */
    public ActivityViewHolder binding;
    /**
     * Stays null if onCreate fails before the helper is built; onDestroy checks for that.
     */
    @Nullable
    public SQLiteOpenHelper dbHelper;
    @Nullable
    public SQLiteDatabase database;
    @Nullable
    public Context context;
    @Nullable
    public ProgressBar progressBar;
    /**
     * These "10" defaults remain only when getIntent returns null; an intent that is present must
     * carry all three extras.
     */
    @NotNull
    public String level = "10";
    @NotNull
    public String topicKindId = "10";
    @NotNull
    public String toolbarTitle = "";
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    @NotNull
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on every onResume, so onStop always removes the most recently posted instance.
     */
    @Nullable
    public Runnable delayedRunnable;
    @Nullable
    public TopicListAdapter topicAdapter;
    /**
     * Grid column count: 5 unless onCreate finds the topic kind among the two-column ids.
     */
    public int spanCount = 5;
    @Nullable
    public GridLayoutManager gridLayoutManager;

    /**
     * Failures in the view lookup throw. Any exception after setContentView is caught and shown as
     * an error dialog, and the activity stays open. Such exceptions include a database that cannot
     * be opened with the key, a missing intent extra, a short topic id or a bad color.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; it only becomes the content view through
        // setContentView below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_topic_list, (ViewGroup) null, false);
        // missingId always holds the id being looked up. When a lookup returns null, the exception
        // at the end names the first missing view.
        int missingId = R.id.banner;
        AdView bannerView = (AdView) rootView.findViewById(missingId);
        if (bannerView != null) {
            missingId = R.id.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(missingId);
            if (relativeLayout != null) {
                missingId = R.id.topic_list_toolbar;
                Toolbar toolbar = (Toolbar) rootView.findViewById(missingId);
                if (toolbar != null) {
                    missingId = R.id.topic_list_toolbar_title;
                    TextView titleView = (TextView) rootView.findViewById(missingId);
                    if (titleView != null) {
                        missingId = R.id.topic_recycler_view;
                        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(missingId);
                        if (recyclerView != null) {
                            missingId = R.id.waitingProgressBar;
                            ProgressBar waitingProgressBar = (ProgressBar) rootView.findViewById(missingId);
                            if (waitingProgressBar != null) {
                                // The layout's root must be a CoordinatorLayout. Any other root
                                // throws ClassCastException here, which is outside the try and so
                                // gets no dialog.
                                CoordinatorLayout root = (CoordinatorLayout) rootView;
                                ActivityViewHolder viewHolder = new ActivityViewHolder(root, bannerView, relativeLayout, toolbar, titleView, recyclerView, waitingProgressBar);
                                Intrinsics.checkNotNullExpressionValue(viewHolder, "inflate(layoutInflater)");
                                this.binding = viewHolder;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                setContentView(root);
                                this.context = this;
                                try {
                                    // Opened with the key in DatabaseKey.password. Any failure to open
                                    // goes to the error dialog below.
                                    SQLiteOpenHelper openOrCreateDatabaseHelper = new AssetDatabaseHelper(this);
                                    this.dbHelper = openOrCreateDatabaseHelper;
                                    Intrinsics.checkNotNull(openOrCreateDatabaseHelper);
                                    this.database = openOrCreateDatabaseHelper.getReadableDatabase(DatabaseKey.password);
                                    // This is the same view as the holder's waitingProgressBar,
                                    // found again through the activity now that the content view
                                    // is set, and shown while the screen loads.
                                    ProgressBar progressBar = (ProgressBar) findViewById(R.id.waitingProgressBar);
                                    this.progressBar = progressBar;
                                    Intrinsics.checkNotNull(progressBar);
                                    progressBar.setVisibility(View.VISIBLE);
                                    Intent intent = getIntent();
                                    // Once an intent exists, each extra is required: a missing one
                                    // makes checkNotNull throw NullPointerException, which ends in
                                    // the error dialog.
                                    if (intent != null) {
                                        String stringExtra = intent.getStringExtra(AppConfig.PARAM_LEVEL);
                                        Intrinsics.checkNotNull(stringExtra);
                                        Intrinsics.checkNotNullExpressionValue(stringExtra, "intent.getStringExtra(LocalSetting.PARAM_LEVEL)!!");
                                        this.level = stringExtra;
                                        String stringExtra2 = intent.getStringExtra(AppConfig.PARAM_TOPIC_KIND_ID);
                                        Intrinsics.checkNotNull(stringExtra2);
                                        Intrinsics.checkNotNullExpressionValue(stringExtra2, "intent.getStringExtra(LocalSetting.PARAM_TOPIC_KIND_ID)!!");
                                        this.topicKindId = stringExtra2;
                                        String stringExtra3 = intent.getStringExtra(AppConfig.PARAM_TOOLBAR_TITLE);
                                        Intrinsics.checkNotNull(stringExtra3);
                                        Intrinsics.checkNotNullExpressionValue(stringExtra3, "intent.getStringExtra(LocalSetting.PARAM_TOOLBAR_TITLE)!!");
                                        this.toolbarTitle = stringExtra3;
                                    }
                                    // Two columns only when the whole topicKindId equals one of
                                    // these ids: "27" gives 2, while a longer id such as "1017"
                                    // keeps 5.
                                    String[] twoItemsDictionaryTitle = {"17", "27", "37", "47", "57"};
                                    Intrinsics.checkNotNullParameter(this.topicKindId, "topicKindID");
                                    if (ArraysKt.contains(twoItemsDictionaryTitle, this.topicKindId)) {
                                        this.spanCount = 2;
                                    }
                                    String[] vocabularyTypes = {"16", "26", "36", "46", "56"};
                                    Intrinsics.checkNotNullParameter(this.topicKindId, "topicId");
                                    String typeId = this.topicKindId;
                                    // An id longer than two characters is reduced to its
                                    // characters at index 2 and 3. For example, "1016" gives "16",
                                    // which is a vocabulary id and so keeps five columns. A
                                    // three-character id makes substring throw, which ends in the
                                    // error dialog.
                                    if (this.topicKindId.length() > 2) {
                                        String substring = this.topicKindId.substring(2, 4);
                                        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                                        typeId = substring;
                                    }
                                    if (ArraysKt.contains(vocabularyTypes, typeId)) {
                                        this.spanCount = 5;
                                    }
                                    // binding was assigned before the try, so this check and the
                                    // later uninitialized-binding checks never throw.
                                    ActivityViewHolder activityViewHolder = this.binding;
                                    if (activityViewHolder == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    setSupportActionBar(activityViewHolder.toolbar);
                                    // The action bar's own title is hidden, so only the custom
                                    // title view, filled with toolbarTitle, shows.
                                    ActionBar actionBar2 = getSupportActionBar();
                                    if (actionBar2 != null) {
                                        actionBar2.setDisplayShowTitleEnabled(false);
                                    }
                                    ActivityViewHolder activityViewHolder2 = this.binding;
                                    if (activityViewHolder2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activityViewHolder2.title.setText(this.toolbarTitle);
                                    // R.array.colors must hold at least five strings that
                                    // Color.parseColor accepts. Indexes 0 to 3 go to levels "10"
                                    // to "40", and index 4 goes to any other level such as "50". A
                                    // short array or a bad color string throws into the error
                                    // dialog.
                                    String[] arrayOfColors = getResources().getStringArray(R.array.colors);
                                    Intrinsics.checkNotNullExpressionValue(arrayOfColors, "resources.getStringArray(R.array.colors)");
                                    String str = this.level;
                                    // A level whose hash matches but whose text differs falls through to the default color
                                    switch (str.hashCode()) {
                                        // The case labels are the String hash codes of the
                                        // compared texts: "10" hashes to 49*31+48 = 1567. equals
                                        // then confirms the match.
                                        case 1567:
                                            if (str.equals("10")) {
                                                ActivityViewHolder activityViewHolder3 = this.binding;
                                                if (activityViewHolder3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                activityViewHolder3.toolbar.setBackgroundColor(Color.parseColor(arrayOfColors[0]));
                                                break;
                                            }
                                        case 1598:
                                            if (str.equals("20")) {
                                                ActivityViewHolder activityViewHolder4 = this.binding;
                                                if (activityViewHolder4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                activityViewHolder4.toolbar.setBackgroundColor(Color.parseColor(arrayOfColors[1]));
                                                break;
                                            }
                                        case 1629:
                                            if (str.equals("30")) {
                                                ActivityViewHolder activityViewHolder5 = this.binding;
                                                if (activityViewHolder5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                activityViewHolder5.toolbar.setBackgroundColor(Color.parseColor(arrayOfColors[2]));
                                                break;
                                            }
                                        case 1660:
                                            if (str.equals("40")) {
                                                ActivityViewHolder activityViewHolder6 = this.binding;
                                                if (activityViewHolder6 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                activityViewHolder6.toolbar.setBackgroundColor(Color.parseColor(arrayOfColors[3]));
                                                break;
                                            }
                                        default:
                                            ActivityViewHolder activityViewHolder7 = this.binding;
                                            if (activityViewHolder7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            activityViewHolder7.toolbar.setBackgroundColor(Color.parseColor(arrayOfColors[4]));
                                            break;
                                    }
                                    ActivityViewHolder activityViewHolder8 = this.binding;
                                    if (activityViewHolder8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Navigation clicks go to a BackClickListener2 built around
                                    // this activity. The up and home display flags below make the
                                    // navigation icon show.
                                    activityViewHolder8.toolbar.setNavigationOnClickListener(new BackClickListener2(this));
                                    if (getSupportActionBar() != null) {
                                        ActionBar actionBar = getSupportActionBar();
                                        Intrinsics.checkNotNull(actionBar);
                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                        ActionBar actionBar3 = getSupportActionBar();
                                        Intrinsics.checkNotNull(actionBar3);
                                        actionBar3.setDisplayShowHomeEnabled(true);
                                    }
                                    // A RuntimeException from building or loading the ad request
                                    // hides the banner instead of failing the screen. The listener
                                    // is attached only when loadAd returns normally.
                                    AdView mAdView = (AdView) findViewById(R.id.banner);
                                    try {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        mAdView.loadAd(adRequest);
                                        mAdView.setAdListener(new BannerAdListener(mAdView));
                                    } catch (RuntimeException e) {
                                        mAdView.setVisibility(View.GONE);
                                        e.printStackTrace();
                                    }
                                    // Returning here skips the missing-view exception at the end
                                    // of the method.
                                    return;
                                } catch (Exception ex) {
                                    // The dialog only reports the failure; the activity keeps
                                    // whatever state was set before the exception. A helper that
                                    // was already built stays in dbHelper and is closed in
                                    // onDestroy.
                                    ex.printStackTrace();
                                    DialogBuilder alertBuilder = new DialogBuilder(this);
                                    String string = getString(R.string.app_name);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_name)");
                                    alertBuilder.setTitle(string);
                                    alertBuilder.setMessage(getString(R.string.global_error), 3);
                                    // The dialog can be dismissed with back or by touching outside
                                    // it, besides the OK button built from ok_button.
                                    alertBuilder.cancelable = true;
                                    alertBuilder.canceledOnTouchOutside = true;
                                    String string2 = getString(R.string.ok_button);
                                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok_button)");
                                    alertBuilder.setPositiveButton(string2);
                                    new AppDialog(alertBuilder).show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a findViewById above returned null; missingId then holds the id of
        // that view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        Intrinsics.checkNotNullExpressionValue(resourceName, "resources.getResourceName(id)");
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clearing every pending callback and message first means each resume leaves exactly one
     * RefreshRunnable pending, which runs on the main thread after 1000 ms. Each resume creates a
     * new instance and stores it in delayedRunnable, so onStop can remove it.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.handler.removeCallbacksAndMessages(null);
        this.delayedRunnable = new RefreshRunnable(this);
        Handler handler = this.handler;
        Runnable runnable = this.delayedRunnable;
        Intrinsics.checkNotNull(runnable);
        handler.postDelayed(runnable, 1000L);
    }

    /**
     * Adds no items; returning true keeps the options menu enabled even though it is empty.
     */
    @Override
    public boolean onCreateOptionsMenu(@NotNull Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        return true;
    }

    /**
     * delayedRunnable is set in onResume, which always runs before onStop, so the null check
     * passes. Removing it keeps a refresh from running after the screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        Handler handler = this.handler;
        Runnable runnable = this.delayedRunnable;
        Intrinsics.checkNotNull(runnable);
        handler.removeCallbacks(runnable);
    }

    /**
     * dbHelper is null when the helper was never built. Closing the helper also closes the
     * database opened from it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.dbHelper != null) {
            this.dbHelper.close();
        }
    }
}
