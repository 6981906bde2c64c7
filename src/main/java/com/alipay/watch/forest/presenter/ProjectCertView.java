/*
 * Marker view type for ProjectCertPresenter; it adds no methods to MicroView.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.exposure.MicroView;

public interface ProjectCertView extends MicroView<ProjectCertPresenter> {

}
