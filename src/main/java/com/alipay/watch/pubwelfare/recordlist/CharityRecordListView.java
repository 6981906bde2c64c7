/*
 * View contract that ties the record list view to CharityRecordListPresenter.
 */
package com.alipay.watch.pubwelfare.recordlist;

import com.alipay.watch.pubwelfare.constract.RecordListView;

public interface CharityRecordListView extends RecordListView<CharityRecordListPresenter> {
}
