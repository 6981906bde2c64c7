/*
 * Tip kinds; BindPhoneNumActivity passes PHONEMODIFY's name as a string to
 * AuthTipPresenter.launch.
 */
package com.alipay.watch.member.personal.model;

public enum TipType {
    PHONEMODIFY,
    AUTHENTICATION,
    MOBILE_ZFB_LOGIN
}
