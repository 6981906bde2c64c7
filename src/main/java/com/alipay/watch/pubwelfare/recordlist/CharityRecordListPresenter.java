/*
 * Loads one page of charity bill records through WatchRpcClient and turns each bill into a
 * DonateRecordItem for the record list view. A failed or missing response becomes a
 * DonateListRpcException carrying the server memo or a default message. Each item gets its own
 * RecordItemClickListener bound to this presenter.
 */
package com.alipay.watch.pubwelfare.recordlist;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityBillInfo;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityBillInfoListRes;
import com.alipay.watch.pubwelfare.constract.BaseRecordListPresenter;
import com.alipay.watch.pubwelfare.model.DonateRecordItem;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;

import org.json.alipay.JSONObject;

import util.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CharityRecordListPresenter extends BaseRecordListPresenter<CharityRecordListView> {
   public CharityRecordListPresenter(CharityRecordListView view) {
      super(view);
   }

   @Override
   protected List<DonateRecordItem> fetchRecords(int pageNum, int pageSize) {
      List<DonateRecordItem> records = new ArrayList<>();
      CharityBillInfoListRes res = WatchRpcClient.getInstance().queryCharityBillList(pageNum, pageSize);
      // A null response and success == false are both treated as failure. A null or empty memo
      // falls back to the fixed text.
      if (res == null || !res.success) {
         throw new DonateListRpcException(res != null && !StringUtils.isEmpty(res.memo) ? res.memo : "加载失败\n请稍后再试");
      }

      List<CharityBillInfo> billInfoList = res.charityBillInfoList;
      // A null or empty bill list yields an empty result rather than an error.
      if (billInfoList != null && !billInfoList.isEmpty()) {
         for (CharityBillInfo info : res.charityBillInfoList) {
            DonateRecordItem item = new DonateRecordItem();
            item.title = info.charityItemTitle;
            // Every row gets the same icon id, taken from the view.
            item.iconId = view.getTitleIcon();
            item.amountText = "兑换" + info.charityDonateAmount + "元";
            item.payTime = info.charityPayTime;
            item.orderId = info.charityOrderId;
            item.clickAction = new RecordItemClickListener(this);
            records.add(item);
         }
      }

      return records;
   }

   @Override
   protected void onCreate(JSONObject params) {
      super.onCreate(params);
   }
}
