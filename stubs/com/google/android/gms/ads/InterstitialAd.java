// Stand-in for Google AdMob, an ad service that is not rebuilt here.
// No ad network is reachable: loadAd only logs the request and loads nothing; show shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.d("AdMob", "loadAd " + adUnitId);
    }

    /**
     * The listener is dropped, so onAdLoaded is never called, unlike in AdMob.
     */
    public void setAdListener(AdListener listener) {
    }

    public void show() {
    }
}
