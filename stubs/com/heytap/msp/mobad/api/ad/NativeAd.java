// Stand-in for the ad SDK's native ad (the ad service is not rebuilt): a load gives one valid ad
// while online, its images framework drawables that load with no network, and fails offline.
// Exposure, clicks and destroy log under "MobAd".
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final Context context;
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadAd() {
        AdService.load(context, () -> listener.onAdSuccess(Collections.singletonList(new Data())),
                () -> listener.onAdFailed(new NativeAdError(-1, "no network")));
    }

    public void destroyAd() {
        Log.i(AdService.TAG, "native destroyAd");
    }

    private static INativeAdFile file(int drawable) {
        return () -> "drawable://" + drawable;
    }

    private static class Data implements INativeAdData {
        public boolean isAdValid() { return true; }

        public List<INativeAdFile> getImgFiles() { return Collections.singletonList(file(android.R.drawable.sym_def_app_icon)); }

        public INativeAdFile getLogoFile() { return file(android.R.drawable.star_big_on); }

        public String getTitle() { return "校车驾驶"; }

        public String getDesc() { return "安全驾驶，准时接送每一位同学"; }

        public String getClickBnText() { return "立即下载"; }

        public void onAdShow(View view) { Log.i(AdService.TAG, "native onAdShow"); }

        public void onAdClick(View view) { Log.i(AdService.TAG, "native onAdClick"); }
    }
}
