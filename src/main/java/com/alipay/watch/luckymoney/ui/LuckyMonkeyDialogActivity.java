/*
 * Shows one red packet passed in by the home screen and lets the user open it. createView binds
 * the packet from the intent. The take button either asks OpenRedPacketPresenter to open the
 * packet or, once it is opened, starts the gift page. When the presenter reports a result, the
 * packet is marked opened locally and rebound, and its container fades in.
 */
package com.alipay.watch.luckymoney.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.luckymoney.LuckyMoneyConstants;
import com.alipay.watch.luckymoney.presenter.OpenRedPacketPresenter;
import com.alipay.watch.luckymoney.presenter.OpenRedPacketView;
import com.alipay.watch.luckymoney.rpc.OpenRedPacketResult;
import com.alipay.watch.luckymoney.rpc.RedPacketBean;
import com.alipay.watch.resources.IdResources;
import com.alipay.watch.resources.LayoutResources;

/**
 * One red packet: title and wish; "take" opens it (openRedPacket) and shows the amount, a second tap
 * shows the gift picture.
 */
public class LuckyMonkeyDialogActivity extends DialogMicroActivity<OpenRedPacketPresenter> implements OpenRedPacketView {
    View dialogView;
    View nextView;
    private RedPacketBean packet;

    @Override
    protected OpenRedPacketPresenter initPresenter() {
        return new OpenRedPacketPresenter(this);
    }

    @Override
    protected void createView() {
        setContentView(LayoutResources.activity_dialog_money_home);
        dialogView = findViewById(IdResources.lucky_money_show_container);
        nextView = findViewById(IdResources.lm_tv_show_amount);
        findViewById(IdResources.lucky_money_show_back).setOnClickListener(v -> finish());
        findViewById(IdResources.lm_btn_show_take).setOnClickListener(v -> take());
        // bind finishes the activity when this extra is missing.
        bind((RedPacketBean) getIntent().getSerializableExtra(LuckyMoneyConstants.resultKey));
    }

    private void bind(RedPacketBean bean) {
        packet = bean;
        if (bean == null) {
            finish();
            return;
        }
        // Anything but the exact string OPENED, null included, counts as unopened: no amount, no
        // unit, and the open label on the button.
        boolean opened = "OPENED".equals(bean.openStatus);
        ((TextView) findViewById(IdResources.lm_tv_show_title)).setText(bean.titleContextForWatch);
        ((TextView) findViewById(IdResources.lm_tv_show_wish)).setText(bean.blessWord);
        ((TextView) findViewById(IdResources.lm_tv_show_amount)).setText(opened ? bean.amount : "");
        findViewById(IdResources.lm_tv_show_unit).setVisibility(opened ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(IdResources.lm_btn_show_take)).setText(opened ? "看看礼物" : "拆红包");
    }

    private void take() {
        if (!"OPENED".equals(packet.openStatus)) {
            // For an unopened packet, findApp gets the record number; the screen changes only when
            // showRedPacketResult is later called.
            getPresenter().findApp(packet.recordNo);
            return;
        }
        Intent intent = new Intent(this, LuckyMonkeyGiftActivity.class);
        // A null image URL is sent as an empty string.
        intent.putExtra("imageUrl", packet.watchImageUrl == null ? "" : packet.watchImageUrl);
        intent.putExtra("title", packet.titleContextForWatch);
        intent.putExtra("shareAiPic", packet.isShareAiPic);
        startActivity(intent);
    }

    @Override
    public void showRedPacketResult(OpenRedPacketResult result) {
        // The status is set here on the client; the amount shown comes from the packet already
        // held, not from result.
        packet.openStatus = "OPENED";
        bind(packet);
        AlphaAnimation show = new AlphaAnimation(0f, 1f);
        // Fades the container from transparent to opaque over 300 ms; ShowOnAnimationListener
        // receives this activity.
        show.setDuration(300);
        show.setAnimationListener(new ShowOnAnimationListener(this));
        dialogView.startAnimation(show);
    }
}
