/*
 * Checks the music and the fonts of the screen the launcher opens. Each test starts Home through
 * Screens.launch, then looks at the static player and mute flag in Constant, the typefaces of the
 * labels and the background of the music button.
 */
package com.torlalin.quizofknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.Button;
import android.widget.TextView;

import com.torlalin.quizofknowledge.Helper.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The app starts on HomeActivity, from the manifest's launcher entry, and its music button. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        // Constant's fields are static and outlive each test, so they are reset here. This way
        // each launch starts unmuted and with no player from an earlier test.
        Constant.isSoundMute = false;
        Constant.bgMediaPlayer = null;
        // ShadowMediaPlayer needs media info for a source before it can prepare it. Any source is
        // given a 2000 ms duration so that Home can start playback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @Test
    public void startsOnHomeWithFontsAndMusic() throws Exception {
        // Launching through the manifest's launcher entry checks that HomeActivity is the entry
        // screen, and does not assume it.
        Activity home = Screens.launch();
        assertTrue(home instanceof HomeActivity);
        TextView header = home.findViewById(R.id.tvHeader);
        assertEquals("Quiz of Knowledge", header.getText().toString());
        for (int id : new int[]{R.id.tvHeader, R.id.tvPlay, R.id.tvScore, R.id.tvAbout, R.id.tvMusic}) {
            TextView label = home.findViewById(id);
            assertEquals("fonts/comfortaa_bold.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());
        }
        assertTrue(Constant.bgMediaPlayer.isPlaying());
    }

    @Test
    public void aNewHomeReleasesThePlayerOfTheLastOne() throws Exception {
        Screens.launch();
        MediaPlayer first = Constant.bgMediaPlayer;
        Screens.launch();
        // END is the state after release(). A second Home must release the first player, and the
        // next line checks that the new player is playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(Constant.bgMediaPlayer.isPlaying());
    }

    @Test
    public void musicButtonPausesAndResumes() throws Exception {
        Activity home = Screens.launch();
        Button music = home.findViewById(R.id.btnMusic);
        music.performClick();
        assertFalse(Constant.bgMediaPlayer.isPlaying());
        assertTrue(Constant.isSoundMute);
        // The button's background is checked through the shadow's creating resource id, because a
        // drawable has no id of its own.
        assertEquals(R.drawable.ic_music_off, shadowOf(music.getBackground()).getCreatedFromResId());
        music.performClick();
        assertTrue(Constant.bgMediaPlayer.isPlaying());
        assertFalse(Constant.isSoundMute);
        assertEquals(R.drawable.ic_sound_on, shadowOf(music.getBackground()).getCreatedFromResId());
    }

    @Test
    public void mutedStartPlaysNothing() throws Exception {
        Constant.isSoundMute = true;
        Button music = Screens.launch().findViewById(R.id.btnMusic);
        // While muted, Home must not even create a player, so the static field stays null.
        assertEquals(null, Constant.bgMediaPlayer);
        assertEquals(R.drawable.ic_music_off, shadowOf(music.getBackground()).getCreatedFromResId());
    }
}
