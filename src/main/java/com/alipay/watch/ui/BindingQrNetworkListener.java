/*
 * Reacts to network loss and recovery on the binding activity's QR screen, changing the activity's
 * views and its requestInFlight flag only inside runOnUiThread. A disconnect shows a placeholder
 * QR and the no-network panel and sets the flag. A later connect undoes that and calls
 * onBindFailed.
 */
package com.alipay.watch.ui;

import android.view.View;

import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.nettype.NetworkChangeListener;
import com.eg.android.AlipayGphone.x.R;

class BindingQrNetworkListener implements NetworkChangeListener {
	final GameWatchBindingActivity gameWatchBindingActivity;
	BindingQrNetworkListener(GameWatchBindingActivity gameWatchBindingActivity){
		this.gameWatchBindingActivity = gameWatchBindingActivity;
	}
	@Override
	public void onNetworkDisconnected() {
	    gameWatchBindingActivity.runOnUiThread(() -> {
	        gameWatchBindingActivity.findViewById(R.id.iv_alipay_icon).setVisibility(View.GONE);
	        gameWatchBindingActivity.qrCodeView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap("needrefresh"));
	        gameWatchBindingActivity.requestInFlight.set(true);
	
	        gameWatchBindingActivity.noNetworkLayout.setVisibility(View.VISIBLE);
	        gameWatchBindingActivity.findViewById(R.id.btn_fix).setOnClickListener(view -> gameWatchBindingActivity.gotoNetworkHelp());
	    });
	
	}

	@Override
	public void onNetworkConnected() {
		gameWatchBindingActivity.runOnUiThread(() -> {
		    // The flag is set only by the disconnect handler, so a connect event without an
		    // earlier disconnect changes nothing and does not call onBindFailed.
		    if (gameWatchBindingActivity.requestInFlight.get()) {
		        gameWatchBindingActivity.findViewById(R.id.iv_alipay_icon).setVisibility(View.VISIBLE);
		        gameWatchBindingActivity.qrCodeView.setImageBitmap(null);
		        gameWatchBindingActivity.noNetworkLayout.setVisibility(View.GONE);
		        gameWatchBindingActivity.requestInFlight.set(false);
		
		        gameWatchBindingActivity.onBindFailed();
		    }
		});
	
	}
}
