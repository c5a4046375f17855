// Stand-in for the ad service's listener (the ad SDK is not served by the registries).
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * The real listener also declares failure, open and close callbacks.
     */
    public void onAdLoaded() {
    }
}
