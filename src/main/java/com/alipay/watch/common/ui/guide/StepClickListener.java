/*
 * Moves GuidePage to the step index captured at creation and passes directly as true, so a finish
 * reached this way reports a click-driven end.
 */
package com.alipay.watch.common.ui.guide;

import android.view.View;

class StepClickListener implements View.OnClickListener {
    final GuidePage page;
    final int step;

    StepClickListener(GuidePage page, int step) {
        this.page = page;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        page.showStep(step, true);
    }
}
