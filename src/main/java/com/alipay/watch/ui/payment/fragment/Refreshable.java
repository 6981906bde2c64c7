/*
 * Start and stop hooks for a page's periodic code refresh; both payment fragments implement them.
 */
package com.alipay.watch.ui.payment.fragment;

public interface Refreshable {

	public void startRefresh();

	public void stopRefresh();
}
