/*
 * Declares a subclass of an external nested type that overrides its a() method.
 */
package app.camera.zoom;

public class CameraZoomBase extends com.alipay.camera.base.d_2.c_2 {

	public com.alipay.camera.base.d_2 a() {
		throw null;
	}
}
