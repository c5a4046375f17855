/*
 * Shows the about screen: it loads the layout, gives each label a bundled bold font, and sends
 * taps on five rows to the inherited handlers facebook, twitter, shareClick, rateClick and
 * feedback. An ad is created once the views are wired.
 */
package com.torlalin.quizofknowledge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlalin.quizofknowledge.Helper.Global;

public class AboutActivity extends BaseClass implements View.OnClickListener {

    private String TAG = this.getClass().getSimpleName();

    ImageView btnBack;

    /**
     * Each row container registers this activity as its click listener, so every tap comes back
     * through onClick and is dispatched by view id.
     */
    LinearLayout llFacebook,llTwitter,llShare,llRate,llFeedback;

    TextView infoText,tvAboutPrompt,tvFacebook,tvFeedback,tvGooglePlus,tvMoreApps,tvRate,tvShare,tvTwitter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Views are looked up only after setContentView, because findViewById searches the layout
        // that was just inflated.
        initializeViews();
        initializeVariables();
        createAd();
    }

    public void initializeViews() {
        initializeLinearLayouts();
        initializeTextViews();
    }

    public void initializeVariables() {

    }

    public void initializeLinearLayouts(){

        llFacebook=findViewById(R.id.llFacebook); llFacebook.setOnClickListener(this);
        llTwitter=findViewById(R.id.llTwitter); llTwitter.setOnClickListener(this);
        llShare=findViewById(R.id.llShare); llShare.setOnClickListener(this);
        llRate=findViewById(R.id.llRate); llRate.setOnClickListener(this);
        llFeedback=findViewById(R.id.llFeedback); llFeedback.setOnClickListener(this);
    }


    public void initializeTextViews(){

        // Every label that is looked up gets comfortaa_bold.ttf through Global.changeTextViewFont.
        infoText=findViewById(R.id.infoText); Global.changeTextViewFont(this, infoText, "comfortaa_bold.ttf");
        tvAboutPrompt=findViewById(R.id.tvAboutPrompt); Global.changeTextViewFont(this, tvAboutPrompt, "comfortaa_bold.ttf");
        tvFacebook=findViewById(R.id.tvFacebook); Global.changeTextViewFont(this, tvFacebook, "comfortaa_bold.ttf");
        tvTwitter=findViewById(R.id.tvTwitter); Global.changeTextViewFont(this, tvTwitter, "comfortaa_bold.ttf");
        tvShare=findViewById(R.id.tvShare); Global.changeTextViewFont(this, tvShare, "comfortaa_bold.ttf");
        tvRate=findViewById(R.id.tvRate); Global.changeTextViewFont(this, tvRate, "comfortaa_bold.ttf");
        tvFeedback=findViewById(R.id.tvFeedback); Global.changeTextViewFont(this, tvFeedback, "comfortaa_bold.ttf");
    }

    @Override
    public void onClick(View v) {
        // Only the five row ids are handled. A click from any other view falls through the switch
        // and does nothing.
        switch (v.getId()) {
            case R.id.llFacebook:
                facebook();
                break;
            case R.id.llFeedback:
              feedback();
                break;
            case R.id.llRate:
                rateClick();
                break;
            case R.id.llShare:
                shareClick(this);
                break;
            case R.id.llTwitter:
                twitter();
                break;
        }

    }

    /**
     * Back launches HomeActivity through intentCallBack. It never calls super.onBackPressed, so
     * the default back step is replaced.
     */
    @Override
    public void onBackPressed() {
        intentCallBack(this, HomeActivity.class);
    }
}
