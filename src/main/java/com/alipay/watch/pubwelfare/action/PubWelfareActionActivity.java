/*
 * Redirects at once: it reads a share link from the launching intent, puts a fixed link in its
 * place when the link is empty or lacks the expected prefix, and starts MainActivity with it.
 * NEW_TASK together with CLEAR_TASK removes the activities already in the task, and this activity
 * then finishes.
 */
package com.alipay.watch.pubwelfare.action;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.watch.ui.BindingBaseActivity;
import com.alipay.watch.ui.MainActivity;

import util.text.StringUtils;

public class PubWelfareActionActivity extends BindingBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String shareLink = getIntent().getStringExtra("_xtc_api_share_type");
        // Fall back to the default share link when none or a foreign one is given
        if (StringUtils.isEmpty(shareLink) || !shareLink.startsWith("alipays://platformapi/startapp?")) {
            shareLink = "alipays://platformapi/startapp?appId=30000011&micro_intent_action=shareResp&chInfo=Share_Action_Cert_Gain";
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("_xtc_api_share_type", shareLink);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
