/*
 * Identity of the operator and logged-on user carried in ServiceContext; every field is a String
 * left null until set, except bindingCA, which defaults to false.
 */
package com.alipay.membercenter.service.dto.context;

import java.io.Serializable;

public class Principal implements Serializable{

    public String   operatorId;
    public String   operatorNo;
    public String   platformOperator;
    public String   platformType;          
    public String   name;
    public String   cardNo;
    // 登录用户身份类型
    public String   logonIdType;
    // 登录用户身份
    public String   logonId;
    // 发起验证的服务号
    public String   serviceId;
    // 用户是否绑定CA key
    public boolean  bindingCA = false;
}
