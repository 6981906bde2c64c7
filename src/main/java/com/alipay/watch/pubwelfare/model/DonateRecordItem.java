/*
 * Mutable row model for one donation record, carrying display text, an icon id and a click
 * callback.
 */
package com.alipay.watch.pubwelfare.model;

public class DonateRecordItem {
   public ItemAction clickAction;
   public int iconId;
   public String amountText;
   public Object orderId;
   public String payTime;
   public String subtitle;
   public String title;

   public interface ItemAction {
      void onAction(Object data);
   }
}
