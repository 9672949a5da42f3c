/* Stand-in for Google Mobile Ads, which is an ad service and is not rebuilt here: only what the
 * app calls, so that its code runs. */
package com.google.android.gms.ads;

/** One request for an ad. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
