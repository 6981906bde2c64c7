// Stands in for the scan SDK's camera settings (biz.app.camera.config.CameraSettings).
package biz.app.camera.config;

public class CameraSettings {
    public static int scanAngle = 90;
}
