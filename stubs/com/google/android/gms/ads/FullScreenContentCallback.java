/* Stand-in for Google Mobile Ads, which is an ad service and is not rebuilt here: only what the
 * app calls, so that its code runs. */
package com.google.android.gms.ads;

/** Told when a full screen ad is shown, fails to show, or is dismissed. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
