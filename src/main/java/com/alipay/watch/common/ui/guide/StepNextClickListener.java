/*
 * Moves OpenGuidePage to the step index captured at creation; an index past the last step opens
 * the confirm page.
 */
package com.alipay.watch.common.ui.guide;

import android.view.View;

class StepNextClickListener implements View.OnClickListener {
    final OpenGuidePage page;
    final int step;

    StepNextClickListener(OpenGuidePage page, int step) {
        this.page = page;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        page.showStep(step);
    }
}
