/*
 * Receives certificate list results for CertListFragment. On success it reveals the list, pads the
 * data with placeholder items whose treeName is EMPTY_CHILD, and hands the data and prize text to
 * the adapter. On error it shows the fragment's error state.
 */
package com.alipay.watch.forest.ui.project;

import android.view.View;

import com.alipay.payinnovation.core.model.antforest.AntForestProjectCertInfo;
import com.alipay.watch.forest.ui.ForestHomeActivity;
import com.alipay.watch.forest.presenter.ProjectCertPresenter;

import java.util.List;

class CertListCallback implements ProjectCertPresenter.CertCallback {
    final CertListFragment owner;

    CertListCallback(CertListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<AntForestProjectCertInfo> data, String prize) {
        // Without an adapter nothing happens, so the error page keeps whatever visibility it had.
        if (owner.adapter != null) {
            owner.errorPage.setVisibility(View.GONE);
            owner.recyclerView.setVisibility(View.VISIBLE);

            if (prize == null) {
                prize = "";
            }
            // 奇数条时补一个空项，保持两列对称
            if (data.size() % 2 != 0) {
                // The caller's list is changed in place; for example, 5 entries become 6 here.
                AntForestProjectCertInfo temp = new AntForestProjectCertInfo();
                temp.treeName = "EMPTY_CHILD";
                data.add(temp);
            }
            // 判断是否要再补一个空项
            if (!ForestHomeActivity.isFastLoginClosed()) {
                // This pad runs after the parity step, so the count ends odd, e.g. 4 becomes 5. If
                // the adapter's count matches this list, CertGridSpanLookup then spreads that last
                // item across both columns.
                AntForestProjectCertInfo temp = new AntForestProjectCertInfo();
                temp.treeName = "EMPTY_CHILD";
                data.add(temp);
            }
            owner.adapter.setData(data, prize);
        }
    }

    @Override
    public void onError(String prize, String errorMsg) {
        owner.showError(errorMsg);
    }
}
