/*
 * Record list view for walk donations; it adds nothing to the shared record list view.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.watch.pubwelfare.constract.RecordListView;

public interface StepsDonateRecordListView extends RecordListView<StepsDonateRecordListPresenter> {

}
