/*
 * When run, asks the activity held by an OwnerPayCallback to poll the scan result, which does
 * nothing once that activity is stopped.
 */
package com.alipay.watch.ui.payment;

class PayCodePollTask implements Runnable {
   final OwnerPayCallback owner;

   PayCodePollTask(OwnerPayCallback callback) {
      this.owner = callback;
   }

   @Override
   public void run() {
      this.owner.activity.pollPayCode();
   }
}
