// Stands in for the scan SDK's continuous zoom driver (app.device.ContinuousZoomController): the
// zoom motor of the camera device; it keeps the zoom level it was driven to.
package app.device;

import android.content.Context;

public class ContinuousZoomController {
    private int zoom;

    public ContinuousZoomController(Context context) {
    }

    public void startZoom(int direction, int from) {
        zoom = Math.max(0, from + direction);
    }

    public void release() {
    }
}
