/*
 * One walk-donation history entry; steps default to 0, while title, date and money are free-form
 * strings with no format checked here.
 */
package com.alipay.payinnovation.common.service.facade.walkcharity.model;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.io.Serializable;

/**
 * 捐步记录
 */
public class WalkCharityRecord extends BaseToString implements Serializable {
    public int steps = 0;
    public String title;
    public String date;
    public String money;



}
