/*
 * Builds the result screen for a finished mock test in one pass of onCreate: it applies the saved
 * language, inflates and checks the layout, scores the stored answers, fills in the date, level,
 * name, section scores and a pass or fail line, then may send the result to FirestoreManager.
 * Scoring walks the QuizStore question list for the level against a matching points table, routing
 * each correct answer into goiSum, dokkaiSum or choukaiSum by its item type. Static AppConfig
 * fields carry the shared state: levelId picks the list, table and pass rules, timerText goes into
 * the saved record, and resultSaved is checked and set around the save.
 */
package com.mibelor.testjlpt.activity.mock;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.quiz.AppConfig;
import app.quiz.AppDialog;
import app.quiz.BackClickListener2;
import app.quiz.BannerAdListener;
import app.quiz.N5Scoring;
import app.quiz.N4Scoring;
import app.quiz.N3Scoring;
import app.quiz.N2Scoring;
import app.quiz.N1Scoring;
import app.quiz.DialogBuilder;
import app.quiz.FirestoreManager;
import app.quiz.ListeningQuestionItem;
import app.quiz.PreferenceFile;
import app.quiz.QuestionItem;
import app.quiz.QuizQuestion;
import app.quiz.QuizStore;
import app.quiz.ResultInfo;
import app.quiz.ScoreResult;
import app.quiz.TryResultBinding;

import app.quiz.PreferenceStore;
import app.quiz.SharedPreferenceFile;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Result screen for a mock test. It scores the stored answers for the current AppConfig.levelId,
 * shows the date, level, name, section scores and a pass/fail line, and saves the result at most
 * once per AppConfig.resultSaved flag.
 */
public final class TryResultActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Appended to each section score when it is shown, so a goiSum of 42 reads as "42/60".
     */
    @NotNull
    public final String pointSuffix = "/60";

    /**
     * Appended to the total score, so a total of 120 reads as "120/180".
     */
    @NotNull
    public final String totalSuffix = "/180";
    // Biến binding cho layout
    public TryResultBinding binding;

    /**
     * Runs everything in a fixed order: locale, super.onCreate, layout and binding, toolbar,
     * scoring, banner ad, date, level label, name, scores, pass line, then the save. Scoring must
     * come before any score text or the ResultInfo is built, since both read objQuizPoint.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Áp dụng ngôn ngữ đã lưu
        Intrinsics.checkNotNullParameter(this, "context");
        // The language is read and applied before super.onCreate and before inflation, so the
        // layout and every later getString call resolve against that locale.
        PreferenceFile settingsFile = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS);
        Intrinsics.checkNotNullExpressionValue(settingsFile, "getFileByName(AppConfig.SETTING_DETAILS)");
        // getFileByName must return a SharedPreferenceFile here, or the cast throws ClassCastException.
        // A missing "Locate" value falls back to "en".
        String lang = ((SharedPreferenceFile) settingsFile).getString("Locate", "en");
        Intrinsics.checkNotNull(lang);
        Intrinsics.checkNotNullParameter(lang, "Lang");
        Intrinsics.checkNotNullParameter(this, "context");
        // The saved value is used directly as a language code for the new default Locale.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        // Updating this activity's Resources is what makes the later getString calls for the date
        // template, pass text and dialog text come out in the chosen language.
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        // Writes the value back under "Locate", so a first run with nothing stored ends up with
        // "en" saved.
        PreferenceFile settingsFileToSave = PreferenceStore.getFileByName(AppConfig.SETTING_DETAILS);
        Intrinsics.checkNotNullExpressionValue(settingsFileToSave, "getFileByName(AppConfig.SETTING_DETAILS)");
        ((SharedPreferenceFile) settingsFileToSave).putString("Locate", lang);
        // Called only after the locale is in place; moving it above the locale code would let the
        // base activity load resources in the old language.
        super.onCreate(savedInstanceState);

        // Inflate layout và lấy các view bắt buộc
        View view = getLayoutInflater().inflate(R.layout.activity_try_result, null, false);
        // Each required view is looked up and checked; a missing one stops onCreate with a
        // NullPointerException that names the resource, before any view is used.
        AdView banner = view.findViewById(R.id.banner);
        if (banner == null) {
            throw missingView(view, R.id.banner);
        }
        CardView cardView2 = view.findViewById(R.id.cardView2);
        if (cardView2 == null) {
            throw missingView(view, R.id.cardView2);
        }
        TextView resultDate = view.findViewById(R.id.result_date);
        if (resultDate == null) {
            throw missingView(view, R.id.result_date);
        }
        TextView resultLevel = view.findViewById(R.id.result_level);
        if (resultLevel == null) {
            throw missingView(view, R.id.result_level);
        }
        TextView resultListening = view.findViewById(R.id.result_listening);
        if (resultListening == null) {
            throw missingView(view, R.id.result_listening);
        }
        TextView resultName = view.findViewById(R.id.result_name);
        if (resultName == null) {
            throw missingView(view, R.id.result_name);
        }
        TextView resultPass = view.findViewById(R.id.result_pass);
        if (resultPass == null) {
            throw missingView(view, R.id.result_pass);
        }
        TextView resultReading = view.findViewById(R.id.result_reading);
        if (resultReading == null) {
            throw missingView(view, R.id.result_reading);
        }
        Toolbar resultToolbar = view.findViewById(R.id.result_toolbar);
        if (resultToolbar == null) {
            throw missingView(view, R.id.result_toolbar);
        }
        TextView resultToolbarTitle = view.findViewById(R.id.resultToolbarTitle);
        if (resultToolbarTitle == null) {
            throw missingView(view, R.id.resultToolbarTitle);
        }
        TextView resultTotal = view.findViewById(R.id.result_total);
        if (resultTotal == null) {
            throw missingView(view, R.id.result_total);
        }
        TextView resultVocabulary = view.findViewById(R.id.result_vocabulary);
        if (resultVocabulary == null) {
            throw missingView(view, R.id.result_vocabulary);
        }
        // The root of activity_try_result must be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout layout = (RelativeLayout) view;
        // The binding holds the root and all twelve checked views, and the rest of onCreate
        // reaches views only through it.
        binding = new TryResultBinding(layout, banner, cardView2, resultDate, resultLevel, resultListening,
                resultName, resultPass, resultReading, resultToolbar, resultToolbarTitle, resultTotal,
                resultVocabulary);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
        setContentView(layout);

        // Thiết lập toolbar
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Hides the action bar's own title; the layout's resultToolbarTitle view is passed to
            // the binding separately.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Clicks on the toolbar's navigation icon go to a BackClickListener2 built with this
        // activity.
        binding.toolbar.setNavigationOnClickListener(new BackClickListener2(this));

        // Shows the up arrow and home icon when an action bar is present; without one these steps
        // are skipped.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }
        // Tính điểm theo cấp độ
        ScoreResult objQuizPoint;
        // AppConfig.levelId must not be null, because switching on a null String throws
        // NullPointerException.
        String level = AppConfig.levelId;
        // Declared once and reset at the start of each level case, so no running sum or index
        // carries over from one case to another.
        List<?> points;
        Iterator<?> questions;
        int goiSum;
        int dokkaiSum;
        int choukaiSum;
        int pointIndex;
        // Only "10", "20", "30", "40" and "50" are scored, each with its own question list and
        // points table; the five case bodies differ only in those two sources and the label in the
        // null-check messages.
        switch (level) {
            case "10":
                points = N5Scoring.points;
                objQuizPoint = new ScoreResult();
                questions = QuizStore.questions10.iterator();
                goiSum = 0;
                dokkaiSum = 0;
                choukaiSum = 0;
                pointIndex = 0;

                // QuestionItem answers add to goiSum, QuizQuestion answers to dokkaiSum, and
                // ListeningQuestionItem answers to choukaiSum. An item whose answer check fails adds nothing
                // but still advances pointIndex.
                while (questions.hasNext()) {
                    // Each item is tested against the three answer types in turn; the order
                    // matters only if one type extends another.
                    Object item = questions.next();
                    Object point;
                    if (item instanceof QuestionItem) {
                        QuestionItem question = (QuestionItem) item;
                        // Intrinsics.areEqual is a null-safe equals, so a question whose correct
                        // answer and selected answer are both null counts as right and earns its
                        // points.
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        // pointIndex counts the questions across all sections, right or wrong, so
                        // each question keeps its own points. If items 1 and 3 are right and item
                        // 2 is wrong, item 3 scores points.get(2). The points table needs at least
                        // as many entries as there are questions, or get throws
                        // IndexOutOfBoundsException.
                        point = points.get(pointIndex);
                        // Throws NullPointerException if the table holds a null entry at this
                        // index; the string is only the message text.
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N5[pointIndex]");
                        // Entries are read as Number and cut to int, so a table of Integer or Long
                        // values both work.
                        goiSum += ((Number) point).intValue();
                    } else if (item instanceof QuizQuestion) {
                        QuizQuestion question = (QuizQuestion) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N5[pointIndex]");
                        dokkaiSum += ((Number) point).intValue();
                    } else {
                        // An item of any other type is skipped without advancing pointIndex, so it
                        // uses up no entry in the points table and shifts none of the later ones.
                        if (!(item instanceof ListeningQuestionItem)) {
                            continue;
                        }

                        ListeningQuestionItem question = (ListeningQuestionItem) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N5[pointIndex]");
                        choukaiSum += ((Number) point).intValue();
                    }
                    // Câu đúng tăng chỉ số điểm ở đây, câu sai đã tăng trước khi bỏ qua
                    pointIndex++;
                }

                // The total is just the sum of the three section sums; for example 40, 35 and 30
                // give a TOTAL_POINT of 105.
                objQuizPoint.setGOI_KANJI_POINT(goiSum);
                objQuizPoint.setDOKKAI_POINT(dokkaiSum);
                objQuizPoint.setCHOUKAI_POINT(choukaiSum);
                objQuizPoint.setTOTAL_POINT(goiSum + dokkaiSum + choukaiSum);
                break;
            // Same scoring as case "10", using the N4Scoring table and QuizStore.questions20.
            case "20":
                points = N4Scoring.points;
                objQuizPoint = new ScoreResult();
                questions = QuizStore.questions20.iterator();
                goiSum = 0;
                dokkaiSum = 0;
                choukaiSum = 0;
                pointIndex = 0;

                while (questions.hasNext()) {
                    Object item = questions.next();
                    Object point;
                    if (item instanceof QuestionItem) {
                        QuestionItem question = (QuestionItem) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N4[pointIndex]");
                        goiSum += ((Number) point).intValue();
                    } else if (item instanceof QuizQuestion) {
                        QuizQuestion question = (QuizQuestion) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N4[pointIndex]");
                        dokkaiSum += ((Number) point).intValue();
                    } else {
                        if (!(item instanceof ListeningQuestionItem)) {
                            continue;
                        }

                        ListeningQuestionItem question = (ListeningQuestionItem) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N4[pointIndex]");
                        choukaiSum += ((Number) point).intValue();
                    }
                    pointIndex++;
                }

                objQuizPoint.setGOI_KANJI_POINT(goiSum);
                objQuizPoint.setDOKKAI_POINT(dokkaiSum);
                objQuizPoint.setCHOUKAI_POINT(choukaiSum);
                objQuizPoint.setTOTAL_POINT(goiSum + dokkaiSum + choukaiSum);
                break;
            // Same scoring as case "10", using the N3Scoring table and QuizStore.questions30.
            case "30":
                points = N3Scoring.points;
                objQuizPoint = new ScoreResult();
                questions = QuizStore.questions30.iterator();
                goiSum = 0;
                dokkaiSum = 0;
                choukaiSum = 0;
                pointIndex = 0;

                while (questions.hasNext()) {
                    Object item = questions.next();
                    Object point;
                    if (item instanceof QuestionItem) {
                        QuestionItem question = (QuestionItem) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N3[pointIndex]");
                        goiSum += ((Number) point).intValue();
                    } else if (item instanceof QuizQuestion) {
                        QuizQuestion question = (QuizQuestion) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N3[pointIndex]");
                        dokkaiSum += ((Number) point).intValue();
                    } else {
                        if (!(item instanceof ListeningQuestionItem)) {
                            continue;
                        }

                        ListeningQuestionItem question = (ListeningQuestionItem) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N3[pointIndex]");
                        choukaiSum += ((Number) point).intValue();
                    }
                    pointIndex++;
                }

                objQuizPoint.setGOI_KANJI_POINT(goiSum);
                objQuizPoint.setDOKKAI_POINT(dokkaiSum);
                objQuizPoint.setCHOUKAI_POINT(choukaiSum);
                objQuizPoint.setTOTAL_POINT(goiSum + dokkaiSum + choukaiSum);
                break;
            // Same scoring as case "10", using the N2Scoring table and QuizStore.questions40.
            case "40":
                points = N2Scoring.points;
                objQuizPoint = new ScoreResult();
                questions = QuizStore.questions40.iterator();
                goiSum = 0;
                dokkaiSum = 0;
                choukaiSum = 0;
                pointIndex = 0;

                while (questions.hasNext()) {
                    Object item = questions.next();
                    Object point;
                    if (item instanceof QuestionItem) {
                        QuestionItem question = (QuestionItem) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N2[pointIndex]");
                        goiSum += ((Number) point).intValue();
                    } else if (item instanceof QuizQuestion) {
                        QuizQuestion question = (QuizQuestion) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N2[pointIndex]");
                        dokkaiSum += ((Number) point).intValue();
                    } else {
                        if (!(item instanceof ListeningQuestionItem)) {
                            continue;
                        }

                        ListeningQuestionItem question = (ListeningQuestionItem) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N2[pointIndex]");
                        choukaiSum += ((Number) point).intValue();
                    }
                    pointIndex++;
                }

                objQuizPoint.setGOI_KANJI_POINT(goiSum);
                objQuizPoint.setDOKKAI_POINT(dokkaiSum);
                objQuizPoint.setCHOUKAI_POINT(choukaiSum);
                objQuizPoint.setTOTAL_POINT(goiSum + dokkaiSum + choukaiSum);
                break;
            // Same scoring as case "10", using the N1Scoring table and QuizStore.questions50.
            case "50":
                points = N1Scoring.points;
                objQuizPoint = new ScoreResult();
                questions = QuizStore.questions50.iterator();
                goiSum = 0;
                dokkaiSum = 0;
                choukaiSum = 0;
                pointIndex = 0;

                while (questions.hasNext()) {
                    Object item = questions.next();
                    Object point;
                    if (item instanceof QuestionItem) {
                        QuestionItem question = (QuestionItem) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N1[pointIndex]");
                        goiSum += ((Number) point).intValue();
                    } else if (item instanceof QuizQuestion) {
                        QuizQuestion question = (QuizQuestion) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N1[pointIndex]");
                        dokkaiSum += ((Number) point).intValue();
                    } else {
                        if (!(item instanceof ListeningQuestionItem)) {
                            continue;
                        }

                        ListeningQuestionItem question = (ListeningQuestionItem) item;
                        if (!Intrinsics.areEqual(question.getCorrectAnswer(), question.getUserSelectedAnswer())) {
                            pointIndex++;
                            continue;
                        }

                        point = points.get(pointIndex);
                        Intrinsics.checkNotNullExpressionValue(point, "POINT_N1[pointIndex]");
                        choukaiSum += ((Number) point).intValue();
                    }
                    pointIndex++;
                }

                objQuizPoint.setGOI_KANJI_POINT(goiSum);
                objQuizPoint.setDOKKAI_POINT(dokkaiSum);
                objQuizPoint.setCHOUKAI_POINT(choukaiSum);
                objQuizPoint.setTOTAL_POINT(goiSum + dokkaiSum + choukaiSum);
                break;
            // Any other level id gets a fresh ScoreResult with no setters called, so the screen
            // and the saved record show whatever values ScoreResult starts with.
            default:
                objQuizPoint = new ScoreResult();
        }

        // Tải quảng cáo banner
        AdView bannerView = this.findViewById(R.id.banner);
        // A RuntimeException while loading the ad or attaching the listener hides the banner and
        // lets the rest of the screen build instead of ending onCreate.
        try {
            bannerView.loadAd((new AdRequest.Builder()).build());
            bannerView.setAdListener(new BannerAdListener(bannerView));
        } catch (RuntimeException adError) {
            bannerView.setVisibility(View.GONE);
            adError.printStackTrace();
        }

        // Lấy ngày hiện tại
        Date date = new Date();
        // The calendar holds the current time and is used again for examDate, so the shown date
        // and the saved date come from the same moment.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // The localized template is expected to hold the placeholder words "year", "month" and
        // "day", which are replaced in that order.
        String dateTemplate = this.getString(R.string.result_date_right);
        Intrinsics.checkNotNullExpressionValue(dateTemplate, "getString(R.string.result_date_right)");
        // MONTH counts from 0, so March reads as 2, and the +1 shows 3.
        String dateText = dateTemplate.replace("year", String.valueOf(calendar.get(Calendar.YEAR))).replace("month", String.valueOf(calendar.get(Calendar.MONTH) + 1)).replace("day", String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));

        // Hiển thị ngày và mức độ bài thi
        binding.resultDate.setText(dateText);

        // Maps the level id to its label with the same ids as the scoring switch; any other id
        // leaves the label as the layout sets it.
        level = AppConfig.levelId;
        switch (level) {
            case "10":
                binding.resultLevel.setText("N5");
                break;
            case "20":
                binding.resultLevel.setText("N4");
                break;
            case "30":
                binding.resultLevel.setText("N3");
                break;
            case "40":
                binding.resultLevel.setText("N2");
                break;
            case "50":
                binding.resultLevel.setText("N1");
        }

        // Lấy tên người dùng
        Intrinsics.checkNotNullParameter(this, "context");
        // Reads the stored username with "" as default; the null check on prefs leaves username
        // null instead of calling getString.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String username = prefs == null ? null : prefs.getString("username", "");
        if (Intrinsics.areEqual(username, "")) {
            // Không có tên thì dùng phần trước "@" của email
            Intrinsics.checkNotNullParameter(this, "context");
            prefs = PreferenceManager.getDefaultSharedPreferences(this);
            String email = prefs == null ? null : prefs.getString("email", "");
            if (!Intrinsics.areEqual(email, "") && email != null) {
                // Keeps the text before the first "@"; an address with no "@" is kept whole, and
                // one starting with "@" gives an empty name.
                username = email.split("@")[0];
            }
        }

        // Hiển thị tên người dùng
        binding.resultName.setText(username);

        // Hiển thị điểm số
        binding.goiPoints.setText(objQuizPoint.getGOI_KANJI_POINT() + pointSuffix);
        binding.dokkaiPoints.setText(objQuizPoint.getDOKKAI_POINT() + pointSuffix);
        binding.choukaiPoints.setText(objQuizPoint.getCHOUKAI_POINT() + pointSuffix);
        binding.totalPoints.setText(objQuizPoint.getTOTAL_POINT() + totalSuffix);

        // Kiểm tra xem người dùng đã đậu hay chưa
        TextView passResult = binding.passResult;
        int goiKanjiPoint = objQuizPoint.getGOI_KANJI_POINT();
        int dokkaiPoint = objQuizPoint.getDOKKAI_POINT();
        int choukaiPoint = objQuizPoint.getCHOUKAI_POINT();
        int totalPoint = objQuizPoint.getTOTAL_POINT();
        String resultText;
        if (!Intrinsics.areEqual(AppConfig.levelId, "10") && !Intrinsics.areEqual(AppConfig.levelId, "20")) {
            // One section below 19 fails the test whatever the total; sections of 18, 50 and 50
            // give 118 and still fail.
            if (goiKanjiPoint < 19 || dokkaiPoint < 19 || choukaiPoint < 19) {
                resultText = this.getString(R.string.result_not_pass);
                Intrinsics.checkNotNullExpressionValue(resultText, "getString(R.string.result_not_pass)");
                passResult.setText(resultText);
            } else {
                boolean passed;
                // The total bar is 95 for "30", 90 for "40" and 100 for "50"; for "30", sections
                // of 20, 20 and 50 clear the section rule but total 90, under 95, so the text is
                // the fail string.
                switch (AppConfig.levelId) {
                    case "30":
                        passed = totalPoint >= 95;
                        break;
                    case "40":
                        passed = totalPoint >= 90;
                        break;
                    case "50":
                        passed = totalPoint >= 100;
                        break;
                    default:
                        // An id outside the three cases is marked as passed once every section is
                        // at least 19.
                        passed = true;
                }
                if (passed) {
                    resultText = this.getString(R.string.result_pass);
                    Intrinsics.checkNotNullExpressionValue(resultText, "getString(R.string.result_pass)");
                } else {
                    resultText = this.getString(R.string.result_not_pass);
                    Intrinsics.checkNotNullExpressionValue(resultText, "getString(R.string.result_not_pass)");
                }
                passResult.setText(resultText);
            }
        } else if (goiKanjiPoint < 19 || dokkaiPoint < 19 || choukaiPoint < 19 || totalPoint < 60) {
            resultText = this.getString(R.string.result_not_pass);
            Intrinsics.checkNotNullExpressionValue(resultText, "{\n                getString(R.string.result_not_pass)\n            }");
            passResult.setText(resultText);
        } else {
            resultText = this.getString(R.string.result_pass);
            Intrinsics.checkNotNullExpressionValue(resultText, "{\n                getString(R.string.result_pass)\n            }");
            passResult.setText(resultText);
        }

        // Lưu kết quả
        FirestoreManager firestoreManager = new FirestoreManager(this);
        Intrinsics.checkNotNullParameter(this, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // uid, username and PhotoURL are read with "" as default; a null from a missing prefs
        // object makes the checkNotNull calls below throw before any save.
        String uid = preferences == null ? null : preferences.getString("uid", "");  // Default value for uid
        Intrinsics.checkNotNullParameter(this, "context");
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String savedUsername = preferences == null ? null : preferences.getString("username", "");  // Default value for username
        Intrinsics.checkNotNullParameter(this, "context");
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String photoUrl = preferences == null ? null : preferences.getString("PhotoURL", "");  // Default value for photo URL
        String examLevel = AppConfig.levelId;

        // Locale of the result, "vi-VN" unless the saved locale is "en-"
        String examLocale = "vi-VN";
        // The comparison is with exactly "en-", so any other value, including "en", leaves
        // "vi-VN".
        if (Intrinsics.areEqual(AppConfig.appSettings.getLocate(), "en-")) {
            examLocale = "en-US";
        }

        // The pattern zero-pads month and day, and the date text comes from the same calendar
        // shown on screen.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String examDate = sdf.format(calendar.getTime());

        Intrinsics.checkNotNull(uid);
        Intrinsics.checkNotNull(savedUsername);
        Intrinsics.checkNotNull(photoUrl);

        // Save result
        ResultInfo resultInfo = new ResultInfo(
                uid,
                savedUsername,
                objQuizPoint.getGOI_KANJI_POINT(),
                objQuizPoint.getDOKKAI_POINT(),
                objQuizPoint.getCHOUKAI_POINT(),
                objQuizPoint.getTOTAL_POINT(),
                examLevel,
                examLocale,
                examDate,
                AppConfig.timerText,
                photoUrl
        );

        // Only exceptions thrown while saveResult runs here reach the catch; a failure reported
        // later by FirestoreManager would not show this dialog.
        try {
            // Only save result if the result hasn't been saved already
            if (!AppConfig.resultSaved) {
                Intrinsics.checkNotNullParameter(this, "context");
                preferences = PreferenceManager.getDefaultSharedPreferences(this);
                String usernameCheck = preferences == null ? null : preferences.getString("username", "");
                // Checks the stored username, not the name shown on screen, so a user known only
                // by email gets no save and the flag stays false.
                if (!Intrinsics.areEqual(usernameCheck, "")) {
                    firestoreManager.saveResult(resultInfo);
                    AppConfig.resultSaved = true;
                }
            }

        } catch (Exception saveError) {
            // In case of an error, show an alert dialog
            DialogBuilder alert = new DialogBuilder(this);
            String appName = getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "getString(R.string.app_name)");
            alert.setTitle(appName);

            String errorMessage = getString(R.string.global_error);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.global_error)");
            // The second argument is passed through to DialogBuilder unchanged.
            alert.setMessage(errorMessage, 3);

            alert.cancelable = true;
            alert.canceledOnTouchOutside = true;

            String positiveButtonText = getString(R.string.ok_button);
            Intrinsics.checkNotNullExpressionValue(positiveButtonText, "getString(R.string.ok_button)");
            alert.setPositiveButton(positiveButtonText);

            // Display the alert dialog
            new AppDialog(alert).show();
        }
    }

    // Lỗi khi layout thiếu một view bắt buộc
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


}
