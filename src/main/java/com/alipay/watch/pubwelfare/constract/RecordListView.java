/*
 * Display contract for donation record lists, generic over the presenter type so each record
 * screen can pair with its own presenter subclass.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.pubwelfare.model.DonateRecordItem;

import java.util.List;

public interface RecordListView<T extends BaseRecordListPresenter> extends MicroView<T> {

    void showRecords(List<DonateRecordItem> list);

    /**
     * Paged variant; hasNextPage marks whether further pages exist.
     */
    void showRecordsPaged(List<DonateRecordItem> list, boolean hasNextPage);

    void showRecordError(String memo);

    /**
     * Title icon drawable.
     */
    int getTitleIcon();

    /**
     * Title text.
     */
    String getTitleText();

    int getLogoRes();

    /**
     * StepsDonateRecordListActivity returns false here.
     */
    boolean isDividerVisible();
}
