package com.alipay.watch.checkname.view;

import com.alipay.watch.exposure.MicroView;

/**
 * @ClassName NameQrView
 */
public interface NameQrView extends MicroView<NameQrPresenter> {

    /** 展示父亲手机号和二维码 **/
    void showQrCode(String qrCode, String mobile);

}
