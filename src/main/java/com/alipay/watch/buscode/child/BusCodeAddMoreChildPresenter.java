/*
 * Presenter for the add-more card list. onRefresh opens a separate activity slice and logs a click
 * event, while loadContent runs AddChildQrTask. That task reads this presenter's fixed app id, log
 * prefix and view.
 */
package com.alipay.watch.buscode.child;

import com.alipay.watch.buscode.presenter.CardListPresenter;
import com.alipay.watch.buscode.presenter.CardListView;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

public class BusCodeAddMoreChildPresenter<T extends CardListView> extends CardListPresenter<T> {
	public BusCodeAddMoreChildPresenter(T dataView) {
		super(dataView);
	}

	@Override
	public void onRefresh() {
		try {
			JSONObject param = new JSONObject();
			// The target activity is named by its full class name in the slice parameters.
			param.put("micro_intent_target_activity", "com.alipay.watch.buscode.ui.child.BusCodeAddMoreChildActivity");
			this.startSlice(param);
			this.logEvent(this.getLogPrefix() + "CardList_AddMore_Clk");
		} catch (Throwable e) {
			WatchLogger.errorWithTagAndThrowable("BusCodeListChildPresenter", "onAddMoreClick", e);
		}
	}


	@Override
	protected void loadContent() {
		TaskExecutor.execute(new AddChildQrTask(this));
	}

	@Override
	public String currentAppOrTop() {
		return "30000019";
	}

	@Override
	public String getLogPrefix() {
		// Prepended to event names, giving for example BusCode_CardList_AddMore_Clk.
		return "BusCode_";
	}
}
