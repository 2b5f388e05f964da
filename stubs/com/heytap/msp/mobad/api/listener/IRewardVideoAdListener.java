// Stand-in for the ad SDK's reward-video listener.
package com.heytap.msp.mobad.api.listener;

public interface IRewardVideoAdListener {
    void onAdSuccess();

    void onAdFailed(String msg);

    void onAdFailed(int code, String msg);

    void onVideoPlayStart();

    void onVideoPlayComplete();

    void onVideoPlayError(String msg);

    void onVideoPlayClose(long time);

    void onAdClick(long time);

    void onLandingPageOpen();

    void onLandingPageClose();

    void onReward(Object... data);
}
