/*
 * Supplies pages of walk-donation records to the shared record list logic, turning each server
 * record into a display item.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityRecord;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityRecordRes;
import com.alipay.watch.pubwelfare.constract.BaseRecordListPresenter;
import com.alipay.watch.pubwelfare.model.DonateRecordItem;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;

import org.json.alipay.JSONObject;

import util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StepsDonateRecordListPresenter extends BaseRecordListPresenter<StepsDonateRecordListView> {

    public StepsDonateRecordListPresenter(StepsDonateRecordListView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected List<DonateRecordItem> fetchRecords(int start, int pageSize) {
        List<DonateRecordItem> result = new ArrayList<>();
        WalkCharityRecordRes res = WatchRpcClient.getInstance().queryWalkRecordList(start, pageSize);
        if(res == null || !res.success) {
            // A null or failed response becomes an exception carrying the server memo or a fixed
            // load-failure text, so the caller sees a failure rather than an empty page.
            throw new DonateListRpcException(res != null && !StringUtils.isEmpty(res.memo)? res.memo : "加载失败\n请稍后再试");
        }

        // A null or empty list gives an empty result, not an error.
        if(res.walkCharityRecordList != null && !res.walkCharityRecordList.isEmpty()) {
            for(WalkCharityRecord record : res.walkCharityRecordList) {
                DonateRecordItem item = new DonateRecordItem();
                item.title = record.title;
                item.iconId = view.getTitleIcon();
                // Money and steps go into fixed text, so money 1.5 and 3000 steps give "兑换1.5元"
                // and "捐赠3000步"; every item uses the view's title icon.
                item.amountText = "兑换" + record.money + "元";
                item.subtitle = "捐赠" + record.steps + "步";
                item.payTime = record.date;
                result.add(item);
            }
        }
        return result;
    }
}
