/*
 * Decides in the background whether the bound main screen should close itself; onSuccess finishes
 * the activity only when doBackground returns true. That result needs both the closeBoundMain flag
 * in the app config's extInfos JSON and SchemeHelper reporting enabled.
 */
package com.alipay.watch.ui;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.scheme.SchemeHelper;
import com.alipay.watch.sdk.task.AbsTask;

import org.json.alipay.JSONObject;

class BoundMainCloseTask extends AbsTask<Boolean> {
	final WatchBoundMainActivity boundMainActivity;
	BoundMainCloseTask(WatchBoundMainActivity boundMainActivity){
		this.boundMainActivity = boundMainActivity;
	}
	@Override
	protected void onSuccess(Boolean result) {
		// A null or false result keeps the activity open, and onError does nothing.
		if (result != null && result.booleanValue()) {
			boundMainActivity.finish();
		}
	    
	}

	@Override
	protected Boolean doBackground() throws Throwable {
		boolean closeFeature = false;
		StaticAppConfigVO staticAppConfig = AppCenterManager.getInstance().getAppConfig("30000001");
		if(staticAppConfig != null && new JSONObject(staticAppConfig.extInfos).a("closeBoundMain",false)){
			closeFeature = true;
		}
		
		// Example: the config flag is true but the scheme is disabled, so false is returned and
		// the screen stays.
		return SchemeHelper.getInstance().isEnabled() && closeFeature;
	}

	@Override
	protected void onError(Throwable e, boolean isCallbackError) {

	}
}
