/*
 * Handles an action on a donation record item by building a JSON object from the item's data, its
 * order id and a target activity name, then handing it to the presenter's startSlice.
 */
package com.alipay.watch.pubwelfare.recordlist;

import com.alipay.watch.pubwelfare.model.DonateRecordItem;

import org.json.alipay.JSONObject;

class RecordItemClickListener implements DonateRecordItem.ItemAction {
   final CharityRecordListPresenter presenter;

   RecordItemClickListener(CharityRecordListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onAction(Object data) {
      // This cast sits outside the try, so non-String data throws instead of returning quietly.
      String orderId = (String)data;
      JSONObject params = null;

      // Any failure here is swallowed, and startSlice is then not called.
      try {
         params = new JSONObject(data);
         params.a("micro_intent_target_activity", (Object) "com.alipay.watch.pubwelfare.charitydonate.ui.CharityDonateCertActivity");
         params.a("charityOrderId", (Object) orderId);
      } catch (Throwable e) {
         return;
      }

      this.presenter.startSlice(params);
   }
}
