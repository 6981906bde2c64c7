/*
 * View contract for the record list: show a first page or an empty message, append a later page,
 * or show an error.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.alipaymember.PointRecordItem;
import com.alipay.watch.exposure.MicroView;

import java.util.List;

public interface PointRecordListView extends MicroView<PointRecordListPresenter> {
    void showRecords(List<PointRecordItem> items, String emptyMessage);
    void appendRecords(List<PointRecordItem> items, boolean hasMoreItems);
    void showError(String msg);
}
