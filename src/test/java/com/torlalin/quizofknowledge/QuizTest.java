/*
 * Plays whole rounds through Screens and checks the score, the lives, the option colours and the
 * stored best. The answer helpers find the right option from Question.selectedQuestionList. idle
 * moves the main looper clock forward, so the answer timer and the 2 s pause between questions run
 * in test time. setUp clears the static total before each test. db() opens a new query object on
 * the test app to read or plant a best score.
 */
package com.torlalin.quizofknowledge;

import static com.torlalin.quizofknowledge.Screens.answer;
import static com.torlalin.quizofknowledge.Screens.answers;
import static com.torlalin.quizofknowledge.Screens.idle;
import static com.torlalin.quizofknowledge.Screens.next;
import static com.torlalin.quizofknowledge.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.quizofknowledge.DBHelper.DB_Queries;
import com.torlalin.quizofknowledge.Helper.Global;
import com.torlalin.quizofknowledge.Model.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** A round from the rules to the result and the best scores. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Category numbers as the app uses them. Random is 1, one more than its row index in the
     * category list.
     */
    private static final int RANDOM = 1, HISTORY = 2, GEOGRAPHY = 3;

    @Before
    public void setUp() {
        // The total is static in Global and would carry into the next test without this reset.
        Global.set_totalScore(0);
    }

    private static DB_Queries db() {
        return new DB_Queries(RuntimeEnvironment.getApplication());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts only VISIBLE views, so lives hidden as INVISIBLE or GONE are not counted.
     */
    private static int visible(Activity activity, int... ids) {
        int count = 0;
        for (int id : ids) {
            count += activity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }

    private static int lives(QuizActivity quiz) {
        return visible(quiz, R.id.life1, R.id.life2, R.id.life3, R.id.life4, R.id.life5, R.id.life6);
    }

    @Test
    public void rowTapOpensTheRulesAndPlayTheQuiz() throws Exception {
        Screens.launch().findViewById(R.id.play).performClick();
        RecyclerView list = next(CategoryActivity.class).findViewById(R.id.recycler_view);
        Screens.tapRow(list, 2);
        GameRuleActivity rules = next(GameRuleActivity.class);
        assertEquals(GEOGRAPHY, rules.getIntent().getIntExtra("categoryNo", 0));
        rules.findViewById(R.id.play).performClick();
        QuizActivity quiz = next(QuizActivity.class);
        assertEquals("Geography", text(quiz, R.id.tvTitle));
    }

    @Test
    public void quizShowsAQuestionOfTheCategoryWithItsOptionsTimerAndThreeLives() {
        QuizActivity quiz = Screens.quiz(HISTORY);
        // A History round holds 10 questions. Every one must belong to the chosen category.
        assertEquals(10, Question.selectedQuestionList.size());
        Question shown = null;
        for (Question question : Question.selectedQuestionList) {
            assertEquals(HISTORY, question.getCategoryNo());
            if (question.getQuestion().equals(text(quiz, R.id.question))) {
                shown = question;
            }
        }
        // Each shown option must be one of the comma-separated answers of the question on screen.
        List<String> options = Arrays.asList(shown.getAnswer().split(","));
        for (int id : new int[]{R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4}) {
            assertTrue(options.contains(text(quiz, id)));
        }
        int seconds = Integer.parseInt(text(quiz, R.id.timer));
        // The timer may already have ticked once after setup, so 19 is allowed.
        assertTrue(seconds >= 19);
        idle(3000);
        // Three seconds of looper time must take exactly 3 off the shown count.
        assertEquals(seconds - 3, Integer.parseInt(text(quiz, R.id.timer)));
        assertEquals(3, lives(quiz));
    }

    @Test
    public void rightAnswersScoreByTheSecondsLeft() {
        QuizActivity quiz = Screens.quiz(RANDOM);
        int[] waits = {0, 5000, 10000, 15000};
        // Running totals for answers given after 0, 5, 10 and 15 s of waiting. The gains 100, 75,
        // 50 and 25 drop by 25 for every 5 s waited.
        int[] totals = {100, 175, 225, 250};
        for (int i = 0; i < waits.length; i++) {
            idle(waits[i]);
            TextView option = answer(quiz, true);
            assertEquals(String.valueOf(totals[i]), text(quiz, R.id.tvScore));
            assertEquals(R.drawable.btn_green, shadowOf(((View) option.getParent()).getBackground()).getCreatedFromResId());
            // Waits out the pause so that the next question, with a fresh timer, is on screen
            // before the next wait.
            idle(2000);
        }
    }

    @Test
    public void streaksOfFiveTenAndFifteenAddLives() {
        QuizActivity quiz = Screens.quiz(RANDOM);
        // Streaks of 5, 10 and 15 right answers give 3+1, then 5 and then 6 lives. Six is as many
        // life views as there are.
        answers(quiz, true, 5);
        assertEquals(4, lives(quiz));
        answers(quiz, true, 5);
        assertEquals(5, lives(quiz));
        answers(quiz, true, 5);
        assertEquals(6, lives(quiz));
    }

    @Test
    public void aStreakRefillsALostLifeFirst() {
        QuizActivity quiz = Screens.quiz(RANDOM);
        answers(quiz, false, 1);
        // After one miss leaves two lives, the five-answer bonus fills life3 again. It does not
        // show life4.
        answers(quiz, true, 5);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.life3).getVisibility());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.life4).getVisibility());
    }

    @Test
    public void wrongAnswerTurnsRedShowsTheRightOneAndCostsALife() {
        QuizActivity quiz = Screens.quiz(RANDOM);
        TextView wrong = answer(quiz, false);
        // Colours are set on the option's parent container. The wrong one turns red, and exactly
        // one of the four containers, the right answer, turns green.
        assertEquals(R.drawable.btn_red, shadowOf(((View) wrong.getParent()).getBackground()).getCreatedFromResId());
        int green = 0;
        for (int id : new int[]{R.id.rvOpt1, R.id.rvOpt2, R.id.rvOpt3, R.id.rvOpt4}) {
            green += shadowOf(quiz.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.btn_green ? 1 : 0;
        }
        assertEquals(1, green);
        assertEquals(2, lives(quiz));
        String before = text(quiz, R.id.question);
        idle(2000);
        // The 2 s pause moves on to a new question.
        assertNotEquals(before, text(quiz, R.id.question));
    }

    @Test
    public void timeOutCostsALifeAndTheThirdMissEndsTheRoundWithANewBest() {
        QuizActivity quiz = Screens.quiz(RANDOM);
        answers(quiz, true, 1);
        // A full 20 s with no tap runs the timer out. That costs a life like a miss, and no screen
        // is started yet.
        idle(20000);
        assertEquals(2, lives(quiz));
        assertNull(started());
        answers(quiz, false, 1);
        assertEquals(1, lives(quiz));
        // The third miss ends the round. The result counts the timeout as a wrong answer, giving 3
        // wrong and 1 right, and a score of 100.
        answer(quiz, false);
        ResultActivity result = next(ResultActivity.class);
        assertEquals("Congratulation!", text(result, R.id.tvHeader));
        assertEquals("100", text(result, R.id.tvScore));
        assertEquals("1", text(result, R.id.correctAns));
        assertEquals("3", text(result, R.id.wrongAns));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tvNewHighScore).getVisibility());
        // No best was stored for Random, so 100 is a new best and is saved.
        assertEquals(100, db().selectedCategoryScore(RANDOM));
    }

    @Test
    public void aLostRoundBelowTheBestKeepsIt() {
        // Plants a best of 500. The round below ends at 100, so the header is "Game Over!" and 500
        // stays.
        db().updateScore("english", "easy", RANDOM, 500);
        QuizActivity quiz = Screens.quiz(RANDOM);
        answers(quiz, true, 1);
        answers(quiz, false, 2);
        answer(quiz, false);
        ResultActivity result = next(ResultActivity.class);
        assertEquals("Game Over!", text(result, R.id.tvHeader));
        assertEquals(View.INVISIBLE, result.findViewById(R.id.tvNewHighScore).getVisibility());
        assertEquals(500, db().selectedCategoryScore(RANDOM));
    }

    @Test
    public void resultButtonsOpenTheirScreens() {
        // No mode is given, yet Replay starts the quiz in "easy" for the History category.
        Intent intent = new Intent().putExtra("title", "Game Over!").putExtra("categoryNo", HISTORY).putExtra("score", 75);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        result.findViewById(R.id.btnReplay).performClick();
        QuizActivity quiz = next(QuizActivity.class);
        assertEquals("History", text(quiz, R.id.tvTitle));
        assertEquals("easy", quiz.getIntent().getStringExtra("mode"));
        // Each next() pops one queued Intent. btnHome leads to the category screen, not to Home.
        result.findViewById(R.id.btnHome).performClick();
        next(CategoryActivity.class);
        result.findViewById(R.id.btnScore).performClick();
        next(ScoreActivity.class);
    }

    @Test
    public void scoresListEveryCategoryWithItsStoredBest() throws Exception {
        db().updateScore("english", "easy", GEOGRAPHY, 350);
        Screens.launch().findViewById(R.id.score).performClick();
        RecyclerView list = next(ScoreActivity.class).findViewById(R.id.recycler_view);
        assertEquals(13, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        assertEquals("Geography", rowText(row.itemView, R.id.categoryName));
        assertEquals("350", rowText(row.itemView, R.id.score));
        // Random has no stored score, and its row shows 0.
        assertEquals("0", rowText(list.findViewHolderForAdapterPosition(0).itemView, R.id.score));
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Finishing the list with a right answer keeps a higher stored best. */
    @Test
    public void finishingTheListBelowTheBestKeepsIt() {
        db().updateScore("english", "easy", GEOGRAPHY, 1000);
        QuizActivity quiz = Screens.quiz(GEOGRAPHY);
        // The Geography list ends after six questions. Six quick right answers give 6 × 100 = 600,
        // which is below the planted 1000.
        answers(quiz, true, 6);
        ResultActivity result = next(ResultActivity.class);
        assertEquals("600", text(result, R.id.tvScore));
        assertEquals(View.INVISIBLE, result.findViewById(R.id.tvNewHighScore).getVisibility());
        assertEquals(1000, db().selectedCategoryScore(GEOGRAPHY));
    }

    /** A miss on the last question reads the stored best and saves a higher total. */
    @Test
    public void aMissOnTheLastQuestionSavesANewBest() {
        // A large preset total must not reach the round. The best saved comes only from this
        // round: five quick right answers at 100 each give 500.
        Global.set_totalScore(9999);
        QuizActivity quiz = Screens.quiz(GEOGRAPHY);
        answers(quiz, true, 5);
        answers(quiz, false, 1);
        ResultActivity result = next(ResultActivity.class);
        assertEquals("Congratulation!", text(result, R.id.tvHeader));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tvNewHighScore).getVisibility());
        assertEquals(500, db().selectedCategoryScore(GEOGRAPHY));
    }

    /** A round lost with a streak of 5 stops, and opens a single result. */
    @Test
    public void aRoundLostOnTheLastQuestionOpensOneResult() {
        QuizActivity quiz = Screens.quiz(HISTORY);
        // Six right answers give 4 lives. Four misses then take the last life on the tenth and
        // last question, so the round ends for both reasons at once.
        answers(quiz, true, 6);
        answers(quiz, false, 4);
        // Lets any delayed start fire, then drains every queued Intent and counts the result
        // screens among them.
        idle(4000);
        int results = 0;
        for (Intent intent = started(); intent != null; intent = started()) {
            results += intent.getComponent().getClassName().equals(ResultActivity.class.getName()) ? 1 : 0;
        }
        assertEquals(1, results);
        assertEquals(600, db().selectedCategoryScore(HISTORY));
    }
}
