/*
 * Shows the result of a finished quiz from the intent extras: title, score, correct and wrong
 * counts, and category number. A "new high score" label flashes when the score beats
 * Global.get_totalScore(). Buttons replay the same category, open the category list, or open the
 * score list. The back key goes home, and an interstitial ad is requested on creation.
 */
package com.torlalin.quizofknowledge;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.torlalin.quizofknowledge.DBHelper.DB_Queries;
import com.torlalin.quizofknowledge.Helper.Global;

public class ResultActivity extends BaseClass implements View.OnClickListener {

    Button btnReplay, btnHome, btnScore;
    TextView tvHeader, tvScore, tvNewHighScore, correctAns, wrongAns;
    DB_Queries dbQueries;

    int score = 0, correctCount = 0, wrongCount = 0, categoryNo = 0, totalScore = 0;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Extras are read before the views, because initializeTextViews writes title and the
        // counts straight into labels.
        getExtraBundle();
        initializeViews();
        initializeVariables();
        interstitialAd();
    }

    public void initializeViews() {
        initializeButtons();
        initializeTextViews();
    }

    public void getExtraBundle() {
        Bundle b = getIntent().getExtras();
        title = b.getString("title");
        score = b.getInt("score");
        correctCount = b.getInt("correctCount");
        wrongCount = b.getInt("wrongCount");
        categoryNo = b.getInt("categoryNo");
    }

    public void initializeVariables() {

    }

    public void initializeButtons() {
        btnReplay = findViewById(R.id.btnReplay);
        btnReplay.setOnClickListener(this);

        btnHome = findViewById(R.id.btnHome);
        btnHome.setOnClickListener(this);

        btnScore = findViewById(R.id.btnScore);
        btnScore.setOnClickListener(this);
    }

    public void initializeTextViews() {
        tvHeader = findViewById(R.id.tvHeader);
        tvHeader.setText(title);



        tvScore = findViewById(R.id.tvScore);
        // The "" + prefix turns the int into a String. Passing a bare int to setText would treat
        // it as a string resource id.
        tvScore.setText("" + score);

        correctAns = findViewById(R.id.correctAns);
        correctAns.setText("" + correctCount);


        wrongAns = findViewById(R.id.wrongAns);
        wrongAns.setText("" + wrongCount);

        tvNewHighScore = findViewById(R.id.tvNewHighScore);
        Global.changeTextViewFont(this, tvNewHighScore, "comfortaa_bold.ttf");

        // The comparison is strict, so a stored 50 with a score of 50 keeps the label hidden,
        // while a score of 60 shows it with a 1000 ms flash.
        if (Global.get_totalScore() < score) {
        tvNewHighScore.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.Flash).duration(1000).repeat(1).playOn(tvNewHighScore);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnReplay:
                // Replay reopens QuizActivity with mode "easy" and the same categoryNo that came
                // in with the result.
                intentCallBack(this, QuizActivity.class, "easy", categoryNo);
                break;
            case R.id.btnHome:
                intentCallForward(this, CategoryActivity.class, "easy", "english");
                break;
            case R.id.btnScore:
                intentCallForward(this, ScoreActivity.class, "easy", "english");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens HomeActivity. Any other key returns false without calling
        // super, so it is reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intentCallForward(this, HomeActivity.class);
            return true;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }
}
