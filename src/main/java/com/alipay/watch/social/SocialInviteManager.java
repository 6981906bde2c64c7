/*
 * Single shared entry point for the social invite calls. The instance builds one
 * SocialOperationFacade RPC service when it is first requested. Each public method wraps its
 * arguments and listener in its own task object and passes it to TaskExecutor.execute. The tasks
 * reach the backend through the facade field, as FinishInviteTask does, and results reach the
 * caller only through the listener.
 */
package com.alipay.watch.social;

import com.alipay.payinnovation.biz.rpc.mobilegw.social.SocialOperationFacade;
import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

public class SocialInviteManager {

    /**
     * Package-visible so that task classes in this package can call the service directly.
     */
    SocialOperationFacade         facade;

    /** 单例模式，私有类构造函数*/
    private SocialInviteManager() {
        facade = new RpcServiceFactory().createService(SocialOperationFacade.class);
    }

    private static SocialInviteManager instance;

    //获取单例
    public static SocialInviteManager getInstance() {
        // Created on the first call and reused afterwards, so the RPC service is built once.
        if (instance == null) {
            instance = new SocialInviteManager();
        }
        return instance;
    }

    /**
     * Runs a PollFriendApplyTask with the code; SocialAddByOtherActivity calls this on each poll.
     */
    public void finishInviteByToken(final String code, final Callback.Listener<SocialBaseRes> callback) {
        PollFriendApplyTask task = new PollFriendApplyTask(this, code, callback);
        TaskExecutor.execute(task);
    }

    public void finishInviteByShare(final Callback.Listener<SocialBaseRes> callback) {
        FinishInviteTask task = new FinishInviteTask(this, callback);
        TaskExecutor.execute(task);
    }

    public void sendInviteRequest(final String type, final Callback.Listener<SocialBaseRes> callback) {
        GenerateTokenTask task = new GenerateTokenTask(this, type, callback);
        TaskExecutor.execute(task);
    }

    public void handleInviteRequest(final String tokenType, final String token, final Callback.Listener<SocialBaseRes> callback) {
        AddFriendByTokenTask task = new AddFriendByTokenTask(this, tokenType, token, callback);
        TaskExecutor.execute(task);
    }

    /**处理加好友请求
     * @param accept 是否接受
     */
    public void respondToRequest(final String friendUserId, final boolean accept, final Callback.Listener<SocialBaseRes> callback) {
        // The friend id and the accept flag go unchanged into ProcessFriendApplyTask.
        ProcessFriendApplyTask task = new ProcessFriendApplyTask(this, friendUserId, accept, callback);
        TaskExecutor.execute(task);
    }

    public void queryShareStatus(final Callback.Listener<SocialBaseRes> callback){
        QueryInfoTask task = new QueryInfoTask(this,callback);
        TaskExecutor.execute(task);
    }

    public void fetchInviteToken(final Callback.Listener<SocialBaseRes> callback){
        AddParentFriendTask task = new AddParentFriendTask(this,callback);
        TaskExecutor.execute(task);
    }

}
