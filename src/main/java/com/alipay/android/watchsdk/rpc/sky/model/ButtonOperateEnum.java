/*
 * Operations a guide button can trigger, held in SkyPayFailGuideActions.operate.
 */
package com.alipay.android.watchsdk.rpc.sky.model;

public enum ButtonOperateEnum {
    finish,
    startApp,
    scan,
    shareToParentByWL,
    customize
}
