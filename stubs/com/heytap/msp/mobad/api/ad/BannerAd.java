// Stand-in for the ad SDK's banner (the ad service is not rebuilt): a placeholder view with a word
// on it; a load logs, then shows while online and fails offline.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd {
    private final Activity activity;
    private final String posId;
    private final TextView adView;
    private IBannerAdListener listener;

    public BannerAd(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
        adView = new TextView(activity);
        adView.setText("广告");
        adView.setTextColor(Color.BLACK);
        adView.setBackgroundColor(Color.YELLOW);
    }

    public void setAdListener(IBannerAdListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        return adView;
    }

    public void loadAd() {
        Log.i(AdService.TAG, "banner loadAd " + posId);
        AdService.load(activity, () -> {
            listener.onAdReady();
            listener.onAdShow();
        }, () -> listener.onAdFailed("no network"));
    }
}
