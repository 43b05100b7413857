// Stand-in for Google AdMob, an ad service that is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; AdMob's listener also has callbacks for failure, opening and
 * closing.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
