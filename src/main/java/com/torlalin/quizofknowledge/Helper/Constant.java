/*
 * Holds app-wide constants: ad unit ids, font asset file names, a language and a difficulty key.
 * It also has two mutable static fields that are shared across the process.
 */
package com.torlalin.quizofknowledge.Helper;

import android.media.MediaPlayer;

public class Constant
{
    public static final String INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final String BANNER_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    public static final String QUIZ_MODE = "";
    public static final String QUIZ_LANGUAGE = "";
    public static final String LANGUAGE_ENGLISH = "english";
    /**
     * These are bare file names; Global's font helpers prepend fonts/ to such names when loading
     * from assets.
     */
    public static final String COMFORTAA_LIGHT = "comfortaa_light.ttf";
    public static final String COMFORTAA_REGULAR = "comfortaa_regular.ttf";
    public static final String FONT_BOLD = "code.otf";
    public static final String COMFORTAA_BOLD = "comfortaa_bold.ttf";
    /**
     * One player is shared by any code that reads this field, and it stays null until some code
     * assigns it.
     */
    public static MediaPlayer bgMediaPlayer;

    /**
     * Not initialised, so it starts false by Java's default.
     */
    public static boolean isSoundMute ;

    // Difficulty Mode
    public static final String EASY = "easy";

}
