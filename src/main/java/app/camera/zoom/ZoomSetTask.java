/*
 * Sets the camera zoom from the owner's current camera parameters. It computes a target kept
 * between about 20% and 60% of the maximum zoom, writes it back, and then reports it to the
 * owner's optional recorder and callback. The percent value Integer.MIN_VALUE switches between the
 * two limits instead of stepping. Any exception is recorded and logged, not thrown.
 */
package app.camera.zoom;

import android.hardware.Camera;

import com.alipay.mobile.bqcscanservice.o;

class ZoomSetTask implements Runnable{
    final int zoomPercent ;
    final CameraController owner ;
    ZoomSetTask(CameraController owner , int zoomPercent){
        this.owner = owner ;
        this.zoomPercent = zoomPercent ;
    }

    @Override
    public void run() {
        try {
            if(owner.camera == null){
                return ;
            }
            Camera.Parameters p = owner.camera.e();
            int maxZoom =  p.getMaxZoom();
            float newMax = maxZoom * 0.6f;
            // Adding 0.5 before the int cast rounds to the nearest value. With a maximum zoom of
            // 30, the upper limit is 18 and the lower limit is 6.
            int newMaxInt = (int) (newMax + 0.5);

            float newMid = p.getMaxZoom() * 0.2f;
            int newMidInt = (int) (newMid + 0.5);

            int Zoom = newMaxInt ;

            int flag = zoomPercent;

            // Integer.MIN_VALUE toggles between the two preset levels; otherwise step by a percentage, clamped to [mid, max]
            if (flag == Integer.MIN_VALUE) {
                if (p.getZoom() > newMidInt) {
                    Zoom = newMidInt;
                } else {
                    Zoom = newMaxInt;
                }
            } else {
                // The step is a percentage of the upper limit, not of the maximum zoom. For
                // example, current zoom 10 with flag 50 and upper limit 18 gives 10 + 9 = 19,
                // which is then clamped to 18.
                Zoom = (int) (p.getZoom() + flag * 0.01 * newMaxInt);
                if (Zoom >= newMaxInt) {
                    Zoom = newMaxInt;
                }

                if (Zoom < newMidInt) {
                    Zoom = newMidInt;
                }
            }
            o.a("CameraManager", new Object[]{"The object Zoom is ", Integer.valueOf(Zoom)});

            // The target is computed and logged even when zoom is unsupported, but it is applied
            // and reported only when zoom is supported.
            if (p.isZoomSupported()) {
                p.setZoom(Zoom);
                owner.camera.a(p);
                if (owner.paramRecorder != null) {
                    owner.paramRecorder.a("zoom", Float.valueOf(Zoom));
                }
                if (owner.zoomCallback != null)
                    owner.zoomCallback.a(Zoom);
            }
        } catch (Exception e) {
            com.alipay.mobile.bqcscanservice.a.c_2.a("recordSetZoomException", new Class[] {int.class}, new Object[] { zoomPercent});
            o.a("CameraManager", new Object[]{"SetZoomParameters : ", Integer.valueOf(zoomPercent)}, e);
        }
    }
}
