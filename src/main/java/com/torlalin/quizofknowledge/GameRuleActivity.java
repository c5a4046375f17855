/*
 * Shows the rules before a quiz. It reads the mode and category number passed in, sets fonts on
 * the header and rule labels, and starts QuizActivity with those same values when Play is tapped.
 * Back returns to the category list.
 */
package com.torlalin.quizofknowledge;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torlalin.quizofknowledge.Helper.Global;

public class GameRuleActivity extends BaseClass implements View.OnClickListener {

    private Button play;
    private TextView tvHeader, tvRuleOne, tvRuleTwo,
                        tvRuleThree, tvRuleFour, tvRuleFive, tvPlay;

    private String mode;
    private int categoryNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rule);

        initializeViews();
        // The extras are read after the views are set up. This is harmless because mode and
        // categoryNo are only used later, in click and back handlers.
        initializeVariables();
    }

    public void initializeViews() {
        initializeButtons();
        initializeTextViews();
    }

    public void initializeVariables() {
        getExtraBundle();
    }

    public void getExtraBundle() {
        Bundle b = getIntent().getExtras();
        mode = b.getString("mode");
        // getInt yields 0 if the launching intent has no categoryNo.
        categoryNo = b.getInt("categoryNo");
    }

    public void initializeButtons() {
        play = findViewById(R.id.play);
        play.setOnClickListener(this);
    }

    public void initializeTextViews() {

        tvHeader = findViewById(R.id.tvHeader);
        // The header uses the bold face, while the five rules and the play label use the regular
        // face.
        Global.changeTextViewFont(this, tvHeader, "comfortaa_bold.ttf");

        tvRuleOne = findViewById(R.id.tvRuleOne);
        Global.changeTextViewFont(this, tvRuleOne, "comfortaa_regular.ttf");

        tvRuleTwo  = findViewById(R.id.tvRuleTwo);
        Global.changeTextViewFont(this, tvRuleTwo, "comfortaa_regular.ttf");

        tvRuleThree  = findViewById(R.id.tvRuleThree);
        Global.changeTextViewFont(this, tvRuleThree, "comfortaa_regular.ttf");

        tvRuleFour  = findViewById(R.id.tvRuleFour);
        Global.changeTextViewFont(this, tvRuleFour, "comfortaa_regular.ttf");

        tvRuleFive = findViewById(R.id.tvRuleFive);
        Global.changeTextViewFont(this, tvRuleFive, "comfortaa_regular.ttf");

        tvPlay = findViewById(R.id.tvPlay);
        Global.changeTextViewFont(this, tvPlay, "comfortaa_regular.ttf");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.play:
                // The mode and categoryNo received from the category screen are forwarded
                // unchanged to the quiz.
                intentCallForward(GameRuleActivity.this, QuizActivity.class, mode, categoryNo);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The category list is reopened with the language fixed to "english". super.onBackPressed
        // then closes this screen as well.
        intentCallForward(this, CategoryActivity.class, mode, "english");
        super.onBackPressed();
    }
}
