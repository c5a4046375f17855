// Stand-in for the ad service's request (the ad SDK is not served by the registries).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * The real builder also takes targeting options before building.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
