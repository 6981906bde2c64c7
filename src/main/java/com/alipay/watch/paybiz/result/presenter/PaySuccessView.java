/*
 * Contract between PaySuccessPresenter and its screen. The presenter calls these methods to set
 * text, amounts and buttons and to show the major and minor activities; UnifyPaySuccessActivity
 * implements it.
 */
package com.alipay.watch.paybiz.result.presenter;

import com.alipay.payinnovation.core.model.propaganda.ActivityInfo;
import com.alipay.watch.exposure.MicroView;

import java.util.List;

public interface PaySuccessView<T extends PaySuccessPresenter> extends MicroView<T> {

    void showMemo(String memo);
    void applyTextStyle();

    void hideMajorActivityImage();
    void showMajorActivity(ActivityInfo activityInfo);
    void showMinorActivities(List<ActivityInfo> activities, boolean hasMajorActivity, boolean showItemBg);
    void hideConfirmButton();

    void setTitle(String title);
    void showConfirmButton(String confirmText);
    void hideBottomButton();
    void showDiscount(String discountAmount);
    void showAmount(String amount);
}
