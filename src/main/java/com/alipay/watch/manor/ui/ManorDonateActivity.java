/*
 * Donation home page for the farm, filled by CharityPresenter through the ChickenView methods.
 * showActivity shows the project details and the donate button, while showCoins hides them and
 * shows only the coin total. createView attaches the donate, record and login listeners. A
 * fast-login switch read from the app config decides whether the medal and login icons appear and
 * where the record area sits.
 */
package com.alipay.watch.manor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.payinnovation.core.model.antFarm.models.ActivityModel;
import com.alipay.watch.farm.presenter.CharityPresenter;
import com.alipay.watch.manor.view.ChickenView;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

import org.json.alipay.JSONObject;

import java.text.DecimalFormat;

import util.text.StringUtils;

/**
 * Typed to CharityPresenter and implements ChickenView, so the presenter created in initPresenter
 * can call the show methods below.
 */
public class ManorDonateActivity extends
                                 DialogMicroActivity<CharityPresenter> implements ChickenView {

    private RelativeLayout recordLayout;
    private ImageView medalIcon;
    private ImageView donateImage;
    private TextView donateAmountText;
    private TextView donateTitleText;
    private TextView donateDescText;
    private TextView donateButton;
    private TextView donateCountText;
    private AutoPxView emptyView;
    private RelativeLayout emptyRecordLayout;
    private ScrollView donateScrollView;
    private ImageView loginImage;

    @Override
    protected void createView() {
        // 捐赠功能主界面
        setContentView(LayoutIds.activity_manor_donate_home);

        // 圆角和时间的边距
        AutoPxView view = (AutoPxView) findViewById(ViewIds.ant_farm_donate_apv);
        view.applyCirclePadding();
        view.applyTopPadding();

        // 公益捐赠的主view
        donateScrollView = (ScrollView) findViewById(ViewIds.sv_donate);
        // 捐款金额
        donateAmountText = (TextView) findViewById(ViewIds.tv_donate_amount);
        // 项目名称
        donateTitleText = (TextView) findViewById(ViewIds.tv_donate_title);
        // 项目描述
        donateDescText = (TextView) findViewById(ViewIds.tv_donate_desc);
        // 公益捐赠的照片
        donateImage = (ImageView) findViewById(ViewIds.iv_manor_donate);
        // 登陆查看捐赠的图标
        loginImage = (ImageView) findViewById(ViewIds.iv_donate_list_login);
        // 勋章图标
        medalIcon = (ImageView) findViewById(ViewIds.ant_farm_medal_icon);
        // 捐赠按钮
        donateButton = (TextView) findViewById(ViewIds.tv_donate);
        donateButton.setOnClickListener(new DonateRefreshClickListener(this));
        // 空View
        emptyView = (AutoPxView) findViewById(ViewIds.apv_empty);
        // 公益币总数
        donateCountText = (TextView) findViewById(ViewIds.tv_donate_count);
        // 空捐赠记录
        emptyRecordLayout = (RelativeLayout) findViewById(ViewIds.rl_donate_record_empty);
        recordLayout = (RelativeLayout) findViewById(ViewIds.rl_donate_record);

        // One listener instance serves both the record layout and the empty-record layout, so
        // either area triggers the same action.
        DonateActionClickListener donateActionClickListener = new DonateActionClickListener(
            this);
        recordLayout.setOnClickListener(donateActionClickListener);
        emptyRecordLayout.setOnClickListener(donateActionClickListener);

        // 快速登录是否关闭
        if (isFastLoginClosed()) {
            // 关闭
            medalIcon.setVisibility(View.GONE);
            loginImage.setVisibility(View.GONE);
            // With the login icons gone, the record layout margins are reset to 12 pixels on top
            // and 90 at the bottom to take up the freed space.
            RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) recordLayout.getLayoutParams());
            layoutParams.setMargins(0, 12, 0, 90);
            recordLayout.setLayoutParams(layoutParams);
        } else {
            // 打开
            medalIcon.setOnClickListener(new LoginAchievementClickListener(this));
            // With fast login open, the medal and login icons get their own listeners. When it is
            // closed they get none, because they are hidden.
            loginImage.setOnClickListener(new LoginDonateListClickListener(this));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected CharityPresenter initPresenter() {
        return new CharityPresenter(this);
    }

    @Override
    public void showActivity(Integer donateCount, Double coins, ActivityModel activityModel) {
        // The reverse of showCoins: shows the project content and hides the empty view.
        donateScrollView.setVisibility(View.VISIBLE);
        donateButton.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Any exception while filling, for example from a null activityModel or null coins, is
        // swallowed, so views set after the failure keep their earlier content.
        try {
            donateAmountText.setText(String.valueOf(donateCount));
            donateTitleText.setText(activityModel.projectName);
            donateDescText.setText(activityModel.activityDesc);
            ImageLoader.loadImageWithPlaceholder(activityModel.activityImg, -1, donateImage);
            // Donation is enabled only with a positive balance, so 0.5 enables the button and 0
            // disables it.
            donateButton.setEnabled(coins > 0 ? true : false);
        } catch (Exception e) {
        }
    }

    @Override
    public void showCoins(Double coins) {
        // Hides the project content and leaves only the coin count visible.
        donateScrollView.setVisibility(View.GONE);
        donateButton.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        // Null coins show "0", and 10000 or more is capped at "9999". Other values keep at most
        // two decimals with trailing zeros dropped, for example 12.5 gives "12.5", 3.456 gives
        // "3.46" and 7.0 gives "7".
        String format = "0";
        if (coins != null) {
            if (coins >= 10000) {
                format = "9999";
            } else {
                DecimalFormat df = new DecimalFormat("0.##");
                format = df.format(coins);
            }
        }
        donateCountText.setText(format);
    }

    /**
     * 显示提示信息
     */
    @Override
    public void showTip(String msg) {
        // Puts the message under key_content_txt and passes it to newIntent. A failed put is
        // ignored and the object is sent anyway.
        JSONObject params = new JSONObject();
        try {
            params.put("key_content_txt", msg);
        } catch (Throwable throwable){
        }
        newIntent(params);
    }

    /**
     * 读取应用扩展参数 "closeFastLogin"，值为 "true" 时表示关闭快速登录
     */
    private boolean isFastLoginClosed() {
        // Defaults to open. Only the exact string "true" closes it. Any exception while reading
        // the config or parsing malformed extInfos JSON also leaves it open.
        boolean isClosed = false;
        try {
            AppCenterManager appCenterManager = AppCenterManager.getInstance();
            // Parses the extInfos JSON of the app config for a fixed app id. optString gives an
            // empty string when closeFastLogin is absent.
            String extInfo = new JSONObject(appCenterManager.getAppConfig("30000031").extInfos)
                .optString("closeFastLogin");
            if (StringUtils.isEmpty(extInfo)) {
                isClosed = false;
            } else if (StringUtils.equals(extInfo, "true")) {
                isClosed = true;
            }
        } catch (Exception e) {
            isClosed = false;
        }
        return isClosed;
    }
}
