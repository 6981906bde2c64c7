/*
 * Operations the home presenter drives: the guide, three QR pages (plain, authorization and
 * opening), the invalid and rights pages, and the red packet list with its load error.
 * isAuthorizing is read by the presenter to choose between showQrCode and showAuthQrCode, and each
 * day count it passes is the parsed transferInDays.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.luckymoney.rpc.AllRedPacketListResult;

public interface LuckyMoneyHomeView extends MicroView<LuckyMoneyHomePresenter> {

    void showGuide(GuideConfig config, GuideCallback callback);

    void showQrCode(int refundDays, String codeContent);

    void showAuthQrCode(int refundDays, String codeContent);

    void showOpenQrCode(String openTitleImage, int defTitlePic, String openTitleLabel,
                        String openSubtitle, String codeContent, String assist);

    void showInvalid(int refundDays);

    void showRights(int rightDays, String balance, CharSequence moneyText);

    boolean isAuthorizing();

    void showRedPacketList(AllRedPacketListResult result);

    void showLoadError();
}
