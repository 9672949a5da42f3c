/* Stand-in for Google Mobile Ads, which is an ad service and is not rebuilt here: only what the
 * app calls, so that its code runs. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A loaded interstitial. Loading always succeeds, a moment later on the main thread, as a
 * network answer would; showing opens a plain dialog that stands for the ad, and closing the
 * dialog dismisses the ad.
 */
public class InterstitialAd {
    /** How long a load takes, in milliseconds. */
    public static final long LOAD_MILLIS = 500;

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        // Ignores the unit id and request and never fails, unlike the real service.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> loadCallback.onAdLoaded(new InterstitialAd()), LOAD_MILLIS);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> callback.onAdDismissedFullScreenContent())
                .show();
        callback.onAdShowedFullScreenContent();
    }
}
