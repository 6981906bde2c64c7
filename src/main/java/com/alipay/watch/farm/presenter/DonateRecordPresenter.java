/*
 * Loads one page of a farm's egg donation records through the facade and turns each record into a
 * display item. onCreate stores farmId before handing params to the base class, so the id is in
 * place if loading starts there.
 */
package com.alipay.watch.farm.presenter;

import com.alipay.payinnovation.core.model.antFarm.models.CharityRecordModel;
import com.alipay.payinnovation.core.model.antFarm.request.AntFarmPageQueryRequest;
import com.alipay.payinnovation.core.model.antFarm.response.CharityRecordsRes;
import com.alipay.watch.manor.view.ManorBaseView;
import com.alipay.watch.pubwelfare.constract.BaseRecordListPresenter;
import com.alipay.watch.pubwelfare.model.DonateRecordItem;

import org.json.alipay.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The farm's egg donation records, page by page.
 */
public class DonateRecordPresenter extends BaseRecordListPresenter<ManorBaseView> {
    private String farmId;

    public DonateRecordPresenter(ManorBaseView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject params) {
        farmId = params == null ? null : params.optString("farmId");
        super.onCreate(params);
    }

    @Override
    protected List<DonateRecordItem> fetchRecords(int pageNum, int pageSize) {
        AntFarmPageQueryRequest req = new AntFarmPageQueryRequest();
        req.farmId = farmId;
        req.pageNum = pageNum;
        req.pageSize = pageSize;
        CharityRecordsRes res = FarmRpcTask.facade().getCharityRecords(req);
        // A null response, or success that is not TRUE (null included), throws with the server
        // errorMessage or the default two-line text.
        if (res == null || !Boolean.TRUE.equals(res.success)) {
            throw new DonateListRpcException(res != null && res.errorMessage != null ? res.errorMessage : "加载失败\n请稍后再试");
        }
        List<DonateRecordItem> records = new ArrayList<>();
        if (res.charityRecords != null) {
            // One formatter serves the whole page, and charityTime is read as epoch milliseconds
            // into year-month-day hour:minute text.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            for (CharityRecordModel record : res.charityRecords) {
                DonateRecordItem item = new DonateRecordItem();
                item.title = record.activityName;
                item.iconId = view.getTitleIcon();
                // For example, donationAmount 5 gives the text 捐赠5颗.
                item.amountText = "捐赠" + record.donationAmount + "颗";
                item.payTime = format.format(new Date(record.charityTime));
                records.add(item);
            }
        }
        // A null record list yields an empty page rather than an error.
        return records;
    }
}
