// Stand-in for the game-center sign-in SDK (the service is not rebuilt). Answers come later on the
// main thread, never inside the call; calls with nothing else to show log under "GameCenter".
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

public class GameCenterSDK {
    private static final String TAG = "GameCenter";
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doLogin(Context context, final ApiCallback callback) {
        Log.i(TAG, "doLogin");
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("login"));
    }

    public void doGetVerifiedInfo(final ApiCallback callback) {
        Log.i(TAG, "doGetVerifiedInfo");
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess("18"));
    }

    // The confirm asks the game to exit; cancel closes the dialog and the game goes on.
    public void onExit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.exitGame())
                .setNegativeButton("取消", null)
                .show();
    }

    // The more-games page belongs to the game-center app.
    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject");
    }
}
