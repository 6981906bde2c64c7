/*
 * Holds the one SkinCenterFacade proxy and turns each skin operation into a task handed to
 * TaskExecutor. Each public method packs its arguments and the listener into a task of its own.
 * That task reads the package-private facade field back from this repository inside doBackground,
 * so every request shares one service proxy. Results arrive only through the listener, never as a
 * return value.
 */
package com.alipay.watch.member.skin.rpc;

import com.alipay.payinnovation.biz.rpc.mobilegw.skincenter.SkinCenterFacade;
import com.alipay.payinnovation.core.model.skincenter.CurSkinRes;
import com.alipay.payinnovation.core.model.skincenter.SkinExchangeRes;
import com.alipay.payinnovation.core.model.skincenter.SkinListRes;
import com.alipay.payinnovation.core.model.skincenter.SkinSetRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

/**
 * Repository
 *
 */
public class SkinRepository {

    /**
     * Built eagerly when the class loads, so the RPC service is created before the first call and
     * only once.
     */
    private static final SkinRepository INSTANCE = new SkinRepository();

    /**
     * Package-private so the task classes in this package can reach it.
     */
    final SkinCenterFacade facade;

    private SkinRepository(){
        // The facade is obtained once here and reused by every later task.
        facade = new RpcServiceFactory().createService(SkinCenterFacade.class);
    }

    public static SkinRepository getInstance(){
        return INSTANCE;
    }

    // 加载皮肤列表
    public void loadSkinList(String bizType,int pageNo,int pageSize, Callback.Listener<SkinListRes> callback){
        TaskExecutor.execute(new SkinListTask(this,bizType,pageNo,pageSize,callback));
    }

    // 加载皮肤详情
    public void loadSkinDetail(String skinId, String bizNo,Callback.Listener callback){
        TaskExecutor.execute(new SkinDetailTask(this,skinId,bizNo,callback));
    }

    // 兑换皮肤
    public void exchangeSkin(String skinId,String outBizNo,long pointDiscountPrice, Callback.Listener<SkinExchangeRes> callback){
        TaskExecutor.execute(new SkinExchangeTask(this,skinId,outBizNo,pointDiscountPrice,callback));
    }

    // 设置皮肤
    public void setSkin(String skinId,String bizNo, Callback.Listener<SkinSetRes> callback){
        // The listener receives the SkinSetRes from setCurSkin.
        TaskExecutor.execute(new SkinSetTask(this,skinId,bizNo,callback));
    }

    // 加载当前皮肤列表
    public void loadCurSkins(Callback.Listener<CurSkinRes>  callback){
        TaskExecutor.execute(new CurSkinTask(this,callback));
    }
}
