/*
 * Serializable position: latitude and longitude as strings, plus an extInfo string.
 */
package com.alipay.payinnovation.core.model.device;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    public String latitude;
    public String longitude;
    public String extInfo;
}
