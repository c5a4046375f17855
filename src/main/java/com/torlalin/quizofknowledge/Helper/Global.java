/*
 * Keeps a process-wide total score in a static field. It also applies typefaces loaded from the
 * assets fonts folder to text widgets.
 */
package com.torlalin.quizofknowledge.Helper;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class Global {
    /**
     * Package-private and static, so it lasts as long as the process and starts at 0; any class
     * can change it through the setter.
     */
    static int _totalScore;

    public static int get_totalScore() {
        return _totalScore;
    }

    public static void set_totalScore(int _totalScore) {
        Global._totalScore = _totalScore;
    }
    /**
     * Each call loads a new Typeface from fonts/ plus assetsFile; a missing asset makes
     * createFromAsset throw a RuntimeException.
     */
    public static void changeTextViewFont(Context context, TextView btnText, String assetsFile){
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+assetsFile); // font from assets/fonts/
        btnText.setTypeface(typeface);
    }
    /**
     * Loads the font the same way as changeTextViewFont; Button extends TextView, so setTypeface
     * behaves alike.
     */
    public static void changeButtonTextFont(Context context, Button btnText, String assetsFile){
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+assetsFile); // font from assets/fonts/
        btnText.setTypeface(typeface);
    }
    public static void changeEditTextFont(Context context, EditText editText, String assetsFile){
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/"+assetsFile); // font from assets/fonts/
        editText.setTypeface(typeface);
    }

    public static void scoreRegular(TextView textView, Context context){

    }

    public static void fontBold(TextView textView, Context context){

    }
}
