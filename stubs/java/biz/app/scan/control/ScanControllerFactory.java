// Stands in for the scan SDK's engine factory (biz.app.scan.control.ScanControllerFactory).
package biz.app.scan.control;

import android.content.Context;

import com.alipay.mobile.bqcscanservice.CameraEngine2;

public class ScanControllerFactory {
    public static CameraEngine2 create(Context context) {
        return new CameraEngine2(context);
    }
}
