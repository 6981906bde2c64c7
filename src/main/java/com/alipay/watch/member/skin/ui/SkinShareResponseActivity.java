/*
 * Started when sharing returns: takes the share URL extra, replaces it with the fixed default if
 * it is empty or lacks the expected scheme prefix, passes it to the main activity, then finishes.
 */
package com.alipay.watch.member.skin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class SkinShareResponseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String shareUrl = getIntent().getStringExtra("_xtc_api_share_type");
        if(TextUtils.isEmpty(shareUrl) || !shareUrl.startsWith("alipays://platformapi/startapp?")){
            shareUrl = "alipays://platformapi/startapp?appId=30000025&action=recommend&chInfo=exchangeSkinShare";
        }
        Intent intent = new Intent();
        intent.setClassName(this, "com.alipay.watch.ui.MainActivity");
        intent.putExtra("_xtc_api_share_type", shareUrl);
        // NEW_TASK with CLEAR_TASK starts the main activity in a fresh task, clearing whatever
        // that task held.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
