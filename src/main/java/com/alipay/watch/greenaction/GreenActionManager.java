/*
 * Entry point for green-action calls: each public method wraps a listener in a task and hands it
 * to TaskExecutor, and the tasks call back into this object's facade. The manager also holds
 * dayPoint, which the achievement query writes and the tick call reads. A query should therefore
 * succeed before ticking if the server's value is to be sent.
 */
package com.alipay.watch.greenaction;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenBaseRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenTickRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenUserAchievementRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.greenaction.GreenActionFacade;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

public class GreenActionManager {

	private static GreenActionManager instance;
	/**
	 * One RPC proxy, created with the manager and shared by all four tasks through their manager
	 * reference.
	 */
	GreenActionFacade facade = new RpcServiceFactory().createService(GreenActionFacade.class);

	/**
	 * Starts empty and is replaced only by a successful achievement query whose listener is
	 * non-null.
	 */
	String dayPoint = "";

	private GreenActionManager() {

	}

	public static GreenActionManager getInstance() {
		if (instance == null) {
			instance = new GreenActionManager();
		}
		return instance;
	}


	public void queryUserAchievement(Callback.Listener<GreenUserAchievementRes> callback){
		TaskExecutor.execute(new QueryUserAchievementTask(this, callback));
	}

	/**
	 * 开启行动
	 */
	public void launchAction(Callback.Listener<GreenBaseRes> callback){
		TaskExecutor.execute(new LaunchActionTask(this, callback));
	}

	/**
	 * 关闭行动
	 */
	public void closeAction(Callback.Listener<GreenBaseRes> callback){
		TaskExecutor.execute(new CloseActionTask(this, callback));
	}

	public void tickAction(Callback.Listener<GreenTickRes> callback, String actionId, String actionType){
		TaskExecutor.execute(new TickActionTask(this, actionId, actionType, callback));
	}


}
