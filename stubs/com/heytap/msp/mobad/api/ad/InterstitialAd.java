// Stand-in for the ad SDK's interstitial (the ad service is not rebuilt): a load is ready while
// online and fails offline.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd {
    private final Activity activity;
    private IInterstitialAdListener listener;

    public InterstitialAd(Activity activity, String posId) {
        this.activity = activity;
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdService.load(activity, listener::onAdReady, () -> listener.onAdFailed("no network"));
    }

    public void showAd() {
        AdService.answer(() -> listener.onAdShow());
    }
}
