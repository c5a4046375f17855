// Stand-in for the ad service's banner view (the ad SDK is not served by the registries). It
// shows no ad: it is a blank view that takes its place in a layout.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The id is dropped here, while the real view keeps it for loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /** No ad service is reached, so no ad is shown. */
    public void loadAd(AdRequest request) {
    }
}
