/*
 * Lets the user accept or reject a friend request whose name, user id, token type, source and
 * bonus arrive in the launch intent. Both buttons go through sendHandleRequest, which calls
 * respondToRequest with a HandleAddRequestCallback that also holds the choice. showResultDialog
 * shows the outcome full screen. When the response reports another waiting request, it replaces
 * friendName and friendUserId so that the next bindViews shows that requester; otherwise it closes
 * the screen.
 */
package com.alipay.watch.social;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

import org.json.alipay.JSONObject;

public class SocialHandleAddRequestActivity extends BindingBaseActivity {

    /**
     * Replaced by showResultDialog when more requests follow, so later taps answer the new
     * requester.
     */
    String friendName = "";
    String friendUserId = "";
    private String tokenType = "";//分享过来的类型，分享路由或扫一扫路由
    private String source = "";//来源渠道，曝光时上报




    /**
     * agree goes to the callback as well as to the request, so the result handling can tell accept
     * from reject.
     */
    private void sendHandleRequest(final boolean agree) {
        SocialInviteManager.getInstance().respondToRequest(friendUserId, agree, new HandleAddRequestCallback(this, agree));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_add_handle);
        friendName = getIntent().getStringExtra("friendName");
        friendUserId = getIntent().getStringExtra("friendUserId");
        tokenType = getIntent().getStringExtra("tokenType");//路由或扫一扫
        source = getIntent().getStringExtra("source");//源渠道来源
        // The amount is highlighted after a six-character lead-in; with energy 20, the span runs
        // from 6 to 9 and colours "20g".
        if(getIntent().getBooleanExtra("awardNewFriendToday", false)){
            int energy = getIntent().getIntExtra("awardNewFriendEnergy", 0);
            SpannableStringBuilder builder = new SpannableStringBuilder("和我做朋友得" + energy + "g绿色能量");
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B365")), 6,  String.valueOf(energy).length() + 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ((TextView)findViewById(R.id.tv_subTitle)).setText(builder);
        }
        // The exposure is logged with the source channel read above.
        logExp(LogConfigProvider.joinKey("SocialAdd","ReceiveRequest"),"",source);
        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Also called again from the result dialog, where it rewrites the name and rewires both
     * buttons for the current friendUserId.
     */
    final void bindViews() {
        ((TextView) findViewById(R.id.friend_name)).setText(friendName);
        findViewById(R.id.btn_accept).setOnClickListener((v) -> {
            logEvent(LogConfigProvider.joinKey("SocialAdd","ReceiveRequest", "Accept", "Accept"),"");
            sendHandleRequest(true);
        });
        findViewById(R.id.btn_reject).setOnClickListener((v) -> {
            logEvent(LogConfigProvider.joinKey("SocialAdd","ReceiveRequest", "Reject", "Reject"),"");
            sendHandleRequest(false);
        });
    }

    /**
     * On success, it shows the success icon, swapped for the energy icon with the amount when
     * there is a bonus. On failure, it shows the fail icon with the server memo, or a default text
     * when the memo is empty.
     */
    void showResultDialog(final SocialBaseRes rp) {
        final AlertDialog dialog = new AlertDialog.Builder(SocialHandleAddRequestActivity.this, com.huawei.alipay.R.style.DialogFullscreen).create();
        View dialogView = View.inflate(SocialHandleAddRequestActivity.this, R.layout.dialog_add_success, null);
        TextView resultView = (TextView) dialogView.findViewById(R.id.img);
        TextView memo = (TextView) dialogView.findViewById(R.id.tv);
        TextView subMemo = (TextView) dialogView.findViewById(android.R.id.message);
        Button btn = (Button) dialogView.findViewById(R.id.btn_done);
        if (rp.success) {
            resultView.setBackgroundResource(R.drawable.icon_add_success);
            memo.setText("好友已添加");
            if (rp.hasBonus) {
                resultView.setBackgroundResource(R.drawable.icon_add_success_with_energy);
                resultView.setText(rp.energy + "g");
                String energyDescText = "获得" + rp.energy + "g绿色能量";
                SpannableStringBuilder builder = new SpannableStringBuilder(energyDescText);
                // The span skips the two-character prefix, so energy 5 colours indices 2 to 4,
                // which is "5g".
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00B365")),2,String.valueOf(rp.energy).length() + 3,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                subMemo.setText(builder);
            }
            else {
                subMemo.setText("可以收Ta的能量哦");
            }
        } else {
            resultView.setBackgroundResource(com.huawei.alipay.R.drawable.icon_fail);
            memo.setText("好友添加失败");
            subMemo.setText(!TextUtils.isEmpty(rp.memo) ? rp.memo : "系统异常");
        }
        // hasNext takes priority over hasBonus for the button label; after a failure, hasBonus
        // still selects the bonus label.
        if (rp.hasNext) {
            friendName = rp.friendName;
            friendUserId = rp.friendUserId;
            btn.setText("下一位");
        } else if (rp.hasBonus) {
            btn.setText("开心收下");
        } else {
            btn.setText("知道了");
        }
        btn.setOnClickListener((v) -> {
            dialog.dismiss();
            if (rp.hasNext) {
                bindViews();
            } else {
                // Only the share route opens app "30000005" before closing; other routes just
                // finish.
                if ("SHARE".equals(tokenType)) {
                    startApp("30000005", new JSONObject());
                }
                finish();
            }
        });
        dialog.show();
        // The window is set to full screen and given the view after show(), and only when a window
        // is returned.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setContentView(dialogView);
        }
    }
}
