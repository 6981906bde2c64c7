/*
 * Entry point reached from shares. It forwards the share scheme extra to the main activity in a
 * new, cleared task and then finishes at once.
 */
package com.alipay.watch.forest.ui.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import util.text.StringUtils;

public class ForestProjectListActivity extends Activity {
    private static final String LAUNCH_FOREST_ACTION = "alipays://platformapi/startapp?appId=30000005&action=goProtectPage&chInfo=Share_Forest_Cert";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String shareActivityScheme = getIntent().getStringExtra("_xtc_api_share_type");
        // An empty extra, or one that does not start with the alipays startapp prefix, is replaced
        // by the built-in forest scheme, so MainActivity always receives a value with that prefix.
        if(StringUtils.isEmpty(shareActivityScheme) || !shareActivityScheme.startsWith("alipays://platformapi/startapp?")){
            shareActivityScheme = LAUNCH_FOREST_ACTION;
        }
        Intent intent = new Intent();
        intent.setClassName(this,"com.alipay.watch.ui.MainActivity");
        intent.putExtra("_xtc_api_share_type",shareActivityScheme);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }
}
