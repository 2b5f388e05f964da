/*
 * Runs a Unity game full screen and links it to a game-center SDK and an ad SDK. onCreate builds
 * the UnityPlayer, starts login, and adds a banner except on two fixed calendar days. Unity calls
 * the public methods by name to read settings, open the privacy screen, ask to exit, and request
 * rewarded or native ads. A rewarded request stores a type code in VideoIndex and loads an ad on
 * the UI thread, and the completion callback sends the matching message to the Unity object
 * "ADSS". YuanshengShow lets a new native overlay be requested only after the last one was closed
 * or never shown, and JiLiJiaZa allows at most one reward-load retry per two seconds.
 */
package com.Elritor.school.bus.org;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Elritor.school.bus.org.privacyview.PrivacyPolicyActivity;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UnityPlayerActivity extends Activity{
    public static boolean ShowEmail = true; // 客服邮箱(true显示,false隐藏)
    public static boolean ShowPolicy = true; // 隐私政策(true显示,false隐藏)
    public static boolean ShowMoreGame = true; // 更多精彩,更多游戏(true显示,false隐藏)
    public static final String EmailNum = "1234567890";  // 客服邮箱号

    private RewardVideoAd mRewardVideoAd;
    private BannerAd mBannerAd;
    private InterstitialAd mInterstitialAd;
    private NativeAd mNativeAd;                   //原生
    private RelativeLayout mAdContainer;
    private boolean panduan = false;
    private long startTime = 0;
    public String TAG="TAG";
    private LinearLayout adMiniLayout;
    protected UnityPlayer mUnityPlayer; // don't change the name of this variable; referenced from native code
    public UnityPlayerActivity mActivity;
    boolean  YuanshengShow=true;//判断原生显示
    private INativeAdData mINativeAdData;
    public boolean JiLiJiaZa;//记录激励是否加载 false为正在加载
    String VideoIndex;//判断激励类型
    String AllHelpAdsIndex;
    public int QuanPingIndex;
    public RelativeLayout   nativeView ;  //原生
    public boolean  yuanshenge;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The "unity" extra is passed through the overridable hook and written back onto the
        // intent before the UnityPlayer is created.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        // 获取当前活动信息
        mActivity = this;
        // The UnityPlayer is the whole content view; later overlays are added on top of it with
        // addContentView, and it takes focus so key events reach it.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        FullScreenisTrue=true;
        // Starting true lets the first failed rewarded load schedule one retry.
        JiLiJiaZa=true;
        yuanshenge=false;
        Login();
        // GetTime returns a yyyy-MM-dd string, so the comparison is an exact text match against
        // two fixed days; on those days no banner is built.
        if (GetTime().equals("2022-08-04")||GetTime().equals("2022-08-05")) {

        }else {
            ShowBanner();
        }
    }
   //登录接口
    public void Login(){
        // Login runs on every onCreate, and the verified-info query in shiming starts only after a
        // successful login.
        GameCenterSDK.getInstance().doLogin(this, new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                shiming();
            }
            @Override
            public void onFailure(String s, int i) {
                // A failed login is requested again at once, with no limit on attempts and no
                // delay.
                Login();  // 登录失败，再次登录
            }
        });
    }
    public void shiming(){
        // The result string arrives in the success callback; a failure is ignored.
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    // A reply that is not a plain integer throws NumberFormatException, which is
                    // caught and printed, so the callback never crashes.
                    int verifiedAge = Integer.parseInt(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String s, int i) {
            }

        });
    }
        @Override
    protected void onNewIntent(Intent intent) {
        // 如果App已经在运行并启动活动,这个方法会在“调用OnResume方法”之前被调用。
        // 检查下游场景，看看是否使用了getIntent（）方法;
        // 它将总是返回原始的意图，它是在应用程序第一次启动时传递的意图。
        // 我们建议你用这个方法来更新getIntent指向的意图对象（）。
        setIntent(intent);
    }
    @Override
    protected void onDestroy() {
        // The Unity player is shut down first, then the native ad is released, and only then does
        // the base class finish destroying the activity.
        mUnityPlayer.quit();
            // 销毁原生广告
         if (mNativeAd != null) {                           //原生
        mNativeAd.destroyAd();
        }
        super.onDestroy();                 //原生
    }
    @Override
    protected void onPause()
    {
            super.onPause();
        // The base pause runs before the player is paused; onResume uses the same order.
        mUnityPlayer.pause();
    }
    @Override
    protected void onResume()
    {
            super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onStart()
    {
            super.onStart();
    }
    @Override
    protected void onStop()
    {
            super.onStop();
        }
        public void onLowMemory()
        {
            super.onLowMemory();
            mUnityPlayer.lowMemory();
        }
        public void onTrimMemory(int level)
    {
            super.onTrimMemory(level);
        // Only the critical level is forwarded as low memory; every other trim level is left to
        // the base class.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }
    public void onConfigurationChanged(Configuration newConfig)
    {
            super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }
    public void onWindowFocusChanged(boolean hasFocus)
    {
            super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
    public boolean dispatchKeyEvent(KeyEvent event)
    {
            // Only ACTION_MULTIPLE events go straight to Unity; every other event goes through the
            // base class, which routes it to onKeyDown or onKeyUp.
            if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
        return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Every key release is passed to Unity, whatever key it is.
        return mUnityPlayer.injectEvent(event);
    }
    /**
     * Returns true for every key code, so no key press reaches default handling; Back does not
     * finish the activity by itself and Unity never sees key presses through this path.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Volume keys change the music stream one step and show the system volume panel.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI );
                 break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);
                 break;
            case KeyEvent.KEYCODE_BACK:
                // Back opens the SDK exit flow; exitGame runs only if the player confirms,
                // otherwise the game keeps running.
                GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
                    @Override
                    public void exitGame() {
                        // The ad manager is shut down only once the user confirms the exit.
                        MobAdManager.getInstance().exit(mActivity);
                        finish();
                        // After finish, the process is killed outright, so no later lifecycle
                        // callbacks are relied on.
                        System.exit(0);
                    }
                });
                break;
        }
        return true;
    }
    public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }


    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
    public boolean FullScreenisTrue;
     /**
      * If a retry is pending (JiLiJiaZa false), JiLiJiaZa is set back to true 2000 ms later on the
      * Timer's own thread, and the timer is then cancelled. Otherwise the unused timer is cancelled
      * at once.
      */
     public void timer2() {
        // A fresh Timer is made on every call, so each retry window has its own timer thread,
        // which is cancelled when done.
        Timer timer = new Timer();
        if (!JiLiJiaZa) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    JiLiJiaZa = true;
                    timer.cancel();
               }
            };
              timer.schedule(task, 2000);
          } else {
            timer.cancel();      //stop timer
       }
    }
    /**
     * Value is ignored. The reply goes to FuncName on the GameObject GameName: the email number
     * when shown, otherwise "-1".
     */
    public void SetEmail(String GameName, String FuncName, String Value) {
        Log.e(TAG, "配置客服邮箱" );
        if (ShowEmail){
        UnityPlayer.UnitySendMessage(GameName, FuncName, EmailNum);
        }else {
        UnityPlayer.UnitySendMessage(GameName, FuncName, "-1");
        }
    }
    public void SetPolicy(String GameName, String FuncName, String Value) {
        Log.e(TAG, "配置隐私政策" );
        // When the policy is shown nothing is sent back, so the Unity side keeps its own value;
        // only the hidden case answers with "-1".
        if (ShowPolicy){
            //不改动，直传
        }else {
        UnityPlayer.UnitySendMessage(GameName, FuncName, "-1");
        }
    }
    public void SetMoreGame(String GameName, String FuncName, String Value) {
        Log.e(TAG, "配置更多精彩" );
        // Same pattern as SetPolicy: a reply is sent only when the entry is hidden.
        if (ShowMoreGame){
            //不改动，直传
        }else {
        UnityPlayer.UnitySendMessage(GameName, FuncName, "-1");
        }
    }
    public void Policy() {
        Log.e(TAG, "打开隐私政策" );
        // Opens the privacy screen on top of the game; the game activity stays on the back stack.
        startActivity(new Intent(mActivity, PrivacyPolicyActivity.class));
    }
    public void UnityExit() {
        // Unlike GameExit, a confirmed exit ends the process through AppUtil.exitGameProcess
        // rather than finish and System.exit.
        GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {
            @Override
            public void exitGame() {
                MobAdManager.getInstance().exit(mActivity);
                // As in GameExit, the ad manager is shut down only after the user confirms the
                // exit.
                AppUtil.exitGameProcess(mActivity);
            }
        });
    }
    public void MoreGame() {
        GameCenterSDK.getInstance().jumpLeisureSubject();
    }
    public String GetTime(){
        // A new formatter is made per call and uses the default time zone, so the day string
        // follows device local time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return  dateFormat.format(new Date());
    }
    // Unity调 激励【免费金币】
    public void ShowFreeGoldAD() {
        Log.e(TAG, "免费金币: ");
        // VideoIndex is set before the load is posted, so the completion callback can read it. A
        // second request before the video finishes overwrites it, and the reward then follows the
        // newer type.
        VideoIndex = "0";
        // initData runs on the UI thread; if the caller is already on it, runOnUiThread runs the
        // task at once.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }
    // Unity调 激励【每日奖励】
    public void ShowDailyRewardAD() {
        Log.e(TAG, "每日奖励: ");
        // Type codes "0" to "3" map one-to-one to the four Unity callbacks in onVideoPlayComplete.
        VideoIndex = "1";
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }
    // Unity调 激励【免费睡觉】
    public void ShowAddCoinAD() {
        Log.e(TAG, "免费睡觉: " );
        VideoIndex = "2";
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }
    // Unity调 激励【撤销死亡】
    public void ShowRevokeDeathAD() {
        Log.e(TAG, "撤销死亡: " );
        VideoIndex = "3";
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
    }
    /**
     * The six ShowAD_ entry points differ only in their log text; all of them go through the
     * Yuansheng gate.
     */
    public void ShowAD_Tip() {
        Log.e(TAG, "tips面板: " );
        Yuansheng();
    }
    public void ShowAD_ItemShop() {
        Log.e(TAG, "道具商店: " );
        Yuansheng();
    }
    public void ShowAD_Craft() {
        Log.e(TAG, "手工制作: " );
        Yuansheng();
    }
    public void ShowAD_Inventory() {
        Log.e(TAG, "库存: " );
        Yuansheng();
    }
    public void ShowAD_GetGold() {
        Log.e(TAG, "获取金币: " );
        Yuansheng();

    }
    public void ShowAD_Shop() {
        Log.e(TAG, "右上角商店: " );
        Yuansheng();
    }
    public void Yuansheng(){
        Log.e(TAG, "原生: " );
          // On the two fixed days no native ad is requested and the gate is left untouched.
          if (GetTime().equals("2022-08-04")||GetTime().equals("2022-08-05")){
          }else {
              // YuanshengShow is cleared before posting, so repeated calls cannot stack native
              // ads. It is set back only when the close button is clicked or no ad is shown.
              if (YuanshengShow) {
                  YuanshengShow=false;
                  mActivity.runOnUiThread(new Runnable() {
                      @Override
                      public void run() {
                          ShowYuansheng();
                      }
                  });
              }

          }
    }
    public void GameExit() {
       // Same confirmed-exit path as the Back key, for exits started from Unity.
       GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
          @Override
          public void exitGame() {
              MobAdManager.getInstance().exit(mActivity);
              finish();
              System.exit(0);
          }
       });
    }
    //添加激励
    public void initData() {
        // 配置参数
        InitParams initParams = new InitParams.Builder().build();
        //自己申请的参数ID
        MobAdManager.getInstance().init(this, "YOUR_APP_ID", initParams);
        //激励广告
        mRewardVideoAd = new RewardVideoAd(this, "YOUR_REWARD_VIDEO_POS_ID", new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                // The video is shown as soon as it loads, so a request goes from load straight to
                // playback with no further call from Unity.
                mRewardVideoAd.showAd();
            }
            @Override
            public void onAdFailed(String s) {
                Log.e(TAG, "onAdFailed: 广告加载失败+再次调用"+s);
                Toast.makeText(mActivity, "视频广告请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
                // Worked case: on a first failure the flag is true, so initData retries, the flag
                // drops to false, and timer2 restores it after 2000 ms. A second failure within
                // those 2 s only shows the toast.
                if (JiLiJiaZa){
                    initData();
                    JiLiJiaZa=false;
                    timer2();
                }
            }
            @Override
            public void onAdFailed(int i, String s) {
                // This overload only logs and never retries.
                Log.e(TAG, "onAdFailed: "+i+s );
            }
            @Override
            public void onVideoPlayComplete() {//播放完成激励
                Log.e(TAG, "onVideoPlayComplete激励: 回调");
                // These == checks compare references. They match because VideoIndex in this class
                // only ever holds these same string literals, which Java interns.
                if (VideoIndex == "0") {//免费金币回调
                    UnityPlayer.UnitySendMessage("ADSS", "FreeGold_CallBack","");
                } else if (VideoIndex == "1") {//每日奖励回调
                    UnityPlayer.UnitySendMessage("ADSS", "DailyReward_CallBack","");
                } else if (VideoIndex == "2") {//免费睡觉回调
                    UnityPlayer.UnitySendMessage("ADSS", "Sleep_CallBack","");
                } else if (VideoIndex == "3") {//撤销死亡回调
                    UnityPlayer.UnitySendMessage("ADSS", "RevokeDeath_CallBack","");
                }

            }
            @Override
            public void onVideoPlayStart() {//播放开始激励

            }
            @Override
            public void onVideoPlayError(String s) {//播放错误激励
                Log.e(TAG, "onVideoPlayError: "+s );
           }
            @Override
            public void onVideoPlayClose(long l) {//播放关闭激励
            }
           @Override
            public void onAdClick(long l) {//广告点击激励
            }
            @Override
            public void onLandingPageOpen() {
            }
            @Override
            public void onLandingPageClose() {
            }
           @Override
            public void onReward(Object... objects) {
               Log.e(TAG, "激励: 回调");
            }
        });
           // The SDK is given 3000 ms to fetch the video before it reports a failure.
           RewardVideoAdParams rewardParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3000)
                .build();
        mRewardVideoAd.loadAd(rewardParams);
    }
    //添加插屏
    private void init() {
        //插屏广告
        mInterstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_POS_ID");
        // The interstitial shows as soon as it is ready; failures, shows, clicks and closes are
        // all ignored.
        mInterstitialAd.setAdListener(new IInterstitialAdListener() {
            @Override
            public void onAdReady() {
                    mInterstitialAd.showAd();
            }
            @Override
            public void onAdFailed(String s) {
            }
            @Override
            public void onAdFailed(int i, String s) {
            }
            @Override
            public void onAdShow() {
            }
            @Override
            public void onAdClick() {
            }
            @Override
            public void onAdClose() {
            }
        });
            mInterstitialAd.loadAd();
    }
    //添加Banner
    public void ShowBanner() {
           // A wrapping horizontal layout holds the banner view so it can be positioned over the
           // Unity content.
           adMiniLayout = new LinearLayout(this);
           adMiniLayout.setOrientation(LinearLayout.HORIZONTAL);

           // mAdContainer is looked up in the current content view, which is the UnityPlayer set
           // in onCreate.
           mAdContainer = findViewById(R.id.ad_container);
          mBannerAd = new BannerAd(this, "YOUR_BANNER_POS_ID");
          mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {
            }
            @Override
            public void onAdFailed(String s) {
                Log.e(TAG, "onAdFailed: "+s );
            }
            @Override
            public void onAdFailed(int i, String s) {
                Log.e(TAG, "onAdFailed: "+s +s);
            }
            @Override
            public void onAdShow() {
            }
            @Override
            public void onAdClick() {
            }
            @Override
            public void onAdClose() {
            }
          });
           // If the SDK gives no view, nothing is attached, but loadAd below still runs.
           View adView = mBannerAd.getAdView();
           if (adView != null) {
               FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
               // The banner wraps its content and sits centred along the top edge, above the game.
               lp.gravity = Gravity.TOP|Gravity.CENTER_HORIZONTAL;
               addContentView(adMiniLayout,lp);
               adMiniLayout.addView(adView);
           }
           mBannerAd.loadAd();
    }

    /**
     * Returns the Unity arguments unchanged; subclasses can override it to change them before the
     * player starts.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
            return cmdLine;
    }

    //加载图片
    private void showImage(String url, ImageView imageView) {
       // Needs ImageLoader to be initialised first, which ShowYuansheng does before any image is
       // loaded.
       ImageLoader.getInstance().displayImage(url, imageView);
    }
    //加载原生广告
    public void loadAd() {
        // Reloads the current native ad; if none has been created yet, nothing happens.
        if (mNativeAd != null) {
            mNativeAd.loadAd();
        }
    }
    public void ShowYuansheng( ) {
        Log.e(TAG, "showAd: ");
        // The image loader is initialised on every show, before any showImage call in the
        // callback.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The previous native ad is released before a new one replaces it.
        if (mNativeAd != null) {
            mNativeAd.destroyAd();
        }
         mNativeAd = new NativeAd(this , "YOUR_NATIVE_POS_ID", new INativeAdListener() {
            @Override
            public void onAdSuccess(List<INativeAdData> data) {
                Log.e(TAG, "onAdSuccess: " );
                // Only the first item is used. If the list is null or empty, mINativeAdData keeps
                // any item stored by an earlier load.
                if(data != null && data.size() > 0){
                    mINativeAdData = data.get(0);
                }

                // Inflated with no parent, so the root's XML layout params are dropped; the params
                // given to addContentView below decide its size.
                nativeView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.activity_native_advance_text_img_640_320, null);    //标准屏
                // An invalid or missing item takes the else branch, which reopens the gate without
                // adding any view.
                if (mINativeAdData != null && mINativeAdData.isAdValid()) {
                    nativeView.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
                    //图片广告
                    if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                        INativeAdFile imgAdItem = mINativeAdData.getImgFiles().get(0);
                        showImage(imgAdItem.getUrl(), nativeView.findViewById(R.id.img_iv));
                    }
                    //logo图标
                    if (mINativeAdData.getLogoFile() != null) {
                        showImage(mINativeAdData.getLogoFile().getUrl(), nativeView.findViewById(R.id.logo_iv));
                    }
                    //标题
                    ((TextView) nativeView.findViewById(R.id.title_tv)).setText(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
                    //描述
                    ((TextView) nativeView.findViewById(R.id.desc_tv)).setText(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");
                    //点击按钮
                    Button bn = nativeView.findViewById(R.id.click_bn);
                    bn.setText(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
                    bn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap on this button is only logged; the click is reported to the
                            // SDK only by the container listener below.
                            Log.e(TAG, "onClick: "+v);
                        }
                    });
                    //关闭
                    nativeView.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hides and removes the ad and reopens the gate so Yuansheng can show
                            // another one.
                            nativeView.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
                            ((ViewGroup) findViewById(android.R.id.content)).removeView(nativeView);
                            Log.e(TAG, "onClick: "+v);
                            YuanshengShow=true;
                        }
                    });
                    //广告容器点击
                    nativeView.findViewById(R.id.native_ad_container).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the clicked view to the SDK so the click is recorded and
                            // handled for this ad item.
                            mINativeAdData.onAdClick(v);
                            Log.e(TAG, "onClick: "+v);
                        }
                    });
                    //将广告容器传入SDK进行曝光
                    mINativeAdData.onAdShow(nativeView.findViewById(R.id.native_ad_container));
                    // The overlay fills the whole window above the Unity view until its close
                    // button removes it.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    lp.gravity = Gravity.TOP;
                    addContentView(nativeView, lp);
                } else {
                    // Nothing was shown, so the gate is reopened as on a failed load.
                    YuanshengShow=true;
                }
            }
            @Override
            public void onAdFailed(NativeAdError adError) {
                Log.e(TAG, "onAdFailed: 加载原生广告失败,错误码"+adError);
                // A failed load reopens the gate so the next Yuansheng call can try again.
                YuanshengShow=true;

            }
            @Override
            public void onAdError(NativeAdError adError, INativeAdData nativeAdData) {
                // This error is only logged; YuanshengShow is not reset here.
                Log.e(TAG, "onAdError: 调用原生广告统计方法出错,错误码"+adError+nativeAdData);
            }
        });
        // Loading is asynchronous; the overlay is built, or the gate reopened, in the listener
        // callbacks above.
        mNativeAd.loadAd();
    }


}
