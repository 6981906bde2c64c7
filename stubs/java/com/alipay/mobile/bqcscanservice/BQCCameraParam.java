// Stands in for the camera service's parameter holder (com.alipay.mobile.bqcscanservice.BQCCameraParam).
package com.alipay.mobile.bqcscanservice;

public class BQCCameraParam {
    public enum MaEngineType {
        DEFAULT
    }
}
