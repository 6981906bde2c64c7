/*
 * Empty base type for the request and response classes; it declares no members.
 */
package com.alipay.payinnovation.common.service.facade.model;

import java.io.Serializable;

public class BaseToString implements Serializable {
}
