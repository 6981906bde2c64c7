/*
 * Click handler for the "TREE" filter. It stores TREE as the header's selected type and passes
 * that name, with false, to the activity footer's selectTabByName. The header's display is then
 * updated through setSelectedType.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

class TreeFilterClickListener implements View.OnClickListener {
    final ForestProjectListNewActivity.HeaderHolder header;
    final ForestProjectListNewActivity activity;

    TreeFilterClickListener(ForestProjectListNewActivity.HeaderHolder header, ForestProjectListNewActivity activity) {
        this.header = header;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        header.selectedType = "TREE";
        activity.footerHolder.selectTabByName(header.selectedType, false);
        header.setSelectedType(header.selectedType);
    }
}
