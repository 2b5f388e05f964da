// Part of the ad-SDK stand-in: every answer comes later on the main thread, and a load fills only
// while the device is online.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

final class AdService {
    static final String TAG = "MobAd";

    static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    // Answers with fill while the device is online, else with fail.
    static void load(Context context, Runnable fill, Runnable fail) {
        answer(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            (network != null && network.isConnected() ? fill : fail).run();
        });
    }
}
