/*
 * Configures and shows two guided flows through the inherited show(GuideConfig, listener) call,
 * and offers the follow-up steps used after them. showOpenGuide builds a three-step guide, and
 * showSportsOpenGuide builds a cancelable guide with no steps. Each passes its own listener
 * holding this page and the activity, then logs an exposure event. Other methods do three jobs:
 * they show a progress indicator and queue a task on TaskExecutor, wire a two-button confirm
 * dialog, or make a one-time runtime permission request. State shared across calls is limited to
 * the permission flag and the result listener.
 */
package com.alipay.watch.forest.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.common.ui.guide.OpenGuidePage;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.sdk.task.TaskExecutor;

import androidx.core.content.ContextCompat;

/**
 * 蚂蚁森林开启页面
 */
public class ForestOpenPage extends OpenGuidePage
{
    /**
     * A no-argument callback; within this class it is only stored by setResultListener or cleared
     * by bindStepViews.
     */
    public interface OnOpenResultListener {
        void onResult();
    }

    /**
     * Set after the first request and never reset, so one page instance asks the system at most
     * once, whatever the user answered.
     */
    private boolean permissionRequested = false;
    /**
     * Package-visible, so other classes in this package can read or replace it directly.
     */
    OnOpenResultListener resultListener;

    /**
     * 设置开启结果回调
     */
    public void setResultListener(OnOpenResultListener listener) {
        this.resultListener = listener;
    }

    public void showOpenGuide(final Activity activity)
    {
        // Each call builds a fresh GuideConfig, so nothing carries over between calls; the same
        // biz id, colour and foreground are used by showSportsOpenGuide.
        GuideConfig config = new GuideConfig();
        config.setBizId("Forest");
        config.setBackgroundColor(0xff10794b);

        config.setForegroundRes(DrawableIds.forest_no_more_energy_fg);
        config.setButtonBgRes(DrawableIds.forest_confirm_btn_bg);

        // Both branches start with the same sentence; outside test mode a second paragraph is
        // appended after a blank line.
        if (DeviceInfo.isTestMode())
        {
            config.setAgreementText("允许支付宝获取你的运动步数、支付信息等，计算绿色能量，并在蚂蚁森林进行展示；");
        }
        else
        {
            config.setAgreementText(
                "允许支付宝获取你的运动步数、支付信息等，计算绿色能量，并在蚂蚁森林进行展示；\n\n"
                + "您还未成年，为更好保障您的权益，请确保已征得父母或监护人的同意后再使用本服务。");
        }
        config.setQrCodePath("https://render.wallet.example/p/yuyan/180020010001196791/preview.html?agreementId=AG00000090");

        // Steps are shown in the order added; each pairs a title and button label with an image
        // folder and a JSON data file of the same step.
        config.addStep("想在沙漠中种真树么？", "怎么种",
                "forest_lottie/step_1/images", "forest_lottie/step_1/data.json");
        config.addStep("收能量可种树", "能量在哪里",
                "forest_lottie/step_2/images", "forest_lottie/step_2/data.json");
        config.addStep("走路、支付、加好友找能量", "开始种树",
                "forest_lottie/step_3/images", "forest_lottie/step_3/data.json");

        // The exposure event is logged right after show is called, so it is recorded once per call
        // of showOpenGuide, independent of what the user does next.
        show(config, new GuideOpenListener(this, activity));

        BehaviorLogger.logExposure("ForestNew_Home_NeedOpen");
    }

    public void requestMotionPermission(Activity activity, int requestCode) {
        // The request is made only when all four checks pass: no earlier request from this
        // instance, the brand string equals the literal exactly, the SDK is API 23 or later (when
        // runtime permissions began), and checkSelfPermission returns something other than 0
        // (PERMISSION_GRANTED). The answer arrives in the activity's onRequestPermissionsResult
        // with the given requestCode.
        if (!permissionRequested && TextUtils.equals(DeviceInfo.getBrand(), "XiaoTianCai")
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(getContext(), "com.brirevan.motion.permission.READ_MOTION_STATE") != 0) {
            ActivityCompat.requestPermissions(activity,
                    new String[] {"com.brirevan.motion.permission.READ_MOTION_STATE"}, requestCode);
            permissionRequested = true;
        }
    }

    final void launchOpenTask(Activity activity)
    {
        // The progress indicator is shown on the page's context before the task is queued; this
        // method does not dismiss it.
        LoadingDialogUtils.showProgressWithoutMessage(getContext());
        // This one queues SportsStatusTask, while launchSportsTask queues OpenPageTask; both tasks
        // get this page and the activity.
        TaskExecutor.execute(new SportsStatusTask(this, activity));
    }

    public void bindStepViews() {
        // Only drops the listener reference; no view is read or changed.
        resultListener = null;
    }

    final void launchSportsTask(Activity activity)
    {
        LoadingDialogUtils.showProgressWithoutMessage(getContext());
        TaskExecutor.execute(new OpenPageTask(this, activity));
    }

    /**
     * All three constructors only forward to OpenGuidePage; the AttributeSet forms are the ones
     * layout inflation uses.
     */
    public ForestOpenPage(Context context)
    {
        super(context);
    }

    public ForestOpenPage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ForestOpenPage(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    final void showSportsConfirmDialog(Activity activity, String supplyType)
    {
        // If no dialog comes back, no click listeners are attached, but the exposure event below
        // is still logged.
        Dialog dialog = DialogUtil.createDialogFromLayout(activity, ResourceIds.layout_open_sports_confirm_dialog);
        if (dialog != null) {
            TextView leftTv = (TextView) dialog.findViewById(ViewIds.tv_left);
            TextView rightTv = (TextView) dialog.findViewById(ViewIds.tv_right);

            // Left button gets the reject listener and right button the confirm listener; both
            // receive supplyType and the dialog itself.
            leftTv.setOnClickListener(new SportsRejectClickListener(this, supplyType, dialog));
            rightTv.setOnClickListener(new SportsConfirmClickListener(this, supplyType, dialog));
        }
        BehaviorLogger.logExposureWithValue("ForestNew_Home_Sports2NeedOpen", supplyType);
    }

    public void showSportsOpenGuide(final Activity activity, final String supplyType)
    {
        // Unlike showOpenGuide, no steps are added, a cancel button background is set, the guide
        // is cancelable and the confirm button uses a different background; supplyType goes to the
        // listener and is logged as the event value.
        GuideConfig config = new GuideConfig();
        config.setBizId("Forest");
        config.setBackgroundColor(0xff10794b);

        config.setForegroundRes(DrawableIds.forest_no_more_energy_fg);
        config.setButtonBgRes(DrawableIds.forest_confirm_right_btn_bg);
        config.setCancelBgRes(DrawableIds.forest_cancel_left_btn_bg);
        config.setCancelable(true);

        if (DeviceInfo.isTestMode())
        {
            config.setAgreementText("如需将你的运动步数生成蚂蚁森林绿色能量，需要同意支付宝运动协议；");
        }
        else
        {
            config.setAgreementText(
                "如需将你的运动步数生成蚂蚁森林绿色能量，需要同意支付宝运动协议；\n\n"
                + "您还未成年，为更好保障您的权益，请确保已征得父母或监护人的同意后再使用本服务。");
        }
        config.setQrCodePath(
                "https://render.wallet.example/p/yuyan/180020010001196791/agreement-detail.html?pid=UR200801000000000004&agreementId=AG00000079&insertFlag=true");

        show(config, new SportsOpenGuideListener(this, activity, supplyType));

        BehaviorLogger.logExposureWithValue("ForestNew_Home_SportsNeedOpen", supplyType);
    }
}
