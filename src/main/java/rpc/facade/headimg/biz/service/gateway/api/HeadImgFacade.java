/*
 * Declares the gateway call that uploads a head image.
 */
package rpc.facade.headimg.biz.service.gateway.api;

import com.alipay.mobilesecurity.core.model.headimg.HeadImgUploadRequestPB;
import com.alipay.mobilesecurity.core.model.headimg.HeadImgUploadResponsePB;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

/**
 * Head image upload facade of the gateway.
 */
public interface HeadImgFacade {
    /**
     * The gateway routes calls to this method by the action name "alipay.headimg.uploadHeadImg".
     */
    @RpcAction("alipay.headimg.uploadHeadImg") @RpcCall HeadImgUploadResponsePB uploadHeadImg(HeadImgUploadRequestPB req);
}
