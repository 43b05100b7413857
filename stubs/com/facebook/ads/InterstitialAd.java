// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here.
// No ad network is reachable: loadAd answers later on the main thread with onError, unless destroyed first; show shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * Context and placement ID are ignored, whereas the SDK uses them to request ads.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, new AdError());
                }
            }
        });
    }

    public void show() {
    }

    public void destroy() {
        listener = null;
    }
}
