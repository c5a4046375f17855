/*
 * Gives every screen one shared set of helpers. Screens move forward or back through the private
 * open method, which puts the extras on the Intent and reuses a screen already in the stack. Ads
 * depend on Debuger.ADS_ACTIVE: createAd must run after the layout with an adView is set, and
 * interstitialAd shows its ad only when loading ends. The rest build view, send and chooser
 * Intents for the About rows, and two of them share the store page built by storePage.
 */
package com.torlalin.quizofknowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torlalin.quizofknowledge.Helper.Constant;
import com.torlalin.quizofknowledge.Helper.Debuger;

/**
 * Base of every screen: moves between screens with the extras each one reads, shows the ads when
 * Debuger.ADS_ACTIVE is on, and starts the About screen's outbound intents.
 */
public class BaseClass extends Activity {

    /**
     * Set as each instance is built. It always refers to the screen itself, so subclasses can pass
     * it where a Context is needed.
     */
    public Context context = this;
    public AdView mAdView;

    /**
     * Loads the banner of the current layout's adView, or hides it while ads are off.
     */
    public void createAd() {
        // findViewById looks only in the current content view. A layout without R.id.adView, or a
        // call made before setContentView, gives null here, and the next line then throws a
        // NullPointerException.
        mAdView = findViewById(R.id.adView);
        if (Debuger.ADS_ACTIVE) {
            mAdView.setAdUnitId(Constant.BANNER_UNIT_ID);
            mAdView.loadAd(new AdRequest.Builder().build());
        } else {
            // GONE, not INVISIBLE, so the empty banner takes no space in the layout.
            // NavigationTest checks this on Home, About and the quiz screen.
            mAdView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a full-screen ad once it has loaded, while ads are on.
     */
    public void interstitialAd() {
        if (!Debuger.ADS_ACTIVE) {
            return;
        }
        // Loading is asynchronous. The listener below shows the ad only after onAdLoaded, so
        // nothing appears if the load fails.
        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Constant.INTERSTITIAL_UNIT_ID);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }
        });
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each overload below differs only in the extras it puts on the Intent. The key strings must
     * match what the target screen reads, for example "mode" and "categoryNo" for the rules and
     * quiz screens.
     */
    public void intentCallForward(Activity activity, Class<?> cls) {
        open(activity, new Intent(activity, cls));
    }

    /**
     * Gives CategoryActivity its "mode" and "language". The Play test expects "easy" and "english"
     * here.
     */
    public void intentCallForward(Activity activity, Class<?> cls, String mode, String language) {
        open(activity, new Intent(activity, cls).putExtra("mode", mode).putExtra("language", language));
    }

    public void intentCallForward(Activity activity, Class<?> cls, String mode, int categoryNo) {
        open(activity, new Intent(activity, cls).putExtra("mode", mode).putExtra("categoryNo", categoryNo));
    }

    /**
     * Carries a finished round's results to the result screen: its title, category, score and the
     * counts of right and wrong answers.
     */
    public void intentCallForward(Activity activity, Class<?> cls, String title, int categoryNo, int score, int correctCount, int wrongCount) {
        open(activity, new Intent(activity, cls).putExtra("title", title).putExtra("categoryNo", categoryNo)
                .putExtra("score", score).putExtra("correctCount", correctCount).putExtra("wrongCount", wrongCount));
    }

    /**
     * Like intentCallForward, and the calling screen is finished too.
     */
    public void intentCallBack(Activity activity, Class<?> cls) {
        open(activity, new Intent(activity, cls));
        activity.finish();
    }

    public void intentCallBack(Activity activity, Class<?> cls, String mode, int categoryNo) {
        // The new screen is started before the caller finishes, so the task is never left without
        // a screen in between.
        open(activity, new Intent(activity, cls).putExtra("mode", mode).putExtra("categoryNo", categoryNo));
        activity.finish();
    }

    /**
     * A screen already open lower in the stack is brought back instead of opened again, so Home
     * does not start a second music player.
     */
    private void open(Activity activity, Intent intent) {
        // CLEAR_TOP finishes every screen above an existing instance of the target. SINGLE_TOP
        // then gives the new Intent to that instance rather than building a new one. Without both
        // flags, a new instance of the target would be stacked each time.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public void facebook() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/")));
    }

    public void twitter() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/")));
    }

    public void shareClick(Activity activity) {
        // Wrapped in a chooser so the user picks the app that shares it. The test reads the inner
        // ACTION_SEND Intent from the chooser's EXTRA_INTENT.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, storePage());
        activity.startActivity(Intent.createChooser(share, "Share"));
    }

    public void rateClick() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage())));
    }

    public void feedback() {
        // A bare "mailto:" with no recipient opens an email app with only the subject filled in.
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback"));
    }

    private String storePage() {
        // Built from getPackageName, so the link follows the app id. The tests check that it ends
        // with "id=com.torlalin.quizofknowledge".
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }
}
