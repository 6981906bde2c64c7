/*
 * Home activity variant that runs the normal home setup first. It then asks SocialInviteManager to
 * finish an invite with an empty token, and SocialAddFriendCallback receives the result.
 */
package com.alipay.watch.forest.ui;

import android.os.Bundle;

import com.alipay.watch.social.SocialInviteManager;

public class ForestWithSocialActivity extends ForestHomeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadSocialData();
    }

    private void loadSocialData() {
        SocialInviteManager.getInstance().finishInviteByToken("", new SocialAddFriendCallback(this));
    }
}
