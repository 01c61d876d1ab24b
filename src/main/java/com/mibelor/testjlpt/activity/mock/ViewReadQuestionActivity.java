/*
 * Shows a reading passage passed in the launching intent. onCreate inflates and checks the layout,
 * then sets up the toolbar with a back handler. It wraps the extra's HTML in a styled page for the
 * WebView and loads a banner ad. Any exception during the content or ad steps is caught and
 * reported in a generic error dialog.
 */
package com.mibelor.testjlpt.activity.mock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mibelor.testjlpt.R;
import com.mibelor.testjlpt.activity.BaseActivity;

import java.util.Objects;

import app.quiz.ActivityViewReadQuestionBinding;
import app.quiz.BannerAdListener;
import app.quiz.AppConfig;
import app.quiz.AppDialog;
import app.quiz.DialogBuilder;
import app.quiz.BackClickListener2;

import org.jetbrains.annotations.Nullable;

public final class ViewReadQuestionActivity extends BaseActivity {

    public ActivityViewReadQuestionBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_view_read_question, null, false);
        AdView banner = (AdView) view.findViewById(R.id.banner);
        WebView questionContent = (WebView) view.findViewById(R.id.read_question_content);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.read_toolbar);
        TextView toolbarTitle = (TextView) view.findViewById(R.id.readToolbarTitle);
        // The first view the layout lacks, checked in layout order
        int missingId = 0;
        if (banner == null) {
            missingId = R.id.banner;
        } else if (questionContent == null) {
            missingId = R.id.read_question_content;
        } else if (toolbar == null) {
            missingId = R.id.read_toolbar;
        } else if (toolbarTitle == null) {
            missingId = R.id.readToolbarTitle;
        }
        // A missing view aborts creation with a NullPointerException naming its resource; the cast
        // below assumes a RelativeLayout root.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        RelativeLayout root = (RelativeLayout) view;
        binding = new ActivityViewReadQuestionBinding(root, banner, questionContent, toolbar, toolbarTitle);
        setContentView(root);
        // The toolbar replaces the action bar with its title hidden, and navigation clicks go to
        // BackClickListener2.
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        binding.toolbar.setNavigationOnClickListener(new BackClickListener2(this));
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar2 = getSupportActionBar();
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar3 = getSupportActionBar();
            supportActionBar3.setDisplayShowHomeEnabled(true);
        }


        try {
            WebView webView = (WebView) findViewById(R.id.read_question_content);

            Intent intent = getIntent();
            // With no intent nothing is loaded, but the banner ad below still runs.
            if (intent != null) {
                String stringExtra = intent.getStringExtra(AppConfig.PARAM_READ_QUESTION_CONTENT);
                // A missing extra throws here, which skips both the page and the ad load and ends
                // in the error dialog.
                Objects.requireNonNull(stringExtra);
                String str2 = stringExtra;
                // The extra is inserted as raw HTML, not escaped, so its tags render; the inline
                // style draws thin table borders and sets blue text on a pale background.
                StringBuilder sb = new StringBuilder("<html><style>table, th, td { border: 0.5px solid black;} body{color: #0036FF; background-color: #e2f2fc;}</style><body>");
                sb.append(str2);
                sb.append("</body></html>");
                // With a null base URL, relative links and images have no base to resolve against;
                // the utf-8 encoding lets non-ASCII text in the passage display.
                webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
            }

            AdView adView = findViewById(R.id.banner);

            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setAdListener(new BannerAdListener(adView));
            } catch (RuntimeException e) {
                // With View.GONE the banner is hidden and takes no space.
                adView.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } catch (Exception e) {
            DialogBuilder builder = new DialogBuilder(this);
            String appName = getString(R.string.app_name);
            builder.setTitle(appName);
            String string = getString(R.string.global_error);
            builder.setMessage(string, 3);
            builder.cancelable = true;
            builder.canceledOnTouchOutside = true;
            String okText = getString(R.string.ok_button);
            builder.setPositiveButton(okText);
            new AppDialog(builder).show();
        }


    }
}
