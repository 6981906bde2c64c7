package com.alipay.watch.ismis.rpc;

import com.alipay.watch.common.rpc.RpcServiceFactory;

/**
 * 获得签名客户端
 */
public class SignatureClient {

    /**
     * The service is created once here, in the constructor, and is shared by every caller.
     */
    private static SignatureClient instance = new SignatureClient();
    private final String tag = SignatureClient.class.getSimpleName();

    private SignRpcService service;

    public static SignatureClient getInstance() {
        return instance;
    }

    private SignatureClient() {
        service = new RpcServiceFactory().createService(SignRpcService.class);
    }

    /**
     * 请求签名
     *
     * @param bizName 业务名称
     * @param subBiz  子业务名称
     * @param uid     用户id
     */
    public SignatureResult requestSign(String bizName, String subBiz, String uid) {
        // Returns null when the service could not be created. Otherwise a result is always
        // returned, even when getSign returns null.
        SignatureResult result = null;
        if (service != null) {
            GetSignReqPB req = new GetSignReqPB();
            // The current time in milliseconds is the request id, so two calls in the same
            // millisecond share one id.
            req.requestId = System.currentTimeMillis();
            req.bizName = bizName;
            req.subBiz = subBiz;
            req.uid = uid;
            result = new SignatureResult();
            // 21600 s stands until a successful response's timeout replaces it.
            result.timeout = 21600;
            GetSignRespPB resp = service.getSign(req);
            if (resp != null) {
                // The sign is copied only when the code is 0; an absent code counts as 0, and an
                // absent timeout leaves the 21600 s.
                if (resp.code == null || 0 == resp.code) {
                    result.sign = resp.sign;
                    result.timeout = resp.timeout != null ? resp.timeout : result.timeout;
                }
            }
            if (resp != null) {
                result.code = resp.code != null ? resp.code : GetSignRespPB.DEFAULT_CODE;
                result.message = resp.msg;
            }
        }
        return result;
    }
}
