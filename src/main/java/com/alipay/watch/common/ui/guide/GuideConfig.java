/*
 * Holds the settings shared by GuidePage and OpenGuidePage. They include the bizId that keys the
 * shown flag in open_guide_storage, the ordered steps, the button and cancel backgrounds, the
 * confirm-page foreground, an optional flex image spec, the background color, the agreement text
 * and the text encoded into the QR code. Callers fill it with setters and addStep before passing
 * it to a page's show method, and the pages only read it.
 */
package com.alipay.watch.common.ui.guide;

import com.alipay.watch.common.utils.SharedPrefsUtils;

import util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页配置
 */
public class GuideConfig {

    /**
     * 业务标识，用于缓存新手引导状态
     */
    private String bizId;
    /**
     * 每步新手引导连续播放的动画列表
     */
    private List<GuideStep> steps = new ArrayList<>();
    /**
     * 可选：按钮背景资源
     */
    private int buttonBgRes;
    /**
     * Background resource for the left cancel button; OpenGuidePage applies it only when
     * cancelable is true.
     */
    private int cancelBgRes;
    /**
     * 可选：扫码确认页的前景图资源
     */
    private int foregroundRes = -1;
    /**
     * 是否允许跳过开通
     */
    private boolean cancelable;
    /**
     * 扫码页背景色
     */
    private int backgroundColor;
    /**
     * 协议文案
     */
    private String agreementText;
    /**
     * 用于生成二维码图片
     */
    private String qrCodePath;

    /**
     * Stays null until setLayoutSpec is called, and OpenGuidePage shows the flex image only when
     * it is non-null.
     */
    private GuideImageSpec layoutSpec;

    public int getButtonBgRes() {
        return buttonBgRes;
    }

    public String getAgreementText() {
        return agreementText;
    }

    public void setAgreementText(String agreementText) {
        this.agreementText = agreementText;
    }

    public String getQrCodePath() {
        return qrCodePath;
    }

    public void setQrCodePath(String qrCodePath) {
        this.qrCodePath = qrCodePath;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getBizId() {
        return bizId;
    }

    public int getCancelBgRes() {
        return cancelBgRes;
    }

    public GuideImageSpec getLayoutSpec() {
        return layoutSpec;
    }

    public int getForegroundRes() {
        return foregroundRes;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it affect the steps the
     * pages walk.
     */
    public List<GuideStep> getSteps() {
        return steps;
    }

    /**
     * Chooses between the two-button cancel/confirm row and the single confirm button on
     * OpenGuidePage's confirm page.
     */
    public boolean isCancelable() {
        return cancelable;
    }

    public void setButtonBgRes(int buttonBgRes) {
        this.buttonBgRes = buttonBgRes;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCancelBgRes(int cancelBgRes) {
        this.cancelBgRes = cancelBgRes;
    }

    public void setForegroundRes(int foregroundRes) {
        this.foregroundRes = foregroundRes;
    }

    /**
     * Replaces any earlier spec. The values are stored unscaled, and OpenGuidePage scales them
     * with AutoPxScale only when AutoPxHelper reports the flex image as resized.
     */
    public void setLayoutSpec(int width, int height, int rightMargin, int bottomMargin, int imageRes) {
        layoutSpec = new GuideImageSpec(width, height, rightMargin, bottomMargin, imageRes);
    }

    public void addStep(String description, String nextButtonText, String imageFolder, String animationFile) {
        // Steps with an empty button text or animation file are dropped without notice, so the
        // step indices the pages use count only accepted steps. Description and imageFolder are
        // not checked.
        if (StringUtils.isEmpty(nextButtonText) || StringUtils.isEmpty(animationFile)) {
            return;
        }
        GuideStep guideStep = new GuideStep(description, nextButtonText, imageFolder, animationFile);
        steps.add(guideStep);
    }

    /**
     * 是否展示过指定业务的引导
     */
    public static boolean hasShownGuide(String bizId) {
        // Reads the same flag that the pages set to true under bizId once their guide finishes,
        // passing false as the fallback.
        return SharedPrefsUtils.getBoolean("open_guide_storage", bizId, false);
    }

}
