// Stand-in for the MobileCore ad SDK, an ad service that is not rebuilt here.
// No ad network is reachable: showInterstitial only logs the request and shows nothing.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
    public enum LOG_TYPE { DEBUG }

    public enum AD_UNITS { INTERSTITIAL }

    /**
     * Empty here, whereas the SDK's init sets it up for the given ad units.
     */
    public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
    }

    public static void showInterstitial(Activity activity, Object callback) {
        Log.d("MobileCore", "showInterstitial");
    }
}
