/* Stand-in for Google Mobile Ads, which is an ad service and is not rebuilt here: only what the
 * app calls, so that its code runs. */
package com.google.android.gms.ads;

/** Why an ad could not be loaded. */
public class LoadAdError extends AdError {
}
