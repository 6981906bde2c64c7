/*
 * Full-screen guide activity for red packets. onCreate inflates the layout, looks up the guide
 * views, applies padding to the AutoPxView and then configures the page from the launching intent.
 * Two string extras, showBillList and guideClickable, decide whether the bill-list entry shows and
 * whether the images launch apps; a missing extra counts as true. Whether the bus-code entry
 * appears and which rewards text and image are used is decided by a background check of bound
 * apps, with the views then updated on the main thread.
 */
package com.alipay.watch.paybiz.kabao;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.activities.PresenterActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.r.DrawableRes;
import com.alipay.watch.r.IdRes;
import com.alipay.watch.r.LayoutRes;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

public class RedPacketGuideActivity extends PresenterActivity {
    private AutoPxView guideView;

    private ImageView payImage;

    private TextView busCodeText;
    private ImageView busCodeImage;

    private TextView moreRewardsText;
    private ImageView moreRewardsImage;

    private ImageView myAccountImage;

    private TextView billListText;
    private ImageView billListImage;

    private void initGuidePage(Intent intent) {

        // These defaults hold when there is no intent or it has no extras.
        boolean showBillList = true;
        boolean guideClickable = true;

        if(intent != null && intent.getExtras() != null) {
            String showBillListValue = intent.getExtras().getString("showBillList", "true");
            // Only the exact string "true" enables the option; any other value, such as "True" or
            // "1", disables it.
            showBillList = TextUtils.equals(showBillListValue, "true");

            String guideClickableValue = intent.getExtras().getString("guideClickable", "true");
            guideClickable = TextUtils.equals(guideClickableValue, "true");
        }

        // 点击事件
        if(guideClickable) {
            // One params object is built once and shared by all five click listeners below.
            JSONObject params = new JSONObject();
            // If building params throws, the error is logged and the listeners still receive the
            // same object, possibly with fewer entries.
            try {
                params.a("source", (Object)"RedPacketGuide");
            } catch (Throwable e) {
                WatchLogger.errorWithTagAndThrowable("RedPacketGuideActivity", "initGuidePage", e);
            }

            payImage.setOnClickListener(v -> startApp("30000002", params));
            busCodeImage.setOnClickListener(v -> startApp("30000019", params));
            // The rewards image launches the same id as the pay image.
            moreRewardsImage.setOnClickListener(v -> startApp("30000002", params));
            myAccountImage.setOnClickListener(v -> startApp("30000027", params));
            billListImage.setOnClickListener(v -> startApp("30000009", params));
        }

        if(showBillList) {
            billListText.setVisibility(View.VISIBLE);
            billListImage.setVisibility(View.VISIBLE);
        }
        else {
            billListText.setVisibility(View.GONE);
            billListImage.setVisibility(View.GONE);
        }

        // 后台查询应用状态，再回到主线程刷新对应入口
        TaskExecutor.runOnBackground(() -> {
            // The lookups run off the main thread; the results are captured as effectively final
            // locals for the main-thread lambda.
            boolean hasBusCode = AppCenterManager.getInstance().isAppBound("30000019");
            boolean hasMoreRewards = AppCenterManager.getInstance().isAppBound("30000031");

            // View changes go back to the main thread. Until this runs, the bus-code and rewards
            // views keep whatever state the layout gave them.
            TaskExecutor.runOnMain(() -> {
                if(hasBusCode) {
                    busCodeText.setVisibility(View.VISIBLE);
                    busCodeImage.setVisibility(View.VISIBLE);
                }
                else {
                    busCodeText.setVisibility(View.GONE);
                    busCodeImage.setVisibility(View.GONE);
                }

                // The text and image are switched together, so the label always matches the
                // picture shown.
                if(hasMoreRewards) {
                    moreRewardsText.setText("支付宝支付有机会获得立减红包、积分、森林能量和庄园饲料");
                    moreRewardsImage.setImageResource(DrawableRes.ic_paybiz_red_packet_guide_rewards_content_more);
                }
                else {
                    moreRewardsText.setText("支付宝支付有机会获得立减红包、积分和森林能量");
                    moreRewardsImage.setImageResource(DrawableRes.ic_paybiz_red_packet_guide_rewards_content);
                }
            });
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_red_packet_guide);

        guideView = findViewById(IdRes.apv_guide);

        payImage = findViewById(IdRes.iv_guide_pay);

        busCodeText = findViewById(IdRes.tv_guide_bus_code);
        busCodeImage = findViewById(IdRes.iv_guide_bus_code);

        moreRewardsText = findViewById(IdRes.tv_guide_more_rewards);
        moreRewardsImage = findViewById(IdRes.iv_guide_more_rewards);

        myAccountImage = findViewById(IdRes.iv_guide_myaccount);

        billListText = findViewById(IdRes.tv_guide_bill_list);
        billListImage = findViewById(IdRes.iv_guide_bill_list);

        guideView.applyTopPadding();
        guideView.applyCirclePadding();

        // Runs last, after every view field is assigned, because initGuidePage uses them all.
        initGuidePage(getIntent());
    }
}
