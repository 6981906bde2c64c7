/*
 * Redirect activity whose default share type is a fixed alipays scheme URI; onCreate only defers
 * to the parent.
 */
package com.alipay.watch.paybiz.kabao;

import android.os.Bundle;

import com.alipay.watch.share.RedirectActivity;

public class RedPacketShareResponseActivity extends RedirectActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getDefaultShareType() {
        return "alipays://platformapi/startapp?appId=30000032";
    }
}
