/*
 * Relays an incoming share response to MainActivity in a cleared task, always as a startapp deep
 * link under the same extra key.
 */
package com.alipay.watch.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.watch.ui.MainActivity;

import util.text.StringUtils;

public class SocialAddShareResponseActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String shareType = intent.getStringExtra("_xtc_api_share_type");
        // A value that is not such a link is treated as a bare token, so "abc" becomes a link
        // carrying token=abc; a missing value gives an empty token.
        if (StringUtils.isEmpty(shareType) || !shareType.startsWith("alipays://platformapi/startapp?")) {
            String token = StringUtils.isEmpty(shareType) ? "" : shareType;
            shareType = "alipays://platformapi/startapp?appId=30000018&micro_intent_action=shareResp&token=" + token + "&chInfo=Share_Add_Friend";
        }
        Intent intentMain = new Intent(this, MainActivity.class);
        intentMain.putExtra("_xtc_api_share_type", shareType);
        intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intentMain);
        finish();
    }
}
