// Stand-in for the ad service's full-screen ad (the ad SDK is not served by the registries). No ad
// service is reached, so no ad ever loads and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Does nothing here, where the real ad shows a loaded ad full-screen.
     */
    public void show() {
    }
}
