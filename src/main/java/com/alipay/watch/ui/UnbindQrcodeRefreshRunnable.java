/*
 * Reloads the unbind screen's parent configuration by calling loadParentConfig each time it runs.
 */
package com.alipay.watch.ui;

class UnbindQrcodeRefreshRunnable implements Runnable {
	final WatchUnbindQrcodeActivity unbindQrcodeActivity;
	UnbindQrcodeRefreshRunnable(WatchUnbindQrcodeActivity unbindQrcodeActivity){
		this.unbindQrcodeActivity = unbindQrcodeActivity;
	}
	@Override
	public void run() {
		unbindQrcodeActivity.loadParentConfig();
	}
}
