/*
 * Moves through the screens as a user would and checks where each step lands. Each click queues an
 * Intent in the shadow app. Screens.next pops it, checks its target class and starts it, and
 * Screens.started pops a queued Intent without starting it. The category test lays out the whole
 * list so that every row can be read.
 */
package com.torlalin.quizofknowledge;

import static com.torlalin.quizofknowledge.Screens.next;
import static com.torlalin.quizofknowledge.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Moving between screens, the About links and the ads switch. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Listed in adapter order. The row at index i is category number i+1, so the entry at index 2
     * is Geography, which QuizTest numbers as 3.
     */
    private static final String[] CATEGORIES = {"Random", "History", "Geography", "Science", "Arts", "Technology",
            "Food", "Music", "Entertainment", "Athletics", "Animal", "Space", "Mythology"};
    private static final int[] BACKGROUNDS = {R.drawable.random, R.drawable.history, R.drawable.geography,
            R.drawable.science, R.drawable.arts, R.drawable.technology, R.drawable.food, R.drawable.music,
            R.drawable.entertainment, R.drawable.athletics, R.drawable.animal, R.drawable.space, R.drawable.mythology};

    @Test
    public void playListsTheCategoriesInOrder() throws Exception {
        Screens.launch().findViewById(R.id.play).performClick();
        CategoryActivity categories = next(CategoryActivity.class);
        assertEquals("easy", categories.getIntent().getStringExtra("mode"));
        assertEquals("english", categories.getIntent().getStringExtra("language"));

        RecyclerView list = categories.findViewById(R.id.recycler_view);
        assertEquals(13, list.getAdapter().getItemCount());
        // A screen tall enough for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        for (int i = 0; i < 13; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(CATEGORIES[i], ((TextView) row.itemView.findViewById(R.id.detailText)).getText().toString());
            // The background is read from the row's rvItem view, not from the row root.
            assertEquals(BACKGROUNDS[i], shadowOf(row.itemView.findViewById(R.id.rvItem).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void aboutRowsStartTheirIntents() throws Exception {
        Screens.launch().findViewById(R.id.about).performClick();
        AboutActivity about = next(AboutActivity.class);
        TextView label = about.findViewById(R.id.tvFacebook);
        assertEquals("fonts/comfortaa_bold.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());

        about.findViewById(R.id.llFacebook).performClick();
        // Each started() pops the next Intent in order, so the checks must follow the order of the
        // taps.
        assertEquals("https://www.facebook.com/", started().getData().toString());
        about.findViewById(R.id.llTwitter).performClick();
        assertEquals("https://twitter.com/", started().getData().toString());
        about.findViewById(R.id.llShare).performClick();
        // The share row starts a chooser, so the ACTION_SEND Intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.torlalin.quizofknowledge"));
        about.findViewById(R.id.llRate).performClick();
        assertTrue(started().getData().toString().endsWith("id=com.torlalin.quizofknowledge"));
        about.findViewById(R.id.llFeedback).performClick();
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void backGoesToTheScreenAbove() throws Exception {
        Screens.launch().findViewById(R.id.about).performClick();
        // Back on About, Category and Score each leads to a started HomeActivity, which next()
        // then opens to go on.
        next(AboutActivity.class).onBackPressed();
        next(HomeActivity.class).findViewById(R.id.play).performClick();
        next(CategoryActivity.class).onBackPressed();
        next(HomeActivity.class).findViewById(R.id.score).performClick();
        next(ScoreActivity.class).onBackPressed();
        next(HomeActivity.class);

        // The quiz's back starts the category screen with the mode, and nothing is opened from it
        // afterwards.
        Screens.quiz(2).onBackPressed();
        Intent categories = started();
        assertEquals(CategoryActivity.class.getName(), categories.getComponent().getClassName());
        assertEquals("easy", categories.getStringExtra("mode"));

        Intent rules = new Intent().putExtra("mode", "easy").putExtra("categoryNo", 2);
        // The rules Intent has no language, yet its back still gives the category screen
        // "english".
        Robolectric.buildActivity(GameRuleActivity.class, rules).setup().get().onBackPressed();
        assertEquals("english", next(CategoryActivity.class).getIntent().getStringExtra("language"));
    }

    @Test
    public void resultBackKeyGoesHome() {
        Intent intent = new Intent().putExtra("title", "Game Over!").putExtra("categoryNo", 1);
        Activity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // onKeyDown must return true, meaning the result screen takes the back key itself and
        // opens Home.
        assertTrue(result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        next(HomeActivity.class);
    }

    @Test
    public void adsAreOffSoBannersAreHidden() throws Exception {
        Activity home = Screens.launch();
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        home.findViewById(R.id.about).performClick();
        assertEquals(View.GONE, next(AboutActivity.class).findViewById(R.id.adView).getVisibility());
        QuizActivity quiz = Screens.quiz(1);
        // The quiz screen's banner is read through the mAdView field that createAd sets in
        // BaseClass.
        assertEquals(View.GONE, quiz.mAdView.getVisibility());
    }
}
