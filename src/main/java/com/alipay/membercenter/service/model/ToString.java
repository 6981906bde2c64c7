/*
 * Empty serializable base type that both order context data classes extend.
 */
package com.alipay.membercenter.service.model;

import java.io.Serializable;

public class ToString implements Serializable{

}
