/*
 * Serializable holder for the schemaUrl string of a startApp guide action.
 */
package com.alipay.android.watchsdk.rpc.sky.model;

import java.io.Serializable;

public class StartAppParams implements Serializable {
    public String schemaUrl;
}
