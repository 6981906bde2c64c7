/*
 * Screen contract for the project list: show the list, give the container id used as the guide
 * button background, update the tree-count and energy header, and show the first-run guide with
 * its dismissal callback.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.exposure.MicroView;

public interface ProjectListView extends MicroView<ProjectListPresenter> {
    void showProjectList();


    int getContainerId();


    /**
     * treeCountData is the decimal string of the tree, reserve and activity counts added together.
     */
    void updateEnergy(String treeCountData, int currentEnergy);


    void showGuide(GuideConfig guideCount, GuideCallback guideCallback);
}
