package app.device;

/**
 * Scheduled step of a ten-step zoom ramp; steps 0 to 9 push a zoom value and step 10 or above ends
 * the ramp.
 */
class ProgressTask implements Runnable {
    final ContinuousZoomController controller;
    final int step;
    final int ratio;

    ProgressTask(ContinuousZoomController controller, int step, int ratio) {
        this.controller = controller;
        this.step = step;
        this.ratio = ratio;
    }

    public void run() {
        if (this.step < 10) {
            // The cast to int applies after multiplying by step+1, so ratio 25 gives 2, 5, 7 ... 25
            // and the last step always reaches the full ratio.
            this.controller.updateZoom((int) (1.0F * (float) this.ratio * (float) (this.step + 1) / 10.0F), this.step, this.ratio);
        } else {
            this.controller.zooming = false;
        }

    }
}
