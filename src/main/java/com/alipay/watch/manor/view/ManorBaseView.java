package com.alipay.watch.manor.view;

import com.alipay.watch.farm.presenter.DonateRecordPresenter;
import com.alipay.watch.pubwelfare.constract.RecordListView;

/**
 * 蚂蚁庄园基础view
 */
public interface ManorBaseView extends RecordListView<DonateRecordPresenter> {

}
