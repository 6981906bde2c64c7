/*
 * Makes the last grid item span two columns and every other item one, reading the item count from
 * the owning fragment's adapter.
 */
package com.alipay.watch.forest.ui.project;

import androidx.recyclerview.widget.GridLayoutManager;

class CertGridSpanLookup extends GridLayoutManager.SpanSizeLookup {
    final CertListFragment owner;

    CertGridSpanLookup(CertListFragment outer) {
        this.owner = outer;
    }

    @Override
    public int getSpanSize(int position) {
        if (position == owner.adapter.getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }
}
