package com.alipay.mobilesecurity.common.spi.approve;

import java.io.Serializable;

/**
 * 认证弹框中的选项
 * 
 */
public class AuthOption implements Serializable {

    /*Option Key*/
    public String optionKey;

    /*Option显示的文字*/
    public String optionText;

    /*Option的超链接*/
    public String link;

    /*Option是否被选*/
    public boolean defaultChecked = false;

    /*Option是否可以取消*/
    public boolean forceChecked = false;
}
