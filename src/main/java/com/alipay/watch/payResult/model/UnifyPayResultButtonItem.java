/*
 * Serializable holder for one button on a pay result screen: its message, the ButtonOperateEnum to
 * run, and optional share parameters, customize type and start-app schema, all in public fields.
 */
package com.alipay.watch.payResult.model;

import com.alipay.android.watchsdk.rpc.sky.model.ButtonOperateEnum;
import com.alipay.android.watchsdk.rpc.sky.model.ShareToWLParams;

import java.io.Serializable;

public class UnifyPayResultButtonItem implements Serializable {
    public String                customizeType;
    public String                message;
    public ButtonOperateEnum     operateEnum;
    public ShareToWLParams       shareToWLParams;
    public String                startAppSchema;


    public UnifyPayResultButtonItem() {

    }

    /**
     * Sets only the message and operation; the other three fields stay null.
     */
    public UnifyPayResultButtonItem(String message, ButtonOperateEnum operateEnum) {
        this.message = message;
        this.operateEnum = operateEnum;
    }
}
