// Stand-in for the ad SDK's reward video (the ad service is not rebuilt): a load fills while online
// and fails offline; a shown video plays through to its reward.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;

import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

public class RewardVideoAd {
    private final Context context;
    private final IRewardVideoAdListener listener;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd(RewardVideoAdParams params) {
        AdService.load(context, listener::onAdSuccess, () -> listener.onAdFailed("no network"));
    }

    public void showAd() {
        AdService.answer(() -> {
            listener.onVideoPlayStart();
            listener.onVideoPlayComplete();
            listener.onReward();
            listener.onVideoPlayClose(15000);
        });
    }
}
