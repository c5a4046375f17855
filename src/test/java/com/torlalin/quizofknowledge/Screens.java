/*
 * Drives the app in tests through the same Intents a user would cause. Each tap only queues an
 * Intent in the shadow app. started pops the next one, and next pops it, checks its target and
 * builds and starts that screen, so each step of a flow must be opened with next in order. idle
 * moves the main looper's clock, which runs the app's timers and delayed posts. answer reads the
 * shown question and uses the shared static question list to find its right option.
 */
package com.torlalin.quizofknowledge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlalin.quizofknowledge.Model.Question;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Drives the app as a user does: opens the screen that the last tap started, taps and waits. */
final class Screens {

    static Activity launch() throws Exception {
        // Reads the launcher Intent from the manifest, so the test follows whatever screen is
        // declared as the entry point.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torlalin.quizofknowledge");
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent of the next screen started, or null. */
    static Intent started() {
        // Pops the Intent. Calling it again gives the next queued one, or null when none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that was started last, checking that it is the expected one. */
    static <T extends Activity> T next(Class<T> cls) {
        Intent intent = started();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Robolectric does not start the target itself. The screen is built here with the same
        // Intent, so it can read its extras.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void idle(long millis) {
        // Runs every task due within this span of fake time, such as timer ticks and delayed moves
        // to the next question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tapRow(RecyclerView list, int position) {
        // getChildAt takes a child index. It equals the adapter position only while the list is
        // scrolled to the top.
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A real touch at the row's centre, not performClick, so a listener that watches touches
        // on the list sees a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the rules of a category and taps Play. */
    static QuizActivity quiz(int categoryNo) {
        // Starts at the rules screen directly, skipping Home and the category list. The mode is
        // always "easy".
        Intent rules = new Intent(RuntimeEnvironment.getApplication(), GameRuleActivity.class)
                .putExtra("mode", "easy").putExtra("categoryNo", categoryNo);
        Robolectric.buildActivity(GameRuleActivity.class, rules).setup().get().findViewById(R.id.play).performClick();
        return next(QuizActivity.class);
    }

    /** Taps the right option, or a wrong one. */
    static TextView answer(QuizActivity quiz, boolean right) {
        String shown = ((TextView) quiz.findViewById(R.id.question)).getText().toString();
        String correct = null;
        for (Question question : Question.selectedQuestionList) {
            if (question.getQuestion().equals(shown)) {
                // The first comma-separated option is the right one. correct stays null if no
                // question matches the text on screen.
                correct = question.getAnswer().split(",")[0];
            }
        }
        for (int id : new int[]{R.id.opt1, R.id.opt2, R.id.opt3, R.id.opt4}) {
            TextView option = quiz.findViewById(id);
            // With right false, the first option in view order that is not the correct one is
            // tapped.
            if (option.getText().toString().equals(correct) == right) {
                option.performClick();
                return option;
            }
        }
        // Fails the test when no option fits, such as when the shown text matches no question in
        // the list.
        throw new AssertionError("no such option for " + shown);
    }

    /** Answers in a row, each followed by the 2 s pause. */
    static void answers(QuizActivity quiz, boolean right, int count) {
        for (int i = 0; i < count; i++) {
            answer(quiz, right);
            // The pause gives the quiz time to show the next question before the next tap.
            idle(2000);
        }
    }

    private Screens() {
    }
}
