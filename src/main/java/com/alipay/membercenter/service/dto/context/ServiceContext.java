/*
 * Per-call context bundling principal, environment, password envelope, site, time, system name and
 * reset type. extInfo starts as an empty HashMap so entries can be put without a null check.
 */
package com.alipay.membercenter.service.dto.context;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ServiceContext implements Serializable {

    public Map<String, String>     extInfo = new HashMap<String, String>();
    public PasswordContext passwordContext = null;
    public Principal principal;
    public Enviroment enviroment;
    public String site;

    public Date time;
    public String sysName;

    //重置密码的类型
    public String resetPasswordType;
}
