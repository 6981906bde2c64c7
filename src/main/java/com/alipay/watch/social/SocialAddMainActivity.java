/*
 * Presents the add-friend entry page, whose QR and digit-code buttons call generateToken with
 * their type. Every onResume reads a config switch. When the switch is on, a progress dialog is
 * shown and queryShareStatus is called with InviteAwardCallback instead of building the page here;
 * otherwise showMainView(false) builds the page at once. A share result under request 30001
 * triggers the share-bonus call when the switch is on.
 */
package com.alipay.watch.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.eg.android.AlipayGphone.x.R;

import util.text.StringUtils;
import org.json.alipay.JSONObject;

/**
 * @描述:加好友-展示页
 */
public class SocialAddMainActivity extends SocialBaseActivity {
    private boolean      hasShareBubble;//邀请好友是否有激励
    private View shareButton;
    private View qrCodeButton;
    private View tokenButton;

    /**
     * Rebuilds the whole layout on each call; showBottomBanner only reveals the energy banner, and
     * the share button is always hidden.
     */
    final void showMainView(boolean showBottomBanner) {
        logExp(LogConfigProvider.joinKey("SocialAdd","Main"));
        setContentView(R.layout.social_add_main);
        shareButton = findViewById(R.id.btn_add_by_share);
        qrCodeButton = findViewById(R.id.btn_add_by_qrcode);
        tokenButton = findViewById(R.id.btn_add_by_digitalcode);
        if (showBottomBanner) {
            findViewById(R.id.iv_energy_bottom_banner).setVisibility(View.VISIBLE);
        }
        shareButton.setVisibility(View.GONE);
        qrCodeButton.setVisibility(View.VISIBLE);
        tokenButton.setVisibility(View.VISIBLE);
        qrCodeButton.setOnClickListener((v) -> {
            // The tap is dropped when ThrottleUtil reports a repeat within 2000 ms, which keeps a
            // double tap from requesting two tokens.
            if (!ThrottleUtil.isRapidRepeat(2000L)) {
                logEvent(LogConfigProvider.joinKey("SocialAdd","Main", "QRCODE", "QRCODE"), "");
                generateToken("QRCODE", null);
            }
        });
        tokenButton.setOnClickListener((v) -> {
            if (!ThrottleUtil.isRapidRepeat(2000L)) {
                logEvent(LogConfigProvider.joinKey("SocialAdd","Main", "TOKEN", "TOKEN"), "");
                generateToken("TOKEN", null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30001) {
            try {
                // Result code 30002 counts as a completed share; the bonus call is made only when
                // the switch was on at the last resume, and any throwable is swallowed.
                if (resultCode == 30002 && hasShareBubble) {
                    SocialInviteManager.getInstance().finishInviteByShare(new ShareBonusCallback(this));
                    logEvent(LogConfigProvider.joinKey("SocialAdd","Main", "SHARE", "Success"), "");
                } else {
                    logEvent(LogConfigProvider.joinKey("SocialAdd","Main", "SHARE", "Fail"), "");
                }
             } catch (Throwable t) {
             }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    
    @Override
    protected void onResume() {
        super.onResume();
        String showInviteBubble = "";
        try {
            // A missing config, bad JSON or an absent key leaves the value empty.
            showInviteBubble = new JSONObject(AppCenterManager.getInstance().getAppConfig("30000005").extInfos).o("showAddFriendBubble");
        } catch (Exception jsonError) {
        }
        // An empty value or "true" turns the switch on, so only some other explicit value turns it
        // off.
        hasShareBubble = StringUtils.isEmpty(showInviteBubble) || StringUtils.equals(showInviteBubble, "true");
        if (hasShareBubble) {
            LoadingDialogUtils.showProgressWithoutMessage(this);
            SocialInviteManager.getInstance().queryShareStatus(new InviteAwardCallback(this));
        } else {
            showMainView(false);
        }
    }
}
