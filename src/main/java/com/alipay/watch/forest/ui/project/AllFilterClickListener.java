/*
 * Click handler for the "ALL" filter. It stores ALL as the header's selected type and passes that
 * name, with false, to the activity footer's selectTabByName. It then applies the same type to the
 * header's display through setSelectedType.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

class AllFilterClickListener implements View.OnClickListener {
    final ForestProjectListNewActivity.HeaderHolder header;
    final ForestProjectListNewActivity activity;

    AllFilterClickListener(ForestProjectListNewActivity.HeaderHolder header, ForestProjectListNewActivity activity) {
        this.header = header;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        header.selectedType = "ALL";
        activity.footerHolder.selectTabByName(header.selectedType, false);
        header.setSelectedType(header.selectedType);
    }
}
