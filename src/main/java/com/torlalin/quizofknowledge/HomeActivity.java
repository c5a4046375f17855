/*
 * Runs the main menu. It wires four buttons, sets label fonts, creates an ad, and drives the
 * background music through the static Constant.bgMediaPlayer and Constant.isSoundMute. Because
 * those fields are static, the mute choice and the player outlive this screen. Each new Home
 * screen either restarts the music or just shows the muted icon. Play and Score open their screens
 * with mode "easy" and language "english", and About opens with no extras.
 */
package com.torlalin.quizofknowledge;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torlalin.quizofknowledge.Helper.Constant;
import com.torlalin.quizofknowledge.Helper.Debuger;
import com.torlalin.quizofknowledge.Helper.Global;

public class HomeActivity extends BaseClass implements View.OnClickListener {


    Button mBtnPlay, mBtnMusic, mScore, mAbout;
    TextView tvHeader, tvPlay, tvScore, tvAbout, tvMusic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initializeViews();
        // initializeVariables must come before initializeMusic, since initializeMusic sets the
        // background of mBtnMusic. That field is assigned only in initButtons, which runs here.
        initializeVariables();
        initializeMusic();
        createAd();
    }


    /**
     * Left empty; the buttons and labels are found in initializeVariables instead.
     */
    public void initializeViews() {

    }

    public void initializeVariables() {
        initButtons();
        initTextViews();
    }

    public void initButtons(){

        mBtnMusic = findViewById(R.id.btnMusic);
        mBtnMusic.setOnClickListener(this);

        mBtnPlay = findViewById(R.id.play);
        mBtnPlay.setOnClickListener(this);

        mScore = findViewById(R.id.score);
        mScore.setOnClickListener(this);

        mAbout = findViewById(R.id.about);
        mAbout.setOnClickListener(this);

    }

    public void initTextViews(){
        tvHeader = findViewById(R.id.tvHeader);
        Global.changeTextViewFont(this, tvHeader, "comfortaa_bold.ttf");

        tvPlay  = findViewById(R.id.tvPlay);
        Global.changeTextViewFont(this, tvPlay, "comfortaa_bold.ttf");

        tvScore  = findViewById(R.id.tvScore);
        Global.changeTextViewFont(this, tvScore, "comfortaa_bold.ttf");

        tvAbout  = findViewById(R.id.tvAbout);
        Global.changeTextViewFont(this, tvAbout, "comfortaa_bold.ttf");

        tvMusic  = findViewById(R.id.tvMusic);
        Global.changeTextViewFont(this, tvMusic, "comfortaa_bold.ttf");

    }

    public void initializeMusic(){
        if(Constant.isSoundMute == false)
            Debuger.i("testing", "sound is not mute");

        // When sound is on, a fresh player is started and the on icon is shown. When muted, only
        // the off icon is set and any existing player is left untouched.
        if(!Constant.isSoundMute){
            playSound();
            mBtnMusic.setBackgroundResource(R.drawable.ic_sound_on);
          }else{
            mBtnMusic.setBackgroundResource(R.drawable.ic_music_off);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.play:
                intentCallForward(this, CategoryActivity.class, "easy", "english");
                break;

            case R.id.btnMusic:
                playPauseMusic();
                break;

            case R.id.score:
               intentCallForward(this, ScoreActivity.class, "easy", "english");
                break;

            case R.id.about:
                intentCallForward(this, AboutActivity.class);
                break;
        }

    }


    /**
     * Toggles the music. A playing player is paused and the mute flag is set. Otherwise the on
     * icon is shown and a paused player resumes with the flag cleared. If no player exists, the
     * icon still switches to on but nothing plays and isSoundMute is unchanged.
     */
    public void playPauseMusic(){
        if (Constant.bgMediaPlayer != null && Constant.bgMediaPlayer.isPlaying()) {
            mBtnMusic.setBackgroundResource(R.drawable.ic_music_off);
            Constant.bgMediaPlayer.pause();
            Constant.isSoundMute = true;
        } else {
            mBtnMusic.setBackgroundResource(R.drawable.ic_sound_on);
            if (Constant.bgMediaPlayer != null && !Constant.bgMediaPlayer.isPlaying()) {
                Constant.isSoundMute = false;
                Constant.bgMediaPlayer.start();
            }
        }
    }


    /**
     * Loops bg_music.mp3 from assets at volume 0.2 on both channels, on the 0.0–1.0 scale. A
     * player left by an earlier Home screen is released first. The descriptor is closed once
     * setDataSource has taken it. Any exception is swallowed, so Constant.bgMediaPlayer may hold a
     * player that never started.
     */
    public void playSound() {
        try{
            if (Constant.bgMediaPlayer != null)
                Constant.bgMediaPlayer.release();
            Constant.bgMediaPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getAssets().openFd("bg_music.mp3");
            Constant.bgMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare() runs synchronously, so the player is ready before setLooping and start are
            // called.
            Constant.bgMediaPlayer.prepare();
            Constant.bgMediaPlayer.setLooping(true);
            Constant.bgMediaPlayer.setVolume(0.2f, 0.2f);
            Constant.bgMediaPlayer.start();
        }catch(Exception e){}
    }


}
