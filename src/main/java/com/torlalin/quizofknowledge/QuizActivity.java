/*
 * Runs one timed quiz round: onCreate loads the chosen mode and category's questions into the
 * static Question.selectedQuestionList and shuffles them, and setValues shows the question at
 * quesCount with shuffled options and a 20-second countdown. Taps reach correctAnswer through
 * onClick, and expired countdowns reach the timer's onFinish; both update the shared counters,
 * hide or restore life icons, and either show the next question or end the round. Ending compares
 * totalScore with the stored category score, saves it only when higher, and calls
 * intentCallForward with ResultActivity. onDestroy, which is also called directly, cancels the
 * timer and pending Handler work.
 */
package com.torlalin.quizofknowledge;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlalin.quizofknowledge.DBHelper.DB_Queries;
import com.torlalin.quizofknowledge.Helper.Debuger;
import com.torlalin.quizofknowledge.Helper.Global;
import com.torlalin.quizofknowledge.Model.Question;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;

public class QuizActivity extends BaseClass implements View.OnClickListener{
    TextView  tvScore, tvTitle, tvScorePrompts;
    TextView question;

    TextView opt1,opt2,opt3,opt4;
    RelativeLayout rvOpt1, rvOpt2, rvOpt3, rvOpt4;
    /**
     * Shuffled copy of the current answers that fills the four option views. setValues clears and
     * refills it for each question, so it never holds answers from two questions at once.
     */
    ArrayList<String> answerArrayList;
    private CountDownTimer countDownTimer;
    private boolean timerHasStarted = false;
    /**
     * Becomes true in onDestroy. setValues checks it before creating a countdown.
     */
    private boolean isLast = false;

    /**
     * Parallel arrays: index i of textArr is an option's text view, and the same index of rvArr is
     * the layout that holds it. The loops color a container by the text view at the same index, so
     * the two arrays must stay in the same order.
     */
    int []textArr, rvArr;
    /**
     * Answers in the order stored in the database. Element 0 is the one every tap is checked
     * against, and shuffling answerArrayList does not reorder this array.
     */
    String[] answerArray;
    String mode;
    /**
     * Counts wrong taps and timeouts over the whole round and is never lowered. Each miss compares
     * it with the life count of the current tier, so misses made before a tier was reached still
     * count toward game over.
     */
    int wrongCount = 0;
    int correctCount = 0;
    /**
     * Points earned in this round. It goes to the database only when it is higher than the stored
     * category score.
     */
    int totalScore = 0;
    /**
     * Index into Question.selectedQuestionList. It stops at the last index, so a miss or timeout
     * on the final question leaves it unchanged.
     */
    int quesCount = 0;
    /**
     * Created on the main thread in onCreate, so every delayed feedback step and every
     * next-question call runs on the UI thread.
     */
    Handler handler;
    /**
     * life1 to life3 are the base lives. life4, life5 and life6 belong to the streak tiers that
     * start at 5, 10 and 15 correct answers.
     */
    ImageView life1, life2, life3, life4, life5, life6;
    /**
     * Indexed directly by categoryNo. Slot 0 is empty, and a categoryNo outside 0 to 13 throws in
     * onCreate.
     */
    String title[] = {"","Random","History","Geography","Science","Arts","Technology","Food","Music","Entertainment","Athletics","Animal","Space","Mythology"};
    TextView mTimer;
    String gameOver = "Game Over!", congratulation="Congratulation!";
    /**
     * Holds the current run of correct answers and also picks the life tier: below 5 gives 3
     * lives, 5 to 9 gives 4, 10 to 14 gives 5, and 15 or more gives 6. A miss drops it to the
     * floor of its tier, for example from 7 to 5, so the streak is lost but the tier is kept.
     */
    int categoryNo, consecutiveCount = 0;

    /**
     * Sets up the round. The launching intent must carry a "mode" string and a "categoryNo" int,
     * because getExtras() is read without a null check. The query must also return at least one
     * question, since setValues reads index 0 at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        mAdView = findViewById(R.id.adView);
        textArr = new int[]{R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4};

        rvArr = new int[] {R.id.rvOpt1, R.id.rvOpt2, R.id.rvOpt3, R.id.rvOpt4};
        tvScorePrompts = findViewById(R.id.tvScorePrompts);

        Global.changeTextViewFont(QuizActivity.this, tvScorePrompts, "comfortaa_regular.ttf");
        handler = new Handler();
        // The question list is static and shared with other code. Clearing it and then putting the
        // query result in its place keeps questions from an earlier round out of this one.
        Question.selectedQuestionList.clear();
        Bundle b = getIntent().getExtras();
        mode = b.getString("mode");
        categoryNo = b.getInt("categoryNo");
        Question.selectedQuestionList = new DB_Queries(QuizActivity.this).getSelectedQuestion(mode, categoryNo,"english");
        // Shuffling here changes the question order from one round to the next. The answer order
        // is shuffled separately in setValues.
        Collections.shuffle(Question.selectedQuestionList);

        for(int i = 0; i< Question.selectedQuestionList.size(); i++){
            Debuger.d("Category","Category/"+ Question.selectedQuestionList.get(i).getQuestion()+"/"+ Question.selectedQuestionList.get(i).getCategoryNo());
        }
        isLast = false;
        tvScore = findViewById(R.id.tvScore);
        Global.changeTextViewFont(QuizActivity.this, tvScore, "comfortaa_regular.ttf");
        tvTitle = findViewById(R.id.tvTitle);
        Global.changeTextViewFont(QuizActivity.this, tvTitle, "comfortaa_bold.ttf");
        question = findViewById(R.id.question);
        Global.changeTextViewFont(QuizActivity.this, question, "comfortaa_regular.ttf");
        // Slot 0 of the title array is an empty string, so category 0 shows no title.
        tvTitle.setText(title[categoryNo]);

        life1 = findViewById(R.id.life1);
        life2 = findViewById(R.id.life2);
        life3 = findViewById(R.id.life3);
        life4 = findViewById(R.id.life4);
        life5 = findViewById(R.id.life5);
        life6 = findViewById(R.id.life6);

        rvOpt1 = findViewById(R.id.rvOpt1);
        rvOpt2 = findViewById(R.id.rvOpt2);
        rvOpt3 = findViewById(R.id.rvOpt3);
        rvOpt4 = findViewById(R.id.rvOpt4);

        opt1 = findViewById(R.id.opt1);
        Global.changeTextViewFont(QuizActivity.this, opt1, "comfortaa_regular.ttf");
        opt2 = findViewById(R.id.opt2);
        Global.changeTextViewFont(QuizActivity.this, opt2, "comfortaa_regular.ttf");
        opt3 = findViewById(R.id.opt3);
        Global.changeTextViewFont(QuizActivity.this, opt3, "comfortaa_regular.ttf");
        opt4 = findViewById(R.id.opt4);
        Global.changeTextViewFont(QuizActivity.this, opt4, "comfortaa_regular.ttf");
        // These listeners are removed during each feedback pause, and setValues sets them again
        // for every question.
        opt1.setOnClickListener(this);
        opt2.setOnClickListener(this);
        opt3.setOnClickListener(this);
        opt4.setOnClickListener(this);

        answerArrayList = new ArrayList<>();
        mTimer = findViewById(R.id.timer);
        Global.changeTextViewFont(QuizActivity.this, mTimer, "comfortaa_regular.ttf");


        // Shows question 0 and starts its countdown. countDownTimer first gets a value here, and
        // onDestroy and correctAnswer rely on that.
        setValues();
        createAd();
    }

    /**
     * Shows the question at quesCount. It restarts the countdown, fills the four options in
     * shuffled order, turns their backgrounds white again and re-enables taps that the feedback
     * pause switched off.
     */
    private void setValues() {
        // Cancels the previous question's timer before a new one is made. Otherwise the old timer
        // could still reach onFinish and count a second miss.
        if (!timerHasStarted) {
            if (countDownTimer!=null)
            countDownTimer.cancel();
        }
        // isLast is set in onDestroy. A setValues posted to the Handler after teardown can still
        // run, and this check keeps it from starting a timer then.
        if (!isLast)
        setTimer();
        answerArrayList.clear();
        // quesCount must be a valid index. The callers only advance it while it is below size - 1.
        String ansString = Question.selectedQuestionList.get(quesCount).getAnswer();
        question.setText(Question.selectedQuestionList.get(quesCount).getQuestion());

        // Splits on bare commas with no trimming, so a stored answer of "Paris,Rome,Oslo,Bern"
        // makes "Paris" the correct one, while "Paris, Rome" would give " Rome" with a leading
        // space.
        answerArray = ansString.split(",");
        Debuger.d("", "getAuthorData/lenght"+answerArray.length);

        for(int i = 0; i<answerArray.length; i++){
            answerArrayList.add(answerArray[i]);
            Debuger.d("", "getAuthorData/mode"+answerArrayList.get(i));
        }

        // Randomizes where the correct answer appears on screen. The check still uses
        // answerArray[0], so the shuffle cannot change which answer is right.
        Collections.shuffle(answerArrayList);
        // Each question needs at least four answers, because get(i) is read for i from 0 to 3.
        // Answers past the fourth are never shown.
        for(int i=0; i<textArr.length; i++) {
            RelativeLayout relativeView = findViewById(rvArr[i]);
            TextView textView = findViewById(textArr[i]);
            textView.setOnClickListener(this);
            relativeView.setBackgroundResource(R.drawable.btn_white);
            textView.setText(answerArrayList.get(i));
            textView.setTag(answerArrayList.get(i));
        }
    }

    /**
     * Starts a 20-second countdown that updates the timer label every second. On expiry it counts
     * a miss and moves on the same way a wrong tap does, but with no feedback pause.
     */
    public void setTimer(){
        if (!timerHasStarted) {
            countDownTimer = new CountDownTimer(20000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The "ss" pattern prints the seconds field of the remaining milliseconds. For
                    // example, 14300 ms shows "14". correctAnswer later parses this label to score
                    // a correct answer.
                    SimpleDateFormat df = new SimpleDateFormat("ss");
                    String d = df.format(millisUntilFinished);
                    mTimer.setText(d);


                }

                // Handles an unanswered question. It adds a miss, advances unless this is the last
                // question (in that case the same question comes back), hides the life icon that
                // matches the tier and miss count, and ends the round when the misses reach the
                // tier's life count.
                @Override
                public void onFinish() {

                    wrongCount++;
                    if (quesCount < Question.selectedQuestionList.size() - 1) {
                        quesCount++;
                    }
                    // The tier comes from consecutiveCount, and the icon to hide comes from
                    // wrongCount. Icons are hidden from the top of the tier downward, so in the
                    // first tier miss 1 hides life3 and miss 3 hides life1.
                    if (consecutiveCount < 5) {
                        if (wrongCount == 1) {
                            consecutiveCount = 0;
                            life3.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 2) {
                            consecutiveCount = 0;
                            life2.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 3) {
                            consecutiveCount = 0;
                            life1.setVisibility(View.INVISIBLE);
                            // Ends the round. The stored best score for the category goes into
                            // Global in both branches. If it is 800, a totalScore of 650 leads to
                            // "Game Over!" with nothing saved, while 900 is saved and leads to
                            // "Congratulation!".
                            DB_Queries sQueries = new DB_Queries(QuizActivity.this);
                            int score = sQueries.selectedCategoryScore(categoryNo);
                            if (score >= totalScore) {
                                Global.set_totalScore(score);
                                intentCallForward(QuizActivity.this, ResultActivity.class, gameOver, categoryNo, totalScore, correctCount, wrongCount);
                                // The return skips the setValues call at the end, so no new
                                // countdown is made for a round that has ended.
                                onDestroy();
                                return;
                            } else if (score < totalScore) {
                                Global.set_totalScore(score);
                                // Update score in SQLite
                                sQueries.updateScore("english", mode, categoryNo, totalScore);
                                intentCallForward(QuizActivity.this, ResultActivity.class, congratulation, categoryNo, totalScore, correctCount, wrongCount);
                                onDestroy();
                                return;
                            }
                        } else {

                        }
                    } else if (consecutiveCount >= 5 && consecutiveCount < 10) {
                        // Second tier, with four lives. Miss 1 hides life4, and the fourth miss
                        // ends the round.
                        if (wrongCount == 1) {
                            consecutiveCount = 5;
                            life4.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 2) {
                            consecutiveCount = 5;
                            life3.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 3) {
                            consecutiveCount = 5;
                            life2.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 4) {
                            consecutiveCount = 5;

                            life1.setVisibility(View.INVISIBLE);
                            DB_Queries sQueries = new DB_Queries(QuizActivity.this);
                            int score = sQueries.selectedCategoryScore(categoryNo);
                            if (score >= totalScore) {
                                Global.set_totalScore(score);
                                intentCallForward(QuizActivity.this, ResultActivity.class, gameOver, categoryNo, totalScore, correctCount, wrongCount);
                                onDestroy();
                                return;
                            } else if (score < totalScore) {
                                Global.set_totalScore(score);
                                // Update score in SQLite
                                sQueries.updateScore("english", mode, categoryNo, totalScore);
                                intentCallForward(QuizActivity.this, ResultActivity.class, congratulation, categoryNo, totalScore, correctCount, wrongCount);
                                onDestroy();
                                return;
                            }
                        }


                    } else if (consecutiveCount >= 10 && consecutiveCount < 15) {
                        // Third tier, with five lives. Miss 1 hides life5, and the fifth miss ends
                        // the round.
                        if (wrongCount == 1) {
                            consecutiveCount = 10;
                            life5.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 2) {
                            consecutiveCount = 10;
                            life4.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 3) {
                            consecutiveCount = 10;
                            life3.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 4) {
                            consecutiveCount = 10;
                            life2.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 5) {
                            consecutiveCount = 10;
                            life1.setVisibility(View.INVISIBLE);
                            DB_Queries sQueries = new DB_Queries(QuizActivity.this);
                            int score = sQueries.selectedCategoryScore(categoryNo);
                            if (score >= totalScore) {
                                Global.set_totalScore(score);
                                intentCallForward(QuizActivity.this, ResultActivity.class, gameOver, categoryNo, totalScore, correctCount, wrongCount);
                                onDestroy();
                                return;
                            } else if (score < totalScore) {
                                Global.set_totalScore(score);
                                // Update score in SQLite
                                sQueries.updateScore("english", mode, categoryNo, totalScore);
                                intentCallForward(QuizActivity.this, ResultActivity.class, congratulation, categoryNo, totalScore, correctCount, wrongCount);
                                onDestroy();
                                return;
                            }
                        } else {

                        }
                    } else if (consecutiveCount >= 15) {
                        // Top tier, with six lives. Miss 1 hides life6, and the sixth miss ends
                        // the round.
                        if (wrongCount == 1) {
                            consecutiveCount = 15;
                            life6.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 2) {
                            consecutiveCount = 15;
                            life5.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 3) {
                            consecutiveCount = 15;
                            life4.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 4) {
                            consecutiveCount = 15;
                            life3.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 5) {
                            consecutiveCount = 15;
                            life2.setVisibility(View.INVISIBLE);
                        } else if (wrongCount == 6) {
                            consecutiveCount = 15;
                            life1.setVisibility(View.INVISIBLE);


                            DB_Queries sQueries = new DB_Queries(QuizActivity.this);
                            int score = sQueries.selectedCategoryScore(categoryNo);
                            if (score >= totalScore) {
                                Global.set_totalScore(score);
                                intentCallForward(QuizActivity.this, ResultActivity.class, gameOver, categoryNo, totalScore, correctCount, wrongCount);
                                onDestroy();
                                return;
                            } else if (score < totalScore) {
                                Global.set_totalScore(score);
                                // Update total score in SQLite
                                sQueries.updateScore("english", mode, categoryNo, totalScore);
                                intentCallForward(QuizActivity.this, ResultActivity.class, congratulation, categoryNo, totalScore, correctCount, wrongCount);
                                onDestroy();
                                return;

                            }
                        } else {

                        }

                    }
                    // Reached only when the round goes on. It shows the next question at once,
                    // with no feedback pause, and starts a new countdown.
                    setValues();
                }
            }.start();
        }else {

            countDownTimer.cancel();
            timerHasStarted = false;
        }
    }

    @Override
    public void onClick(View view) {
        // Each option view is sent to correctAnswer together with its own container, so the right
        // layout changes color.
        switch (view.getId()) {
            case R.id.opt1:
                correctAnswer(rvOpt1, opt1);
                break;
            case R.id.opt2:
                correctAnswer(rvOpt2, opt2);
                break;
            case R.id.opt3:
                correctAnswer(rvOpt3, opt3);
                break;
            case R.id.opt4:
                correctAnswer(rvOpt4, opt4);
                break;
        }
    }

    /**
     * Grades a tapped option against answerArray[0]. A wrong answer turns red, adds a miss and may
     * end the round; otherwise it shows the correct option and moves on after 2 s. A right answer
     * earns points by the seconds left, grows the streak, can restore a life, and then moves on or
     * ends the round.
     */
    private void correctAnswer(final RelativeLayout rv, final TextView textView) {
        if(!textView.getText().equals(answerArray[0])){

            // Stops the countdown so the question cannot also time out during the 2-second
            // feedback pause and be counted as a second miss.
            countDownTimer.cancel();
            rv.setBackgroundResource(R.drawable.btn_red);
            wrongCount++;

            // Checked before any icon is hidden. Once wrongCount reaches the tier's life count (3,
            // 4, 5 or 6), one of the two branches always returns, so the code below runs only
            // while lives remain.
            if(consecutiveCount<5){
                if(wrongCount >= 3){
                    consecutiveCount = 0;
                    DB_Queries sQueries = new DB_Queries(QuizActivity.this);
                    int score = sQueries.selectedCategoryScore(categoryNo);
                    if(score>=totalScore){
                        Global.set_totalScore(score);
                        intentCallForward(QuizActivity.this, ResultActivity.class, gameOver, categoryNo,totalScore, correctCount, wrongCount);
                        onDestroy();
                        return;
                    }else if (score< totalScore){
                        Global.set_totalScore(score);
                        // Update score in SQLite
                        sQueries.updateScore("english", mode, categoryNo, totalScore);
                        intentCallForward(QuizActivity.this, ResultActivity.class, congratulation, categoryNo, totalScore, correctCount, wrongCount);
                        onDestroy();
                        return;
                    }

                }
            }else if(consecutiveCount>=5 && consecutiveCount<10){
                if(wrongCount >= 4){
                    consecutiveCount = 10;
                    DB_Queries sQueries = new DB_Queries(QuizActivity.this);
                    int score = sQueries.selectedCategoryScore(categoryNo);
                    if(score>=totalScore){
                        Global.set_totalScore(score);
                        intentCallForward(QuizActivity.this, ResultActivity.class, gameOver, categoryNo,totalScore, correctCount, wrongCount);
                        onDestroy();
                        return;
                    }else if (score< totalScore){
                        Global.set_totalScore(score);
                        // Update score in SQLite
                        sQueries.updateScore("english", mode, categoryNo, totalScore);
                        intentCallForward(QuizActivity.this, ResultActivity.class, congratulation, categoryNo, totalScore, correctCount, wrongCount);
                        onDestroy();
                        return;
                    }

                }
            }
            else if(consecutiveCount>=10 && consecutiveCount<15 ){
                if(wrongCount >= 5){
                    consecutiveCount = 10;
                    DB_Queries sQueries = new DB_Queries(QuizActivity.this);
                    int score = sQueries.selectedCategoryScore(categoryNo);
                    if(score>=totalScore){
                        Global.set_totalScore(score);
                        intentCallForward(QuizActivity.this, ResultActivity.class, gameOver, categoryNo,totalScore, correctCount, wrongCount);
                        onDestroy();
                        return;
                    }else if (score< totalScore){
                        Global.set_totalScore(score);
                        // Update score in SQLite
                        sQueries.updateScore("english", mode, categoryNo, totalScore);
                        intentCallForward(QuizActivity.this, ResultActivity.class, congratulation, categoryNo, totalScore, correctCount, wrongCount);
                        onDestroy();
                        return;
                    }
                }
            }
            else if(consecutiveCount>=15 ){
                if(wrongCount >= 6){
                    consecutiveCount = 15;
                    DB_Queries sQueries = new DB_Queries(QuizActivity.this);
                    int score = sQueries.selectedCategoryScore(categoryNo);
                    if(score>=totalScore){
                        Global.set_totalScore(score);
                        intentCallForward(QuizActivity.this, ResultActivity.class, gameOver, categoryNo,totalScore, correctCount, wrongCount);
                        onDestroy();
                        return;
                    }
                    else if (score< totalScore){
                        Global.set_totalScore(score);
                        // Update score in SQLite
                        sQueries.updateScore("english", mode, categoryNo, totalScore);
                        intentCallForward(QuizActivity.this, ResultActivity.class, congratulation, categoryNo, totalScore, correctCount, wrongCount);
                        onDestroy();
                        return;
                    }
                }
            }

            // On the last question a miss still ends the quiz. Global receives the stored score and
            // a higher totalScore is saved, then the result screen opens after the same 2 s
            // feedback pause as "Congratulation!".
            if (quesCount < Question.selectedQuestionList.size() - 1) {
                // Only the index moves here. The question itself is shown by the setValues posted
                // below, after the pause.
                quesCount++;

            }else {
                DB_Queries sQueries = new DB_Queries(QuizActivity.this);
                Global.set_totalScore(sQueries.selectedCategoryScore(categoryNo));
                if (totalScore > Global.get_totalScore())
                    sQueries.updateScore("english", mode, categoryNo, totalScore);
                // This runnable is posted before the setValues runnable with the same delay, so it
                // runs first. The onDestroy call inside it removes the pending setValues.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intentCallForward(QuizActivity.this, ResultActivity.class, congratulation, categoryNo, totalScore, correctCount, wrongCount);
                        onDestroy();
                    }
                }, 2000);
            }
            // Shows the correct answer: its container turns green and blinks for 2 s, and taps on
            // every option are switched off until setValues sets them again.
            for (int i = 0; i < textArr.length; i++) {
                final TextView textView2 = findViewById(textArr[i]);
                final RelativeLayout relativeView = findViewById(rvArr[i]);
                textView2.setOnClickListener(null);

                if (textView2.getText().equals(answerArray[0])) {
                    relativeView.setBackgroundResource(R.drawable.btn_green);
                    relativeView.startAnimation(AnimationUtils.loadAnimation(
                            getApplicationContext(), R.anim.blinking_animation));

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relativeView.clearAnimation();
                        }
                    }, 2000);
                }
            }

            // After the pause the next question appears. setValues also sets the click listeners
            // removed in the loop above.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setValues();
                }
            }, 2000);



            // Hides one icon for this miss and drops consecutiveCount to the floor of its tier.
            // For example, a second miss at streak 12 hides life4 and sets the streak to 10.
            if(consecutiveCount<5){
                if (wrongCount == 1) {
                    consecutiveCount = 0;
                    life3.setVisibility(View.INVISIBLE);
                }else if (wrongCount == 2) {
                    consecutiveCount = 0;
                    life2.setVisibility(View.INVISIBLE);
                } else if (wrongCount == 3) {
                    consecutiveCount = 0;
                    life1.setVisibility(View.INVISIBLE);
                }
            }else if(consecutiveCount>=5 && consecutiveCount<10){
                if (wrongCount == 1) {
                    consecutiveCount = 5;
                    life4.setVisibility(View.INVISIBLE);
                }else if (wrongCount == 2) {
                    consecutiveCount = 5;
                    life3.setVisibility(View.INVISIBLE);
                } else if (wrongCount == 3) {
                    consecutiveCount = 5;
                    life2.setVisibility(View.INVISIBLE);
                } else if (wrongCount == 4) {
                    consecutiveCount = 5;
                    life1.setVisibility(View.INVISIBLE);
                }
            }
            else if(consecutiveCount>=10 && consecutiveCount<15 ){
                if (wrongCount == 1) {
                    consecutiveCount = 10;
                    life5.setVisibility(View.INVISIBLE);
                }else if (wrongCount == 2) {
                    consecutiveCount = 10;
                    life4.setVisibility(View.INVISIBLE);
                } else if (wrongCount == 3) {
                    consecutiveCount = 10;
                    life3.setVisibility(View.INVISIBLE);
                } else if (wrongCount == 4) {
                    consecutiveCount = 10;
                    life2.setVisibility(View.INVISIBLE);
                } else if (wrongCount == 5) {
                    consecutiveCount = 10;
                    life1.setVisibility(View.INVISIBLE);
                }
            }
            else if(consecutiveCount>=15 ){
                if (wrongCount == 1) {
                    consecutiveCount = 15;
                    life6.setVisibility(View.INVISIBLE);
                }else if (wrongCount == 2) {
                    consecutiveCount = 15;
                    life5.setVisibility(View.INVISIBLE);
                } else if (wrongCount == 3) {
                    consecutiveCount = 15;
                    life4.setVisibility(View.INVISIBLE);
                } else if (wrongCount == 4) {
                    consecutiveCount = 15;
                    life3.setVisibility(View.INVISIBLE);
                } else if (wrongCount == 5) {
                    consecutiveCount = 15;
                    life2.setVisibility(View.INVISIBLE);
                }else if (wrongCount == 6) {
                    consecutiveCount = 15;
                    life1.setVisibility(View.INVISIBLE);
                }
            }

        }else {
            // A right answer also stops the countdown, so the label keeps the seconds left at the
            // moment of the tap.
            countDownTimer.cancel();
            timerHasStarted = false;
            // Points depend on the seconds left: more than 15 gives 100, more than 10 gives 75,
            // more than 5 gives 50, otherwise 25. A label of "12" adds 75, and "05" adds 25.
            if(Integer.parseInt(mTimer.getText().toString())>15){
                totalScore+=100;
                tvScore.setText(""+totalScore);
            }else if(Integer.parseInt(mTimer.getText().toString())>10){
                totalScore += 75;
                tvScore.setText(""+totalScore);
            }else if(Integer.parseInt(mTimer.getText().toString())>5){
                totalScore+=50;
                tvScore.setText(""+totalScore);
            }else {
                totalScore+=25;
                tvScore.setText(""+totalScore);
            }
            correctCount += 1;

            // Lowered only by a miss. It adds one for each right answer, so 5, 10 and 15 are
            // reached only by that many answers in a row since the tier floor.
            consecutiveCount = consecutiveCount + 1;

            // At 5 in a row, one life comes back. It fills life2 if both life2 and life3 are
            // hidden, else life3 if only life3 is hidden, else it shows life4, the new fourth
            // life.
            if(consecutiveCount ==5){
                if(life2.getVisibility() == View.INVISIBLE && life3.getVisibility() == View.INVISIBLE){
                    life2.setVisibility(View.VISIBLE);
                }
                else if(life3.getVisibility() == View.INVISIBLE && life2.getVisibility() == View.VISIBLE){
                    life3.setVisibility(View.VISIBLE);
                }
                else{
                    life4.setVisibility(View.VISIBLE);
                }
            }
            else if(consecutiveCount ==10){
                if(life2.getVisibility() == View.INVISIBLE && life3.getVisibility() == View.INVISIBLE){
                    life2.setVisibility(View.VISIBLE);
                }
                else if(life3.getVisibility() == View.INVISIBLE && life2.getVisibility() == View.VISIBLE){
                    life3.setVisibility(View.VISIBLE);
                }
                else if(life4.getVisibility() == View.INVISIBLE && life3.getVisibility() == View.VISIBLE && life2.getVisibility() == View.VISIBLE){
                    life4.setVisibility(View.VISIBLE);
                }
                else{
                    life5.setVisibility(View.VISIBLE);
                }
            }
            else if(consecutiveCount ==15){
                if(life2.getVisibility() == View.INVISIBLE && life3.getVisibility() == View.INVISIBLE){
                    life2.setVisibility(View.VISIBLE);
                }
                else if(life3.getVisibility() == View.INVISIBLE && life2.getVisibility() == View.VISIBLE){
                    life3.setVisibility(View.VISIBLE);
                }
                else if(life4.getVisibility() == View.INVISIBLE && life3.getVisibility() == View.VISIBLE && life2.getVisibility() == View.VISIBLE){
                    life4.setVisibility(View.VISIBLE);
                }
                else if(life5.getVisibility() == View.INVISIBLE && life4.getVisibility() == View.VISIBLE && life3.getVisibility() == View.VISIBLE && life2.getVisibility() == View.VISIBLE){
                    life5.setVisibility(View.VISIBLE);
                }
                else{
                    life6.setVisibility(View.VISIBLE);
                }
            }

            // Not the last question: after a 2-second green blink on the chosen option, setValues
            // shows the next one.
            if (quesCount < Question.selectedQuestionList.size() - 1)
            {
                quesCount ++;

                rv.setBackgroundResource(R.drawable.btn_green);
                rv.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.blinking_animation));

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv.clearAnimation();
                    }
                }, 2000);

                // Switches off taps during the pause so a second tap cannot score the same
                // question again.
                for (int i = 0; i < textArr.length; i++) {
                    final TextView textView2 = findViewById(textArr[i]);
                    textView2.setOnClickListener(null);
                }

                // Resets the chosen container and loads the next question after the same 2 s delay
                // as the blink, so the two finish together.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv.setBackgroundResource(R.drawable.btn_white);
                        setValues();
                    }
                }, 2000);

            }
            else {
                // Finishing the list with a correct answer saves totalScore only when it beats the
                // stored score, like every other end of a round. Global receives the stored value.
                DB_Queries sQueries = new DB_Queries(QuizActivity.this);
                Global.set_totalScore(sQueries.selectedCategoryScore(categoryNo));
                // Update total score in SQLite
                if (totalScore > Global.get_totalScore())
                    sQueries.updateScore("english", mode, categoryNo, totalScore);
                // Last question answered right: after the same green blink, the round ends with
                // "Congratulation!" whether or not a new best score was saved.
                rv.setBackgroundResource(R.drawable.btn_green);
                rv.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.blinking_animation));

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv.clearAnimation();
                    }
                }, 2000);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv.setBackgroundResource(R.drawable.btn_white);
                    }
                }, 2000);
                // The onDestroy call in this runnable removes any handler work still pending once
                // the result screen has been requested.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intentCallForward(QuizActivity.this, ResultActivity.class, congratulation, categoryNo,totalScore, correctCount, wrongCount);
                        onDestroy();
                    }
                }, 2000);

            }
        }
    }
    /**
     * Leaving the screen, for example by switching apps, ends the round through onDestroy, which
     * calls finish. A paused quiz is not resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        onDestroy();
    }
    @Override
    public void onBackPressed() {

        // Passes CategoryActivity, the current mode and "english" to intentCallForward before this
        // screen is torn down.
        intentCallForward(QuizActivity.this, CategoryActivity.class, mode, "english");
        onDestroy();
        super.onBackPressed();
    }
    /**
     * Can run more than once, because the class calls it directly and the system may call it
     * again. It relies on countDownTimer having been set by the first setValues in onCreate.
     */
    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        timerHasStarted = false;
        finish();
        System.gc();
        // Drops the runnables still pending, so no result screen or question follows a screen
        // that was left. isLast also blocks setValues from starting a new timer after this point.
        handler.removeCallbacksAndMessages(null);
        isLast = true;
        super.onDestroy();

    }
}
