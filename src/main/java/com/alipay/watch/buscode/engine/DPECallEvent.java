/*
 * Holds one bridge call passed to DynamicCodePlugin.handleEvent. The method name and JSON
 * parameters are fixed at construction, and the result stays null until setResult is called.
 */
package com.alipay.watch.buscode.engine;

import org.json.alipay.JSONObject;

public class DPECallEvent {
    private JSONObject param;
    private String methodName;
    private String result;

    public DPECallEvent(String methodName, JSONObject param) {
        this.methodName = methodName;
        this.param = param;
    }

    public String getMethodName() {
        return methodName;
    }

    public JSONObject getParam() {
        return param;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
