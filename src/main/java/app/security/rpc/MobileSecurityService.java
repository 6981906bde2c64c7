/*
 * Declares remote calls for the watch binding flow. Each method sends one request model and
 * returns one result model. RpcAction gives the operation name it is sent under, and RpcCall marks
 * the method for the gateway client framework to invoke.
 */
package app.security.rpc;

import gateway.client.framework.service.annotation.rpc.RpcAction;
import gateway.client.framework.service.annotation.rpc.RpcCall;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.FinishBindReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.MobileSecurityResultPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.QueryBindReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.QueryBindResultPB;

public interface MobileSecurityService {
    @RpcAction("alipay.mobile.security.alipayinside.watch.finishBind")
    @RpcCall
    MobileSecurityResultPB finishBind(FinishBindReqPB req);

    /**
     * Returns its own token result type, while finishBind returns the shared mobile-security
     * result model.
     */
    @RpcAction("alipay.mobile.security.alipayinside.watch.generateToken")
    @RpcCall
    GenerateTokenResultPB generateToken(GenerateTokenReqPB req);

    @RpcAction("alipay.mobile.security.alipayinside.watch.queryBind")
    @RpcCall
    QueryBindResultPB queryBind(QueryBindReqPB req);
}
