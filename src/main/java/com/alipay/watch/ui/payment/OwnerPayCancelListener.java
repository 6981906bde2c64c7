/*
 * Handles the cancel button for the activity held by OwnerPayCodeCallback. It logs the click, sets
 * the activity's stopped and paused flags, and asks IotPayManager to refresh the code for its
 * outTradeNo. It then reopens MoneyInputActivity with source "ownerScanPay" and finishes without a
 * transition animation.
 */
package com.alipay.watch.ui.payment;

import android.content.Intent;
import android.view.View;

import app.wallet.IotPayManager;
import com.alipay.watch.LogConfigProvider;

class OwnerPayCancelListener implements View.OnClickListener {
	final OwnerPayCodeCallback owner;

	OwnerPayCancelListener(OwnerPayCodeCallback owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		this.owner.activity.logEvent(LogConfigProvider.joinKey("OwnerPay", "OwnerScanPay", "CancelButton",
				"Click"), "");
		this.owner.activity.stopped = true;
		this.owner.activity.paused = true;
		IotPayManager.getInstance().refreshUnionCode(
				this.owner.activity.outTradeNo);
		Intent intent = new Intent(this.owner.activity,
				MoneyInputActivity.class);
		intent.putExtra("sourceFrom", "ownerScanPay");
		this.owner.activity.startActivity(intent);
		this.owner.activity.finish();
		this.owner.activity.overridePendingTransition(0, 0);
	}
}
