/*
 * Single-method callback that receives a project certificate detail once it has loaded.
 */
package com.alipay.watch.forest.ui.project.adapter;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertDetailInfo;

public interface ProjectCertDetailCallback {
    void onCertDetailLoaded(AntForestProjectCertDetailInfo detail);
}
