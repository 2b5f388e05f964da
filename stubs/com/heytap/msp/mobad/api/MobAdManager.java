// Stand-in for the ad SDK's manager (the ad service is not rebuilt): init and exit log under "MobAd".
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams params) {
        Log.i("MobAd", "init " + appId);
    }

    public void exit(Context context) {
        Log.i("MobAd", "exit");
    }
}
