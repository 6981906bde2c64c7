package app.security.rpc;

import app.rpc.annotation.RpcAction;
import app.rpc.annotation.RpcMethod;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.FinishBindReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.MobileSecurityResultPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.QueryBindReqPB;
import com.alipay.android.watchsdk.rpc.mobilesecurity.model.QueryBindResultPB;

/**
 * Remote calls for binding the watch and generating tokens; each action string names the server
 * operation invoked.
 */
public interface MobileSecurityService {
    @RpcAction("alipay.mobile.security.alipayinside.watch.finishBind")
    @RpcMethod
    MobileSecurityResultPB finishBind(FinishBindReqPB req);

    @RpcAction("alipay.mobile.security.alipayinside.watch.generateToken")
    @RpcMethod
    GenerateTokenResultPB generateToken(GenerateTokenReqPB req);

    @RpcAction("alipay.mobile.security.alipayinside.watch.queryBind")
    @RpcMethod
    QueryBindResultPB queryBind(QueryBindReqPB req);
}
