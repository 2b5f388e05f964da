/*
 * Drives UnityPlayerActivity under Robolectric against the stub game-center, ad and Unity classes,
 * and checks results through their log lines, dialogs, toasts and the content view's children.
 * Each test gets a freshly launched activity from launch, and idle has already run the sign-in and
 * banner answers posted during that launch. The stubs answer only through the main looper, so a
 * test calls idle after a request before it asserts. ShadowLog.clear drops earlier lines, so a log
 * assertion sees only what follows it.
 */
package com.Elritor.school.bus.org;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Elritor.school.bus.org.privacyview.PrivacyPolicyActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Kept to drive lifecycle steps (pause, configuration change, destroy) on the same activity.
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;
    /**
     * The activity's content frame, checked by child index: 0 is the Unity view, 1 the banner, and
     * later indexes hold ad panels.
     */
    private ViewGroup content;

    @Before
    public void launch() {
        // setup takes the activity through create, start, resume and visible, as a real launch
        // would.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        // Runs the sign-in and banner answers posted during launch, so every test starts after
        // them.
        idle();
    }

    /**
     * ImageLoader's singleton outlives the activity; destroying it when inited keeps one test's
     * loader out of the next test.
     */
    @After
    public void stopImageLoader() {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    private static void idle() {
        // Runs every task posted to the main looper; the stubs answer only that way, so without it
        // no callback fires.
        shadowOf(getMainLooper()).idle();
    }

    private static List<String> log(String tag) {
        // Messages under one tag, oldest first, counted since the last ShadowLog.clear.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private ConnectivityManager connectivity() {
        return activity.getSystemService(ConnectivityManager.class);
    }

    private void press(int keyCode) {
        // Sends only a down event, with no matching up, so each call is one press as the
        // activity's down handling sees it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void launchShowsUnitySignsInAndLoadsBanner() {
        // The Unity view is the first child, so the banner added after it draws above it in the
        // content frame.
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        // During launch, sign-in asks for login and then for verified info, in that order.
        assertEquals(List.of("doLogin", "doGetVerifiedInfo"), log("GameCenter"));
        ViewGroup banner = (ViewGroup) content.getChildAt(1);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(1, banner.getChildCount());
        // The exact list shows launch makes no other ad call, init included; the reward requests
        // log init themselves.
        assertEquals(List.of("banner loadAd YOUR_BANNER_POS_ID"), log("MobAd"));
    }

    @Test
    public void activityLifeReachesUnity() {
        // A native panel is requested first so destroy has an ad to release; clearing afterwards
        // drops the banner and panel lines.
        activity.ShowAD_Tip();
        idle();
        ShadowLog.clear();
        controller.pause().resume();
        // Two lowMemory lines are expected from these three calls; onLowMemory gives one, so only
        // one of the two trim levels is passed on.
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Orientation 2 is ORIENTATION_LANDSCAPE; the assertSame below shows the change did not
        // recreate the activity.
        controller.configurationChange(config);
        controller.windowFocusChanged(false);
        assertSame(activity, controller.get());
        // Destroy gives the last results: quit to Unity and destroyAd for the panel requested
        // above.
        controller.destroy();
        assertEquals(List.of("pause", "resume", "lowMemory", "lowMemory", "configurationChanged 2",
                "windowFocusChanged false", "quit"), log("Unity"));
        assertEquals(List.of("native destroyAd"), log("MobAd"));
    }

    @Test
    public void inputReachesUnityAndVolumeKeysSetMusic() {
        ShadowLog.clear();
        // Touch, generic motion, key up and key multiple each reach Unity and report handled. Key
        // 29 is KEYCODE_A, and actions 1 and 2 are up and multiple. The press of A below is
        // missing from the list, so that down is not injected.
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 500, 0)));
        assertTrue(activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 5, 500, 0)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2)));
        press(KeyEvent.KEYCODE_A);
        assertEquals(List.of("injectEvent ACTION_DOWN", "injectEvent ACTION_HOVER_MOVE",
                "injectEvent key 29 action 1", "injectEvent key 29 action 2"), log("Unity"));
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // Each volume press moves the music stream by one step: 5 goes up to 6, then two downs
        // bring it to 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void backAndGameExitCancelKeepAdsRunning() {
        ShadowLog.clear();
        // Back and GameExit both open the exit confirm. Cancelling either leaves the game running:
        // no ad exit is logged and the activity is not finishing.
        press(KeyEvent.KEYCODE_BACK);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        activity.GameExit();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(log("MobAd").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setEmailPolicyAndMoreGameAnswerUnity() {
        ShadowLog.clear();
        // Each setter runs with its flag true, then false. With true, only SetEmail answers,
        // sending EmailNum, and SetPolicy and SetMoreGame send nothing. With false, all three
        // answer -1.
        for (boolean show : new boolean[] {true, false}) {
            UnityPlayerActivity.ShowEmail = UnityPlayerActivity.ShowPolicy = UnityPlayerActivity.ShowMoreGame = show;
            activity.SetEmail("ADSS", "OnEmail", "x");
            activity.SetPolicy("ADSS", "OnPolicy", "x");
            activity.SetMoreGame("ADSS", "OnMoreGame", "x");
        }
        // The flags are static and outlive this test; setting them back to true keeps the loop's
        // false out of later tests.
        UnityPlayerActivity.ShowEmail = UnityPlayerActivity.ShowPolicy = UnityPlayerActivity.ShowMoreGame = true;
        assertEquals(List.of("ADSS.OnEmail(" + UnityPlayerActivity.EmailNum + ")",
                "ADSS.OnEmail(-1)", "ADSS.OnPolicy(-1)", "ADSS.OnMoreGame(-1)"), log("Unity"));
    }

    @Test
    public void policyShowsPrivacyScreenAndBackReturns() {
        activity.Policy();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric records startActivity without starting anything, so the screen is built by
        // hand from the recorded intent.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        TextView text = policy.findViewById(R.id.policy_tv);
        assertTrue(text.getParent() instanceof ScrollView);
        // The text opens with its title and ends with the email, so EmailNum is formatted in at
        // the end.
        assertTrue(text.getText().toString().startsWith("隐私政策"));
        assertTrue(text.getText().toString().endsWith(UnityPlayerActivity.EmailNum));
        policy.onBackPressed();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void moreGameOpensGameCenterPage() {
        activity.MoreGame();
        // This uses contains rather than equals because launch already logged doLogin and
        // doGetVerifiedInfo under this tag.
        assertTrue(log("GameCenter").contains("jumpLeisureSubject"));
    }

    @Test
    public void unityExitCancelGoesOnAndConfirmEndsProcess() {
        // Cancel closes the dialog and changes nothing; confirm logs the ad SDK's exit, finishes
        // the activity and kills the process.
        activity.UnityExit();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(log("MobAd").contains("exit"));
        activity.UnityExit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(log("MobAd").contains("exit"));
        assertTrue(activity.isFinishing());
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void rewardVideosCallBackTheLastRequest() {
        ShadowLog.clear();
        // Each request is idled to its answer before the next one, so FreeGold, DailyReward and
        // AddCoin each call back their own method; AddCoin's is Sleep_CallBack.
        activity.ShowFreeGoldAD();
        idle();
        activity.ShowDailyRewardAD();
        idle();
        activity.ShowAddCoinAD();
        idle();
        // RevokeDeath and AddCoin are both queued before one idle, and both answers call back
        // Sleep_CallBack, so a reward answers the last request made.
        activity.ShowRevokeDeathAD();
        activity.ShowAddCoinAD();
        idle();
        assertEquals(List.of("ADSS.FreeGold_CallBack()", "ADSS.DailyReward_CallBack()", "ADSS.Sleep_CallBack()",
                "ADSS.Sleep_CallBack()", "ADSS.Sleep_CallBack()"), log("Unity"));
        // Each request logs one init: five requests give five init lines.
        assertEquals(5, Collections.frequency(log("MobAd"), "init YOUR_APP_ID"));
    }

    @Test
    public void rewardFailureRetriesOnceEveryTwoSeconds() throws Exception {
        // With no active network, every ad load in the stubs fails.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        ShadowLog.clear();
        // Init lines count load attempts. The first request and its single retry give 2, with two
        // toasts by then. A second request inside two seconds adds only 1, for 3. After the real
        // 2.5 s wait, a request retries again, for 5.
        activity.ShowFreeGoldAD();
        idle();
        assertEquals("视频广告请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        activity.ShowFreeGoldAD();
        idle();
        assertEquals(3, Collections.frequency(log("MobAd"), "init YOUR_APP_ID"));
        Thread.sleep(2500);
        activity.ShowFreeGoldAD();
        idle();
        assertEquals(5, Collections.frequency(log("MobAd"), "init YOUR_APP_ID"));
        // No failed load sends Unity a reward callback.
        assertTrue(log("Unity").isEmpty());
    }

    @Test
    public void nativeAdShowsOnePanelAtATime() throws Exception {
        // The child count before any panel; each panel is added at this index, after the Unity
        // view and the banner.
        int views = content.getChildCount();
        Runnable[] shows = {activity::ShowAD_Tip, activity::ShowAD_ItemShop, activity::ShowAD_Craft,
                activity::ShowAD_Inventory, activity::ShowAD_GetGold, activity::ShowAD_Shop};
        View panel = null;
        for (Runnable show : shows) {
            // Each show is called twice, with its answer run in between, yet only one panel is
            // added, and closing it removes it.
            show.run();
            idle();
            show.run();
            idle();
            assertEquals(views + 1, content.getChildCount());
            panel = content.getChildAt(views);
            View container = panel.findViewById(R.id.native_ad_container);
            assertEquals(View.VISIBLE, container.getVisibility());
            panel.findViewById(R.id.close_iv).performClick();
            assertEquals(views, content.getChildCount());
        }
        // The last panel is ShowAD_Shop's; its texts are the ad data's title, description and
        // button text.
        assertEquals("校车驾驶", ((TextView) panel.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("安全驾驶，准时接送每一位同学", ((TextView) panel.findViewById(R.id.desc_tv)).getText().toString());
        assertEquals("立即下载", ((TextView) panel.findViewById(R.id.click_bn)).getText().toString());
        ImageView image = panel.findViewById(R.id.img_iv);
        ImageView logo = panel.findViewById(R.id.logo_iv);
        // The images arrive off the main thread, so the loop sleeps for them and idles to run the
        // posted display; it gives up after 100 × 20 ms, about 2 s.
        for (int i = 0; i < 100 && (image.getDrawable() == null || logo.getDrawable() == null); i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(image.getDrawable());
        assertNotNull(logo.getDrawable());
        // Clearing first leaves only the click, which the container reports through the ad data's
        // onAdClick.
        ShadowLog.clear();
        panel.findViewById(R.id.native_ad_container).performClick();
        assertEquals(List.of("native onAdClick"), log("MobAd"));
    }

    @Test
    public void nativeAdFailureLetsNextCallTryAndLoadAdReloads() {
        int views = content.getChildCount();
        // loadAd by itself, with no panel requested, adds no view.
        activity.loadAd();
        idle();
        assertEquals(views, content.getChildCount());
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        // Going offline makes the next native load fail; the saved network info is put back below.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        activity.ShowAD_Tip();
        idle();
        // The failed ShowAD_Tip adds nothing, and the online ShowAD_Tip after it still loads, so a
        // failure does not block the next request.
        assertEquals(views, content.getChildCount());
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        activity.ShowAD_Tip();
        idle();
        activity.loadAd();
        idle();
        // The online ShowAD_Tip adds its panel and the loadAd after it adds one more, 2 in all,
        // whereas loadAd before any panel added none.
        assertEquals(views + 2, content.getChildCount());
    }
}
