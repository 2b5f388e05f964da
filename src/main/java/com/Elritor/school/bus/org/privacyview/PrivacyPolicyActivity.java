/*
 * Shows the privacy policy: sets its layout and fills the policy text view with the privacy_policy
 * string, formatted with UnityPlayerActivity's static EmailNum as its argument.
 */
package com.Elritor.school.bus.org.privacyview;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.Elritor.school.bus.org.R;
import com.Elritor.school.bus.org.UnityPlayerActivity;

// 隐私政策: 滚动显示政策文本, 返回键回到游戏
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ((TextView) findViewById(R.id.policy_tv)).setText(getString(R.string.privacy_policy, UnityPlayerActivity.EmailNum));
    }
}
