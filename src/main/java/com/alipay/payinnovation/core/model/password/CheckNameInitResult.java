/*
 * Serializable result built on BaseResp that carries a name QR code, a name-length range
 * defaulting to 0, suggested names and the parent's mobile number.
 */
package com.alipay.payinnovation.core.model.password;

import com.alipay.payinnovation.core.model.common.BaseResp;

import java.io.Serializable;
import java.util.List;

public class CheckNameInitResult extends BaseResp implements Serializable {
    public String nameQrCode; //二维码内容
    public int length =0; //姓名长度范围
    public List<String> nameList; //联想词
    public String parentMobile; //家长手机号
    public CheckNameInitResult(){

    }
}
