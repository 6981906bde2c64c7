/*
 * Two-step donation page: a count picker, then a thank-you view. showCount shows the picker,
 * presets the choice to 1 when anything is available, enables buttons by the available count, and
 * attaches listeners that receive that count. showCheerText switches to the success view and shows
 * either the share row or the back button, depending on the device.
 */
package com.alipay.watch.manor.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.watch.farm.presenter.DonationPresenter;
import com.alipay.watch.manor.view.FeedView;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.ShareHelper;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

import org.json.alipay.JSONObject;

public class ManorDonateChooseActivity extends
                                       DialogMicroActivity<DonationPresenter> implements FeedView {

    private final String TAG = "ManorDonateChooseActivity";
    TextView chooseCountText;
    private TextView donateCountText;
    TextView addButton;
    TextView subtractButton;
    TextView donateButton;
    private TextView cancelButton;
    private RelativeLayout chooseLayout;
    private ScrollView successScrollView;
    private TextView thanksText;
    private TextView backButton;
    private TextView shareButton;
    private TextView shareBackButton;
    private RelativeLayout shareLayout;

    @Override
    protected void createView() {
        // 捐赠分片的主界面
        setContentView(LayoutIds.activity_manor_donate_choose);
        // 圆角和顶部边距
        AutoPxView view = (AutoPxView) findViewById(ViewIds.apv_donate_choose_success);
        view.applyCirclePadding();
        view.applyTopPadding();
        // 捐赠选择view
        chooseLayout = (RelativeLayout) findViewById(ViewIds.rl_donate_choose);
        donateCountText = (TextView) findViewById(ViewIds.tv_donate_count);
        // 选择的数量
        chooseCountText = (TextView) findViewById(ViewIds.tv_count_choose);
        // 加
        addButton = (TextView) findViewById(ViewIds.btn_add);
        // 减
        subtractButton = (TextView) findViewById(ViewIds.btn_subtract);
        // 捐赠
        donateButton = (TextView) findViewById(ViewIds.btn_donate);
        // 取消
        cancelButton = (TextView) findViewById(ViewIds.btn_cancel);
        successScrollView = (ScrollView) findViewById(ViewIds.sv_donate_success);
        // 感谢信息
        thanksText = (TextView) findViewById(ViewIds.tv_thanks);
        backButton = (TextView) findViewById(ViewIds.tv_back);
        shareButton = (TextView) findViewById(ViewIds.btn_share);
        shareBackButton = (TextView) findViewById(ViewIds.btn_share_back);
        shareLayout = (RelativeLayout) findViewById(ViewIds.share_btn_rl);
    }

    @Override
    public void showCount(int count) {
        // Each call resets to the picker view and starts with the minus and donate buttons
        // disabled. The branches below then enable buttons according to the count.
        chooseLayout.setVisibility(View.VISIBLE);
        successScrollView.setVisibility(View.GONE);
        donateCountText.setText(String.valueOf(count));
        subtractButton.setEnabled(false);
        donateButton.setEnabled(false);
        // A count of 0 leaves every button disabled and sets no choice. A count of 1 presets 1 and
        // enables minus and donate but not plus. Above 1, for example 5, plus is enabled too. In
        // both non-zero cases the presenter's donation count is set to 1 to match the label.
        if (count == 0) {
            addButton.setEnabled(false);
        } else if (count == 1) {
            addButton.setEnabled(false);
            subtractButton.setEnabled(true);
            donateButton.setEnabled(true);
            chooseCountText.setText("1\u9897");

            getPresenter().setDonationCount(1);
        } else if (count > 1) {
            addButton.setEnabled(true);
            subtractButton.setEnabled(true);
            donateButton.setEnabled(true);
            chooseCountText.setText("1\u9897");

            getPresenter().setDonationCount(1);
        }

        // Listeners are rebuilt on every showCount with the current count, replacing any set by an
        // earlier call.
        donateButton.setOnClickListener(new DonateChooseRefreshClickListener(this));
        cancelButton.setOnClickListener(new DonateChooseFinishClickListener(this));
        subtractButton.setOnClickListener(new DonateChooseDecrementClickListener(this, count));
        addButton.setOnClickListener(new DonateChooseIncrementClickListener(this, count));
    }

    @Override
    public void showToast(String msg) {
        // Same pattern as showTip on the donate page: the message goes under key_content_txt, and
        // a failed put is ignored.
        JSONObject params = new JSONObject();
        try {
            params.put("key_content_txt", msg);
        } catch (Throwable throwable){
        }

        newIntent(params);
    }

    @Override
    public void showCheerText(String msg) {
        // Switches from the picker to the success view and fills in the thanks text.
        chooseLayout.setVisibility(View.GONE);
        successScrollView.setVisibility(View.VISIBLE);
        thanksText.setText(msg);
        // 小天才设备显示分享按钮，否则显示返回按钮
        if (ShareHelper.isXiaoTianCaiDevice()) {
            // On the matched device brand the share row replaces the back button, and elsewhere
            // only the back button is visible.
            shareLayout.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
        } else {
            shareLayout.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        }

        // Listeners are set on all three buttons, whichever of them is visible.
        backButton.setOnClickListener(new DonateChooseCloseClickListener(this));
        shareBackButton.setOnClickListener(new DonateChooseBackClickListener(this));
        shareButton.setOnClickListener(new DonateChooseShareClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected DonationPresenter initPresenter() {
        return new DonationPresenter(this);
    }

}
