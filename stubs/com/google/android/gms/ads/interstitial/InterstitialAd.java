// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad service, not rebuilt.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** No ad can be had here: every load ends in onAdFailedToLoad. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad for " + adUnitId + ": the ad service is a stand-in"));
    }

    public abstract void show(Activity activity);
}
